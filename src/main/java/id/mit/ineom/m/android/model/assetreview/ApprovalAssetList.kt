package id.mit.ineom.m.android.model.assetreview

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.annotations.SerializedName
import id.mit.ineom.m.android.db.DynamicProps
import id.mit.ineom.android.obj.CustomizedTypeAdapterFactory

/**
 * Class for wrapping asset data for use in the UI for approval response
 * @param assetId Asset id
 * @param surveyId Survey id
 * @param barcodeNumber Barcode number
 * @param assetPhysicalGroupName Name of the asset
 * @param mainInfo Main information
 * @param subInfo Sub information
 * @param status Approval status
 * @param assetFlag The flag of the asset
 * @param assetPhysicalGroupId Physical group id
 * @param note Rejection note
 * @param config Config information
 * @param approvalActionCode Approval action code
 * @param assetDetail Asset properties
 * @param assetPropertyStructure [DynamicProps] for rendering Asset properties
 * @param equipmentList List of equipments
 * @param isReadOnly Whether the item is read-only
 * @param rejectionCategory Selected rejection categories. Default: null
 * @param assetEditedValue See [ApprovalItemEditedValue]
 * @param selected Whether the item is selected
 */
class ApprovalAssetList(
    @SerializedName(value = "asset_id") var assetId: String?,
    @SerializedName(value = "assetsurvey_id") var surveyId: String?,
    @SerializedName(value = "barcodenumber") var barcodeNumber: String? = null,
    @SerializedName(value = "assetphysicalgroup_name") var assetPhysicalGroupName: String?,
    @SerializedName(value = "main_info") var mainInfo: String?,
    @SerializedName(value = "sub_info") var subInfo: String?,
    @SerializedName(value = "status") var status: String?,
    @SerializedName(value = "asset_flag") var assetFlag: String?,
    @SerializedName(value = "assetphysicalgroup_id") var assetPhysicalGroupId: String?,
    @SerializedName(value = "rejection_note") var note: String? = null,
    @SerializedName(value = "config_obj") val config: String?,
    @SerializedName(value = "approval_action_code") var approvalActionCode: String? = "DEFAULT",

    @SerializedName(value = "data")
    var assetDetail: List<ApprovalItemDetail>? = null,
    @SerializedName("asset_property_structure")
    var assetPropertyStructure: List<DynamicProps>? = null,
    @SerializedName("child_items")
    val equipmentList: List<ApprovalAssetList>? = null,

    @SerializedName("read_only")
    val isReadOnly: Boolean = false,
    var rejectionCategory: List<String>? = null,
    var assetEditedValue: ApprovalItemEditedValue? = null,
    var selected: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApprovalAssetList> = object : Parcelable.Creator<ApprovalAssetList> {
            // Reads fields in the same order writeToParcel writes them. In each list loop, the
            // count is read once, when the range is built, right after the presence flag.
            override fun createFromParcel(input: Parcel) = ApprovalAssetList(
                assetId = input.readString(),
                surveyId = input.readString(),
                barcodeNumber = input.readString(),
                assetPhysicalGroupName = input.readString(),
                mainInfo = input.readString(),
                subInfo = input.readString(),
                status = input.readString(),
                assetFlag = input.readString(),
                assetPhysicalGroupId = input.readString(),
                note = input.readString(),
                config = input.readString(),
                approvalActionCode = input.readString(),
                assetDetail = when (input.readInt()) {
                    0 -> null
                    else -> ArrayList<ApprovalItemDetail>()
                        .also { newList ->
                            for (i in 0 until input.readInt())
                                newList.add(ApprovalItemDetail.CREATOR.createFromParcel(input))
                        }
                },
                assetPropertyStructure = when (input.readInt()) {
                    0 -> null
                    else -> ArrayList<DynamicProps>().also { newList ->
                        for (i in 0 until input.readInt())
                            newList.add(input.readParcelable(ApprovalAssetList::
                            class.java.classLoader) as DynamicProps)
                    }
                },
                equipmentList = when (input.readInt()) {
                    0 -> null
                    else -> ArrayList<ApprovalAssetList>().also { newList ->
                        for (i in 0 until input.readInt())
                            newList.add(ApprovalAssetList.CREATOR.createFromParcel(input))
                    }
                },
                isReadOnly = input.readInt() != 0,
                rejectionCategory = input.createStringArrayList(),
                assetEditedValue = when (input.readInt()) {
                    // The edited value has a presence flag but no size, and its fields follow
                    // directly.
                    0 -> null
                    else -> input.let(ApprovalItemEditedValue.CREATOR::createFromParcel)
                },
                selected = input.readInt() != 0
            )

            override fun newArray(size: Int): Array<ApprovalAssetList?> =
                arrayOfNulls(size)
        }

        val adapterFactory: CustomizedTypeAdapterFactory<ApprovalAssetList> =
            object : CustomizedTypeAdapterFactory<ApprovalAssetList>(
                ApprovalAssetList::class.java
            ) {
                // Runs after parsing. When a "config" member exists, its value is turned into JSON
                // text and stored as the primitive "config_obj", which then fills the String field
                // config. Without "config", any existing "config_obj" is left as received.
                override fun afterRead(deserialized: JsonElement) {
                    // Keep the raw "config" JSON as a string under "config_obj"
                    var configSource: String? = null
                    val json = deserialized.asJsonObject
                    if (json?.has("config") == true)
                        configSource = json.M("config").toString()
                    if (null != configSource)
                        json.add("config_obj", JsonPrimitive(configSource))
                }
            }
    }

    /**
     * Field order here must match createFromParcel exactly. Adding, removing or reordering a write
     * without the matching read shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(assetId)
        writeString(surveyId)
        writeString(barcodeNumber)
        writeString(assetPhysicalGroupName)
        writeString(mainInfo)
        writeString(subInfo)
        writeString(status)
        writeString(assetFlag)
        writeString(assetPhysicalGroupId)
        writeString(note)
        writeString(config)
        writeString(approvalActionCode)
        // Each list is written as a presence flag (0 for null, 1 otherwise), then the size, then
        // the items, so null and empty lists stay distinct. For example, an empty list writes 1
        // and then 0.
        if (assetDetail == null) writeInt(0) else assetDetail!!.let {
            writeInt(1)
            writeInt(it.size)
            // Items are written without a class name, so createFromParcel must read them back
            // through ApprovalItemDetail.CREATOR, in the same order.
            it.forEach { detail -> detail.writeToParcel(this, flags) }
        }
        if (assetPropertyStructure == null) writeInt(0) else assetPropertyStructure!!.let {
            writeInt(1)
            writeInt(it.size)
            // writeParcelable records the concrete class, and readParcelable needs a class loader
            // to resolve it on the reading side.
            it.forEach { props -> writeParcelable(props, flags) }
        }
        if (equipmentList == null) writeInt(0) else equipmentList.let {
            writeInt(1)
            writeInt(it.size)
            // Child items nest recursively. Each child writes its own full field sequence,
            // including its own equipment list.
            it.forEach { equipment -> equipment.writeToParcel(this, flags) }
        }
        // Booleans are stored as 1 or 0, and any nonzero value reads back as true.
        writeInt(if (isReadOnly) 1 else 0)
        // writeStringList encodes null by itself, so no presence flag comes before it.
        writeStringList(rejectionCategory)
        if (assetEditedValue == null) writeInt(0) else assetEditedValue!!.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        }
        writeInt(if (selected) 1 else 0)
    }
}
