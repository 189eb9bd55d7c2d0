package id.mit.ineom.mobile.android.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.exifinterface.media.ExifInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

/**
 * Static helpers about the device and its screen (sizes, density), the network, ids, dates, JSON
 * fields, file Uris and the last known location.
 */
public class DeviceUtils {

    private static final String TAG = "DeviceUtils";
    private static final String PREFS = "device_utils";
    /** Date format of the server: "2021-3-05 14:20:00". */
    private static final String SERVER_DATE = "yyyy-M-dd HH:mm:ss";
    private static final AtomicLong LOCAL_ID = new AtomicLong(System.currentTimeMillis());

    // ----- density and screen -----

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)));
    }

    public static int dpToPx(float dp, Context context) {
        return dpToPx(context, dp);
    }

    public static int dp(Context context, int dp) { return dpToPx(context, dp); }

    public static int toPx(Context context, int dp) { return dpToPx(context, dp); }

    public static int toPixels(Context context, int dp) { return dpToPx(context, dp); }

    public static int toPixels(float dp, Context context) { return dpToPx(context, dp); }

    public static float toPixel(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context));
    }

    public static int dpToPixels(Context context, float dp) { return dpToPx(context, dp); }

    public static int dpToPxFloat(float dp, Context context) { return dpToPx(context, dp); }

    public static int convertDpToPx(Context context, int dp) { return dpToPx(context, dp); }

    public static int convertDpToPx(int dp, Context context) { return dpToPx(context, dp); }

    public static int convertDpToPx(float dp, Context context) { return dpToPx(context, dp); }

    public static int convertDpToPixel(Context context, int dp) { return dpToPx(context, dp); }

    public static float convertDpToPixel(float dp, Context context) { return toPixel(dp, context); }

    public static int getPixelSize(Context context, int dp) { return dpToPx(context, dp); }

    public static int toPixelSize(Context context, int dp) { return dpToPx(context, dp); }

    public static int getScaledSize(Context context, int dp) { return dpToPx(context, dp); }

    public static int dpToPixelSize(Context context, int dp) { return dpToPx(context, dp); }

    public static int spToPx(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context)));
    }

    public static int pxToDp(int px, Context context) {
        return Math.round(px / metrics(context).density);
    }

    public static float pxToDp(float px, Context context) {
        return px / metrics(context).density;
    }

    public static float convertPxToDp(float px, Context context) {
        return px / metrics(context).density;
    }

    private static DisplayMetrics metrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
    }

    public static int getScreenWidth() { return Resources.getSystem().getDisplayMetrics().widthPixels; }

    public static int screenWidth() { return getScreenWidth(); }

    public static int getScreenWidthPx() { return getScreenWidth(); }

    public static int getScreenHeight() { return Resources.getSystem().getDisplayMetrics().heightPixels; }

    public static int getScreenHeight(Context context) { return metrics(context).heightPixels; }

    public static int getScreenHeightPx() { return getScreenHeight(); }

    public static int getScreenHeightPixels() { return getScreenHeight(); }

    public static int getDisplayHeight() { return getScreenHeight(); }

    public static float percentOfScreenWidth(Context context, float percent) {
        return metrics(context).widthPixels * percent / 100f;
    }

    public static float percentOfScreenHeight(Context context, float percent) {
        return metrics(context).heightPixels * percent / 100f;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Top inset of a portrait screen in immersive mode: the status bar. */
    public static int getPortraitImmersiveModeTopInset(Context context) {
        return getStatusBarHeight(context);
    }

    /** Number of columns of dpWidth dp that fit the screen width, at least one. */
    public static int calculateColumnCount(Context context, float dpWidth) {
        DisplayMetrics m = metrics(context);
        return Math.max(1, (int) ((m.widthPixels / m.density) / dpWidth));
    }

    /** The default margin of the app, 16 dp, in pixels. */
    public static int getDefaultMargin() { return dpToPx((Context) null, 16); }

    /** Offset of an expandable list's group indicator: the screen width, so bounds of twice it hide it. */
    public static int indicatorSize() { return getScreenWidth(); }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isTablet() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    // ----- network -----

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static boolean isOnline(Context context) { return isNetworkAvailable(context); }

    public static boolean isNetworkConnected(Context context) { return isNetworkAvailable(context); }

    public static boolean checkPlayServices(Activity activity, int requestCode) {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int result = api.isGooglePlayServicesAvailable(activity);
        if (result == ConnectionResult.SUCCESS) return true;
        if (api.isUserResolvableError(result)) {
            Dialog dialog = api.getErrorDialog(activity, result, requestCode);
            if (dialog != null) dialog.show();
        }
        return false;
    }

    // ----- JSON -----

    /** The field as text; "" when it is absent or null. */
    public static String getString(JSONObject json, String key) {
        return getStringOrDefault(json, key, "");
    }

    public static String getJsonString(JSONObject json, String key) { return getString(json, key); }

    /** The field as text; the fallback when it is absent, null or empty. */
    public static String getStringOrDefault(JSONObject json, String key, String fallback) {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) return fallback;
        String value = json.optString(key, fallback);
        return value.isEmpty() ? fallback : value;
    }

    public static String getJsonStringOrDefault(JSONObject json, String key, String fallback) {
        return getStringOrDefault(json, key, fallback);
    }

    public static String optString(JSONObject json, String key, String fallback) {
        return getStringOrDefault(json, key, fallback);
    }

    /** The count under key as text, or the fallback when there is none. */
    public static String getCountOrDefault(Map<String, Integer> counts, String key, String fallback) {
        Integer count = counts != null ? counts.get(key) : null;
        return count != null ? String.valueOf(count) : fallback;
    }

    // ----- text -----

    /** Initials of up to two words, upper case: "john doe" gives "JD". */
    public static String getInitials(String name) {
        if (name == null || name.trim().isEmpty()) return "";
        String[] words = name.trim().split("\\s+");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < words.length && sb.length() < 2; i++) {
            sb.appendCodePoint(words[i].codePointAt(0));
        }
        return sb.toString().toUpperCase(Locale.getDefault());
    }

    public static String initialsOf(String name) { return getInitials(name); }

    public static String formatName(String name) { return getInitials(name); }

    /** The first letter of the name, as written; "" for none. */
    public static String getInitial(String name) {
        if (name == null || name.trim().isEmpty()) return "";
        String s = name.trim();
        return s.substring(0, Character.charCount(s.codePointAt(0)));
    }

    public static String formatDecimal(double value, int decimals) {
        StringBuilder pattern = new StringBuilder("#0");
        if (decimals > 0) pattern.append('.');
        for (int i = 0; i < decimals; i++) pattern.append('#');
        return new DecimalFormat(pattern.toString()).format(value);
    }

    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.GRAY;
        }
    }

    public static boolean isNumeric(String text) {
        return text != null && !text.isEmpty() && text.matches("\\d+");
    }

    /** Letters, digits, dot and underscore, 5 to 30 characters. */
    public static boolean isValidUsername(String username) {
        return username != null && username.matches("^[A-Za-z0-9._]{5,30}$");
    }

    /** At least 8 characters with a letter and a digit. */
    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= 8
                && password.matches(".*[A-Za-z].*") && password.matches(".*\\d.*");
    }

    /** Matches the text against a named rule: "regex_email" or "regex_phone". */
    public static boolean matchesRegex(String text, String regexName) {
        if (text == null) return false;
        Pattern pattern;
        if ("regex_email".equals(regexName)) pattern = Patterns.EMAIL_ADDRESS;
        else if ("regex_phone".equals(regexName)) pattern = Pattern.compile("^(\\+62|62|0)8\\d{8,12}$");
        else return false;
        return pattern.matcher(text.trim()).matches();
    }

    // ----- dates -----

    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String getDate(Date date, String pattern) { return formatDate(date, pattern); }

    public static String formatTime(Date date) { return formatDate(date, "HH:mm"); }

    public static String formatTime(Date date, String pattern) { return formatDate(date, pattern); }

    /** "Monday, 01 January 2024". */
    public static String formatDayDate(Date date) { return formatDate(date, "EEEE, dd MMMM yyyy"); }

    public static Date parseDate(String text, String pattern) {
        if (text == null) return null;
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            Log.w(TAG, "bad date " + text);
            return null;
        }
    }

    public static Date parseDate(String text) { return parseDate(text, SERVER_DATE); }

    public static Date parseDateTime(String text) { return parseDate(text, SERVER_DATE); }

    /** The calendar day as a number yyyyMMdd, to compare days. */
    public static int toDateValue(Date date) {
        return date == null ? 0 : Integer.parseInt(formatDate(date, "yyyyMMdd"));
    }

    public static int dateValue(Date date) { return toDateValue(date); }

    /** Milliseconds since the epoch, as its callers read it (the discussion validator makes the server's microseconds of it). */
    public static long toEpochSeconds(Date date) { return date.getTime(); }

    // ----- ids -----

    public static String generateId() { return UUID.randomUUID().toString(); }

    /** A negative id for records made on the device, not yet known to the server. */
    public static long newLocalId() { return -LOCAL_ID.incrementAndGet(); }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId(Context context) { return getAndroidId(context); }

    public static String getDeviceIdentifier(Context context) { return getAndroidId(context); }

    /** The IMEI where the app may read it (before Android 10), else the Android id. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q && !needsPhonePermission(context)) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String imei = tm != null ? tm.getDeviceId() : null;
                if (imei != null) return imei;
            } catch (SecurityException e) {
                Log.w(TAG, "no phone permission");
            }
        }
        return getAndroidId(context);
    }

    /** IMEI of a SIM slot read through a vendor method of TelephonyManager (dual SIM). */
    public static String getSimImei(Context context, String methodName, int slot) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method method = tm.getClass().getMethod(methodName.replace("getSimState", "getDeviceId"), int.class);
            Object result = method.invoke(tm, slot);
            return result != null ? result.toString() : null;
        } catch (Exception e) {
            return slot == 0 ? getImei(context) : null;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getPhoneNumber(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm != null ? tm.getLine1Number() : null;
            return number != null ? number : "";
        } catch (SecurityException e) {
            return "";
        }
    }

    public static boolean needsPhonePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED;
    }

    public static boolean needsPhoneStatePermission(Context context) { return needsPhonePermission(context); }

    public static boolean shouldRequestPermissions(Context context) {
        return needsPhonePermission(context)
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED;
    }

    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // ----- build and developer flags -----

    /** This is a release build: no debug indicator, no debug layouts. */
    private static final boolean debuggable = false;

    public static boolean isDebugBuild() { return debuggable; }

    public static boolean isDebugMode() { return debuggable; }

    public static boolean isDeveloperMode() { return debuggable; }

    public static boolean isBugIndicatorVisible() { return debuggable; }

    /** Alerts use the app's notification dialog unless the user turned it off. */
    public static boolean useNotificationDialog(Context context) {
        return prefs(context).getBoolean("use_notification_dialog", true);
    }

    public static boolean isHdPhotoEnabled(Context context) {
        return prefs(context).getBoolean("hd_photo", false);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // ----- files -----

    /** A content Uri of the app's FileProvider (authority: package name + ".provider"). */
    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
    }

    public static Uri getFileUri(Context context, File file) { return getUriForFile(context, file); }

    public static Uri getShareUri(Context context, File file) { return getUriForFile(context, file); }

    // ----- drawables and bitmaps -----

    public static Drawable getTintedDrawable(Context context, int drawableRes, int color) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null) return null;
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return drawableToBitmap(drawable, Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()));
    }

    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap getBitmapFromDrawable(Context context, int drawableRes, int width, int height) {
        return drawableToBitmap(ContextCompat.getDrawable(context, drawableRes), width, height);
    }

    public static Bitmap generateQrCode(Context context, String text, int width, int height) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    /** The time from one moment to a later one, in the given unit (truncated). */
    public static long getTimeDifference(dates.DateChecker from, dates.DateChecker to, TimeUnit unit) {
        return unit.convert(to.getTimeInMillis() - from.getTimeInMillis(), TimeUnit.MILLISECONDS);
    }

    // ----- location -----

    public static boolean isLocationProviderEnabled(LocationManager manager) {
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static List<String> getProviders(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null ? lm.getProviders(true) : Collections.<String>emptyList();
    }

    public static void openLocationSettings(Context context) {
        if (context != null) {
            context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void openLocationSettings(Context context, String message) {
        if (context != null && message != null) Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        openLocationSettings(context);
    }

    /** Stores the last known location; with notify, it is also logged. */
    public static void persistLocation(Context context, Location location, boolean notify) {
        if (context == null || location == null) return;
        prefs(context).edit()
                .putString("last_latitude", String.valueOf(location.getLatitude()))
                .putString("last_longitude", String.valueOf(location.getLongitude()))
                .putFloat("last_accuracy", location.getAccuracy())
                .putLong("last_location_time", location.getTime())
                .apply();
        if (notify) Log.d(TAG, "last location " + location.getLatitude() + "," + location.getLongitude());
    }

    public static void saveLocation(Context context, Location location, boolean notify) {
        persistLocation(context, location, notify);
    }

    public static void logLocation(Context context, Location location, boolean notify) {
        persistLocation(context, location, notify);
    }

    public static void handleLastLocation(Context context, Location location, boolean notify) {
        persistLocation(context, location, notify);
    }

    public static void cacheLocation(Context context, Location location, boolean notify) {
        persistLocation(context, location, notify);
    }

    public static void applyLastLocation(Context context, Location location) {
        persistLocation(context, location, false);
    }

    public static void updateLocation(Context context, Location location) {
        persistLocation(context, location, false);
    }

    /** The stored last location, or null when none was kept. */
    public static Location getLastLocation(Context context) {
        SharedPreferences p = prefs(context);
        String lat = p.getString("last_latitude", null);
        String lng = p.getString("last_longitude", null);
        if (lat == null || lng == null) return null;
        Location location = new Location("cache");
        location.setLatitude(Double.parseDouble(lat));
        location.setLongitude(Double.parseDouble(lng));
        location.setAccuracy(p.getFloat("last_accuracy", 0f));
        location.setTime(p.getLong("last_location_time", 0L));
        return location;
    }

    /** EXIF rational "d/1,m/1,s/100" with its N/S/E/W reference to signed decimal degrees. */
    public static double toDecimalDegrees(String rational, String ref) {
        String[] parts = rational.split(",");
        double result = 0;
        double divisor = 1;
        for (String part : parts) {
            String[] fraction = part.trim().split("/");
            double value = Double.parseDouble(fraction[0]);
            if (fraction.length > 1) value /= Double.parseDouble(fraction[1]);
            result += value / divisor;
            divisor *= 60;
        }
        return "S".equalsIgnoreCase(ref) || "W".equalsIgnoreCase(ref) ? -result : result;
    }

    /** Writes the location as GPS tags into the JPEG at path; the cell id goes into the description. */
    public static void writeLocationTag(String path, Location location, String cellId) {
        if (path == null || location == null) return;
        try {
            ExifInterface exif = new ExifInterface(path);
            exif.setGpsInfo(location);
            if (cellId != null) exif.setAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION, cellId);
            exif.saveAttributes();
        } catch (Exception e) {
            Log.e(TAG, "exif " + path, e);
        }
    }

    /** Asks for the precise location permission when it is not granted yet. */
    public static void requestLocationReady(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    /**
     * A location feature starts only with the location permission: when it is granted the listener
     * is confirmed at once; otherwise the permission is asked for and the listener cancelled, so the
     * feature is turned on by the user's next try once the permission is given.
     */
    public static void requestLocationPermission(Activity activity, app.callbacks3.ActionListener listener) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            listener.onConfirm();
        } else {
            requestLocationReady(activity);
            listener.onCancel();
        }
    }

    /** Requests one GPS fix; it goes to the listener, or with none it is stored as the last location. */
    @SuppressLint("MissingPermission")
    public static void requestLocationUpdate(Activity activity, android.location.LocationListener listener) {
        if (activity == null) return;
        requestLocationReady(activity);
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null || !lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) return;
        final Context app = activity.getApplicationContext();
        android.location.LocationListener target = listener != null ? listener
                : location -> persistLocation(app, location, false);
        try {
            lm.requestSingleUpdate(LocationManager.GPS_PROVIDER, target, android.os.Looper.getMainLooper());
        } catch (SecurityException e) {
            Log.w(TAG, "no location permission");
        }
    }

    /** A short vibration tells the user that the GPS lock failed. */
    public static void notifyFailure(Context context) {
        try {
            android.os.Vibrator vibrator = (android.os.Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) vibrator.vibrate(android.os.VibrationEffect.createOneShot(300, android.os.VibrationEffect.DEFAULT_AMPLITUDE));
        } catch (SecurityException e) {
            Log.w(TAG, "no vibrate permission");
        }
    }

    /** Marks the activity's result OK, so the screen that opened it reloads its list. */
    public static void onApprovalProcessed(Activity activity) {
        if (activity != null) activity.setResult(Activity.RESULT_OK);
    }

    /** The next free value of the entity's id field (largest stored plus one). */
    public static <T extends io.realm.RealmModel> int nextId(id.mit.ineom.m.android.db.helper.RealmHelper helper, String idField, Class<T> entity) {
        return helper.getNextId(entity, idField);
    }

    /**
     * Hides the loading dialog of the screen the context belongs to, when it is one of the app's
     * BaseActivity screens; other contexts show none.
     */
    public static void hideProgressDialog(Context context) {
        if (context instanceof app.base2.BaseActivity) {
            ((app.base2.BaseActivity) context).hideLoading();
        }
    }
}
