/*
 * Coordinates market survey forms between the server, the local Realm store and the
 * MarketSurveyDetil screen through one shared instance. A new survey starts with
 * createNewSurveyTicket, whose reply goes to NewTicketHandler; that handler saves a
 * MarketSurveyList record and then calls startSurveyActivity to open the screen in add mode.
 * parseFormValues turns a server record into a map keyed by field names without the marketsurvey_
 * prefix. buildFormParams goes the other way, turning stored MarketSurveyData rows into the
 * formData JSON for upload. The form layout JSON is read from six assets the first time a screen
 * is opened and kept for later calls.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.m.android.MarketSurveyDetil;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.db.MarketSurveyData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import app.callbacks3.ViewContextCallbacks;
import app.resources3.FormBuilder;
import app.state.NumberFormatWatcher;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MarketSurveyForm {
    /**
     * Cached text of each layout asset, in the same order as formFilePaths. It stays null until
     * loadFormConfigs first runs, and after that the same array is reused for the life of the
     * instance.
     */
    private String[] formConfigs = null;

    /**
     * Created when the class loads. The private constructor makes this the only instance, so every
     * caller shares the formConfigs cache.
     */
    private static final MarketSurveyForm sharedInstance = new MarketSurveyForm();

    /**
     * Asset paths of the form sections; their order is the order of the configs passed to the
     * screen.
     */
    private static final String[] formFilePaths = {
            "market_survey/location_info.json",
            "market_survey/market_potency.json",
            "market_survey/cellular_coverage.json",
            "market_survey/nearby_site_info.json",
            "market_survey/photo_info.json",
            "market_survey/remarks.json"
    };

    public static MarketSurveyForm getInstance() {
        return sharedInstance;
    }

    private MarketSurveyForm() {}

    /**
     * Reads the assets only on the first call; later calls return the cached array even when a
     * different Context is passed.
     */
    private String[] loadFormConfigs(Context context) {
        if (formConfigs == null) {
            formConfigs = new String[formFilePaths.length];
            for (int i = 0; i < formFilePaths.length; i++) {
                formConfigs[i] = FormBuilder.readAssetText(context, formFilePaths[i]);
            }
        }
        return formConfigs;
    }

    /**
     * Returns any int, including negatives, so the suffix appended to a form id may start with a
     * minus sign; each call makes a new Random.
     */
    int generateTicketSuffix() {
        Random r = new Random();
        return r.nextInt();
    }

    /**
     * Requests a new survey ticket. NewTicketHandler handles the reply later and keeps this
     * instance, the context and the helper for the save and the screen launch that follow.
     */
    public void createNewSurveyTicket(Context context, RealmHelper helper) {
        RequestParams params = ApiClient.buildCommonParams(context);
        // The context serves as the loading callbacks only when it implements
        // ViewContextCallbacks; otherwise the handler gets null.
        ViewContextCallbacks callbacks = context instanceof ViewContextCallbacks ?
                (ViewContextCallbacks) context : null;
        ApiClient.getRequest("new_market_survey.json", params, new NewTicketHandler(this, callbacks, context, helper));
    }

    /**
     * Builds the upload parameters for one form. Each field becomes an entry in a formData JSON
     * object keyed by its field name and converted by field type. A field whose conversion throws
     * is logged and left out, and a later field with the same name replaces an earlier one.
     */
    public RequestParams buildFormParams(Context context, List<MarketSurveyData> fields, String formId) {
        RequestParams params = ApiClient.buildCommonParams(context);
        JSONObject formContent = new JSONObject();
        for (MarketSurveyData item : fields) {
            // Picture fields hold a file path, and the result of WatermarkUtils2.fileToBase64 on
            // that path is sent in its place. A field with no path is left out.
            if (item.getFieldType().equals("TypePicture3")) {
                String imgStr = null;
                if (item.getFieldValue() != null) {
                    imgStr = WatermarkUtils2.fileToBase64(item.getFieldValue());
                    try {
                        formContent.put(item.getFieldName(), imgStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (item.getFieldType().equals("TypeDate")) {
                // Date text must match day, full month name and year in the default locale. It is
                // sent as epoch milliseconds, and text that fails to parse leaves the field out.
                String dateTxt = item.getFieldValue().trim();
                DateFormat df = new SimpleDateFormat("dd MMMM yyyy");
                try {
                    Date date = df.parse(dateTxt);
                    formContent.put(item.getFieldName(), date.getTime());
                } catch (ParseException | JSONException e) {
                    e.printStackTrace();
                }
            } else if (item.getFieldType().equals("TypeDouble")) {
                try {
                    String value = item.getFieldValue();
                    String unit = null;
                    // A value stored as a JSON object, such as the one parseFormValues builds for
                    // distance fields, is split into its value and unit entries; a missing entry
                    // becomes null.
                    if (FormBuilder.isJsonContainer(value)) {
                        JSONObject valueStr = new JSONObject(value);
                        value = valueStr.has("value") ? valueStr.getString("value") : null;
                        unit = valueStr.has("unit") ? valueStr.getString("unit") : null;
                    }
                    if (value != null) {
                        value = NumberFormatWatcher.stripSeparators(value);
                        // After stripSeparators, text that still has a separator goes through
                        // parseNumber as a double; all other text goes through parseLongValue as a
                        // long.
                        if (NumberFormatWatcher.hasSeparator(value)) {
                            // the value is a double
                            Double dblVal = NumberFormatWatcher.parseNumber(value);
                            formContent.put(item.getFieldName(), dblVal);
                        } else {
                            // the value is an integer
                            long intVal = NumberFormatWatcher.parseLongValue(value);
                            formContent.put(item.getFieldName(), intVal);
                        }
                    }
                    // The unit is sent under the field name plus Unit, so searchingradius with
                    // unit m adds searchingradiusUnit set to m. This put comes after parsing, so a
                    // number that fails to parse drops its unit too.
                    if (unit != null) {
                        formContent.put(item.getFieldName() + "Unit", unit);
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if (item.getFieldType().equals("TypeInteger")) {
                try {
                    String value = item.getFieldValue();
                    String unit = null;
                    // Same as the double case, but the value is always parsed as a long.
                    if (FormBuilder.isJsonContainer(value)) {
                        JSONObject valueStr = new JSONObject(value);
                        value = valueStr.has("value") ? valueStr.getString("value") : null;
                        unit = valueStr.has("unit") ? valueStr.getString("unit") : null;
                    }
                    if (value != null) {
                        value = NumberFormatWatcher.stripSeparators(value);
                        long intVal = NumberFormatWatcher.parseLongValue(value);
                        formContent.put(item.getFieldName(), intVal);
                    }
                    if (unit != null) {
                        formContent.put(item.getFieldName() + "Unit", unit);
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // Other types are sent as text. In org.json, putting a null value removes the
                    // key, so an empty field is left out.
                    formContent.put(item.getFieldName(), item.getFieldValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            // Written after every field, so it replaces any field also named marketsurveynumber.
            formContent.put("marketsurveynumber", formId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("formData", formContent);

        return params;
    }

    /**
     * Maps field name to value for the MarketSurveyData records the query returns. When two
     * records share a name, the later one in the results wins.
     */
    public HashMap<String, String> getFieldValuesMap(RealmHelper helper, String formId) {
        HashMap<String, String> map = new HashMap<>();
        List<MarketSurveyData> items = helper.getRealm().where(MarketSurveyData.class)
                .y("formId", formId).B();
        for (MarketSurveyData item : items) {
            map.put(item.getFieldName(), item.getFieldValue());
        }
        return map;
    }

    /**
     * Downloads the field list and copies each entry of its result object into preferences under
     * the same key, overwriting earlier values. A response that ResponseParser rejects, or one
     * without a result object, stores nothing.
     */
    public void fetchFieldList(Context context, ViewContextCallbacks callbacks) {
        RequestParams params = ApiClient.buildCommonParams(context);
        ApiClient.getRequest("get_market_survey_field_list.json", params,
                new LoadingResponseHandler(callbacks) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        super.onSuccess(statusCode, headers, responseBody);
                        JSONObject result = ResponseParser.parseResponse(context, new String(responseBody));
                        if (result != null) {
                            try {
                                JSONObject jsonResult = result.getJSONObject("result");
                                Iterator<String> keys = jsonResult.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    // getString turns non-string values such as numbers into their
                                    // text.
                                    PrefsHelper.putString2(context, key, jsonResult.getString(key));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Picks the photo paths out of a map like the one parseFormValues returns, in this fixed order
     * of eight field names. Missing or null fields are skipped, so the list may be shorter or
     * empty.
     */
    public ArrayList<String> collectPhotoPaths(Context context, HashMap<String, String> values) {
        ArrayList<String> paths = new ArrayList<>();

        String[] fieldNames = {
                "surroundingareaphoto",
                "surroundingareaphoto2",
                "buildingavailablephoto",
                "crowdedplacesphoto",
                "landconditionphoto",
                "roadconditionphoto",
                "competitorphoto",
                "poleplnnearbyphoto"
        };
        for (String fieldName : fieldNames) {
            if (values.get(fieldName) != null) {
                paths.add(values.get(fieldName));
            }
        }

        return paths;
    }

    /**
     * Collects the stored picture paths of one form, sorted by fieldIndex ascending. Records with
     * a null value are skipped, and an invalid result gives an empty list.
     */
    public ArrayList<String> getPictureValues(Realm realm, String formId) {
        ArrayList<String> paths = new ArrayList<>();
        RealmResults<MarketSurveyData> fields = realm.where(MarketSurveyData.class)
                .y("fieldType", "TypePicture3")
                .y("formId", formId)
                .sort("fieldIndex", Sort.ASCENDING)
                .B();

        if (fields != null && fields.isValid()) {
            for (MarketSurveyData item : fields) {
                String value = item.getFieldValue();
                if (value != null) {
                    paths.add(value);
                }
            }
        }

        return paths;
    }

    /**
     * Converts one server record into a map from field name, without the marketsurvey_ prefix, to
     * the text the form shows. Most values pass through unchanged, while dates, coordinates,
     * photos and distances with units are rewritten. A key whose handling throws JSONException is
     * logged and left out of the map.
     */
    public HashMap<String, String> parseFormValues(final Context context, JSONObject result) {
        HashMap<String, String> parsedResult = new HashMap<>();
        Iterator<String> keys = result.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // Assumes every key carries the 13-character marketsurvey_ prefix and cuts it
                // without checking.
                String tmp = key.substring("marketsurvey_".length());
                // The text null from the server becomes a Java null.
                final String value = result.getString(key).equals("null") ? null :
                        result.getString(key);
                String param = null;
                switch (tmp) {
                    case "surveytime": {
                        // Values containing 1970-01-01 are treated as unset and stored as null.
                        // Other values are reformatted to day, full month name and year, the
                        // pattern buildFormParams parses back. Text that does not parse is kept as
                        // it came.
                        if (value != null && !value.contains("1970-01-01")) {
                            final DateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                            final DateFormat dftxt = new SimpleDateFormat("dd MMMM yyyy");
                            Date dattxt;
                            try {
                                dattxt = df.parse(value);
                                param = dftxt.format(dattxt);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                param = value;
                            }
                        }
                        break;
                    }
                    // Latitude and longitude are joined as latitude, comma, space, longitude and
                    // stored under locationcoordinate. With a null longitude only the latitude is
                    // stored, under locationlatitude. The longitude key is also visited on its own
                    // and stored unchanged under locationlongitude.
                    case "locationlatitude": {
                        if (value != null) {
                            double latitude2 = Double.parseDouble(value);
                            String latitude = CoordinateFormatter.formatCoordinate(latitude2);
                            // If the record has no longitude key, this throws JSONException and no
                            // coordinate entry is written.
                            String longitude = result.getString("marketsurvey_locationlongitude");
                            longitude = longitude.equals("null") ? null :
                                    CoordinateFormatter.formatCoordinate(Double.parseDouble(longitude));
                            if (longitude != null) {
                                latitude = latitude + ", " + longitude;
                                tmp = "locationcoordinate";
                            }
                            // A pair that formats to all zeros counts as no location and is stored
                            // as null. This can only match when a longitude was joined.
                            if (!latitude.equals("0.00000, 0.00000")) {
                                param = latitude;
                            } else {
                                param = null;
                            }
                        }
                        break;
                    }
                    case "surroundingareaphoto":
                    case "surroundingareaphoto2":
                    case "buildingavailablephoto":
                    case "crowdedplacesphoto":
                    case "landconditionphoto":
                    case "roadconditionphoto":
                    case "competitorphoto":
                    // The server gives a path under /images/marketsurvey/, and its remainder is
                    // mapped into the app cache directory: /images/marketsurvey/a.jpg becomes the
                    // cache directory followed by /a.jpg. The local path is stored even while the
                    // image is still downloading.
                    case "poleplnnearbyphotos": {
                        if (value != null) {
                            param = value.substring("/images/marketsurvey/".length());
                            param = context.getCacheDir() + File.separator + param;
                            // A path whose canonical form does not start with the canonical cache
                            // directory, such as one using .. segments, is stored as null and
                            // nothing is fetched.
                            if (!isUnderCacheDir(context, param)) {
                                param = null;
                            } else if (!FileUtils.fileExists(param)) {
                                final String targetPath = param;
                                RequestParams params = ApiClient.buildCommonParams(context);
                                try {
                                    params.put("id", result.getString("marketsurvey_id"));
                                    params.put("type", "marketsurvey");
                                    // photo_index is the full key with its prefix, not the
                                    // shortened field name.
                                    params.put("photo_index", key);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The download is posted to the Handler of the current thread's
                                // Looper, so it starts after this parsing returns.
                                Handler handler = new Handler();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ApiClient.getRequest("get_image.json", params,
                                                new LoadingResponseHandler(null) {
                                                    @Override
                                                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                                        super.onFailure(statusCode, headers, responseBody, error);
                                                        error.printStackTrace();
                                                    }

                                                    @Override
                                                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                                        // An empty body writes nothing. If the file cannot
                                                        // be created, the bytes are not written and no
                                                        // cached copy exists.
                                                        if (responseBody.length > 0) {
                                                            final File file = new File(targetPath);
                                                            try {
                                                                file.createNewFile();
                                                            } catch (IOException e) {
                                                                e.printStackTrace();
                                                            }
                                                            if (file.exists()) {
                                                                FileUtils.writeBytes(responseBody, file);
                                                            }
                                                        }
                                                    }
                                                });
                                    }
                                });
                            }
                        }
                        break;
                    }
                    case "searchingradius":
                    case "plnpolenearby":
                    case "nearby1distancetonom":
                    case "nearby2distancetonom":
                    case "nearby3distancetonom":
                    case "nearbyother1distance":
                    case "nearbyother2distance":
                    case "nearbyother3distance": {
                        // For these distance fields the matching unit key, such as
                        // marketsurvey_searchingradiusunit, is folded in as a JSON object with
                        // unit and value entries, which buildFormParams splits again. A null value
                        // leaves only the unit entry. The unit key is also visited by itself and
                        // stored under its own name by the default case.
                        String unitKey = "marketsurvey_" + tmp + "unit";
                        if (result.has(unitKey)) {
                            JSONObject combinedValue = new JSONObject();
                            combinedValue.put("unit", result.getString(unitKey));
                            combinedValue.put("value", value);
                            param = combinedValue.toString();
                        } else {
                            param = value;
                        }
                        break;
                    }
                    default: {
                        param = value;
                        break;
                    }
                }
                // The server key ends in photos, but collectPhotoPaths reads poleplnnearbyphoto,
                // so the entry is renamed before storing.
                if (tmp.equals("poleplnnearbyphotos")) {
                    tmp = "poleplnnearbyphoto";
                }
                parsedResult.put(tmp, param);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return parsedResult;
    }

    /**
     * Compares canonical paths, which resolve .. segments and symbolic links; if either path
     * cannot be resolved, the answer is false.
     */
    private static boolean isUnderCacheDir(Context context, String path) {
        try {
            String base = context.getCacheDir().getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Opens MarketSurveyDetil with the mode, ids, completion flag and current values. The title
     * comes from the mode, and any mode other than the three listed leaves it null. The launch,
     * and the first read of the layout assets, are posted to the current thread's Handler, so they
     * run after this call returns.
     */
    public void startSurveyActivity(final Context context, RealmHelper helper, final String mode, final String formId, final String ticket, final boolean isCompleted, final Map<String, String> values) {
        String title2 = null;
        switch (mode) {
            case "ACTIVITY_ADD_NEW":
                title2 = context.getResources().getString(StringResourceIds.text_add_market_survey);
                break;
            case "ACTIVITY_VIEW_EDIT":
                title2 = context.getResources().getString(StringResourceIds.text_market_survey_detil);
                break;
            case "ACTIVITY_VIEW_READ":
                title2 = context.getResources().getString(StringResourceIds.text_market_survey_detil);
                break;
        }
        final String title = title2;
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                String[] configs = loadFormConfigs(context);
                Intent intent = new Intent(context, MarketSurveyDetil.class);
                intent.putExtra("ACTIVITY_TITLE", title);
                intent.putExtra("ACTIVITY_MODE", mode);
                intent.putExtra("FORM_ID", formId);
                intent.putExtra("FORM_TICKET", ticket);
                intent.putExtra("FORM_IS_COMPLETED", isCompleted);
                intent.putExtra("FORM_CONFIGS", configs);
                // Passed as Serializable; a null map, as in the add-new path, arrives as null.
                intent.putExtra("FORM_VALUES", (Serializable) values);
                context.startActivity(intent);
            }
        });
    }
}
