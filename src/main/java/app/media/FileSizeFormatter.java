/*
 * Turns a byte count into text with a 1024-based unit from B to TB, for example 1536 gives 1.5 kB;
 * zero or negative sizes give "0".
 */
package app.media;

import java.text.DecimalFormat;

public class FileSizeFormatter {
    public static String format2(long fileSize) {
        if (fileSize <= 0) {
            return "0";
        }
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(fileSize) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(fileSize / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }


}
