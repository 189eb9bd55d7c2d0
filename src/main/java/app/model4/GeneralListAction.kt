/*
 * Describes one action in a general list: key, label, icon URL, color, target key, optional
 * key-value params and an optional local icon resource id. Gson fills the annotated fields from
 * JSON, and the setters let callers change key, label, color and iconRes afterwards. The
 * Parcelable pair moves the whole object between components. writeToParcel and createFromParcel
 * must keep the same order: five strings, the params block, then the iconRes block.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class GeneralListAction(@SerializedName("key") private var key: String? = null,
                             @SerializedName("label") private var label: String? = null,
                             @SerializedName("icon_url") private var icon: String? = null,
                             @SerializedName("color") private var color: String? = null,
                             @SerializedName("target_key") private val targetKey: String? = null,
                             @SerializedName("params") private val params: ArrayList<KeyValuePair>? = null,
                             private var iconRes: Int? = null) : Parcelable {

    fun getColor() = color

    fun getIcon() = icon

    fun getIconRes() = iconRes

    fun getKey() = key

    fun getLabel() = label

    fun getParams() = params

    fun getTargetKey() = targetKey

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable non-string field is preceded by a 0 or 1 presence flag, since writeInt cannot
     * carry null; an iconRes of 42 is written as 1, 42, and a null iconRes as a single 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(label)
        dest.writeString(icon)
        dest.writeString(color)
        dest.writeString(targetKey)
        if (params == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(params.size)
            params.forEach {
                // writeParcelable records the entry's class name before its contents, so the
                // reader needs a class loader that can find KeyValuePair.
                dest.writeParcelable(it, flags)
            }
        }
        if (iconRes == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(iconRes!!)
        }
    }

    fun setColor(color: String?) {
        this.color = color
    }

    fun setIconRes(iconRes: Int?) {
        this.iconRes = iconRes
    }

    fun setKey(key: String?) {
        this.key = key
    }

    fun setLabel(label: String?) {
        this.label = label
    }

    companion object CREATOR : Parcelable.Creator<GeneralListAction> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): GeneralListAction {
            val key = parcel.readString()
            val label = parcel.readString()
            val icon = parcel.readString()
            val color = parcel.readString()
            val targetKey = parcel.readString()
            var params: ArrayList<KeyValuePair>?
            if (parcel.readInt() == 0)
                params = null
            else {
                val paramSize = parcel.readInt()
                params = ArrayList(paramSize)
                for (i in 0 until paramSize) {
                    // entries are added as read, a null entry included
                    (params as ArrayList<KeyValuePair?>).add(parcel.readParcelable(GeneralListAction::class.java.classLoader))
                }
            }
            // This block is read only after the params block, because its flag follows the last
            // param entry in the parcel.
            var iconRes: Int?
            if (parcel.readInt() == 0)
                iconRes = null
            else
                iconRes = parcel.readInt()
            return GeneralListAction(key, label, icon, color, targetKey, params, iconRes)
        }

        override fun newArray(i: Int): Array<GeneralListAction?> {
            return arrayOfNulls(i)
        }
    }
}
