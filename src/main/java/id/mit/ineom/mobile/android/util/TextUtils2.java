package id.mit.ineom.mobile.android.util;

import android.content.Context;

import strings.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextUtils2 {
    /**
     * Words are split on single spaces and must be non-empty. Empty input or two spaces in a row
     * make substring throw. "hELLO world" gives "Hello World".
     */
    public static String toTitleCase(String src) {
        src = src.toLowerCase();
        String[] srcs = src.split(" ");
        for (int i = 0; i < srcs.length; i++) {
            srcs[i] = srcs[i].substring(0, 1).toUpperCase() + srcs[i].substring(1);
        }

        return StringUtil.join(srcs, " ");
    }

    public static String toSnakeCase(String src) {
        src = src.toLowerCase();
        src = src.replace(" ", "_");

        return src;
    }

    /**
     * Both ends are inclusive: range(1, 3) gives "1", "2", "3". start greater than end gives an
     * empty list.
     */
    public static List<String> range(int start, int end) {
        List<String> range = new ArrayList<>();
        for (int i = start; i < end + 1; i++) {
            range.add(String.valueOf(i));
        }
        return range;
    }

    /**
     * The timestamp is in seconds. The pattern defaults to yyyy-MM-dd, and the default time zone
     * applies, e.g. 86400 is "1970-01-02" in UTC.
     */
    public static String formatTimestamp(long timestamp, String pattern) {
        // Convert second to millisecond
        Date date = new Date(timestamp * 1000L);

        if (pattern == null) pattern = "yyyy-MM-dd";
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);

        return formatter.format(date);
    }

    /**
     * Formatter to convert long to string given in format.
     *
     * @param duration number of seconds to format
     * @return the duration as seconds, minutes, hours, days or months in string format
     */
    public static String formatDuration(long duration) {
        // Only the largest unit is shown, truncated: 59 gives "59 seconds", 7199 gives "1 hour",
        // 90000 gives "1 day". Months begin above 30 days, so 30 days stays "30 days" and 61 days
        // is "2 months".
        String durationString;
        int days = (int)(duration / (60 * 60 * 24));

        if (days == 0) {
            int hours = (int)(duration / (60 * 60));
            if (hours == 0) {
                int minutes = (int)(duration / 60);
                if (minutes == 0) {
                    durationString = duration + " second" + (duration == 1 ? "" : "s");
                } else {
                    durationString = minutes + " minute" + (minutes == 1 ? "" : "s");
                }
            } else {
                durationString = hours + " hour" + (hours == 1 ? "" : "s");
            }
        } else if (days > 30) {
            int months = days / 30;
            durationString = months + " month" + (months == 1 ? "" : "s");
        } else {
            durationString = days + " day" + (days == 1 ? "" : "s");
        }

        return durationString;
    }

    /**
     * Converts string to {@link JSONArray}.
     *
     * @param source the string to be converted
     * @return the parsed {@link JSONArray}, or an empty one if the string is not valid.
     * @see JSONArray
     */
    public static JSONArray toJsonArraySafe(final String source) {
        JSONArray item;
        try {
            item = new JSONArray(source);
        } catch (JSONException e) {
            item = new JSONArray();
        }
        return item;
    }

    /**
     * Converts string to {@link JSONObject}.
     *
     * @param source the string to be converted
     * @return the parsed {@link JSONObject}, or {@code null} if the string is not valid.
     * @see JSONObject
     */
    public static JSONObject toJsonObjectSafe(final String source) {
        JSONObject item = null;
        try {
            item = new JSONObject(source);
        } catch (JSONException ignored) {}
        return item;
    }

    // Used to get a string resource by its id
    public static String getStringResource(final Context context, final int id) {
        return context.getResources().getString(id);
    }

    // Used to reformat the strings with given format args.
    public static String getFormattedString(final Context context, final int id, final Object ... args) {
        return context.getResources().getString(id, args);
    }

    // Formats a string resource with other string resources as format args
    public static String getJoinedStrings(final Context context, final int id, final int ... ids){
        Object[] args = new Object[ids.length];
        for(int i = 0; i < ids.length; i++) {
            args[i] = getStringResource(context, ids[i]);
        }

        return context.getResources().getString(id, args);
    }

    /**
     * Tests whether string pass in is in form of JSON or not.
     *
     * @param src the string to be tested
     * @return {@code true} if string is in JSON form. {@code false} if not.
     */
    public static boolean isJson(String src) {
        // True if the text parses as either an object or an array.
        try {
            new JSONObject(src);
        } catch (JSONException jo) {
            try {
                new JSONArray(src);
            } catch (JSONException ja) {
                return false;
            }
        }
        return true;
    }

    /**
     * The lookahead keeps a lone zero: "00120" gives "120" and "000" gives "0".
     */
    public static String stripLeadingZeros(String serial) {
        return serial.replaceAll("^0+(?!$)", "");
    }

    /**
     * Null becomes "". The escaped sequences are removed before lone backslashes, or a literal
     * "\n" would leave a stray "n".
     */
    public static String sanitizeText(String text) {
        if (text == null) text = "";

        // Remove some weird jargons form text.
        if (text.contains("\\_x000D_"))
            text = text.replace("\\_x000D_", "");

        if (text.contains("_x000D_"))
            text = text.replace("_x000D_", "");

        if (text.contains("\\n"))
            text = text.replace("\\n", "");

        if (text.contains("\\r"))
            text = text.replace("\\r", "");

        if (text.contains("\\"))
            text = text.replace("\\", "");

        return text;
    }

    /**
     * Use to capitalize words.
     *
     * @param input the input string to capitalize
     * @return capitalized words
     */
    public static String capitalizeWords(String input) {
        // The first letter after whitespace is title-cased and the rest of each word lowered.
        // Whitespace is kept as is, so "hELLO  wORLD" gives "Hello  World".
        if (input == null)
            return null;

        StringBuilder sb = new StringBuilder(input);
        int l = sb.length();
        boolean isSeparator = true;
        char ch;
        for (int i = 0; i < l; i++) {
            ch = sb.charAt(i);
            if (isSeparator) {
                if (!Character.isWhitespace(ch)) {
                    sb.setCharAt(i, Character.toTitleCase(ch));
                    isSeparator = false;
                }
            } else {
                if (Character.isWhitespace(ch)) {
                    isSeparator = true;
                } else {
                    sb.setCharAt(i, Character.toLowerCase(ch));
                }
            }
        }
        return sb.toString();
    }
}
