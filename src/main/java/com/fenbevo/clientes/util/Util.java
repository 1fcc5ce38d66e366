/*
 * String helpers: one strips ASCII digits, the other turns each space into an asterisk.
 */
package com.fenbevo.clientes.util;

public class Util {

    public static String removeDigits(String input){
        return input.replaceAll("[0-9]", "");
    }
    public static String replaceSpacesWithStars(String input) {
        return input.replaceAll(" ", "*");
    }

}
