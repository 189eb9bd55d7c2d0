/*
 * Formats a byte count in 1024-based units to one decimal: 1536 gives "1.5 kB", and zero or less
 * gives "0".
 */
package app.image2;

import java.text.DecimalFormat;

public class FileSizeFormatter {
	
	public static String formatFileSize(long size) {
		if (size <= 0) return "0";
		final String[] units = new String[] { "B", "kB", "MB", "GB", "TB" };
		int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
		return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
	}

}
