/*
 * Routes results that the asset-picking dialogs post back to the activity, and parses the server's
 * found-asset JSON. The init block listens for fragment results under "key_navigation" and reads
 * the integer "key_navigation_destination". It then either calls a BeldeTraListener method or
 * shows an error dialog. Data travels between steps only inside the result Bundle, under the fixed
 * keys read below. The nested Gson adapter turns a flat JSON array into FoundBeldeTraAsset
 * objects, each holding a built Asset, Part, Site and AssetPhoto.
 */
package id.mit.ineom.m.android.util.amola

import android.os.Bundle
import android.os.Parcelable

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import app.evbenia.BeldeTraListener

import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.AssetOwnership
import id.mit.ineom.m.android.db.AssetPhoto
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.db.Part
import id.mit.ineom.m.android.db.Site
import id.mit.ineom.m.android.model.FoundBeldeTraAsset
import id.mit.ineom.android.obj.BaseListTypeAdapterFactory

import kotlinx.parcelize.Parcelize

import app.res3.StringIds

/**
 * T is the Parcelable form-value type that the picker returns in the result Bundle and hands on to
 * assetBeldeTra.onItemSelected.
 */
open class AssetBeldeTraHelper<T : Parcelable>(
    private val activity: AppCompatActivity,
    private val ticketId: Int,
    private val formVersion: String,
    private val isCollaboration: Boolean,
    private val assetBeldeTra: BeldeTraListener<T>
) {

    init {
        // Registered once, at construction, with the activity as lifecycle owner, so results are
        // delivered only while the activity is at least started. A later registration for the same
        // key on this fragment manager replaces this one.
        activity.supportFragmentManager.setFragmentResultListener("key_navigation", activity) { _: String, bundle: Bundle ->
            when (bundle.getInt("key_navigation_destination")) {
                DEST_ASSET_SELECTION -> {
                    // A missing asset list throws rather than opening an empty selection dialog.
                    val assets = bundle.getParcelableArrayList<FoundBeldeTraAsset>("key_found_asset")
                        ?: throw IllegalStateException("Assets cannot be null")

                    assetBeldeTra.showCyreTorDialog(
                        activity.supportFragmentManager,
                        ticketId,
                        assets
                    )
                }
                DEST_ASSET_FOUND -> {
                    // The sender must have put a SelectedAssetBeldeTra here; a missing one throws.
                    val selectedAsset =
                        bundle.getParcelable<SelectedAssetBeldeTra>("key_navigate_to_field_selection_asset")
                            ?: throw IllegalStateException("Asset cannot be null")

                    assetBeldeTra.showAssetDialog(
                        activity.supportFragmentManager,
                        selectedAsset
                    )
                }
                DEST_GO_TO_FROM_MAINTENANCE -> {
                    // The value may be null when the key is absent; null is passed on, and the
                    // listener decides what it means. Destinations 3 and 5 are handled
                    // identically.
                    val formValue = bundle.getParcelable<T>("key_go_to_from_maintenance_form_value")

                    assetBeldeTra.onItemSelected(formValue, bundle)
                }
                DEST_ERROR_ANOMALY -> {
                    // May be null; the formatted message then shows the text "null" in place of
                    // the barcode.
                    val barcodeNumber = bundle.getString("key_navigate_to_anomaly_asset_barcode")

                    showIncorrectFormIdError(barcodeNumber)
                }
                DEST_GO_TO_FROM_MAINTENANCE_LOCAL_ASSETS -> {
                    val formValue = bundle.getParcelable<T>("key_go_to_from_maintenance_form_value")

                    assetBeldeTra.onItemSelected(formValue, bundle)
                }
                DEST_ON_CONFIRMED -> {
                    assetBeldeTra.onConfirmed()
                }
                DEST_ON_REJECTED -> {
                    assetBeldeTra.onDismissed()
                }
            }
        }
    }

    /**
     * Stores nothing; the callback and subtype go straight to the listener, which owns when the
     * callback is invoked.
     */
    open fun showAssetPicker(callback: BeldeTraCallback<in T>, ticketSubtype: String) {
        assetBeldeTra.showTicketSubtypeDialog(activity.supportFragmentManager, ticketId, ticketSubtype, callback)
    }

    fun showMaintenanceFormAssets(
        maintenanceFormValue: MaintenanceFormValue,
        callback: BeldeTraCallback<in T>
    ) {
        assetBeldeTra.showMaintenanceFormDialog(activity.supportFragmentManager, maintenanceFormValue, callback)
    }

    /**
     * The message string takes the barcode as its format argument.
     */
    protected fun showIncorrectFormIdError(barcodeNumber: String?) {
        AlertDialog.Builder(activity)
            .setTitle(StringResourceIds.text_error)
            .setMessage(
                activity.getString(
                    StringResourceIds.text_force_movement_local_asset_incorrect_form_id,
                    barcodeNumber
                )
            )
            // The button only closes the dialog
            .setPositiveButton(StringIds.text_close) { _, _ -> }.show()
    }

    /**
     * A FoundBeldeTraAsset that also carries the near and far photo paths, parcelled whole so it
     * can cross the result Bundle.
     */
    @Parcelize
    data class SelectedAssetBeldeTra(
        val imageNearPath: String?,
        val imageFarPath: String?,
        override val asset: Asset,
        override val fieldId: Int?,
        override val maintenanceFormId: Int?,
        override val fieldCode: String?,
        override val source: String?
    ) : FoundBeldeTraAsset(
        fieldId,
        maintenanceFormId,
        fieldCode,
        source,
        asset
    ) {
        /**
         * Copies every field from an existing found asset. A null source becomes "ASSET", matching
         * the default the JSON reader applies.
         */
        constructor(
            imageNearPath: String?,
            imageFarPath: String?,
            foundBeldeTraAsset: FoundBeldeTraAsset
        ) : this(
            imageNearPath,
            imageFarPath,
            foundBeldeTraAsset.asset,
            foundBeldeTraAsset.fieldId,
            foundBeldeTraAsset.maintenanceFormId,
            foundBeldeTraAsset.fieldCode,
            foundBeldeTraAsset.source ?: "ASSET"
        )
    }

    class AssetBeldeTraTypeAdapterFactory :
        BaseListTypeAdapterFactory(FoundBeldeTraAsset::class.java) {
        override fun <T : Any?> createAdapter(
            gson: Gson,
            type: TypeToken<T>
        ): TypeAdapter<T> {
            // The whole payload is read as a JsonElement tree, and fields are picked out by hand
            // below.
            val adapter = gson.getAdapter(JsonElement::class.java)

            // Unchecked: this assumes the requested type is a list of FoundBeldeTraAsset, the
            // only thing the adapter produces.
            @Suppress("UNCHECKED_CAST")
            return AssetBeldeTraTypeAdapter(adapter) as TypeAdapter<T>
        }

        private class AssetBeldeTraTypeAdapter(
            private val jsonElementTypeAdapter: TypeAdapter<JsonElement>
        ) : TypeAdapter<List<FoundBeldeTraAsset>>() {

            override fun read(reader: JsonReader?): List<FoundBeldeTraAsset> {
                // Throws if the root is not a JSON array.
                val rootElement = jsonElementTypeAdapter.read(reader).asJsonArray

                return rootElement.map {
                    val obj = it.asJsonObject

                    // These keys are required: a missing key or a JSON null makes asInt or
                    // asString throw, and that aborts the whole list.
                    val part = Part().apply {
                        id = obj.get("part_id").asInt
                        name = obj.get("part_name").asString
                        assetGroupId = obj.get("apg_id").asInt
                        assetGroupName = obj.get("assetphysicalgroup2_name").asString
                        brandName = obj.get("brand_name").asString
                        // Optional: an absent key or JSON null leaves all five category codes
                        // unset.
                        obj.get("assetcategory5_numbering")
                            ?.takeUnless { it.isJsonNull }
                            ?.asString
                            ?.let {
                                // Needs at least five dot-separated parts, e.g. "10.2.3.4.5" gives
                                // codes "10", "2", "3", "4" and "5". Fewer parts throw
                                // IndexOutOfBoundsException, and any parts beyond five are
                                // ignored.
                                val category = it.split(".")

                                partCategory1Code = category[0]
                                partCategory2Code = category[1]
                                partCategory3Code = category[2]
                                partCategory4Code = category[3]
                                partCategory5Code = category[4]
                            }
                    }

                    val asset = Asset(part).apply {
                        id = obj.get("id").asString
                        // The string id is kept, and its numeric form is derived from it: "123"
                        // gives 123, while "A12" gives 0.
                        assetId = id.toIntOrNull() ?: 0
                        // The has check lets this key be absent. Keys read with a bare
                        // get(...).takeUnless, such as serialnumber, note and picture, must be
                        // present, even if null.
                        neId2 = if (obj.has("siteoperatorassetsurvey_neid2")) {
                            obj.get("siteoperatorassetsurvey_neid2").takeUnless { it.isJsonNull }
                                ?.asString
                        } else {
                            null
                        }
                        assetSerialNumber = obj.get("serialnumber").takeUnless { it.isJsonNull }?.asString
                        assetBarcode = obj.get("barcodenumber").asString
                        ownership = AssetOwnership().apply {
                            name = obj.get("owner").asString
                        }
                        // The safe call lets this key be absent as well as null.
                        flag = obj.get("assetflag_name")?.takeUnless { it.isJsonNull }?.asString
                        // Read into locals before building the Site, whose block assigns them
                        // through explicit this.
                        val id = obj.get("siteoperator_id").asInt
                        val code = obj.get("siteoperator_code").asString
                        val name = obj.get("siteoperator_name").asString
                        originSite = Site().apply {
                            this.id = id
                            this.code = code
                            this.name = name
                        }
                        teldeMex = obj.get("note").takeUnless { it.isJsonNull }?.asString
                        assetPhoto = AssetPhoto().apply {
                            near = obj.get("picture").takeUnless { it.isJsonNull }?.asString
                            far = obj.get("picturefar").takeUnless { it.isJsonNull }?.asString
                        }
                    }

                    val maintenanceFormId =
                        obj.get("maintenanceform_id").takeUnless { it.isJsonNull }?.asInt
                    val fieldId =
                        obj.get("maintenanceformfields_id").takeUnless { it.isJsonNull }?.asInt
                    val fieldCode =
                        obj.get("maintenanceformfields_code").takeUnless { it.isJsonNull }?.asString
                    // Must be present. A JSON null, or a null asString result, becomes "ASSET".
                    val source = obj.get("source").run {
                        if (isJsonNull) "ASSET" else asString ?: "ASSET"
                    }

                    FoundBeldeTraAsset(
                        fieldId,
                        maintenanceFormId,
                        fieldCode,
                        source,
                        asset
                    )
                }
            }

            override fun write(writer: JsonWriter?, value: List<FoundBeldeTraAsset>?) = Unit
        }
    }

    /**
     * Destination codes that senders put under "key_navigation_destination"; the values must match
     * on both sides.
     */
    companion object {
        const val DEST_ASSET_SELECTION = 1
        const val DEST_ASSET_FOUND = 2
        const val DEST_GO_TO_FROM_MAINTENANCE = 3
        const val DEST_ERROR_ANOMALY = 4
        const val DEST_GO_TO_FROM_MAINTENANCE_LOCAL_ASSETS = 5
        const val DEST_ON_CONFIRMED = 6
        const val DEST_ON_REJECTED = 7
    }
}
