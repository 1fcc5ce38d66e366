package com.fenbevo.clientes.core.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date, dimension, phone, bitmap and file helpers shared by the screens.
 * Dates in text come as "yyyyMMdd" (8 digits), as a millisecond timestamp (other digit strings)
 * or as "yyyy-MM-dd..." (ISO, time part ignored).
 */
public class AndroidUtils {

    public static final String[] MONTH_NAMES = {"enero", "febrero", "marzo", "abril", "mayo", "junio", "julio",
            "agosto", "septiembre", "octubre", "noviembre", "diciembre"};

    /** Parses a date text in any of the shapes above; null when it is none of them. */
    public static Date parseDate(String fecha) {
        if (fecha == null) {
            return null;
        }
        String text = fecha.trim();
        if (text.matches("\\d{8}")) {
            return new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(text, new ParsePosition(0));
        }
        if (text.matches("-?\\d+")) {
            return new Date(Long.parseLong(text));
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(text, new ParsePosition(0));
    }

    public static Date stringToDate(String fecha) {
        return parseDate(fecha);
    }

    private static Calendar calendarOf(String fecha) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parseDate(fecha));
        return calendar;
    }

    /** "yyyyMMdd", the form the services take. */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(date);
    }

    public static String formatCompactDate(Date date) {
        return formatDate(date);
    }

    /** A date text shown as "dd/MM/yy" (the invoice list reads the year back from it); text that isn't a date comes back as it is. */
    public static String formatDate(String fecha) {
        Date date = parseDate(fecha);
        return date == null ? fecha : new SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(date);
    }

    public static String formatDisplayDate(String fecha) {
        return formatDate(fecha);
    }

    /** "yyyyMMdd" to "dd/MM/yy". */
    public static String convertCompactToShortDate(String fecha) {
        Date date = parseDate(fecha);
        return date == null ? fecha : new SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(date);
    }

    /** A date text (e.g. a timestamp) to "yyyyMMdd". */
    public static String formatTimestampCompact(String fecha) {
        Date date = parseDate(fecha);
        return date == null ? fecha : formatDate(date);
    }

    public static String formatFechaNacimiento(String fecha) {
        return formatTimestampCompact(fecha);
    }

    public static String getMonthName(String fecha) {
        return MONTH_NAMES[calendarOf(fecha).get(Calendar.MONTH)];
    }

    public static String getYear(String fecha) {
        return String.valueOf(calendarOf(fecha).get(Calendar.YEAR));
    }

    public static String getDayOfMonth(String fecha) {
        return String.valueOf(calendarOf(fecha).get(Calendar.DAY_OF_MONTH));
    }

    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dimensionToPx(float dp, Context context) {
        return dpToPx(dp, context);
    }

    public static float pxToDp(float px, Context context) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /** Draws a drawable resource (vector or shape included) into a bitmap of its intrinsic size. */
    public static Bitmap getBitmapFromDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** The text with the colour resource applied from start (inclusive) to end (exclusive). */
    public static CharSequence colorText(Context context, int colorId, int start, int end, String text) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorId)), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static CharSequence colorRange(Context context, int colorId, int start, int end, String text) {
        return colorText(context, colorId, start, end, text);
    }

    /** Underlines the view's text and opens the address in a maps app on tap. */
    public static void setupAddressLink(TextView textView, String address, final Context context) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        final Uri uri = Uri.parse("geo:0,0?q=" + Uri.encode(address));
        textView.setOnClickListener(view -> context.startActivity(new Intent(Intent.ACTION_VIEW, uri)));
    }

    /** Opens the dialer with the number. */
    public static void makeCall(String number, Context context) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void callNumber(String number, Context context) {
        makeCall(number, context);
    }

    public static void dialPhone(String number, Context context) {
        makeCall(number, context);
    }

    /** A document-provider Uri (content://authority/document/id). */
    public static boolean isDocumentUri(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && segments.size() >= 2
                && "document".equals(segments.get(0));
    }

    public static boolean isDocumentProviderUri(Uri uri) {
        return isDocumentUri(uri);
    }

    /** The file path of a file Uri or of a content Uri whose provider has the data column; else null. */
    public static String getPathFromContentUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (IllegalArgumentException | SecurityException e) {
            return null;
        }
        return null;
    }

    public static String getPath(Context context, Uri uri) {
        return getPathFromContentUri(context, uri);
    }

    public static String getFilePathFromUri(Context context, Uri uri) {
        return getPathFromContentUri(context, uri);
    }
}
