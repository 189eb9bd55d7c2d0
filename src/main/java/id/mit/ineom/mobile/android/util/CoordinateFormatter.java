package id.mit.ineom.mobile.android.util;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Locale;

public class CoordinateFormatter {

    /**
     * Converts degrees to radian
     * @param degrees The degrees to be converted
     * @return Returns double value
     */
    private static double toRadians(double degrees) {
        // Same as Math.toRadians: 180 gives π.
        return (degrees * Math.PI) / 180.0;
    }

    /**
     * Formats double value to be a coordinate number.
     *
     * @param coordinate  the coordinate number
     * @return String representation of coordinate number
     */
    public static String formatCoordinate(double coordinate) {
        // Locale.US keeps '.' as the decimal separator whatever the device locale. For example,
        // -6.2 formats as "-6.20000".
        return String.format(Locale.US, "%.5f", coordinate);
    }

    /**
     * Parses coordinate string to LatLng instance
     *
     * @param coords the coordinate string
     * @return a LatLng instance
     */
    public static LatLng parseLatLng(String coords) {
        LatLng centerPos = null;
        if (coords != null && !coords.isEmpty()) {
            // Spaces are stripped so "1.5, 2.5" parses. Input needs at least two comma-separated
            // numbers; extra parts are ignored. Null or empty input returns null.
            coords = coords.replace(" ", "");
            String[] coordPart = coords.split(",");
            double lat = Double.parseDouble(coordPart[0]);
            double lng = Double.parseDouble(coordPart[1]);
            centerPos = new LatLng(lat, lng);
        }

        return centerPos;
    }

    /**
     * Counts end point of a line by rotating a point 0.002 degrees north of the start position
     * around the start position by the bearing angle.
     *
     * @param startLat  latitude of the start position
     * @param startLng  longitude of the start position
     * @param bearing  degree of the start position to be counted.
     * Given 0 degree bearing, the end point will be pointed to the north
     * @param distance  distance of the line (not used in the calculation)
     * @return  coordinate of a point in the form of double array (index 0 is latitude, index 1
     * is longitude).
     */
    public static double[] destinationPoint(
            double startLat,
            double startLng,
            double bearing,
            double distance) {
        double bRad = toRadians(bearing);

        // deltaLng is always 0 and deltaLat always 0.002 degrees. With bearing 0 the result is
        // (startLat + 0.002, startLng); with bearing 90 it is (startLat, startLng + 0.002).
        double deltaLng = startLng - startLng;
        double rotatedLng = Math.cos(bRad) * deltaLng;
        double deltaLat = 0.002 + startLat - startLat;
        double lngOffset = rotatedLng + Math.sin(bRad) * deltaLat;

        return new double[]{startLat + (deltaLng * Math.sin(bRad) + deltaLat * Math.cos(bRad)), startLng + lngOffset};
    }

    /**
     * Counts the boundary coordinates of the line in a group where the line is the middle item
     * in the group.
     *
     * @param lat  latitude of the start point of the line.
     * @param lng  longitude of the start point of the line.
     * @param distOffset  distance of the line
     * @param groupLine  number of line in a group, recommended to use even number.
     * @param centerAngle  the line in the center of the group will be positioned at this angle,
     *                     given 0 angle, the line will be pointing north.
     * @param lineSpacing  space between line with one another.
     * @return the boundary of the line in the group.
     */
    public static ArrayList<LatLng> buildBoundaryPoints(
            double lat,
            double lng,
            float distOffset,
            int groupLine,
            double centerAngle,
            int lineSpacing) {
        // Returns four points: center, right, left, then center again, so the first and last
        // points match and the outline closes.
        ArrayList<LatLng> points = new ArrayList<>();
        // point at center
        points.add(new LatLng(lat, lng));
        double opposite = distOffset / Math.tan(CoordinateFormatter.toRadians(groupLine));

        // Integer division: a lineSpacing of 5 gives a half spacing of 2, so each side bearing is
        // 2 degrees off centerAngle.
        int spaceHalf = lineSpacing / 2;

        double bearingRight = centerAngle + spaceHalf;
        double[] rightCoord = destinationPoint(lat, lng, bearingRight, opposite); // right point

        points.add(new LatLng(rightCoord[0], rightCoord[1]));

        double bearingLeft = centerAngle - spaceHalf;
        double[] leftCoord = destinationPoint(lat, lng, bearingLeft, opposite); // left point

        points.add(new LatLng(leftCoord[0], leftCoord[1]));
        // return to center position
        points.add(new LatLng(lat, lng));
        return points;
    }
}
