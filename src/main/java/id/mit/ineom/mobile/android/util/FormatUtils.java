/*
 * Static helpers that turn numbers, coordinate pairs and Unix-second timestamps into display
 * strings for a given or default locale. Indonesian currency goes through the generic currency
 * formatter with a fixed id-ID locale, and the timestamp formatter passes a fixed zone-bearing
 * pattern to the general date formatter.
 */
package id.mit.ineom.mobile.android.util;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {

    public static String formatCurrency(double amount, Locale locale) {
        NumberFormat nf = NumberFormat.getCurrencyInstance(locale);
        return nf.format(amount);
    }

    public static String formatNumber(double num) {
        // Whole values print without a fraction because they survive the long cast unchanged, e.g.
        // 3.0 gives "3"; 2.5 fails the equality and prints as "2.5" from the double's string form.
        long lnum = (long) num;
        return num == lnum ? String.format(Locale.getDefault(), "%d", lnum) : String.format("%s", num);
    }

    public static String formatCoordinatePair(double lat, double lon, int numberOfDecimalPart) {
        String slat = String.valueOf(lat);
        String slon = String.valueOf(lon);
        // Only the exact pair 0, 0 yields an empty string; a single zero coordinate is still
        // formatted.
        if (lat == 0 && lon == 0) return "";
        String loc;
        if (slat.contains(".") && slon.contains(".")) {
            int latdp = slat.lastIndexOf(".");
            int londp = slon.lastIndexOf(".");
            // Digits are cut, not rounded: for -6.20881 with 2 decimals the point sits at index 2,
            // so substring(0, 5) gives "-6.20". Each value needs at least that many fraction
            // digits, or substring throws.
            loc = String.format("%s, %s", slat.substring(0, latdp + numberOfDecimalPart + 1), slon.substring(0, londp + numberOfDecimalPart + 1));
        } else if (slat.contains(",") && slon.contains(",")) {
            int latdp = slat.lastIndexOf(",");
            int londp = slon.lastIndexOf(",");
            loc = String.format("%s, %s", slat.substring(0, latdp + numberOfDecimalPart + 1), slon.substring(0, londp + numberOfDecimalPart + 1));
        } else {
            loc = String.format("%s, %s", slat.substring(0, numberOfDecimalPart + 1), slon.substring(0, numberOfDecimalPart + 1));
        }
        return loc;
    }

    public static String formatIdCurrency(double amount) {
        return formatCurrency(amount, indonesianLocale());
    }

    public static String formatTimestamp(long unixSeconds) {
        return formatDate(unixSeconds, "yyyy-MM-dd HH:mm:ss ZZZ", Locale.getDefault());
    }

    public static String formatDate(long unixSeconds, String pattern, Locale locale) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, locale);
        // Date takes milliseconds, so the seconds are scaled by 1000, e.g. 1 becomes 1000 ms.
        Date date = new Date(unixSeconds * 1000L);
        return sdf.format(date);
    }

    public static Locale indonesianLocale() {
        return new Locale("id", "ID");
    }
}
