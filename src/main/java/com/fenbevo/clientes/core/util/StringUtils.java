/*
 * Static text helpers for display: title-casing, capitalizing words and lines, formatting a minute
 * count as hours and minutes, and masking an email. capitalizeLines hands each line to
 * capitalizeWords, which uses capitalizeAfterDelimiter to capitalize after each dot or comma in a
 * word, or capitalizeFirst to capitalize only its first letter.
 */
package com.fenbevo.clientes.core.util;

import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Non-final, so reassigning a suffix changes every later formatMinutes result.
     */
    public static String minutesSuffix = " min.";
    public static String hoursSuffix = " h.";

    public static String toTitleCase(String givenString) {
        if(givenString != null) {
            if(givenString.length() < 2) { return givenString; }
            String[] arr = givenString.split(" ");
            StringBuilder sb = new StringBuilder();
            if(arr.length > 0) {
                for (String anArr : arr) {
                    if (anArr.length() > 1) {
                        sb.append(Character.toUpperCase(anArr.charAt(0)))
                                .append(anArr.substring(1).toLowerCase());
                    } else {
                        sb.append(anArr.toLowerCase());
                    }
                    sb.append(" ");
                }
            }
            // Drops the space appended after the last word, so "hELLO wORLD" becomes "Hello
            // World".
            return sb.substring(0, sb.length()-1);
        } else {
            return "";
        }
    }

    public static String capitalizeAfterDelimiter(String text, String delimiter) {
        String[] words = text.split(Pattern.quote(delimiter));
        int wordCount = words.length;
        String result = "";
        for (int index = 0; index < wordCount; index++) {
            String word = words[index];
            result = result + delimiter + capitalizeFirst(word);
        }
        // Strips one character, the delimiter put before the first piece, so ".A.B" built from
        // "a.b" becomes "A.B".
        if (result != "" && (!text.startsWith(delimiter))) {
            result = result.substring(1, result.length());
        }
        // split drops trailing empty pieces, so a trailing delimiter is added back here and "a.b."
        // gives "A.B.".
        if (text.endsWith(delimiter)) {
            result = result + delimiter;
        } else if (words.length == 0) {
            result = capitalizeFirst(text) + " ";
        }
        return result;
    }

    public static String capitalizeFirst(String word) {
        String capitalizedWord;
        if (word.length() > 0) {
            capitalizedWord = word.substring(0, 1).toUpperCase() + word.substring(1, word.length()).toLowerCase();
        } else {
            capitalizedWord = word.toUpperCase();
        }
        return capitalizedWord;
    }

    public static String capitalizeLines(String text) {
        String result;
        String[] lines = text.split("\n");
        if (lines.length > 0) {
            result = "";
            for (String line : lines) {
                result += capitalizeWords(line);
                result += "\n";
            }
            if (!"".equals(result))
                result = result.substring(0, result.length() - 1);
        } else {
            result = capitalizeWords(text);
        }
        return result;
    }

    public static String capitalizeWords(String text) {
        String[] words = text.split(" ");
        String result = "";
        for (String word : words) {
            // Dots take priority over commas, so "sr.juan,x" is split only on "." and gives
            // "Sr.Juan,x".
            if (word.indexOf(".") != -1)
                result += capitalizeAfterDelimiter(word, ".");
            else if (word.indexOf(",") != -1)
                result += capitalizeAfterDelimiter(word, ",");
            else
                result += capitalizeFirst(word);
            // Every word, the last included, gets a trailing space, so "foo bar" returns "Foo Bar
            // ".
            result += " ";
        }
        return result;
    }

    public static String formatMinutes(int minutes) {
        if (minutes < 60) {
            return  minutes + minutesSuffix;
        } else {
            // 125 gives "2 h. 5 min." and 120 gives "2 h.".
            int remaining = minutes % 60;
            if (remaining == 0) {
                return (minutes/60) + hoursSuffix;
            } else {
                return (minutes/60) + hoursSuffix + " " + remaining + minutesSuffix;
            }
        }
    }

    public static String maskEmail(String email) {
        String mask = email.replaceAll("(?<=.{1}).(?=[^@]*?@)", "*");
        String arr[] = mask.split("@");
        StringBuilder sb = new StringBuilder(arr[1]);
        // Keeps the domain's first character and its last four, so "mail.com" becomes "m***.com".
        // The input needs an "@" with text after it for arr[1] to exist.
        for (int i = 1; i < arr[1].length() - 4; i++) {
            sb.setCharAt(i, '*');
        }
        String maskedDomain = sb.toString();
        return mask.split("@")[0] + "@" + maskedDomain;
    }
}
