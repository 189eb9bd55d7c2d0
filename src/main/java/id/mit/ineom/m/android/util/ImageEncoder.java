/*
 * Turns photos into watermarked copies and converts images between files, bitmaps and Base64 text.
 * Each watermark method copies the source bitmap onto a new canvas and loads the customer logo
 * from the cache directory or a bundled drawable. It then draws a band holding three aligned
 * columns (labels, colons, values), laid out by the private helpers fitTextSize,
 * measureTextHeight, longestLineIndex and drawMultilineText or drawTextLines; several also add a
 * red X, a yellow footer tag and a faint rotated month-year stamp. resizeAndSaveImage decodes a
 * file, shrinks it, calls addExpandedFooterWatermark and writes a JPEG back to the same path,
 * while measureWatermarkHeight repeats that layout's arithmetic so callers can learn the added
 * height beforehand. The class has no fields, so nothing is shared between calls.
 */
package id.mit.ineom.m.android.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.util.Base64;

import androidx.core.content.res.ResourcesCompat;
import androidx.exifinterface.media.ExifInterface;

import id.mit.ineom.m.android.DrawableIds;
import id.mit.ineom.m.android.model.ImageSource;
import id.mit.ineom.m.android.model.ImageSourceKt;
import id.mit.ineom.android.obj.ParcelableStringArray;

import app.res.ColorRes;


import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import com.google.common.io.ByteStreams;

import api.json.PrefsHelper;

import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Helper class to convert Image into Base64 string.
 */
public class ImageEncoder {

    /**
     * Draw watermark text over a drawable
     *
     * @param context        context of the apps
     * @param res            resource drawable
     * @param text           watermark text
     * @param pos            color of the watermark text
     * @param viewableWidth  maximum image width that able to display
     * @param viewableHeight maximum image height that able to display
     * @return Drawable
     */
    public static Drawable drawTextOverDrawable(Drawable res, Context context,
                                                String text, int pos,
                                                int viewableWidth, int viewableHeight) {
        // The new bitmap takes the viewable size, not the drawable's size, so anything outside
        // that area is clipped and a smaller drawable leaves untouched pixels around it.
        Bitmap greyBitmap = Bitmap.createBitmap(viewableWidth, viewableHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(greyBitmap);

        // Drawable.draw paints inside the bounds already set on res; this method does not set
        // them, so the caller must have done so, or an empty rectangle is drawn.
        res.draw(canvas);

        // With empty text the overlay bitmap holds only the drawable's own pixels.
        if (!text.isEmpty()) {
            // The 11 sp size is converted to pixels by DeviceUtils.spToPx before it is set on the
            // Paint.
            int textSize = DeviceUtils.spToPx(context, 11.0F);
            Paint paint = new Paint();
            // The pos argument is used as the text colour, an ARGB int.
            paint.setColor(pos);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(Typeface.SERIF);
            paint.setTextSize(textSize);
            // With CENTER alignment x marks the middle of the text; the baseline sits a fifth of
            // the height below the middle, e.g. a 500 px tall area gives 250 + 100 = 350.
            canvas.drawText(text, viewableWidth / 2, (viewableHeight / 2) + (viewableHeight / 5), paint);
        }

        // Layers draw in array order, so the bitmap with the drawable and the text lies on top of
        // res itself.
        Drawable[] layers = {res, new BitmapDrawable(greyBitmap)};
        return new LayerDrawable(layers);
    }

    /**
     * Add a yellow banner with the text lines, colons and the customer logo in the bottom of
     * the bitmap image, and a red X icon at its center
     *
     * @param sourceBitmap  source bitmap image to process
     * @param text          watermark text lines
     * @param secondaryText watermark values, drawn after the colons
     * @param textSize      text size of the watermark
     * @param addColons     draw three colon lines instead of two
     * @param context       context of the apps.
     * @return Bitmap
     */
    public static Bitmap addBannerIconWatermark(Bitmap sourceBitmap, String text,
                                                String secondaryText, int textSize,
                                                boolean addColons,
                                                Context context) {
        // The output is a new bitmap with the source's size and config; the source is drawn at the
        // origin and is not changed.
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();
        Bitmap dest = Bitmap.createBitmap(width, height, sourceBitmap.getConfig());
        Canvas canvas = new Canvas(dest);
        canvas.drawBitmap(sourceBitmap, 0, 0, null);

        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        Point origin = new Point();
        origin.set(width / 2, height - 60);
        String[] lines = text.split("\n");

        Rect bounds = new Rect();
        // Only the first line's bounds are measured; bounds.top is negative (the ascent above the
        // baseline), so subtracting it below and adding it above makes the banner grow with
        // textSize.
        paint.getTextBounds(lines[0], 0, lines[0].length(), bounds);

        // yellow watermark background
        paint.setColor(context.getResources().getColor(ColorRes.yellow_A200));
        // setColor replaces the alpha as well, so 220 has to come after it to leave the yellow
        // band slightly see-through.
        paint.setAlpha(220);

        // For example, with height 1000 and bounds.top of -22 the band spans y from 1000 - 60 - 22
        // - 34 = 884 to 1000 - 60 + 22 + 15 = 977, across the full width.
        Rect bgBound = new Rect(
                0,
                origin.y + bounds.top - 34,
                width,
                origin.y - bounds.top + 15);
        canvas.drawRect(bgBound, paint);

        // Setting this colour also restores its own alpha, so the text does not inherit the band's
        // 220.
        paint.setColor(context.getResources().getColor(ColorRes.grey_1000b));

        // addColons picks three colon rows instead of two; the colon column does not follow the
        // number of lines in text or secondaryText.
        String colons = addColons ? ":\n:\n:" : ":\n:";

        // draw the object name string
        int longestObjectNameIdx = longestLineIndex(lines);
        // Labels start 25 px from the left with the first baseline 30 px above origin.y; the colon
        // column follows at the reference line's width + 35 and the values at + 50, all three
        // sharing the same baselines through drawTextLines.
        drawTextLines(text, 25, origin.y - 30, paint, canvas);


        // draw colon string
        drawTextLines(
                colons,
                (int) paint.measureText(lines[longestObjectNameIdx]) + 35,
                origin.y - 30, paint, canvas);

        // draw the value
        drawTextLines(
                secondaryText,
                (int) paint.measureText(lines[longestObjectNameIdx]) + 50,
                origin.y - 30, paint, canvas);

        // The logo is loaded after the text, so it is drawn on top of the band and text.
        Bitmap logo;

        String logoFolderPath = context.getCacheDir().getAbsolutePath();
        // The file name comes from preferences under customer_logo_color_filename, defaulting to
        // company_logo.jpg, and is looked up in the app's cache directory.
        String logoFileName = PrefsHelper.getString(context, "customer_logo_color_filename", "company_logo.jpg");

        File logoFile = new File(logoFolderPath, logoFileName);

        // When that cached file is missing the bundled customer_logo_coloured_new drawable is
        // decoded instead.
        if (logoFile.exists()) {
            Uri imageUri = Uri.fromFile(logoFile);
            logo = ImageSourceKt.getBitmap(new ImageSource.FromUri(imageUri), context);
        } else {
            logo = BitmapFactory.decodeResource(context.getResources(), DrawableIds.customer_logo_coloured_new);
        }

        // scale - adjust logo size
        paint.setColorFilter(null);
        // Integer division gives a whole shrink factor of at least 1: a 350 px wide logo gets
        // factor 3 and becomes 116 px wide, while any logo under 200 px keeps its size.
        int scale = Math.max(1, logo.getWidth() / 100);
        Bitmap scaledIcon = Bitmap.createScaledBitmap(logo, logo.getWidth() / scale, logo.getHeight() / scale, true);
        // middle centres the logo vertically in the band; the y used below repeats the band's
        // top-edge expression and adds this half of the leftover height.
        int middle = (bgBound.height() - scaledIcon.getHeight()) / 2;
        // The logo sits 25 px in from the right edge, matching the 25 px left margin of the
        // labels.
        canvas.drawBitmap(scaledIcon, width - scaledIcon.getWidth() - 25, origin.y + bounds.top - 34 + middle, paint);


        // watermark X - center
        origin.set(width / 2, height / 2);
        paint.setColor(context.getResources().getColor(ColorRes.red_800));

        // The X is scaled to half the scaled logo's width and height, so its size follows the logo
        // and not the photo.
        Bitmap clearX = BitmapFactory.decodeResource(context.getResources(), DrawableIds.ic_clear_black);
        Bitmap scaledX = Bitmap.createScaledBitmap(clearX, scaledIcon.getWidth() / 2, scaledIcon.getHeight() / 2, true);

        // SRC_IN keeps the icon's alpha shape but paints every visible pixel in the red, whatever
        // the drawable's own colour is.
        paint.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(ColorRes.red_800), PorterDuff.Mode.SRC_IN));
        // Integer halves of the leftover space centre the X on the whole canvas.
        canvas.drawBitmap(scaledX, (canvas.getWidth() - scaledX.getWidth()) / 2, (canvas.getHeight() - scaledX.getHeight()) / 2, paint);

