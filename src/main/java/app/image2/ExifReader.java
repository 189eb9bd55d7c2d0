/*
 * Reads camera, GPS, orientation and extended EXIF tags of an image file into a FormRecord, and
 * writes edited values back. readExif stores each tag's raw string in one record field and, for
 * coded or rational tags, a readable label or decimal in a second field; writeExif sends only the
 * raw fields back, so label fields never reach the file. Record field names do not match the tags
 * they carry, so a change to the read mapping must be mirrored in writeExif. Tags behind the API
 * 24 check are read and written only on Android N and later.
 */
package app.image2;

import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import app.model7.FormRecord;

import java.io.File;
import java.io.IOException;

public class ExifReader {

	/**
	 * Utility to convert GPS coordinates to DMS
	 */
	private static String toDmsLatitude(float degree) {
		// Location.convert with FORMAT_SECONDS returns "deg:min:sec" for the absolute value, and
		// the sign comes back as N or S at the end. Commas in the seconds become dots before
		// parsing, since the formatting may follow a comma locale, and seconds are rounded:
		// -33.8688 gives "33:52:7.68", then 33°52'8" S.
		StringBuilder sb = new StringBuilder();
		String dms = Location.convert(Math.abs(degree), Location.FORMAT_SECONDS);
		String[] splitsDms = dms.split(":");
		sb.append(splitsDms[0])
				.append("°").append(splitsDms[1]).append("'").append(Math.round(Float.parseFloat(splitsDms[2].replaceAll(",", ".")))).append("\"");
		sb.append(degree < 0 ? " S" : " N");
		return sb.toString();
	}

	/**
	 * Divides the two halves of an EXIF rational into two-decimal text: "4500/1000" gives "4.50",
	 * "72/1" gives "72.00", null gives "". The text must contain a slash, or parts[1] throws
	 * ArrayIndexOutOfBoundsException; a zero denominator yields "Infinity" or "NaN". String.format
	 * uses the default locale, so the result may read "4,50".
	 */
	private static String parseRationalToDecimal(String value) {
		if (value == null) {
			return "";
		}
		String[] parts = value.split("/");
		double numerator = Double.parseDouble(parts[0]);
		double denominator = Double.parseDouble(parts[1]);
		return String.format("%.2f", numerator / denominator);
	}

	/**
	 * Same steps as toDmsLatitude with W or E as the suffix; zero counts as E, just as zero
	 * latitude counts as N.
	 */
	private static String toDmsLongitude(float degree) {
		StringBuilder sb = new StringBuilder();
		String dms = Location.convert(Math.abs(degree), Location.FORMAT_SECONDS);
		String[] splitsDms = dms.split(":");
		sb.append(splitsDms[0])
				.append("°").append(splitsDms[1]).append("'").append(Math.round(Float.parseFloat(splitsDms[2].replaceAll(",", ".")))).append("\"");
		sb.append(degree < 0 ? " W" : " E");
		return sb.toString();
	}

