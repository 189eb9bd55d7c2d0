/*
 * Reads the EXIF tags of an image file through Android's ExifInterface into one MediaDetails
 * object. readMetadata takes each tag as a string and hands it to a fixed setter, often paired
 * with a second setter that holds a readable form. Rationals go through formatRational, and coded
 * values such as flash, orientation, metering, scene and exposure mode go through switch tables.
 * The GPS position goes through formatLatitude and formatLongitude. Which setter holds which tag
 * is decided only here, so code that reads the result must use the same getters. Tags from the
 * image description to the exposure mode are read only on API level 24 and above.
 */
package app.media;

import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import app.media.model.MediaDetails;

import java.io.File;
import java.io.IOException;

public class ExifReader {
    /**
     * Builds a degrees-minutes-seconds text for a latitude in decimal degrees. Location.convert
     * formats the absolute value as "D:M:S.sss", the seconds are rounded to a whole number, and
     * the sign picks the hemisphere, with 0 counted as N. For example, -33.8568 converts to
     * 33:51:24.48 and prints as 33°51'24" S.
     */
    private static String formatLatitude(float latitude) {
        StringBuilder sb = new StringBuilder();
        String[] split = Location.convert(Math.abs(latitude), Location.FORMAT_SECONDS).split(":");
        int degrees = Integer.parseInt(split[0]);
        int minutes = Integer.parseInt(split[1]);
        // If the seconds arrive with a comma as the decimal separator, replacing it with a dot
        // lets Float.parseFloat read them instead of throwing.
        int seconds = Math.round(Float.parseFloat(split[2].replaceAll(",", ".")));
        // Rounding can reach 60, so the carry moves upward. For example, 10:59:59.7 rounds to 60
        // seconds, which becomes 0 seconds and 60 minutes, then 0 minutes and 11 degrees, printed
        // as 11°0'0".
        if (seconds == 60) {
            seconds = 0;
            minutes++;
        }
        if (minutes == 60) {
            minutes = 0;
            degrees++;
        }
        sb.append(degrees);
        sb.append("°");
        sb.append(minutes);
        sb.append("'");
        sb.append(seconds);
        sb.append("\"");
        if (latitude < 0) {
            sb.append(" S");
        } else {
            sb.append(" N");
        }
        return sb.toString();
    }

    /**
     * Turns an EXIF rational "numerator/denominator" into text with two decimals, for example
     * "4200/1000" gives 4.20, and null gives an empty string. The division is done in double, so a
     * zero denominator yields Infinity or NaN text. A value with no slash makes split[1] throw
     * ArrayIndexOutOfBoundsException. String.format uses the default locale, so the separator may
     * be a comma.
     */
    private static String formatRational(String rational) {
        if (rational == null) {
            return "";
        }
        String[] split = rational.split("/");
        return String.format("%.2f",
                new Object[]{Double.valueOf(Double.parseDouble(split[0]) / Double.parseDouble(split[1]))});
    }

    /**
     * Same steps as formatLatitude, with E for zero or positive values and W for negative ones;
     * for example, 151.2093 gives 151°12'33" E.
     */
    private static String formatLongitude(float longitude) {
        StringBuilder sb = new StringBuilder();
        String[] split = Location.convert(Math.abs(longitude), Location.FORMAT_SECONDS).split(":");
        int degrees = Integer.parseInt(split[0]);
        int minutes = Integer.parseInt(split[1]);
        int seconds = Math.round(Float.parseFloat(split[2].replaceAll(",", ".")));
        if (seconds == 60) {
            seconds = 0;
            minutes++;
        }
        if (minutes == 60) {
            minutes = 0;
            degrees++;
        }
        sb.append(degrees);
        sb.append("°");
        sb.append(minutes);
        sb.append("'");
        sb.append(seconds);
        sb.append("\"");
        if (longitude < 0) {
            sb.append(" W");
        } else {
            sb.append(" E");
        }
        return sb.toString();
    }

