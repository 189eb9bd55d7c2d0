/*
 * Turns an azimuth in degrees into text: the whole degrees, a degree sign and the nearest of eight
 * direction names. indexOfNearest binary-searches a table of the eight directions plus 360. format
 * looks the result up in a static name array that the first constructor call fills from string
 * resources.
 */
package compass;

import android.content.Context;

import app.compass.StringRes;

/**
 * Formats an azimuth as compass direction in natural language,
 * with localized literals.
 *
 */
public class DirectionFormatter {

    /**
     * The 360 entry repeats north, so angles near 360 round to index 8, which names north again,
     * with no wrap-around needed.
     */
    private static final int[] DIRECTION_DEGREES = new int[]{
            0, 45, 90, 135, 180, 225, 270, 315, 360
    };

    private static String[] directionNames = null;

    /**
     * Narrows the range [startIndex, length) around its middle entry until two neighbouring
     * entries bracket degrees, then picks the closer one. For 100: middle 4 (180) is too high and
     * 135 is not below 100, so length becomes 4. Middle 2 (90) is not above 100 while 135 is, so
     * closerOf(2, 3) returns 2. For 360 the range empties past index 8 and the last middle, 8, is
     * returned.
     */
    private static int indexOfNearest(int degrees) {
        int indexOfNearest = 0;
        int startIndex = 0;
        int length = DIRECTION_DEGREES.length;
        while (startIndex < length) {
            indexOfNearest = (startIndex + length) / 2;
            if (degrees < DIRECTION_DEGREES[indexOfNearest]) {
                if (indexOfNearest > 0 && degrees > DIRECTION_DEGREES[indexOfNearest - 1]) {
                    return closerOf(indexOfNearest - 1, indexOfNearest, degrees);
                }
                length = indexOfNearest;
                continue;
            }
            if (indexOfNearest < DIRECTION_DEGREES.length - 1 &&
                    degrees < DIRECTION_DEGREES[indexOfNearest + 1]) {
                return closerOf(indexOfNearest, indexOfNearest + 1, degrees);
            }
            startIndex = indexOfNearest + 1;
        }

        return indexOfNearest;
    }

    private static int closerOf(int a, int b, int c) {
        // A tie goes to b, the higher entry.
        if ((c - DIRECTION_DEGREES[a]) < (DIRECTION_DEGREES[b] - c)) {
            return a;
        }

        return b;
    }

    /**
     *
     * @param context Valid context from application
     */
    public DirectionFormatter(Context context) {
        loadNames(context);
    }

    private void loadNames(Context context) {
        // Names are loaded once and shared by every instance, using the first context passed in.
        if (directionNames == null) {
            String[] names = new String[9];
            names[0] = context.getString(StringRes.sotw_north);
            names[1] = context.getString(StringRes.sotw_northeast);
            names[2] = context.getString(StringRes.sotw_east);
            names[3] = context.getString(StringRes.sotw_southeast);
            names[4] = context.getString(StringRes.sotw_south);
            names[5] = context.getString(StringRes.sotw_southwest);
            names[6] = context.getString(StringRes.sotw_west);
            names[7] = context.getString(StringRes.sotw_northwest);
            names[8] = context.getString(StringRes.sotw_north);
            directionNames = names;
        }
    }

    /**
     *
     * @param dip a value between [0..360]
     *
     * @return Formatted string containing the degrees and the nearest direction name
     */
    public String format(float dip) {
        // The cast truncates: 359.7 becomes 359, which indexOfNearest maps to index 8, north.
        int dipInt = (int) dip;
        int index = indexOfNearest(dipInt);
        String name = directionNames[index];

        return "" + dipInt + "\u00B0 " + name;
    }
}
