/*
 * Parcelable ListItem entry. The field: target puts each SerializedName on the backing field, so
 * Gson maps JSON keys id, code and name.
 */
package id.mit.ineom.m.android.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import app.result.ListItem

@Parcelize
data class CommonSelectionItem(
    @field:SerializedName("id")
    override val itemId: String,

    @field:SerializedName("code")
    override val itemCode: String,

    @field:SerializedName("name")
    override val itemName: String
) : ListItem, Parcelable