    public static MediaDetails readMetadata(File file) {
        MediaDetails mediaDetails = new MediaDetails();
        try {
            // Only this constructor throws IOException; if it does, none of the setters below run
            // and the catch at the end takes over.
            ExifInterface exifInterface = new ExifInterface(file.getAbsolutePath());
            String mMake = exifInterface.getAttribute(ExifInterface.TAG_MAKE);
            mediaDetails.setMimeType(mMake);
            String mModel = exifInterface.getAttribute(ExifInterface.TAG_MODEL);
            mediaDetails.setFileName(mModel);
            String mExposure = exifInterface.getAttribute(ExifInterface.TAG_EXPOSURE_TIME);
            mediaDetails.setSandboxPath(mExposure);
            String mAperture = exifInterface.getAttribute(ExifInterface.TAG_F_NUMBER);
            mediaDetails.setAndroidQPath(mAperture);
            String mIso = exifInterface.getAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS);
            mediaDetails.setVideoHeight(mIso);
            String mFocalLength = exifInterface.getAttribute(ExifInterface.TAG_FOCAL_LENGTH);
            mediaDetails.setThumbnailPath(mFocalLength);
            // The raw rational is kept through setThumbnailPath and the two-decimal form through
            // setFocalLength, so "4200/1000" stores both that string and 4.20.
            mediaDetails.setFocalLength(formatRational(mFocalLength));
            String mFlash = exifInterface.getAttribute(ExifInterface.TAG_FLASH);
            // This default applies only when the tag is absent. Codes not in the table, such as
            // 25, set the label to null, and the raw code is stored through setDuration either
            // way.
            String flashModeTag = "No Flash Function";
            if (mFlash != null) {
                // Short.parseShort throws NumberFormatException on non-integer text, and only
                // IOException is caught, so that exception leaves readMetadata; the same holds for
                // every parseShort call below.
                switch (Short.parseShort(mFlash)) {
                    case 1:
                    case 9:
                        flashModeTag = "On, fired";
                        break;
                    case 8:
                        flashModeTag = "On, Did not fire";
                        break;
                    case 5:
                        flashModeTag = "Return Light Not Detected";
                        break;
                    case 7:
                        flashModeTag = "Return Light Detected";
                        break;
                    case 0:
                    case 16:
                        flashModeTag = "Off, Did not fire";
                        break;
                    case 24:
                        flashModeTag = "Auto";
                        break;
                    case 32:
                        flashModeTag = "No Flash Function";
                        break;
                    case 64:
                        flashModeTag = "Red Eye Supported";
                        break;
                    default:
                        flashModeTag = null;
                        break;
                }
            }
            mediaDetails.setDuration(mFlash);
            mediaDetails.setExtension(flashModeTag);
            String mLatitude = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            mediaDetails.setChecksum(mLatitude);
            String mLongitude = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            mediaDetails.setFolderName(mLongitude);
            String mLatitudeRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            mediaDetails.setDateAdded(mLatitudeRef);
            String mLongitudeRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            mediaDetails.setDateModified(mLongitudeRef);
            String mAltitude = exifInterface.getAttribute(ExifInterface.TAG_GPS_ALTITUDE);
            mediaDetails.setParentFolder(mAltitude);
            String mAltitudeRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF);
            mediaDetails.setOrientation(mAltitudeRef);
            String mProcessingMethod = exifInterface.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD);
            mediaDetails.setRawPath(mProcessingMethod);
            String mTimestamp = exifInterface.getAttribute(ExifInterface.TAG_GPS_TIMESTAMP);
            mediaDetails.setAlbumName(mTimestamp);
            float[] latLong = new float[2];
            // getLatLong writes latitude to index 0 and longitude to index 1, and returns false
            // when the position tags are absent; in that case setMatrix, setBucketName and
            // setBucketId are not called.
            if (exifInterface.getLatLong(latLong)) {
                mediaDetails.setMatrix(latLong);
                mediaDetails.setBucketName(formatLatitude(latLong[0]));
                mediaDetails.setBucketId(formatLongitude(latLong[1]));
            }
            String orientationText = null;

            // Codes 0 to 8 have labels. Any other code matches no case, and there is no default,
            // so the label stays null; a missing tag gives Undefined.
            String mOrientation = exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);
            if (mOrientation != null) {
                switch (Short.parseShort(mOrientation)) {
                    case 0:
                        orientationText = "Undefined";
                        break;
                    case 1:
                        orientationText = "Normal";
                        break;
                    case 2:
                        orientationText = "Flip Horizontal";
                        break;
                    case 3:
                        orientationText = "Rotate 180";
                        break;
                    case 4:
                        orientationText = "Flip Vertical";
                        break;
                    case 5:
                        orientationText = "Transpose";
                        break;
                    case 6:
                        orientationText = "Rotate 90";
                        break;
                    case 7:
                        orientationText = "Transverse";
                        break;
                    case 8:
                        orientationText = "Rotate 270";
                        break;
                }
            } else {
                orientationText = "Undefined";
            }
            mediaDetails.setCropRect(mOrientation);
            mediaDetails.setTagList(orientationText);

            mediaDetails.setNote(exifInterface.getAttribute(ExifInterface.TAG_IMAGE_WIDTH));
            mediaDetails.setCaption(exifInterface.getAttribute(ExifInterface.TAG_IMAGE_LENGTH));
            // Joins width and height, for example 4000 and 3000 give "4000 x 3000". Only the width
            // is checked, so a missing height prints as "4000 x null", and a missing width gives
            // an empty string.
            mediaDetails.setLocation(mediaDetails.getNote() != null ? mediaDetails.getNote() + " x " + mediaDetails.getCaption() : "");
            String mWhiteBalance = exifInterface.getAttribute(ExifInterface.TAG_WHITE_BALANCE);
            mediaDetails.setCategory(mWhiteBalance);
            // Below API 24 this whole block is skipped and none of its setters are called.
            if (Build.VERSION.SDK_INT >= 24) {
                String mDescription = exifInterface.getAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION);
                mediaDetails.setDescription(mDescription);
                String mSoftware = exifInterface.getAttribute(ExifInterface.TAG_SOFTWARE);
                mediaDetails.setPageTitle(mSoftware);
                String mXResolution = exifInterface.getAttribute(ExifInterface.TAG_X_RESOLUTION);
                mediaDetails.setSubCategory(mXResolution);
                mediaDetails.setAuthor(formatRational(mXResolution));
                String mYResolution = exifInterface.getAttribute(ExifInterface.TAG_Y_RESOLUTION);
                mediaDetails.setLicense(mYResolution);
                mediaDetails.setSourceUrl(formatRational(mYResolution));
                String mUnit = exifInterface.getAttribute(ExifInterface.TAG_RESOLUTION_UNIT);
                String unitText;
                // A missing unit gives Undefined, 2 gives Inches, 3 gives Centimeters, and any
                // other code gives null.
                if (mUnit == null) {
                    unitText = "Undefined";
                } else {
                    short val = Short.parseShort(mUnit);
                    unitText = val == 2 ? "Inches" : val == 3 ? "Centimeters" : null;
                }
                mediaDetails.setLanguage(mUnit);
                mediaDetails.setEncoding(unitText);

                String mBrightness = exifInterface.getAttribute(ExifInterface.TAG_BRIGHTNESS_VALUE);
                mediaDetails.setHashValue(mBrightness);
                String mMetering = exifInterface.getAttribute(ExifInterface.TAG_METERING_MODE);
                String meteringText = "Unknown";
                if (mMetering != null) {
                    short val = Short.parseShort(mMetering);
                    // 255 is tested before the switch, which covers 0 to 6. Other codes give null,
                    // and a missing tag keeps Unknown.
                    if (val == 255) {
                        meteringText = "Other";
                    } else {
                        switch (val) {
                            case 0:
                                meteringText = "Unknown";
                                break;
                            case 1:
                                meteringText = "Average";
                                break;
                            case 2:
                                meteringText = "Center Weight Average";
                                break;
                            case 3:
                                meteringText = "Spot";
                                break;
                            case 4:
                                meteringText = "Multi Spot";
                                break;
                            case 5:
                                meteringText = "Pattern";
                                break;
                            case 6:
                                meteringText = "Partial";
                                break;
                            default:
                                meteringText = null;
                                break;
                        }
                    }
                }
                mediaDetails.setSignature(mMetering);
                mediaDetails.setThumbnailUrl(meteringText);
                String mFocusLength35 = exifInterface.getAttribute(ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM);
                mediaDetails.setPreviewUrl(mFocusLength35);
                String mSceneType = exifInterface.getAttribute(ExifInterface.TAG_SCENE_CAPTURE_TYPE);
                String sceneText = "Unknown";
                if (mSceneType != null) {
                    // Codes 0 to 3 have labels, other codes give null, and a missing tag keeps
                    // Unknown.
                    switch (Short.parseShort(mSceneType)) {
                        case 0:
                            sceneText = "Standard";
                            break;
                        case 1:
                            sceneText = "Landscape";
                            break;
                        case 2:
                            sceneText = "Portrait";
                            break;
                        case 3:
                            sceneText = "Night";
                            break;
                        default:
                            sceneText = null;
                            break;
                    }
                }
                mediaDetails.setVersion(mSceneType);
                mediaDetails.setRevision(sceneText);
                String mShutterSpeed = exifInterface.getAttribute(ExifInterface.TAG_SHUTTER_SPEED_VALUE);
                mediaDetails.setStatus(mShutterSpeed);
                // Kept raw through setStatus and with two decimals through setRemark; for example,
                // "6643856/1000000" gives 6.64.
                mediaDetails.setRemark(formatRational(mShutterSpeed));
                String mExposureMode = exifInterface.getAttribute(ExifInterface.TAG_EXPOSURE_MODE);
                String exposureModeText;
                // Unlike the metering and scene labels, a missing exposure mode gives Undefined
                // rather than Unknown, while codes other than 0 to 2 give null.
                if (mExposureMode != null) {
                    switch (Short.parseShort(mExposureMode)) {
                        case 0:
                            exposureModeText = "Auto";
                            break;
                        case 1:
                            exposureModeText = "Manual";
                            break;
                        case 2:
                            exposureModeText = "Auto Bracket";
                            break;
                        default:
                            exposureModeText = null;
                            break;
                    }
                } else {
                    exposureModeText = "Undefined";
                }
                mediaDetails.setKeyword(exposureModeText);
                mediaDetails.setShareText(mExposureMode);
            }
            // getName keeps only the last path segment, while getPath returns the path as the File
            // was built, which may be relative.
            mediaDetails.setFilePath(file.getName());
            mediaDetails.setCompressPath(file.getPath());
            mediaDetails.setUri(Uri.fromFile(file));
            String dt = exifInterface.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
            mediaDetails.setCutPath(dt);
            // For example, 2,621,440 bytes gives 2.5 MB.
            String sz = FileSizeFormatter.format2(file.length());
            mediaDetails.setOriginalPath(sz);
        } catch (IOException e) {
            e.printStackTrace();

        }
        return mediaDetails;
    }


}