	/**
	 * If ExifInterface cannot open the file, the IOException is printed and the record is returned
	 * with none of these fields set, so callers get no exception for unreadable files. Only
	 * IOException is caught: a non-numeric coded tag or a rational without a slash ends the call
	 * with an unchecked exception.
	 */
	public static FormRecord readExif(File file) {
		FormRecord formRecord = new FormRecord();
		try {
			ExifInterface exifInterface = new ExifInterface(file.getAbsolutePath());

			// Make, model and exposure time land in reference, code and region; writeExif copies
			// these same three fields back to the same tags.
			formRecord.setReference(exifInterface.getAttribute(ExifInterface.TAG_MAKE));
			formRecord.setCode(exifInterface.getAttribute(ExifInterface.TAG_MODEL));
			formRecord.setRegion(exifInterface.getAttribute(ExifInterface.TAG_EXPOSURE_TIME));

			String aperture = exifInterface.getAttribute(ExifInterface.TAG_F_NUMBER);
			formRecord.setCity(aperture);
			formRecord.setWebsite(exifInterface.getAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS));

			// Focal length is kept twice: the raw rational, e.g. "4500/1000", in phone, which
			// writeExif writes back, and the decimal "4.50" in email, which is never written. The
			// F-number in city stays raw.
			String focalLengthMm = exifInterface.getAttribute(ExifInterface.TAG_FOCAL_LENGTH);
			formRecord.setPhone(focalLengthMm);
			formRecord.setEmail(parseRationalToDecimal(focalLengthMm));
			// Only these exact flash codes get a label; any other, e.g. 5 or 25, sets the label to
			// null, while a missing tag keeps "No Flash Function". The number arrives as decimal
			// text, so "16" matches the 0x10 branch and "24" matches 0x18. The raw value goes to
			// postalCode and the label to country.
			String flashValue = exifInterface.getAttribute(ExifInterface.TAG_FLASH);
			String flash = "No Flash Function";
			if (flashValue != null) {
				short flashInt = Short.parseShort(flashValue);
				if (flashInt == 0x1) {
					flash = "On, fired";
				} else if (flashInt == 0x4) {
					flash = "Return Light Not Detected";
				} else if (flashInt == 0x6) {
					flash = "Return Light Detected";
				} else if (flashInt == 0x8) {
					flash = "On, fired";
				}  else if (flashInt == 0x9) {
					flash = "On, fired";
				} else if (flashInt == 0x10) {
					flash = "Off, Did not fire";
				} else if (flashInt == 0x18) {
					flash = "Auto";
				} else if (flashInt == 0x20) {
					flash = "No Flash Function";
				} else if (flashInt == 0x40) {
					flash = "Red Eye Supported";
				} else {
					flash = null;
				}
			}

			formRecord.setPostalCode(flashValue);
			formRecord.setCountry(flash);

			// GPS tags are stored as the raw strings ExifInterface returns, and writeExif writes
			// these eight fields back unchanged.
			formRecord.setType(exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE));
			formRecord.setPriority(exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE));
			formRecord.setMode(exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF));
			formRecord.setUrl(exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF));
			formRecord.setColor(exifInterface.getAttribute(ExifInterface.TAG_GPS_ALTITUDE));
			formRecord.setWeight(exifInterface.getAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF));
			formRecord.setWidth(exifInterface.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD));
			formRecord.setHeight(exifInterface.getAttribute(ExifInterface.TAG_GPS_TIMESTAMP));

			// getLatLong fills latitude then longitude in signed decimal degrees and returns false
			// when the GPS tags are missing or unusable; then coordinates, tags and source stay
			// unset. The DMS texts in tags and source are never written back.
			float[] coordinates = new float[2];
			boolean isLatLonAvailable = exifInterface.getLatLong(coordinates);
			if (isLatLonAvailable) {
				formRecord.setCoordinates(coordinates);
				formRecord.setTags(toDmsLatitude(coordinates[0]));
				formRecord.setSource(toDmsLongitude(coordinates[1]));
			}

			// A missing tag gives "Undefined" and a number outside the 0 to 8 orientation codes,
			// e.g. 9, gives null. The raw number goes to zone, which writeExif writes back; the
			// label in extra2 is not written.
			String orientationValue = exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);
			String orientation = "Undefined";
			if (orientationValue != null) {
				short orientationInt = Short.parseShort(orientationValue);
				switch (orientationInt) {
					case ExifInterface.ORIENTATION_UNDEFINED: {
						orientation = "Undefined";
						break;
					}
					case ExifInterface.ORIENTATION_NORMAL: {
						orientation = "Normal";
						break;
					}
					case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: {
						orientation = "Flip Horizontal";
						break;
					}
					case ExifInterface.ORIENTATION_ROTATE_180: {
						orientation = "Rotate 180";
						break;
					}
					case ExifInterface.ORIENTATION_FLIP_VERTICAL: {
						orientation = "Flip Vertical";
						break;
					}
					case ExifInterface.ORIENTATION_TRANSPOSE: {
						orientation = "Transpose";
						break;
					}
					case ExifInterface.ORIENTATION_ROTATE_90: {
						orientation = "Rotate 90";
						break;
					}
					case ExifInterface.ORIENTATION_TRANSVERSE: {
						orientation = "Transverse";
						break;
					}
					case ExifInterface.ORIENTATION_ROTATE_270: {
						orientation = "Rotate 270";
						break;
					}
					default: {
						orientation = null;
						break;
					}
				}
			}
			formRecord.setZone(orientationValue);
			formRecord.setExtra2(orientation);
			// Width and length stay raw in hint and altText. alias joins them, e.g. "4000 x 3000",
			// only when width is present: a missing width gives "", while a missing length alone
			// gives "4000 x null".
			formRecord.setHint(exifInterface.getAttribute(ExifInterface.TAG_IMAGE_WIDTH));
			formRecord.setAltText(exifInterface.getAttribute(ExifInterface.TAG_IMAGE_LENGTH));
			formRecord.setAlias(formRecord.getHint() != null ? formRecord.getHint() + " x " + formRecord.getAltText() : "");
			formRecord.setDescription(exifInterface.getAttribute(ExifInterface.TAG_WHITE_BALANCE));

			// Extended exif
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				// Below API 24 none of the extended fields are set, and writeExif skips the same
				// tags there, so those values are neither shown nor changed.
				formRecord.setExtra(exifInterface.getAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION));
				formRecord.setSubtitle(exifInterface.getAttribute(ExifInterface.TAG_SOFTWARE));
				// Resolutions keep the raw rational in notes and category, which are written back,
				// and two-decimal text in icon and nickname: "72/1" becomes "72.00".
				String widthResolution = exifInterface.getAttribute(ExifInterface.TAG_X_RESOLUTION);
				formRecord.setNotes(widthResolution);
				formRecord.setIcon(parseRationalToDecimal(widthResolution));
				String heightResolution = exifInterface.getAttribute(ExifInterface.TAG_Y_RESOLUTION);
				formRecord.setCategory(heightResolution);
				formRecord.setNickname(parseRationalToDecimal(heightResolution));
				// Unit 2 is labelled Inches and 3 Centimeters; a missing tag keeps "Undefined" and
				// any other code, including 1, gives null.
				String resolutionUnitInt = exifInterface.getAttribute(ExifInterface.TAG_RESOLUTION_UNIT);
				String resolutionUnit = "Undefined";
				if (resolutionUnitInt != null) {
					short resolutionUnitShort = Short.parseShort(resolutionUnitInt);
					switch (resolutionUnitShort) {
						case 2: {
							resolutionUnit = "Inches";
							break;
						}
						case 3: {
							resolutionUnit = "Centimeters";
							break;
						}
						default: {
							resolutionUnit = null;
							break;
						}
					}
				}

				formRecord.setLevel(resolutionUnitInt);
				formRecord.setSortKey(resolutionUnit);

				formRecord.setLabel(exifInterface.getAttribute(ExifInterface.TAG_BRIGHTNESS_VALUE));
				// Codes 0 to 6 and 255 have labels; a missing tag keeps "Unknown" and other codes
				// give null. The raw code goes to unit, the label to parent.
				String meteringModeInt = exifInterface.getAttribute(ExifInterface.TAG_METERING_MODE);
				String meteringMode = "Unknown";
				if (meteringModeInt != null) {
					short meteringModeShort = Short.parseShort(meteringModeInt);
					switch (meteringModeShort) {
						case 0: {
							meteringMode = "Unknown";
							break;
						}
						case 1: {
							meteringMode = "Average";
							break;
						}
						case 2: {
							meteringMode = "Center Weight Average";
							break;
						}
						case 3: {
							meteringMode = "Spot";
							break;
						}
						case 4: {
							meteringMode = "Multi Spot";
							break;
						}
						case 5: {
							meteringMode = "Pattern";
							break;
						}
						case 6: {
							meteringMode = "Partial";
							break;
						}
						case 255: {
							meteringMode = "Other";
							break;
						}
						default: {
							meteringMode = null;
							break;
						}
					}
				}

				formRecord.setUnit(meteringModeInt);
				formRecord.setParent(meteringMode);
				formRecord.setSummary(exifInterface.getAttribute(ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM));
				// A missing tag gives "Unknown", unlike code 0, which is "Standard"; unlisted
				// codes give null. The raw code in tag is written back, the label in version is
				// not.
				String sceneCaptureTypeInt = exifInterface.getAttribute(ExifInterface.TAG_SCENE_CAPTURE_TYPE);
				String sceneCaptureType = "Unknown";
				if (sceneCaptureTypeInt != null) {
					short sceneCaptureTypeShort = Short.parseShort(sceneCaptureTypeInt);
					switch (sceneCaptureTypeShort) {
						case 0: {
							sceneCaptureType = "Standard";
							break;
						}
						case 1: {
							sceneCaptureType = "Landscape";
							break;
						}
						case 2: {
							sceneCaptureType = "Portrait";
							break;
						}
						case 3: {
							sceneCaptureType = "Night";
							break;
						}
						default: {
							sceneCaptureType = null;
							break;
						}
					}
				}
				formRecord.setTag(sceneCaptureTypeInt);
				formRecord.setVersion(sceneCaptureType);
				// The shutter speed value may be signed: "-1/3" gives "-0.33" in budget, while
				// title keeps the raw text for writing back.
				String shutterSpeedValue = exifInterface.getAttribute(ExifInterface.TAG_SHUTTER_SPEED_VALUE);
				formRecord.setTitle(shutterSpeedValue);
				formRecord.setBudget(parseRationalToDecimal(shutterSpeedValue));
				// exposureMode is assigned on every branch, so it needs no initial value: a
				// missing tag gives "Undefined" and unknown codes give null. The label goes to
				// subject and the raw code to status, the field writeExif writes.
				String exposureModeInt = exifInterface.getAttribute(ExifInterface.TAG_EXPOSURE_MODE);
				String exposureMode;
				if (exposureModeInt == null) {
					exposureMode = "Undefined";
				} else {
					short exposureModeShort = Short.parseShort(exposureModeInt);
					switch (exposureModeShort) {
						case 0: {
							exposureMode = "Auto";
							break;
						}
						case 1: {
							exposureMode = "Manual";
							break;
						}
						case 2: {
							exposureMode = "Auto Bracket";
							break;
						}
						default: {
							exposureMode = null;
							break;
						}
					}
				}
				formRecord.setSubject(exposureMode);
				formRecord.setStatus(exposureModeInt);
			}

			// Name, path, URI, capture time and formatted size are set whenever the file opened;
			// of these, writeExif writes back only the date.
			formRecord.setAuthor(file.getName());
			formRecord.setOwner(file.getPath());
			formRecord.setImageUri(Uri.fromFile(file));
			formRecord.setDate(exifInterface.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL));
			formRecord.setOrigin(FileSizeFormatter.formatFileSize(file.length()));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return formRecord;
	}

	/**
	 * Writes only non-null record fields; a null field leaves that tag in the file unchanged.
	 * Nothing reaches the file until saveAttributes. Any IOException is printed and rethrown, so
	 * callers are told when the write did not happen.
	 */
	public static void writeExif(FormRecord formRecord, String filePath) throws IOException {
		try {
			ExifInterface exifInterface = new ExifInterface(filePath);

			// Each raw field goes back to the tag readExif read it from; label fields such as
			// country and extra2 are never consulted, so editing a label changes nothing in the
			// file.
			if (formRecord.getReference() != null)		exifInterface.setAttribute(ExifInterface.TAG_MAKE, formRecord.getReference());
			if (formRecord.getCode() != null)		exifInterface.setAttribute(ExifInterface.TAG_MODEL, formRecord.getCode());
			if (formRecord.getRegion() != null)		exifInterface.setAttribute(ExifInterface.TAG_EXPOSURE_TIME, formRecord.getRegion());
			if (formRecord.getCity() != null)		exifInterface.setAttribute(ExifInterface.TAG_F_NUMBER, formRecord.getCity());
			if (formRecord.getWebsite() != null)		exifInterface.setAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS, formRecord.getWebsite());
			if (formRecord.getPhone() != null)		exifInterface.setAttribute(ExifInterface.TAG_FOCAL_LENGTH, formRecord.getPhone());
			if (formRecord.getPostalCode() != null)		exifInterface.setAttribute(ExifInterface.TAG_FLASH, formRecord.getPostalCode());
			if (formRecord.getType() != null)		exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE, formRecord.getType());
			if (formRecord.getPriority() != null)		exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, formRecord.getPriority());
			if (formRecord.getMode() != null)		exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, formRecord.getMode());
			if (formRecord.getUrl() != null)		exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, formRecord.getUrl());
			if (formRecord.getColor() != null)		exifInterface.setAttribute(ExifInterface.TAG_GPS_ALTITUDE, formRecord.getColor());
			if (formRecord.getWeight() != null)		exifInterface.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, formRecord.getWeight());
			if (formRecord.getWidth() != null)		exifInterface.setAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD, formRecord.getWidth());
			if (formRecord.getHeight() != null)		exifInterface.setAttribute(ExifInterface.TAG_GPS_TIMESTAMP, formRecord.getHeight());
			if (formRecord.getZone() != null)    		exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, formRecord.getZone());
			if (formRecord.getHint() != null)		exifInterface.setAttribute(ExifInterface.TAG_IMAGE_WIDTH, formRecord.getHint());
			if (formRecord.getAltText() != null)		exifInterface.setAttribute(ExifInterface.TAG_IMAGE_LENGTH, formRecord.getAltText());
			if (formRecord.getDescription() != null)		exifInterface.setAttribute(ExifInterface.TAG_WHITE_BALANCE, formRecord.getDescription());

			// Extended exif
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				if (formRecord.getExtra() != null)		exifInterface.setAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION, formRecord.getExtra());
				if (formRecord.getNotes() != null)		exifInterface.setAttribute(ExifInterface.TAG_X_RESOLUTION, formRecord.getNotes());
				if (formRecord.getCategory() != null)		exifInterface.setAttribute(ExifInterface.TAG_Y_RESOLUTION, formRecord.getCategory());
				if (formRecord.getSubtitle() != null)		exifInterface.setAttribute(ExifInterface.TAG_SOFTWARE, formRecord.getSubtitle());
				if (formRecord.getLevel() != null)		exifInterface.setAttribute(ExifInterface.TAG_RESOLUTION_UNIT, formRecord.getLevel());
				if (formRecord.getLabel() != null)		exifInterface.setAttribute(ExifInterface.TAG_BRIGHTNESS_VALUE, formRecord.getLabel());
				if (formRecord.getUnit() != null)		exifInterface.setAttribute(ExifInterface.TAG_METERING_MODE, formRecord.getUnit());
				if (formRecord.getSummary() != null)		exifInterface.setAttribute(ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM, formRecord.getSummary());
				if (formRecord.getStatus() != null)		exifInterface.setAttribute(ExifInterface.TAG_EXPOSURE_MODE, formRecord.getStatus());
				if (formRecord.getTag() != null)		exifInterface.setAttribute(ExifInterface.TAG_SCENE_CAPTURE_TYPE, formRecord.getTag());
				if (formRecord.getTitle() != null)		exifInterface.setAttribute(ExifInterface.TAG_SHUTTER_SPEED_VALUE, formRecord.getTitle());
			}

			// This writes TAG_DATETIME_ORIGINAL, the same tag that readExif reads.
			if (formRecord.getDate() != null)		exifInterface.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, formRecord.getDate());

			exifInterface.saveAttributes();

		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
	}
}
