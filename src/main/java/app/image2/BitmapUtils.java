/*
 * Turns raw captured image bytes into a finished bitmap. processCapturedImage decodes the bytes,
 * rotates them by the device rotation, optionally center-crops by width and height ratios, scales
 * to a desired size whose orientation is matched to the bitmap, and optionally stamps a watermark.
 * Every setting arrives in a Bundle under fixed string keys, and each stage replaces the working
 * bitmap with a new one. The watermark is a semi-transparent panel in the lower-left holding three
 * lines: a resource string, latitude and longitude, and the capture time. toExifRational is a
 * standalone helper that formats a coordinate magnitude as EXIF degree, minute and second
 * rationals.
 */
package app.image2;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.drawables.ColorIds;
import app.drawables.StringResources;
import app.model7.GeoLocation;
import app.model7.Point2;

public class BitmapUtils {

    /**
     * RotateBitmap
     */
    private static Bitmap rotateBitmap(int rotation, Bitmap bitmap){

        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);

        // postRotate turns about the origin, and createBitmap with the matrix re-fits the result,
        // so width and height swap for 90 or 270 degrees; filter true smooths the resampled
        // pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Draws the watermark text, location and timestamp on a copy of the bitmap
     */
    private static Bitmap addWatermark(Context context, Bitmap bitmap, GeoLocation mLocation, Date timestamp){

        // Stays null if the copy cannot be created. If a later step throws, the partly drawn copy
        // is returned instead.
        Bitmap result = null;
        Exception exception;

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Half the image width and height; the first sizing pass limits text width to cw, and the
        // second limits block height to ch.
        int cw = w/2;
        int ch = h/2;

        Rect textbound = new Rect();

        try{

            // Bitmap option
            result = Bitmap.createBitmap(w, h, bitmap.getConfig());
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(bitmap, 0, 0, null);

            // Paint option
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);

            // Positioning text canvas
            String locationName = context.getResources().getString(StringResources.default_watemark_text);
            String locationSample = (mLocation != null
                    ? String.valueOf(mLocation.getLatitude()) + ", " + String.valueOf(mLocation.getLongitude())
                    : "");
            String timeSample = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(timestamp);

            // initial option
            int startXLoc = w / 30;
            int startYLoc;
            int wSample = 0;
            int textWidth = 0;
            int hSampleTotal = 0;
            int pad = startXLoc/2;
            int maxFontSize = 0;

            // get wide/height depends on font size;
            for (int fontSize = 0; fontSize < 100; fontSize++){

                paint.setTextSize(fontSize);
                paint.getTextBounds(locationName, 0, locationName.length(), textbound);
                textWidth = textbound.width();
                int _hSample = textbound.height();
                int _hSampleTotal = ((_hSample*3)+ ((_hSample/2)*2) + (pad*2));
                if (textWidth <= cw){
                    wSample = textWidth;
                    hSampleTotal = _hSampleTotal;
                    maxFontSize = fontSize;
                }
            }

            // if text block is too tall, re-pick font size
            if (hSampleTotal > ch ){
                for (int fontSize = 0; fontSize < 100; fontSize++){

                    paint.setTextSize(fontSize);
                    paint.getTextBounds(locationName, 0, locationName.length(), textbound);
                    textWidth = textbound.width();
                    int _hSample = textbound.height();
                    int _hSampleTotal = ((fontSize*3)+ ((_hSample/2)*2) + (pad*2));
                    if (_hSampleTotal <= ch) {
                        wSample = textWidth;
                        maxFontSize = fontSize;
                    }
                }
            }

            // picked chosen font size
            paint.setTextSize(maxFontSize);

            // The margin is capped at the font size and pad is recomputed from it, so a small font
            // gets a tight frame; for example, width 3000 with size 40 gives margin 40 and pad 20.
            if (startXLoc > maxFontSize)
                startXLoc = maxFontSize;

            pad = startXLoc/2;

            // The panel height is three lines plus two half-line gaps plus two pads; with size 40
            // and pad 20, that is 120 + 40 + 40 = 200.
            int hBackground = ((maxFontSize*3) + ((maxFontSize/2)*2) + (pad*2));
            int wBackground = wSample;
            // textWidth holds the width measured at the final iteration of whichever sizing loop
            // ran last, and the panel width becomes the smaller of wSample and textWidth plus one
            // pad.
            if (wSample > textWidth + pad)
                wBackground = textWidth + pad;

            // The rectangle is drawn pad pixels above startYLoc, so its bottom edge ends pad
            // pixels above the image bottom.
            startYLoc = h - hBackground;

            // Draw background
            int rectColor = context.getResources().getColor(ColorIds.white);
            paint.setColor(rectColor);
            // An alpha of 190 out of 255 leaves the photo faintly visible through the panel.
            paint.setAlpha(190);
            canvas.drawRect(new Rect(startXLoc - pad, startYLoc - pad, startXLoc + wBackground + pad, startYLoc - pad + hBackground), paint);

            // Draw Text
            paint.setColor(context.getResources().getColor(ColorIds.grey_1000b));
            paint.setAlpha(255);
            // drawText takes a baseline y. Lines are spaced size plus half-size apart, so with
            // size 40 and pad 20 the baselines sit at startYLoc plus 20, 80 and 140.
            canvas.drawText(locationName, startXLoc, startYLoc+pad, paint);
            canvas.drawText(locationSample, startXLoc, startYLoc+pad+maxFontSize+(maxFontSize/2), paint);
            canvas.drawText(timeSample  , startXLoc, startYLoc+pad+(2*(maxFontSize+(maxFontSize/2))), paint);

        }catch (Exception e){
            exception = e;
            Log.d(TAG, "addWatermark: " + exception.getMessage());
        }

