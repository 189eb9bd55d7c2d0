/*
 * Models one location node from a hierarchical location listing, decoded with
 * kotlinx.serialization from JSON keys given by the SerialName annotations. Properties without
 * defaults must be present in the JSON or decoding fails.
 */
package network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializers.StringToBooleanSerializer

/**
 * SET_MEASUREMENT and VIEW_2D_MAP go through StringToBooleanSerializer instead of the default
 * Boolean serializer. Absent optional keys fall back to an empty hierarchy list, "-" for
 * originName, or null.
 */
@Serializable
class HierarchicalAssetLocationResponse(
    val id : Int,
    val name : String,
    val code: String?,
    val description : String?,
    @SerialName("parent_id")
    val parentId : Int?,
    val type : String,
    @SerialName("type_id")
    val typeId : Int,
    @SerialName("total_child")
    val childrenSize : Int,
    @SerialName("SET_MEASUREMENT")
    @Serializable(with = StringToBooleanSerializer::class)
    val setMeasurement : Boolean,
    @SerialName("VIEW_2D_MAP")
    @Serializable(with = StringToBooleanSerializer::class)
    val canView2DMap : Boolean,
    @SerialName("all_parents")
    val allParents: String?,
    @SerialName("all_parents_desc_name")
    val allParentsDescName : String?,
    @SerialName("location_hierachy_structure")
    val hierarchyStructure: List<HierarchyStructureResponse> = emptyList(),
    @SerialName("origin_name")
    val originName : String = "-",
    val startx : Int? = null,
    val starty : Int? = null,
    val startz : Int? = null,
    val endx : Int? = null,
    val endy : Int? = null,
    val endz : Int? = null,
    val locationAlias : String? = null,
)
