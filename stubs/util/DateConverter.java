// Stand-in for Realm's io.realm.internal.android.JsonUtils.stringToDate, which the generated proxies call (under
// several names) to read a JSON date: epoch milliseconds, "/Date(ms)/", or ISO 8601 text.
package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DateConverter {
    private static final Pattern JSON_DATE = Pattern.compile("/Date\\((\\d*)(?:[+-]\\d*)?\\)/");
    private static final String[] ISO = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    private DateConverter() {
    }

    public static Date stringToDate(String date) {
        if (date == null || date.isEmpty()) return null;
        Matcher m = JSON_DATE.matcher(date);
        if (m.find()) return new Date(Long.parseLong(m.group(1)));
        try {
            return new Date(Long.parseLong(date));
        } catch (NumberFormatException ignored) {
            // not milliseconds: ISO 8601 below
        }
        for (String pattern : ISO) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(date);
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        throw new IllegalArgumentException("Not a date: " + date);
    }

    public static Date fromString(String date) { return stringToDate(date); }
    public static Date parse(String date) { return stringToDate(date); }
    public static Date parseDate(String date) { return stringToDate(date); }
    public static Date toDate(String date) { return stringToDate(date); }
}