        return result;
    }

    /**
     * crop center
     */
    private static Bitmap cropImage(Bitmap bitmap, float width, float height){

        // use center_crop mode
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();

        // Width and height are fractions of the source. For example, a 1000x800 source with ratios
        // 0.5 and 0.5 gives a 500x400 crop at (250, 200). Ratios above 1 push the region past the
        // source, and createBitmap then throws IllegalArgumentException.
        int crop_width = Math.round(srcWidth * width);
        int crop_height = Math.round(srcHeight * height);

        // Calculate the center of canvas
        int x = (srcWidth/2) - (crop_width/2);
        int y = (srcHeight/2) - (crop_height/2);

        Log.d("ENGGANO_CAMERA", "cropImage ratio: " + width + ":" + height);
        Log.d("ENGGANO_CAMERA", "cropImage srcWidth: " + srcWidth + ":" + srcHeight);
        Log.d("ENGGANO_CAMERA", "cropImage x: " + x + ":" + y);
        Log.d("ENGGANO_CAMERA", "cropImage crop: " + crop_width + ":" + crop_height);

        Bitmap mBitmap = Bitmap.createBitmap(bitmap, x, y, crop_width, crop_height);

        return mBitmap;
    }

    /**
     * Formats a coordinate as an EXIF degrees/minutes/seconds rational string
     */
    public static String toExifRational(double x){

        // The sign is dropped, so only the magnitude is encoded. For example, -10.25 gives 10
        // degrees, 0.25 x 60 = 15 minutes and 0 seconds, which becomes "10/1,15/1,0/1000".
        double positive = Math.abs(x);
        String exifRational;
        int wholePart = (int) positive;
        double temp = positive % 1;
        double temp2 = temp * 60;
        int minutes = (int) temp2;
        // Seconds are kept in truncated thousandths to match the /1000 denominator.
        double seconds = (int) ((temp2 % 1) * 60000);

        exifRational = Integer.toString(wholePart) + "/1," + Integer.toString(minutes) + "/1," + Integer.toString((int) seconds) + "/1000";

        return exifRational;
    }

    /**
     * Rotates, crops, resizes and optionally watermarks the captured image
     */
    public static Bitmap processCapturedImage(
            Context context, byte[] bytes, Bundle bundle){

        // get init value
        Point2 outputDesiredSize = (Point2) bundle.getSerializable("OUTPUT_DESIRED_SIZE");
        // A missing serializable entry comes back null; a null desired size skips both the
        // orientation swap and the resize.
        GeoLocation outputGeoLocation = (GeoLocation) bundle.getSerializable("OUTPUT_GEOLOCATION");
        String cameraOrientation = bundle.getString("CAMERA_ORIENTATION");
        boolean drawWatermark = bundle.getBoolean("SHOULD_DRAW_WATERMARK");

        // convert bytes to bitmap
        int rotation = bundle.getInt("DEVICE_ROTATION_DEGREES");
        // Rotation happens before cropping, so the crop ratios apply to the upright image.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        Bitmap rotated_bitmap = rotateBitmap(rotation, bitmap);
        bitmap = rotated_bitmap;

        // swap the desired size when it does not match the camera orientation
        Point2 tempSize = outputDesiredSize;
        // CAMERA_ORIENTATION must be present whenever a desired size is given, because equals is
        // called on it. For example, PORTRAIT with 1920x1080 becomes 1080x1920.
        if (outputDesiredSize != null && ((cameraOrientation.equals("PORTRAIT")
                    && outputDesiredSize.getX() > outputDesiredSize.getY()) ||
            (cameraOrientation.equals("LANDSCAPE")
                    && outputDesiredSize.getY() > outputDesiredSize.getX()))){
            outputDesiredSize = new Point2(tempSize.getY(), tempSize.getX());
        }

        float cropped_width = bundle.getFloat("CROPPED_WIDTH_RATIO");
        float cropped_height = bundle.getFloat("CROPPED_HEIGHT_RATIO");
        // A ratio of -1 or less skips cropping; the height ratio is read but used only when
        // cropping.
        if (cropped_width > -1) {
            bitmap = cropImage(bitmap, cropped_width, cropped_height);
        }

        // resize image
        if (outputDesiredSize != null) {

            // update desired size based on the orientation
            int actual_width = bitmap.getWidth();
            int actual_height = bitmap.getHeight();

            int output_width = outputDesiredSize.getX();
            int output_height = outputDesiredSize.getY();

            // This is the final match against the actual bitmap shape: a landscape bitmap gets the
            // larger side as its width, a portrait one gets it as its height, and a square bitmap
            // keeps the size as given. For example, 3000x2000 with a desired size of 1080x1920
            // scales to 1920x1080.
            if (actual_width > actual_height && output_width < output_height) {
                output_width = outputDesiredSize.getY();
                output_height = outputDesiredSize.getX();
            }else if(actual_width < actual_height && output_width > output_height){
                output_width = outputDesiredSize.getY();
                output_height = outputDesiredSize.getX();
            }

            // Scaling ignores the aspect ratio and applies no bilinear filtering.
            Bitmap bitmapResized = Bitmap.createScaledBitmap(bitmap, output_width, output_height, false);
            bitmap = bitmapResized;
        }

        // add Watermark to [bitmap]
        if (drawWatermark){
            Date timestalp = new Date();
            // addWatermark can return null when the copy fails, and that value is then returned to
            // the caller.
            Bitmap bitmapWatermark = addWatermark(context, bitmap, outputGeoLocation, timestalp);
            bitmap = bitmapWatermark;
        }

        return bitmap;
    }
}
