/*
 * Handles the add button of the destination collection in the asset-related-activity dialog,
 * reading and writing the formValues map owned by the AssetRelatedActivityListener it was built
 * with. A click first requires a chosen destination that differs from the listener's mainSiteId,
 * then builds one JSON item from five formValues entries: activity code and name, destination code
 * and name, and site mode. The item is compared with the collection's current JSON array through
 * the listener's Gson parser. It is appended unless found, and the destination text field is then
 * cleared so another site can be picked. The listener's focus handlers must have filled formValues
 * before a click arrives, or the item carries nothing but whatever the map holds.
 */
package id.mit.ineom.mobile.android.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonElement;

import app.form6.RadioListField;
import app.form6.TextInputField2;
import app.form6.VerticalCollectionView;

import app.state.ClickCallback;
import app.state.FormManager;

import org.json.JSONException;
import org.json.JSONObject;

class AssetDestinationClickListener extends ClickCallback {
    /**
     * Source of the shared state: formValues, mainSiteId, dialog, activity and jsonParser are all
     * read through this reference.
     */
    final AssetRelatedActivityListener listener;
    /**
     * The collection the click adds to; it is also read for the duplicate check.
     */
    final VerticalCollectionView collection;

    AssetDestinationClickListener(AssetRelatedActivityListener listener, VerticalCollectionView collection) {
        this.listener = listener;
        this.collection = collection;
    }

    @Override
    public void onSafeClick(View view) {
        // A null destination means no site has been picked yet, which ends at the toast in the
        // final else branch.
        if (listener.formValues.get("assetrelatedactivity_destination") != null) {
            // mainSiteId is compared with equals against the stored destination code, so picking
            // the main site itself is refused before any item is built.
            if (listener.mainSiteId.equals(listener.formValues.get("assetrelatedactivity_destination"))) {
                Toast.makeText(listener.activity, "Site utama tidak boleh sama dengan site yang dipilih", Toast.LENGTH_SHORT).show();
                return;
            }

            JSONObject itemObject = new JSONObject();

            // Read before the new item is added, so the duplicate check compares against the list
            // as it was at the click.
            String str = collection.getValue();

            RadioListField sitemodeFormField = (RadioListField) FormManager.getInstance().findField(
                    listener.dialog.getFormLayout(),
                    "assetrelatedactivity_destination_sitemode"
            );
            // The stored site mode is the opposite of the radio's value: donor on the radio stores
            // acceptor, and any other value stores donor. For example, with the radio on donor the
            // item gets sitemode acceptor, which addActivityRow renders as "To" plus the
            // destination name.
            if (sitemodeFormField.getValue().equals("donor")) {
                listener.formValues.put("assetrelatedactivity_destination_sitemode", "acceptor");
            } else {
                listener.formValues.put("assetrelatedactivity_destination_sitemode", "donor");
            }

            // A destination already in the list is neither added again nor cleared
            boolean alreadyAdded = false;
            try {
                itemObject.put("activitycode", listener.formValues.get("assetrelatedactivity_activity"));
                itemObject.put("activityname", listener.formValues.get("assetrelatedactivity_activityname"));
                itemObject.put("destinationcode", listener.formValues.get("assetrelatedactivity_destination"));
                itemObject.put("destinationname", listener.formValues.get("assetrelatedactivity_destinationname"));
                itemObject.put("sitemode", listener.formValues.get("assetrelatedactivity_destination_sitemode"));

                // With an empty collection value no parsing happens, alreadyAdded stays false, and
                // the first item is always added.
                if (!TextUtils.isEmpty(str)) {
                    JsonElement jsonValue = listener.jsonParser.parse(str);
                    JsonElement itemValue = listener.jsonParser.parse(itemObject.toString());

                    // Gson's JsonArray.contains uses element equality, and JsonObject equality
                    // compares members regardless of order, so a match needs all five properties
                    // equal. The same destination with a different site mode counts as a new item.
                    alreadyAdded = jsonValue != null && jsonValue.isJsonArray()
                            && itemValue != null && itemValue.isJsonObject()
                            && jsonValue.getAsJsonArray().contains(itemValue);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // This block runs even after a JSONException, so an item holding only the
                // properties put before the failure is still added and the field cleared.
                if (!alreadyAdded) {
                    collection.addItem(itemObject);
                    TextInputField2 textInputField = (TextInputField2) FormManager.getInstance().findField(
                            listener.dialog.getFormLayout(),
                            "assetrelatedactivity_destination"
                    );

                    if (textInputField != null) {
                        textInputField.clearField();
                    }
                }
            }

            if (alreadyAdded) {
                Toast.makeText(listener.activity, "Site Sudah ditambahkan", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(listener.activity, "Mohon pilih site terlebih dahulu", Toast.LENGTH_SHORT).show();
        }

    }

}
