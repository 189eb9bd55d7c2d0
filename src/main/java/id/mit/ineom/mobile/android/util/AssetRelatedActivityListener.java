/*
 * Listens to the fields of the asset-related-activity dialog, keeping the shared formValues map in
 * step with the activity, destination and site-mode fields and deciding which of them are shown.
 * Focusing the activity combo shows the destination, site-mode and collection fields only when the
 * activity text contains "movement", and picks the destination's default value from the text's
 * ending. Event 9 from the destination input fetches site options from its autocomplete URL,
 * filtered by the hidden site mode and the workscope. When the collection field is added, it gets
 * an AssetDestinationClickListener for its add button and a renderer that draws one card per item
 * with a delete button. AssetDestinationClickListener reads this instance's fields, so both work
 * on one formValues map, dialog and jsonParser.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonParser;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import api.json.ApiClient;
import api.json.ResponseParser;

import app.ui.binding2.AssetRelatedActivityItemBinding;

import form2.FormDialogFragment;

import app.form6.BaseFormField;
import app.form6.ComboField;
import app.form6.RadioListField;
import app.form6.TextInputField2;
import app.form6.VerticalCollectionView;

import app.resources3.FormBuilder;

import id.mit.ineom.android.obj.LoadingResponseHandler;

import app.state.FormManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AssetRelatedActivityListener implements FormBuilder.FormListener {
    final FormDialogFragment dialog;
    final AppCompatActivity activity;
    final String workscopeCode;
    /**
     * Raw map shared with the dialog and with AssetDestinationClickListener; keys are field
     * subtitles such as assetrelatedactivity_destination, and values are the field values or
     * display texts stored by the handlers below.
     */
    final HashMap formValues;
    /**
     * Site that a chosen destination must differ from; the check runs in
     * AssetDestinationClickListener.
     */
    final String mainSiteId;
    /**
     * One parser reused for every duplicate comparison made by this dialog.
     */
    final JsonParser jsonParser;

    AssetRelatedActivityListener(FormDialogFragment dialog, AppCompatActivity activity, String workscopeCode, HashMap formValues, String mainSiteId, JsonParser jsonParser) {
        this.dialog = dialog;
        this.activity = activity;
        this.workscopeCode = workscopeCode;
        this.formValues = formValues;
        this.mainSiteId = mainSiteId;
        this.jsonParser = jsonParser;
    }

    @Override
    public void onFieldChanged(String s, String s1, String s2, BaseFormField baseFormField) {

    }

    @Override
    public void onEvent(byte b, Object o) {
        // Only event type 9 is handled, and its source is expected to be the TextInputField2 that
        // asked for options.
        if (b == 9) {
            RadioListField sitemodeFormField = (RadioListField) FormManager.getInstance().findField(
                    dialog.getFormLayout(),
                    "assetrelatedactivity_destination_sitemode"
            );
            // The site mode goes out upper-cased in the type parameter, so a radio value of donor
            // is sent as DONOR; Locale.ROOT keeps that result the same on every device locale.
            String siteMode = sitemodeFormField.getValue();

            TextInputField2 textInputField = (TextInputField2) o;
            final String lookupUrl = textInputField.getAutoCompleteUrl();
            final String lookUpName = textInputField.getSearchParam();
            final String lookUpId = textInputField.getIdParam();
            final String lookupText = textInputField.getValueParam();

            // All four lookup settings come from the field's own definition, and if any is missing
            // no request is made.
            if (lookupUrl == null) return;
            if (lookUpName == null) return;
            if (lookUpId == null) return;
            if (lookupText == null) return;

            RequestParams requestParams = ApiClient.buildCommonParams(activity);
            // With nothing typed, the search parameter is left out, so options are filtered only
            // by type and workscope.
            if (!TextUtils.isEmpty(textInputField.getTypedText())) {
                requestParams.put(lookUpName, textInputField.getTypedText());
            }
            requestParams.put("type", siteMode.toUpperCase(Locale.ROOT));
            requestParams.put("workscope_code", workscopeCode);

            ApiClient.getRequest(lookupUrl, requestParams, new LoadingResponseHandler(null) {
                @Override
                public void onFinish() {
                    // onStart and onFinish toggle the field's own loading indicator around the
                    // request.
                    textInputField.setLoadingVisible(false);
                }

                @Override
                public void onStart() {
                    textInputField.setLoadingVisible(true);
                }

                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    JSONObject jsonResult = ResponseParser.parseResponse(activity, new String(bytes));

                    if (jsonResult != null) {
                        try {
                            // The response's result must be an array. Each element gives its id
                            // under the field's idParam key and its label under its valueParam
                            // key, kept at the same index in values and titles. For example,
                            // result [{"a":1,"b":"X"}] with idParam a and valueParam b gives
                            // values ["1"] and titles ["X"], because getString turns the number
                            // into text.
                            JSONArray valueArray = jsonResult.getJSONArray("result");
                            List values = new ArrayList();
                            List<String> titles = new ArrayList<>();

                            if (valueArray.length() > 0) {
                                for (int index = 0; index < valueArray.length(); index++) {
                                    JSONObject itemJson = valueArray.getJSONObject(index);

                                    String id = itemJson.getString(lookUpId);
                                    String text = itemJson.getString(lookupText);
                                    values.add(id);
                                    titles.add(text);
                                }
                            }

                            // An empty result array still reaches this call with two empty lists.
                            textInputField.setOptions(values, titles);
                            UiUtils.refresh(activity);
                        } catch (JSONException e) {
                            // A missing key in any element stops the loop, so none of that
                            // response's options are set.
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onFieldAdded(BaseFormField field) {
        // The site-mode radio stays hidden; its value is still read and flipped by the focus and
        // click handlers.
        if (field == null) return;

        if ("assetrelatedactivity_destination_sitemode".equals(field.getSubtitle())) {
            field.setVisible(false);
        }

        // Seeds formValues with the combo's initial value and text, so an item built before any
        // focus event still carries an activity.
        if ("assetrelatedactivity_activity".equals(field.getSubtitle())) {
            ComboField activityField = (ComboField) field;
            formValues.put("assetrelatedactivity_activity", field.getValue());
            formValues.put("assetrelatedactivity_activityname", activityField.getSelectedText());
        }

        if ("correctivemaintenance_assetrelatedactivity".equals(field.getSubtitle())) {
            VerticalCollectionView removeable = (VerticalCollectionView) field;
            // The add button gets the click listener, and the renderer is passed the collection so
            // each card's delete button can remove its own row.
            removeable.setAddClickHandler(new AssetDestinationClickListener(this, removeable));
            removeable.setItemRenderer((context, itemObject, itemView, viewCreated, cardView, fieldLayout) -> {
                addActivityRow(removeable, context, itemObject, itemView, viewCreated, cardView, fieldLayout);
            });
            // The collection starts hidden; onFieldFocused shows it only for movement activities.
            field.setVisible(false);
        }
    }

    /**
     * Inflates one card per item and appends it to fieldLayout, tagging the card root with the
     * item JSON. Any JSONException while filling the card is caught before addView, so that item
     * gets no card.
     */
    private static void addActivityRow(VerticalCollectionView collection, Context context, JSONObject itemObject, VerticalCollectionView itemView, boolean viewCreated, HashMap cardView, LinearLayout fieldLayout) {
        if (itemObject == null) return;

        try {
            AssetRelatedActivityItemBinding cardBinding = AssetRelatedActivityItemBinding.inflate(LayoutInflater.from(context));

            // JSONObject.put with a null value removes the key, so an item built with no
            // destination chosen reaches here with isNull true and shows no destination line. A
            // site mode other than acceptor or donor leaves the prefix empty, and the text then
            // starts with a space.
            if (!itemObject.isNull("destinationname")) {
                cardBinding.destinationContainer.setVisibility(View.VISIBLE);
                String mode = "";
                if (itemObject.getString("sitemode").equals("acceptor")) {
                    mode = "To";
                } else if (itemObject.getString("sitemode").equals("donor")) {
                    mode = "From";
                }

                cardBinding.destinationSite.setText(mode + " " + itemObject.getString("destinationname"));
            }

            // A missing activityname throws here, and the catch below leaves that card out of the
            // layout.
            cardBinding.activityName.setText(itemObject.getString("activityname"));
            cardBinding.deleteButton.setOnClickListener(view -> {
                selectRow(collection, cardBinding, view);
            });

            cardBinding.getRoot().setTag(itemObject);
            fieldLayout.addView(cardBinding.getRoot());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removal goes by the card's root view, the view that carries the item as its tag.
     */
    private static void selectRow(VerticalCollectionView collection, AssetRelatedActivityItemBinding cardBinding, View view) {
        collection.removeItem(cardBinding.getRoot());
    }

    @Override
    public void onFieldFocused(BaseFormField field) {
        // A new activity choice decides which of the other fields are shown and what the
        // destination field's default value is.
        if ("assetrelatedactivity_activity".equals(field.getSubtitle())) {
            TextInputField2 destinationFormField = (TextInputField2) FormManager.getInstance().findField(
                    dialog.getFormLayout(),
                    "assetrelatedactivity_destination"
            );

            ComboField activityFormField = (ComboField) field;

            RadioListField sitemodeFormField = (RadioListField) FormManager.getInstance().findField(
                    dialog.getFormLayout(),
                    "assetrelatedactivity_destination_sitemode"
            );

            VerticalCollectionView activityTableView = (VerticalCollectionView) FormManager.getInstance().findField(
                    dialog.getFormLayout(),
                    "correctivemaintenance_assetrelatedactivity"
            );

            // Lower-casing makes the movement test and the suffix tests case-insensitive; for
            // example, "Asset Movement To Site" passes the movement test and ends with "to site".
            final String activityValue = activityFormField.getSelectedText().toLowerCase();
            boolean validated = activityValue.contains("movement");
            destinationFormField.setVisible(validated);
            sitemodeFormField.setVisible(validated);
            // The destination's validated flag follows the same movement test as its visibility.
            destinationFormField.setValidated(validated);
            activityTableView.setVisible(validated);

            if (validated) {
                if (activityValue.endsWith("to site")) {
                    destinationFormField.setDefaultValue("Destination Site");
                } else if (activityValue.endsWith("to lps")) {
                    destinationFormField.setDefaultValue("Destination LPS");
                } else if (activityValue.endsWith("to wh")) {
                    destinationFormField.setDefaultValue("Destination Warehouse");
                } else {
                    // Takes the text starting three characters after the first "to", which skips
                    // "to" and the space after it. Three characters or fewer are upper-cased, and
                    // longer text is word-capitalized. For example, "movement to dc" has "to" at
                    // index 9, so the substring from 12 is "dc" and becomes "DC".
                    String targetDestination = activityValue.substring((activityValue.indexOf("to") + 3));
                    if (targetDestination.length() <= 3) {
                        targetDestination = targetDestination.toUpperCase();
                    } else {
                        targetDestination = TextUtils2.capitalizeWords(targetDestination);
                    }
                    destinationFormField.setDefaultValue("Destination " + targetDestination);
                    destinationFormField.setDefaultValue("Site Acceptor");

                    // This branch also stores acceptor as the site mode directly, without reading
                    // the radio.
                    formValues.put("assetrelatedactivity_destination_sitemode", "acceptor");
                }
            }

            // Runs for every activity focus, movement or not, so the map always holds the latest
            // activity code and text.
            formValues.put("assetrelatedactivity_activity", field.getValue());
            formValues.put("assetrelatedactivity_activityname", activityFormField.getSelectedText());
        }

        if ("assetrelatedactivity_destination".equals(field.getSubtitle())) {
            TextInputField2 destinationFormField = (TextInputField2) field;
            RadioListField sitemodeFormField = (RadioListField) FormManager.getInstance().findField(
                    dialog.getFormLayout(),
                    "assetrelatedactivity_destination_sitemode"
            );

            // Stores the code and the display text separately; the item built on add uses both.
            formValues.put("assetrelatedactivity_destination", field.getValue());
            formValues.put("assetrelatedactivity_destinationname", destinationFormField.getSelectedDisplay());

            // The same flip as in AssetDestinationClickListener: a radio value of donor stores
            // acceptor, and anything else stores donor.
            if (sitemodeFormField.getValue().equals("donor")) {
                formValues.put("assetrelatedactivity_destination_sitemode", "acceptor");
            } else {
                formValues.put("assetrelatedactivity_destination_sitemode", "donor");
            }
        }

        if ("assetrelatedactivity_destination_sitemode".equals(field.getSubtitle())) {
            RadioListField sitemodeFormField = (RadioListField) field;

            TextInputField2 destinationFormField = (TextInputField2) FormManager.getInstance().findField(
                    dialog.getFormLayout(),
                    "assetrelatedactivity_destination"
            );

            // The destination field may be absent from the layout, in which case the site-mode
            // change has no effect.
            if (destinationFormField == null) return;
            // The destination's default value names the opposite role: donor on the radio gives
            // "Site Acceptor", and anything else gives "Site Donor".
            if (sitemodeFormField.getValue().equals("donor")) {
                destinationFormField.setDefaultValue("Site Acceptor");
            } else {
                destinationFormField.setDefaultValue("Site Donor");
            }
        }
    }
}
