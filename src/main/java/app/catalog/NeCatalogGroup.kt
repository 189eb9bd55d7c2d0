package app.catalog

import com.google.gson.annotations.SerializedName

/**
 * Gson accepts either the value or the alternate key for each field, so both payload shapes parse
 * into this class; neCatalogCode accepts one key only.
 */
data class NeCatalogGroup(

    //Internal variable for network element id
    @SerializedName(alternate = ["siteoperatorasset_neid2"], value = "necatalog_neid") val id: String,

    //Internal variable for network element name
    @SerializedName(alternate = ["siteoperatorasset_nename2"], value = "necatalog_nename") val name: String,

    //Internal variable for network element catalog group id
    @SerializedName(alternate = ["siteoperatorasset_id"], value = "necatalog_necataloggroup") val neCatalogGroup: String,

    //Internal variable for network element catalog group code
    @SerializedName(value = "necataloggroup_code") val neCatalogCode: String,
)
