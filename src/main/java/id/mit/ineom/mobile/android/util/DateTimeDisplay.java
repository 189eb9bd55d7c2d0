/*
 * Shows a server time string in the device's time zone, with the short zone name on a second line.
 */
package id.mit.ineom.mobile.android.util;

import android.widget.TextView;


import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateTimeDisplay {

    /**
     * Input is read as GMT+07:00 and shown in the default zone, so 10:00:00 becomes 03:00:00 on a
     * UTC device. An unparsable string leaves the view unchanged.
     */
    public static void showConvertedTime(String systemDateTime, TextView textView) {
        DateFormat start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        start.setTimeZone(TimeZone.getTimeZone("GMT+07:00"));
        DateFormat dest = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dest.setTimeZone(TimeZone.getDefault());
        try {
            Date date = start.parse(systemDateTime);
            String convertedTime = dest.format(date);
            textView.setText(convertedTime + "\n" + dest.getTimeZone().getDisplayName(false, TimeZone.SHORT));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