        return dest;
    }

    /**
     * Add a watermark text along with the customer logo in the bottom of the bitmap image,
     * an optional footer text at its top left corner and the current month and year over it
     *
     * @param resources    resources of the apps
     * @param sourceBitmap source bitmap image to process
     * @param text         watermark lines
     * @param iconLine     watermark values, one per line of text
     * @param footerText   (optional) text drawn on a yellow background at the top left corner
     * @param context      context of the apps.
     * @return Bitmap
     */
    public static Bitmap addLogoFooterWatermark(Resources resources, Bitmap sourceBitmap, String text, String iconLine, String footerText, Context context) {
        // Roboto is loaded from the assets on every call; it is put on the text Paint only after
        // the layout has been measured with the default typeface.
        Typeface fontRoboto = Typeface.createFromAsset(resources.getAssets(), "fonts/roboto_regular.ttf");


        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();

        Bitmap dest;

        Bitmap logo;

        String logoFolderPath = context.getCacheDir().getAbsolutePath();
        // Same logo lookup as the banner methods: the cached file named in preferences if it
        // exists, otherwise the bundled drawable.
        String logoFileName = PrefsHelper.getString(context, "customer_logo_color_filename", "company_logo.jpg");

        File logoFile = new File(logoFolderPath, logoFileName);

        if (logoFile.exists()) {
            Uri imageUri = Uri.fromFile(logoFile);
            logo = ImageSourceKt.getBitmap(new ImageSource.FromUri(imageUri), context);
        } else {
            logo = BitmapFactory.decodeResource(resources, DrawableIds.customer_logo_coloured_new);
        }

        // The output keeps the source size, so the grey band is painted over the bottom of the
        // photo instead of being added below it.
        dest = Bitmap.createBitmap(width, height, sourceBitmap.getConfig());

        // Logos shrink by a whole factor of width / 66: a 200 px logo gets factor 3 and becomes 66
        // px wide, and one under 132 px keeps its width.
        int scale = Math.max(1, logo.getWidth() / 66);
        Bitmap scaledLogo = Bitmap.createScaledBitmap(logo, logo.getWidth() / scale, logo.getHeight() / scale, true);

        Canvas canvas = new Canvas(dest);
        Paint grayPaint = new Paint();
        grayPaint.setColor(resources.getColor(ColorRes.grey_900));
        // grayPaint also draws the logo later, so its alpha of 240 makes the logo slightly
        // translucent too.
        grayPaint.setAlpha(240);
        canvas.drawBitmap(sourceBitmap, 0, 0, null);

        StringBuilder iconString = new StringBuilder();
        String[] icons = iconLine.split("\n");
        String[] lines = text.split("\n");
        for (String icon : icons) {
            iconString.append(":\n");
        }
        // For three values the loop builds ":\n:\n:\n" and removing the last character leaves
        // ":\n:\n:", one colon row per value; as a precondition iconLine must split into at least
        // one element.
        iconString.deleteCharAt(iconString.length() - 1);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // Text may use the width left after the logo, its 10 px margin and a further 55 px, e.g.
        // 1280 - (66 + 10) - 55 = 1149 px.
        int maxTextWidth = width - (scaledLogo.getWidth() + 10) - 55;

        // The pair with the most characters is fitted, capped at 25 px; longestCombinedLine throws
        // IllegalArgumentException when text and iconLine split into different numbers of lines.
        fitTextSize(paint, maxTextWidth, longestCombinedLine(lines, icons), 25);

        int textHeightMarginPadding = measureTextHeight(text, paint, 5);
        // The band height is the measured text block at the fitted size, so textTopPosition is
        // where the block starts if it is to end at the bottom edge.
        int textTopPosition = height - textHeightMarginPadding;

        // Background original image and apply watermark background to display a black background on apply
        Point lowerRectBackgroundOrigin = new Point();
        lowerRectBackgroundOrigin.set(0, textTopPosition);
        Rect lowerRect = new Rect();
        // lines[0] gives a negative top, so the band starts that far above textTopPosition and
        // leaves room for the first line's ascent.
        paint.getTextBounds(lines[0], 0, lines[0].length(), lowerRect);

        // apply watermark background
        Rect bgBounds = new Rect(
                lowerRectBackgroundOrigin.x,
                (lowerRectBackgroundOrigin.y + lowerRect.top),
                width,
                height);
        canvas.drawRect(bgBounds, grayPaint);
        grayPaint.setColorFilter(null);
        // Subtracting half of the negative top moves the logo's top edge half an ascent below
        // textTopPosition.
        int middle = lowerRectBackgroundOrigin.y - (lowerRect.top / 2);

        canvas.drawBitmap(scaledLogo, 10, middle, grayPaint);

        // apply watermark text and icons
        paint.setColor(resources.getColor(ColorRes.white));
        paint.setTypeface(fontRoboto);

        // TEXT
        int objectNameLongestIdx = longestLineIndex(lines);
        int logoOffset = scaledLogo.getWidth();

        // Labels start 20 px right of the logo; the first baseline is textTopPosition + 10 plus
        // the 5 px margin drawMultilineText adds. Colons follow at + 30 and values at + 45 past
        // the pixel width of the label with the most characters.
        drawMultilineText(
                text, logoOffset + 20,
                lowerRectBackgroundOrigin.y + 10,
                5, paint, canvas);

        // COLONS
        drawMultilineText(
                iconString.toString(),
                logoOffset + 30 + (int) paint.measureText(lines[objectNameLongestIdx]),
                lowerRectBackgroundOrigin.y + 10,
                5, paint, canvas);

        // Content Details
        drawMultilineText(
                iconLine, logoOffset + 45 + (int) paint.measureText(lines[objectNameLongestIdx]),
                lowerRectBackgroundOrigin.y + 10,
                5, paint, canvas);

        // From here the two paints switch to the yellow footer background and dark footer text;
        // the colours are set even when no footer is drawn.
        grayPaint.setColor(resources.getColor(ColorRes.yellow_600));
        paint.setColor(resources.getColor(ColorRes.grey_1000b));

        // A null footerText skips the top-left tag; an empty string still gets a yellow block 20
        // px wide.
        if (footerText != null) {
            int footerMarginPaddingHeight = measureTextHeight(footerText, paint, 5);
            Rect backgroundRect = new Rect();
            paint.getTextBounds(footerText, 0, footerText.length(), backgroundRect);

            int offset = (footerMarginPaddingHeight - backgroundRect.height()) / 2;
            // posY centres the footer text in its block: with a block of 29 and a text height of
            // 16, offset is 6 and posY 8 + 6 = 14, to which drawMultilineText adds its 10 px
            // margin.
            int posY = (backgroundRect.height() / 2) + offset;
            // 10 / 2f evaluates to 5, so the yellow rectangle is 5 px taller than the measured
            // block and 20 px wider than the footer text.
            canvas.drawRect(0, 0, backgroundRect.width() + 20, footerMarginPaddingHeight + 10 / 2f, grayPaint);

            drawMultilineText(footerText, 10, posY, 10, paint, canvas);
        }

        // Date watermark over image
        int textWatermarkSize = (width > height) ? height : width;
        Paint logoPaint = new Paint();
        logoPaint.setAntiAlias(true);
        logoPaint.setStyle(Paint.Style.STROKE);
        logoPaint.setStrokeWidth(0.7f);
        logoPaint.setAlpha(25);
        logoPaint.setTextSize(textWatermarkSize * 0.2f);

        logoPaint.setColor(resources.getColor(ColorRes.grey_100));
        logoPaint.setTypeface(fontRoboto);
        Date currentTime = Calendar.getInstance(TimeZone.getDefault()).getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
        // Month and year come from the device clock, time zone and locale, so the stamp's text and
        // width vary with the locale; "MMM yyyy" gives a short month name.
        String dateInMMM = sdf.format(currentTime);

        Rect bounds = new Rect();
        logoPaint.getTextBounds(dateInMMM, 0, dateInMMM.length(), bounds);
        float centerX = width / 2f;
        float centerY = height / 2f;
        float textX = centerX - (bounds.width() / 2f);
        float textY = centerY - (bounds.height() / 2f);
        // textX centres the text horizontally and textY puts the baseline half its height above
        // the middle; the rotation offset then shifts it right by half the shorter side's excess,
        // e.g. (960 - 600) / 2 = 180 px.
        float textXRotationOffset = (textWatermarkSize - bounds.width()) / 2f;

        // save and restore keep the -30° turn about the centre to this one drawText call, so
        // nothing drawn later is rotated.
        canvas.save();
        canvas.rotate(-30, centerX, centerY);
        canvas.drawText(dateInMMM, textX + textXRotationOffset, textY, logoPaint);
        canvas.restore();

        return dest;
    }

    /**
     * Measures the string once at 48 px and scales linearly to fit maxWidth: a 960 px measurement
     * with maxWidth 400 gives 48 × 400 / 960 = 20 px, while 480 px would give 40 and be capped at
     * maxFontSize. The size stays on paint, which the caller then uses for both measuring and
     * drawing.
     */
    private static void fitTextSize(Paint paint, float maxWidth, String text, int maxFontSize) {

        int testSize = 48;
        paint.setTextSize(testSize);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);

        // An empty string measures 0 wide; with a positive maxWidth the float division yields
        // Infinity, which the cap below turns into maxFontSize.
        float desiredTextSize = testSize * maxWidth / bounds.width();

        if (desiredTextSize > maxFontSize)
            desiredTextSize = maxFontSize;

        paint.setTextSize(desiredTextSize);
    }

    /**
     * Returns the concatenated label and value with the most characters, not the widest in pixels;
     * on a tie the earlier pair wins, since only a strictly longer one replaces it.
     */
    private static String longestCombinedLine(String[] text, String[] icons) {
        // Labels and values are paired by index, so unequal counts are rejected instead of reading
        // past the shorter array.
        if (text.length != icons.length) {
            throw new IllegalArgumentException("Both array must have the same length");
        }

        // Index 0 seeds the search, so both arrays need at least one element.
        String longest = text[0] + icons[0];

        for (int i = 0; i < text.length; i++) {
            String combined = text[i] + icons[i];
            if (combined.length() > longest.length()) {
                longest = combined;
            }
        }

        return longest;
    }

    /**
     * Draws the same yellow banner, columns, logo and centred red X as addBannerIconWatermark;
     * only the X differs, being a fixed 15 dp square instead of half the logo's size.
     */
    public static Bitmap addBannerWatermark(Context context, Bitmap sourceBitmap,
                                            String text,
                                            String secondaryText, int textSize,
                                            boolean addColons) {
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();
        Bitmap dest = Bitmap.createBitmap(width, height, sourceBitmap.getConfig());
        Canvas canvas = new Canvas(dest);
        canvas.drawBitmap(sourceBitmap, 0, 0, null);

        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        Point origin = new Point();
        origin.set(width / 2, height - 60);
        String[] lines = text.split("\n");

        Rect bounds = new Rect();
        paint.getTextBounds(lines[0], 0, lines[0].length(), bounds);

        // yellow watermark background
        paint.setColor(context.getResources().getColor(ColorRes.yellow_A200));
        paint.setAlpha(220);

        Rect bgBound = new Rect(
                0,
                origin.y + bounds.top - 34,
                width,
                origin.y - bounds.top + 15);
        canvas.drawRect(bgBound, paint);

        paint.setColor(context.getResources().getColor(ColorRes.grey_1000b));

        String colons = addColons ? ":\n:\n:" : ":\n:";

        // draw the object name string
        int longestObjectNameIdx = longestLineIndex(lines);
        drawTextLines(text, 25, origin.y - 30, paint, canvas);


        // draw colon string
        drawTextLines(
                colons,
                (int) paint.measureText(lines[longestObjectNameIdx]) + 35,
                origin.y - 30, paint, canvas);

        // draw the value
        drawTextLines(
                secondaryText,
                (int) paint.measureText(lines[longestObjectNameIdx]) + 50,
                origin.y - 30, paint, canvas);

        Bitmap logo;

        String logoFolderPath = context.getCacheDir().getAbsolutePath();
        String logoFileName = PrefsHelper.getString(context, "customer_logo_color_filename", "company_logo.jpg");

        File logoFile = new File(logoFolderPath, logoFileName);

        if (logoFile.exists()) {
            Uri imageUri = Uri.fromFile(logoFile);
            logo = ImageSourceKt.getBitmap(new ImageSource.FromUri(imageUri), context);
        } else {
            logo = BitmapFactory.decodeResource(context.getResources(), DrawableIds.customer_logo_coloured_new);
        }

        // scale - adjust logo size
        paint.setColorFilter(null);
        int scale = Math.max(1, logo.getWidth() / 100);
        Bitmap scaledIcon = Bitmap.createScaledBitmap(logo, logo.getWidth() / scale, logo.getHeight() / scale, true);
        int middle = (bgBound.height() - scaledIcon.getHeight()) / 2;
        canvas.drawBitmap(scaledIcon, width - scaledIcon.getWidth() - 25, origin.y + bounds.top - 34 + middle, paint);


        // watermark X - center
        origin.set(width / 2, height / 2);
        paint.setColor(context.getResources().getColor(ColorRes.red_800));

        Bitmap clearX = BitmapFactory.decodeResource(context.getResources(), DrawableIds.ic_clear_black);
        // The size is converted by DeviceUtils.dpToPx, so it does not depend on the photo or the
        // logo.
        int sizeX = DeviceUtils.dpToPx(context, 15);
        Bitmap scaledX = Bitmap.createScaledBitmap(clearX, sizeX, sizeX, true);

        paint.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(ColorRes.red_800), PorterDuff.Mode.SRC_IN));
        // Float division centres the square exactly, allowing half-pixel positions.
        canvas.drawBitmap(scaledX, (canvas.getWidth() - sizeX) / 2f, (canvas.getHeight() - sizeX) / 2f, paint);

        return dest;
    }

    /**
     * Paints a grey band over the bottom of a same-size copy, like addLogoFooterWatermark, but
     * with no footer tag, the default typeface, a fixed five-row colon column and a 140 px date
     * stamp.
     */
    public static Bitmap addDateStampWatermark(Resources resources, Bitmap sourceBitmap, String text, String iconLine, int textSize, Context context) {
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();

        Bitmap dest;

        Bitmap logo;

        String logoFolderPath = context.getCacheDir().getAbsolutePath();
        String logoFileName = PrefsHelper.getString(context, "customer_logo_color_filename", "company_logo.jpg");

        File logoFile = new File(logoFolderPath, logoFileName);

        if (logoFile.exists()) {
            Uri imageUri = Uri.fromFile(logoFile);
            logo = ImageSourceKt.getBitmap(new ImageSource.FromUri(imageUri), context);
        } else {
            logo = BitmapFactory.decodeResource(context.getResources(), DrawableIds.customer_logo_coloured_new);
        }

        dest = Bitmap.createBitmap(width, height, sourceBitmap.getConfig());

        int scale = Math.max(1, logo.getWidth() / 66);
        Bitmap scaledLogo = Bitmap.createScaledBitmap(logo, logo.getWidth() / scale, logo.getHeight() / scale, true);

        Canvas canvas = new Canvas(dest);
        Paint grayPaint = new Paint();
        grayPaint.setColor(resources.getColor(ColorRes.grey_900));
        grayPaint.setAlpha(240);
        canvas.drawBitmap(sourceBitmap, 0, 0, null);

        String[] icons = iconLine.split("\n");
        String[] lines = text.split("\n");

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        int maxTextWidth = width - (scaledLogo.getWidth() + 10) - 55;

        // The same fit as the other footer layouts: at most 25 px, and text and iconLine must have
        // equal line counts.
        fitTextSize(paint, maxTextWidth, longestCombinedLine(lines, icons), 25);

        int textHeightMarginPadding = measureTextHeight(text, paint, 5);
        int textTopPosition = height - textHeightMarginPadding;

        // Background original image and apply watermark background to display a black background on apply
        Point lowerRectBackgroundOrigin = new Point();
        lowerRectBackgroundOrigin.set(0, textTopPosition);
        Rect lowerRect = new Rect();
        paint.getTextBounds(lines[0], 0, lines[0].length(), lowerRect);

        // apply watermark background
        Rect bgBounds = new Rect(
                lowerRectBackgroundOrigin.x,
                (lowerRectBackgroundOrigin.y + lowerRect.top),
                width,
                height);
        canvas.drawRect(bgBounds, grayPaint);
        grayPaint.setColorFilter(null);
        // The logo's top is half an ascent below the text's starting line, drawn with grayPaint's
        // alpha of 240.
        canvas.drawBitmap(scaledLogo, 10, lowerRectBackgroundOrigin.y - (lowerRect.top / 2), grayPaint);

        // apply watermark text and icons
        paint.setColor(resources.getColor(ColorRes.white));

        // TEXT
        int objectNameLongestIdx = longestLineIndex(lines);
        int logoOffset = scaledLogo.getWidth();

        // All three columns share the same top and 5 px line margin, so row i of labels, colons
        // and values lies on one baseline; the colon column always has five rows.
        drawMultilineText(text, logoOffset + 20, lowerRectBackgroundOrigin.y + 10, 5, paint, canvas);

        // COLONS
        drawMultilineText(":\n:\n:\n:\n:", logoOffset + 30 + (int) paint.measureText(lines[objectNameLongestIdx]), lowerRectBackgroundOrigin.y + 10, 5, paint, canvas);

        // Content Details
        drawMultilineText(iconLine, logoOffset + 45 + (int) paint.measureText(lines[objectNameLongestIdx]), lowerRectBackgroundOrigin.y + 10, 5, paint, canvas);


        // Date watermark over image
        Paint logoPaint = new Paint();
        logoPaint.setAntiAlias(true);
        logoPaint.setStyle(Paint.Style.STROKE);
        logoPaint.setStrokeWidth(0.7f);
        logoPaint.setAlpha(25);
        // A fixed 140 px size means the stamp's share of the image changes with the photo's
        // resolution.
        logoPaint.setTextSize(140);

        logoPaint.setColor(resources.getColor(ColorRes.grey_100));
        Date currentTime = Calendar.getInstance(TimeZone.getDefault()).getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
        String dateInMMM = sdf.format(currentTime);

        Rect bounds = new Rect();
        logoPaint.getTextBounds(dateInMMM, 0, dateInMMM.length(), bounds);
        float centerX = width / 2f;
        float centerY = height / 2f;
        float textX = centerX - (bounds.width() / 2f);
        float textY = centerY - (bounds.height() / 2f);

        canvas.save();
        canvas.rotate(-30, centerX, centerY);
        // No shorter-side offset is added here, so the stamp's unrotated bounds are centred before
        // the -30° turn.
        canvas.drawText(dateInMMM, textX, textY, logoPaint);
        canvas.restore();

        return dest;
    }

    /**
     * Add a watermark text along with the customer logo in the bottom of the bitmap image
     * It will inflate the image height to make an appropriate watermark space
     *
     * @param resources    resources of the apps
     * @param sourceBitmap source bitmap image to process
     * @param text         watermark lines
     * @param iconLine     watermark values, one per line of text
     * @param footerText   (optional) text drawn on a yellow background at the top left corner
     * @param context      context of the apps.
     * @return Bitmap
     */
    public static Bitmap addExpandedFooterWatermark(Resources resources, Bitmap sourceBitmap, String text, String iconLine, String footerText, Context context) {
        // Builds a taller image so the grey band sits below the photo instead of over it, adds a
        // footer tag at the top left and a full-month date stamp over everything.
        Typeface fontRoboto = Typeface.createFromAsset(resources.getAssets(), "fonts/roboto_regular.ttf");

        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();

        Bitmap dest;

        String logoFolderPath = context.getCacheDir().getAbsolutePath();
        String logoFileName = PrefsHelper.getString(context, "customer_logo_color_filename", "company_logo.jpg");

        File logoFile = new File(logoFolderPath, logoFileName);

        Bitmap logo;

        if (logoFile.exists()) {
            Uri imageUri = Uri.fromFile(logoFile);
            logo = ImageSourceKt.getBitmap(new ImageSource.FromUri(imageUri), context);
        } else {
            logo = BitmapFactory.decodeResource(resources, DrawableIds.customer_logo_coloured_new);
        }

        dest = Bitmap.createBitmap(width, height, sourceBitmap.getConfig());

        int scale = Math.max(1, logo.getWidth() / 66);
        Bitmap scaledLogo = Bitmap.createScaledBitmap(logo, logo.getWidth() / scale, logo.getHeight() / scale, true);

        Canvas canvas = new Canvas(dest);
        Paint grayPaint = new Paint();
        grayPaint.setColor(resources.getColor(ColorRes.grey_900));
        grayPaint.setAlpha(240);
        canvas.drawBitmap(sourceBitmap, 0, 0, null);

        String[] icons = iconLine.split("\n");
        String[] lines = text.split("\n");

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        int maxTextWidth = width - (scaledLogo.getWidth() + 10) - 55;

        // Same fit as the other footer layouts, which measureWatermarkHeight repeats to predict
        // the added height.
        fitTextSize(paint, maxTextWidth, longestCombinedLine(lines, icons), 25);

        int textHeightMarginPadding = measureTextHeight(text, paint, 5);
        // The output grows by the text block plus 18 px, e.g. 960 + 87 + 18 = 1065, so the band
        // does not cover the photo.
        int waterMarkHeight = height + textHeightMarginPadding + 18;

        // A bitmap and canvas of the larger size replace the first ones, and the source is drawn
        // again at the top; the added strip has no photo content.
        dest = Bitmap.createBitmap(width, waterMarkHeight, sourceBitmap.getConfig());
        canvas = new Canvas(dest);

        canvas.drawBitmap(sourceBitmap, 0, 0, null);
        // waterMarkHeight - block equals height + 18, so the text block starts 18 px below the
        // photo's bottom edge.
        int textTopPosition = waterMarkHeight - textHeightMarginPadding;

        // Background original image and apply watermark background to display a black background on apply
        Point lowerRectBackgroundOrigin = new Point();
        lowerRectBackgroundOrigin.set(0, textTopPosition);
        Rect lowerRect = new Rect();
        paint.getTextBounds(lines[0], 0, lines[0].length(), lowerRect);

        // apply watermark background
        Rect bgBounds = new Rect(
                lowerRectBackgroundOrigin.x,
                (lowerRectBackgroundOrigin.y + lowerRect.top),
                width,
                waterMarkHeight);
        // The band runs from the first line's ascent above the text start down to the new bottom
        // edge.
        canvas.drawRect(bgBounds, grayPaint);
        grayPaint.setColorFilter(null);
        canvas.drawBitmap(scaledLogo, 10, lowerRectBackgroundOrigin.y - (lowerRect.top / 2), grayPaint);

        // apply watermark text and icons
        paint.setColor(resources.getColor(ColorRes.white));
        paint.setTypeface(fontRoboto);

        // TEXT
        int objectNameLongestIdx = longestLineIndex(lines);
        int logoOffset = scaledLogo.getWidth();

        // Labels at logo width + 20, a fixed five-row colon column at + 30 and values at + 45 past
        // the widest-by-characters label, all from the same top with the 5 px margin.
        drawMultilineText(text, logoOffset + 20, lowerRectBackgroundOrigin.y + 10, 5, paint, canvas);

        // COLONS
        drawMultilineText(":\n:\n:\n:\n:", logoOffset + 30 + (int) paint.measureText(lines[objectNameLongestIdx]), lowerRectBackgroundOrigin.y + 10, 5, paint, canvas);

        // Content Details
        drawMultilineText(iconLine, logoOffset + 45 + (int) paint.measureText(lines[objectNameLongestIdx]), lowerRectBackgroundOrigin.y + 10, 5, paint, canvas);

        // Footer
        if (footerText != null) {
            // The footer colours are switched only inside this branch, so without a footer the
            // paints keep their band colours.
            grayPaint.setColor(resources.getColor(ColorRes.yellow_600));
            paint.setColor(resources.getColor(ColorRes.grey_1000b));

            int footerMarginPaddingHeight = measureTextHeight(footerText, paint, 5);
            Rect backgroundRect = new Rect();
            paint.getTextBounds(footerText, 0, footerText.length(), backgroundRect);

            // Here the yellow rectangle is exactly the measured block tall, and the footer's first
            // baseline is fixed at 15 + 10 margin = 25 px from the top.
            canvas.drawRect(0, 0, backgroundRect.width() + 20, footerMarginPaddingHeight, grayPaint);

            drawMultilineText(footerText, 10, 15, 10, paint, canvas);
        }

        // Date watermark over image
        Paint logoPaint = new Paint();
        logoPaint.setAntiAlias(true);
        logoPaint.setStyle(Paint.Style.STROKE);
        logoPaint.setStrokeWidth(0.7f);
        logoPaint.setAlpha(25);
        // A fixed 150 px size with "MMMM yyyy" prints the full month name, centred on the expanded
        // height.
        logoPaint.setTextSize(150);

        logoPaint.setColor(resources.getColor(ColorRes.grey_100));
        logoPaint.setTypeface(fontRoboto);
        Date currentTime = Calendar.getInstance(TimeZone.getDefault()).getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        String dateInMMM = sdf.format(currentTime);

        Rect bounds = new Rect();
        logoPaint.getTextBounds(dateInMMM, 0, dateInMMM.length(), bounds);
        float centerX = width / 2f;
        float centerY = waterMarkHeight / 2f;
        float textX = centerX - (bounds.width() / 2f);
        float textY = centerY - (bounds.height() / 2f);

        canvas.save();
        canvas.rotate(-30, centerX, centerY);
        canvas.drawText(dateInMMM, textX, textY, logoPaint);
        canvas.restore();

        return dest;
    }

    /**
     * Add a watermark text along with the customer logo in the bottom of the bitmap image
     * It will inflate the image height to make an appropriate watermark space
     *
     * @param context         context of the apps.
     * @param sourceBitmap    source bitmap image to process
     * @param mainLines       watermark text
     * @param mainTextDetails watermark values, one per line of text
     * @param footerText      (optional) text drawn on a yellow background at the top left corner
     * @return Bitmap
     */
    public static Bitmap addLogoWatermarkWithFooter(Context context, Bitmap sourceBitmap, String mainLines, String mainTextDetails, String footerText) {
        // Grows the image like addExpandedFooterWatermark, then adds a 15 dp red X, one colon row
        // per value, the posY-centred footer and a date stamp sized from the expanded dimensions.
        Typeface fontRoboto = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/roboto_regular.ttf");


        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();

        Bitmap dest;

        String logoFolderPath = context.getCacheDir().getAbsolutePath();
        String logoFileName = PrefsHelper.getString(context, "customer_logo_color_filename", "company_logo.jpg");

        File logoFile = new File(logoFolderPath, logoFileName);

        Bitmap logo;

        if (logoFile.exists()) {
            Uri imageUri = Uri.fromFile(logoFile);
            logo = ImageSourceKt.getBitmap(new ImageSource.FromUri(imageUri), context);
        } else {
            logo = BitmapFactory.decodeResource(context.getResources(), DrawableIds.customer_logo_coloured_new);
        }

        int scale = Math.max(1, logo.getWidth() / 66);
        Bitmap scaledLogo = Bitmap.createScaledBitmap(logo, logo.getWidth() / scale, logo.getHeight() / scale, true);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        StringBuilder iconString = new StringBuilder();
        String[] icons = mainTextDetails.split("\n");
        String[] lines = mainLines.split("\n");
        for (String icon : icons) {
            iconString.append(":\n");
        }
        // One colon per value line: three values leave ":\n:\n:" once the trailing newline is
        // removed; mainTextDetails must split into at least one element.
        iconString.deleteCharAt(iconString.length() - 1);

        int maxTextWidth = width - (scaledLogo.getWidth() + 10) - 55;

        fitTextSize(paint, maxTextWidth, longestCombinedLine(lines, icons), 25);

        int textHeightMarginPadding = measureTextHeight(mainLines, paint, 5);
        // The same block + 18 px growth that measureWatermarkHeight returns for this width and
        // these strings.
        int waterMarkHeight = height + textHeightMarginPadding + 18;

        dest = Bitmap.createBitmap(width, waterMarkHeight, sourceBitmap.getConfig());
        Canvas canvas = new Canvas(dest);

        Paint grayPaint = new Paint();
        grayPaint.setColor(context.getResources().getColor(ColorRes.grey_900));
        grayPaint.setAlpha(240);
        canvas.drawBitmap(sourceBitmap, 0, 0, null);

        // Draw X on image center to notify about watermark
        Point xIconOrigin = new Point();
        Paint xIconPaint = new Paint();
        int xIconSize = DeviceUtils.dpToPx(context, 15);
        xIconOrigin.set(width / 2, waterMarkHeight / 2);
        xIconPaint.setColor(context.getResources().getColor(ColorRes.red_800));

        Bitmap clearX = BitmapFactory.decodeResource(context.getResources(), DrawableIds.ic_clear_black);
        Bitmap scaledX = Bitmap.createScaledBitmap(clearX, xIconSize, xIconSize, true);

        xIconPaint.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(ColorRes.red_800), PorterDuff.Mode.SRC_IN));
        // The X is centred on the expanded canvas, so it sits half the added height below the
        // photo's own centre, and it is drawn before the band.
        canvas.drawBitmap(scaledX, (canvas.getWidth() - scaledX.getWidth()) / 2, (canvas.getHeight() - scaledX.getHeight()) / 2, xIconPaint);

        // Background original image and apply watermark background to display a black background on apply
        Point lowerRectBackgroundOrigin = new Point();
        // The text block starts 18 px below the photo, as in addExpandedFooterWatermark.
        lowerRectBackgroundOrigin.set(0, waterMarkHeight - textHeightMarginPadding);
        Rect lowerRect = new Rect();
        paint.getTextBounds(lines[0], 0, lines[0].length(), lowerRect);

        // apply watermark background
        Rect bgBounds = new Rect(
                lowerRectBackgroundOrigin.x,
                (lowerRectBackgroundOrigin.y + lowerRect.top),
                width,
                waterMarkHeight);
        canvas.drawRect(bgBounds, grayPaint);
        grayPaint.setColorFilter(null);
        // grayPaint's alpha of 240 also applies to the logo drawn here.
        canvas.drawBitmap(scaledLogo, 10, lowerRectBackgroundOrigin.y - (lowerRect.top / 2), grayPaint);

        // apply watermark text and icons
        paint.setColor(context.getResources().getColor(ColorRes.white));
        paint.setTypeface(fontRoboto);

        // TEXT
        int objectNameLongestIdx = longestLineIndex(lines);
        int logoOffset = scaledLogo.getWidth();

        // Labels at logo width + 20, colons at + 30 and values at + 45 past the pixel width of the
        // label with the most characters, all starting 10 px below the text start.
        drawMultilineText(mainLines,
                logoOffset + 20,
                lowerRectBackgroundOrigin.y + 10,
                5, paint, canvas);

        // COLONS
        drawMultilineText(
                iconString.toString(),
                logoOffset + 30 + (int) paint.measureText(lines[objectNameLongestIdx]),
                lowerRectBackgroundOrigin.y + 10,
                5, paint, canvas);

        // Content Details
        drawMultilineText(
                mainTextDetails,
                logoOffset + 45 + (int) paint.measureText(lines[objectNameLongestIdx]),
                lowerRectBackgroundOrigin.y + 10,
                5, paint, canvas);

        grayPaint.setColor(context.getResources().getColor(ColorRes.yellow_600));
        paint.setColor(context.getResources().getColor(ColorRes.grey_1000b));

        if (footerText != null) {
            int footerMarginPaddingHeight = measureTextHeight(footerText, paint, 5);
            Rect backgroundRect = new Rect();
            paint.getTextBounds(footerText, 0, footerText.length(), backgroundRect);

            int offset = (footerMarginPaddingHeight - backgroundRect.height()) / 2;
            int posY = (backgroundRect.height() / 2) + offset;
            // 10 / 2f is 5, so the yellow rectangle is 5 px taller than the footer block and 20 px
            // wider than its text.
            canvas.drawRect(0, 0, backgroundRect.width() + 20, footerMarginPaddingHeight + 10 / 2f, grayPaint);

            drawMultilineText(footerText, 10, posY, 10, paint, canvas);
        }

        // Date watermark over image
        int textWatermarkSize = (width > waterMarkHeight) ? waterMarkHeight : width;
        Paint logoPaint = new Paint();

        logoPaint.setAntiAlias(true);
        logoPaint.setStyle(Paint.Style.STROKE);
        logoPaint.setStrokeWidth(0.7f);
        logoPaint.setAlpha(25);
        logoPaint.setTextSize(textWatermarkSize * 0.2f);

        logoPaint.setColor(context.getResources().getColor(ColorRes.grey_100));
        logoPaint.setTypeface(fontRoboto);

        // Background text watermark
        Date currentTime = Calendar.getInstance(TimeZone.getDefault()).getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
        String dateInMMM = sdf.format(currentTime);

        Rect bounds = new Rect();
        logoPaint.getTextBounds(dateInMMM, 0, dateInMMM.length(), bounds);
        float centerX = width / 2f;
        float centerY = waterMarkHeight / 2f;
        float textX = centerX - (bounds.width() / 2f);
        float textY = centerY - (bounds.height() / 2f);
        // The rightward shift is half of how much the shorter side exceeds the stamp width,
        // applied before the -30° turn about the centre.
        float textXRotationOffset = (textWatermarkSize - bounds.width()) / 2f;

        canvas.save();
        canvas.rotate(-30, centerX, centerY);
        canvas.drawText(dateInMMM, textX + textXRotationOffset, textY, logoPaint);
        canvas.restore();

        return dest;
    }

    /**
     * Draws each line at x, the first baseline at y + lineSpaceMargin and each next one 1.2 × the
     * "Ig" height plus lineSpaceMargin lower; measureTextHeight adds the same step per line, so
     * the band reserved for a block matches what is drawn.
     */
    private static void drawMultilineText(String str, int x, int y, int lineSpaceMargin, Paint paint, Canvas canvas) {
        String[] lines = str.split("\n");
        Rect bounds = new Rect();
        // "Ig" spans a capital's ascent and a descender, so its height stands for a full line
        // whatever text is drawn.
        paint.getTextBounds("Ig", 0, 2, bounds);
        int textHeight = (int) (bounds.height() * 1.2);
        int offsetCumulative = 0;

        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], x, y + offsetCumulative + (lineSpaceMargin), paint);
            offsetCumulative += lineSpaceMargin + textHeight;
        }
    }

    /**
     * Returns lines × (1.2 × "Ig" height + lineSpaceMargin): with an "Ig" height of 20 and margin
     * 5, three lines give 3 × (24 + 5) = 87. A string without newlines counts as one line.
     */
    private static int measureTextHeight(String str, Paint paint, int lineSpaceMargin) {
        String[] lines = str.split("\n");
        Rect bounds = new Rect();
        paint.getTextBounds("Ig", 0, 2, bounds);
        int textHeight = (int) (bounds.height() * 1.2);
        int offsetCumulative = 0;

        for (int i = 0; i < lines.length; i++) {
            offsetCumulative += textHeight + lineSpaceMargin;
        }
        return offsetCumulative;
    }

    /**
     * Index of the line with the most characters; ties keep the earliest, and lines needs at least
     * one element since lines[0] is read first.
     */
    private static int longestLineIndex(String[] lines) {
        int longest = lines[0].length();
        int retVal = 0;
        for (int i = 1; i < lines.length; i++) {
            if (lines[i].length() > longest) {
                longest = lines[i].length();
                retVal = i;
            }
        }
        return retVal;
    }

    /**
     * Like drawMultilineText but with no extra margin: the first baseline is exactly y and each
     * next line lies 1.2 × the "Ig" height lower.
     */
    private static void drawTextLines(String str, int x, int y, Paint paint, Canvas canvas) {
        String[] lines = str.split("\n");
        Rect bounds = new Rect();
        paint.getTextBounds("Ig", 0, 2, bounds);
        int textHeight = (int) (bounds.height() * 1.2);
        int offsetCumulative = 0;
        for (String line : lines) {
            canvas.drawText(line, x, y + offsetCumulative, paint);
            offsetCumulative += textHeight;
        }
    }

    /**
     * Load resource drawable id into an ImageResult.
     *
     * @param context context of the apps
     * @param id      image drawable resource id
     * @return ImageResult
     */
    public static BitmapDescriptor drawableResourceToImage(Context context, int id) {
        // Renders a drawable resource at its intrinsic size into an ARGB bitmap and wraps it as a
        // map BitmapDescriptor; a drawable whose intrinsic width or height is not positive, such
        // as a plain colour reporting -1, cannot be sized into a bitmap this way.
        Resources resources = context.getResources();
        Drawable drawable = ResourcesCompat.getDrawable(resources, id, null);
        Bitmap bitmap = null;
        if (null != drawable) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = null;
        if (null != bitmap) {
            canvas = new Canvas(bitmap);
        }

        if (null != drawable && null != canvas) {
            // Bounds must be set before draw, or the drawable paints into an empty rectangle;
            // matching the bitmap makes it fill the bitmap.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Decode base64 format and return bitmap.
     *
     * @param base64 base64 text of the image, optionally with a data URI prefix
     * @return bitmap
     */
    public static Bitmap decodeBase64Image(String base64) {
        // A data URI such as "data:image/png;base64,..." is cut after its first comma so only the
        // payload is decoded; plain Base64 text passes through unchanged.
        base64 = base64.contains("data:image") ? base64.substring(base64.indexOf(",") + 1) : base64;
        // Base64.DEFAULT accepts line breaks in the input, and malformed text makes Base64.decode
        // throw IllegalArgumentException.
        byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
        // BitmapFactory returns null when the bytes are not a supported image, so callers must
        // handle a null result.
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    /**
     * Saved image base64 format into bitmap image.
     *
     * @param base64 text format of image
     * @param file   file image to saved
     */
    public static void saveBase64Image(String base64, String file) {
        // The same data URI prefix stripping as decodeBase64Image, so either form can be saved.
        base64 = base64.contains("data:image") ? base64.substring(base64.indexOf(",") + 1) : base64;
        byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);

        File tmpFile = new File(file);
        // Any existing file is deleted and created anew; a failing createNewFile is only printed,
        // and the write below is still attempted.
        if (tmpFile.exists()) {
            tmpFile.delete();
        }
        try {
            tmpFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        FileUtils.writeBytes(decodedString, tmpFile);
    }

    /**
     * Convert file image to base64
     *
     * @param filePath url to read file
     * @return base64 text of the file, or null when it could not be read
     */
    @Deprecated
    public static String fileToBase64(String filePath) {
        File inputFile = new File(filePath);

        byte[] bytes;
        String base64 = null;

        try {
            bytes = FileUtils.readBytes(inputFile);
            // NO_WRAP yields one line with no newlines; after an IOException the stack trace is
            // printed and null is returned.
            base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return base64;
    }

    /**
     * Convert file image to base64
     *
     * @param filePath url to read file
     * @return base64 text of the file, or null when it could not be read
     */
    public static String fileToBase64Stream(String filePath) {
        byte[] bytes;
        FileInputStream istream = null;
        String base64 = null;

        try {
            // A missing file raises FileNotFoundException, an IOException, so the method returns
            // null; the finally block closes the stream whether reading succeeded or not.
            istream = new FileInputStream(filePath);
            bytes = ByteStreams.toByteArray(istream);
            base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
        } finally {
            if (istream != null) {
                try {
                    istream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }


    /**
     * Convert file image to base64
     *
     * @param filePath url to read file
     * @return encoded base64 text of the file, or null when it could not be read
     */
    public static String fileToEncodedBase64(String filePath) {
        File inputFile = new File(filePath);

        byte[] bytes;
        String base64 = null;
        try {
            bytes = FileUtils.readBytes(inputFile);
            base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
            // The value returned is FileUtils.md5 applied to the Base64 text, not the Base64 text
            // itself.
            base64 = FileUtils.md5(base64);
        } catch (IOException e) {
            e.printStackTrace();
            base64 = null;
        }
        return base64;
    }

    /**
     * Resize and save the image into a file, adding the watermark when given
     *
     * @param resources       context resources
     * @param src             path of the image to resize, overwritten with the result
     * @param watermarkLines  (optional) watermark text, values and footer
     * @param maxIntendedSize maximum width and height of the resized image
     * @param compressionSize JPEG compression quality
     * @param context         context of the apps
     */
    public static void resizeAndSaveImage(Resources resources, String src,
                                          ParcelableStringArray watermarkLines, int maxIntendedSize,
                                          int compressionSize, Context context) throws FileNotFoundException {
        Bitmap bmp = null;
        // decodeFile returns null for a missing or unreadable image, and then the next line throws
        // NullPointerException.
        bmp = BitmapFactory.decodeFile(src);

        final int origWidth = bmp.getWidth(), origHeight = bmp.getHeight();

        int newWidth;
        int newHeight;

        // Only images larger than maxIntendedSize on some side shrink, keeping the aspect ratio:
        // 4000 × 3000 with a maximum of 1280 gives ratio 3.125 and 1280 × 960, while 1000 × 800
        // keeps its size.
        if (origWidth > maxIntendedSize || origHeight > maxIntendedSize) {
            if (bmp.getWidth() > bmp.getHeight()) {
                float ratio = (float) bmp.getWidth() / maxIntendedSize;
                newHeight = (int) (bmp.getHeight() / ratio);
                newWidth = maxIntendedSize;
            } else {
                float ratio = (float) bmp.getHeight() / maxIntendedSize;
                newWidth = (int) (bmp.getWidth() / ratio);
                newHeight = maxIntendedSize;
            }
        } else {
            newWidth = origWidth;
            newHeight = origHeight;
        }

        bmp = Bitmap.createScaledBitmap(bmp, newWidth, newHeight, true);

        // Item 0 holds the labels, item 1 the values and the name the footer; with a watermark the
        // saved image is taller than newHeight by what measureWatermarkHeight returns for
        // newWidth.
        if (watermarkLines != null) {
            bmp = addExpandedFooterWatermark(resources, bmp, watermarkLines.getItems()[0],
                    watermarkLines.getItems()[1],
                    watermarkLines.getName(), context);
        }

        // Opening the output stream truncates the file at src, so it is opened only after the
        // decode and the watermark have finished.
        FileOutputStream fo = new FileOutputStream(src);
        try {
            // compressionSize is the JPEG quality from 0 to 100; the file is written as JPEG
            // whatever the source format was.
            bmp.compress(Bitmap.CompressFormat.JPEG, compressionSize, fo);
        } finally {
            try {
                fo.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Measure the actual watermark height from any given text
     *
     * @param context         context of the apps
     * @param imageWidth      measured image width
     * @param mainLines       watermark text lines
     * @param mainTextDetails watermark text details
     * @return watermark height from given parameter
     */

    public static int measureWatermarkHeight(Context context, int imageWidth, String mainLines, String mainTextDetails) {
        // Repeats the first steps of addExpandedFooterWatermark and addLogoWatermarkWithFooter
        // (logo lookup, width / 66 shrink, text width limit, 25 px fit) without drawing anything.
        Typeface fontRoboto = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/roboto_regular.ttf");

        String logoFolderPath = context.getCacheDir().getAbsolutePath();
        String logoFileName = PrefsHelper.getString(context, "customer_logo_color_filename", "company_logo.jpg");

        File logoFile = new File(logoFolderPath, logoFileName);

        Bitmap logo;

        if (logoFile.exists()) {
            Uri imageUri = Uri.fromFile(logoFile);
            logo = ImageSourceKt.getBitmap(new ImageSource.FromUri(imageUri), context);
        } else {
            logo = BitmapFactory.decodeResource(context.getResources(), DrawableIds.customer_logo_coloured_new);
        }

        int scale = Math.max(1, logo.getWidth() / 66);
        Bitmap scaledLogo = Bitmap.createScaledBitmap(logo, logo.getWidth() / scale, logo.getHeight() / scale, true);

        String[] lines = mainLines.split("\n");
        String[] icons = mainTextDetails.split("\n");

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // The same width limit as the drawing methods, e.g. 1280 - (66 + 10) - 55 = 1149 px.
        int maxTextWidth = imageWidth - (scaledLogo.getWidth() + 10) - 55;

        fitTextSize(paint, maxTextWidth, longestCombinedLine(lines, icons), 25);

        // Measured before the Roboto typeface is set, the same order the drawing methods use, so
        // adding 18 gives exactly the height they add.
        int textHeightMarginPadding = measureTextHeight(mainLines, paint, 5);
        paint.setTypeface(fontRoboto);

        // returns additional height to apply a background to indicate a watermark apply
        return textHeightMarginPadding + 18;
    }

    /**
     * Rotate the bitmap raw file
     *
     * @param angle  rotation angle
     * @param bitmap bitmap that being rotated
     * @return rotated bitmap
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        // postRotate turns about the origin and createBitmap fits the result into a new bitmap
        // covering the rotated bounds, so 90 or 270 degrees swap width and height; filtering
        // smooths other angles.
        Matrix matrix = new Matrix();
        matrix.postRotate((float) angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Return the rotation degrees from the image's exif
     *
     * @param filePath url path to the file
     * @return the rotation of the image to be corrected
     */
    public static int getExifRotation(String filePath) {
        // Maps the EXIF orientation tag to the clockwise degrees to hand to rotateBitmap, e.g.
        // ORIENTATION_ROTATE_90 gives 90; mirrored, transposed, normal and undefined orientations
        // give 0, as does any exception while reading the file.
        ExifInterface exif;
        int rotation;
        try {
            exif = new ExifInterface(filePath);
            rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

        int rotationInDegrees = 0;

        if (rotation == ExifInterface.ORIENTATION_ROTATE_90) {
            rotationInDegrees = 90;
        } else if (rotation == ExifInterface.ORIENTATION_ROTATE_180) {
            rotationInDegrees = 180;
        } else if (rotation == ExifInterface.ORIENTATION_ROTATE_270) {
            rotationInDegrees = 270;
        }

        return rotationInDegrees;

    }


}
