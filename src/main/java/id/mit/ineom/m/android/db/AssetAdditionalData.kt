/*
 * Holds one asset data field definition (key, label, type, options, default value, and the
 * visible, read-only and required flags) that Gson maps from JSON, Realm persists and @Parcelize
 * passes as a Parcel. The class also acts as an EvaluatedComponent, with name taken from key and
 * value taken from defaultValue. The two clone methods make copies, and the second tags its copy
 * with an asset status. CommonValueListParceler lets the RealmList of options cross a Parcel.
 */
package id.mit.ineom.m.android.db


import io.realm.AssetAdditionalDataProxyInterface
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import id.mit.ineom.m.android.model.EvaluatedComponent

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith
import android.os.Parcel

@Parcelize
open class AssetAdditionalData(
    @SerializedName("key")
    var key: String = "",

    @SerializedName("index")
    override var index: Int = 0,

    @SerializedName("label")
    var label: String? = null,

    @SerializedName("options")
    var options: @WriteWith<CommonValueListParceler> RealmList<CommonValue>? = null,

    @SerializedName("default_value")
    var defaultValue: String? = null,

    @SerializedName("type")
    var type: String = "",

    // Not persisted by Realm
    @Ignore
    var assetStatus: String = "",

    @SerializedName("logic_script")
    final override var logicScript: String? = null,

    @SerializedName("visibility")
    final override var isVisible: Boolean = true,

    override var isReadOnly: Boolean = false,

    @SerializedName("required")
    final override var isRequired: Boolean = false
) : RealmObject(), Cloneable, EvaluatedComponent, Parcelable, AssetAdditionalDataProxyInterface {

    override val name: String get() = key

    override val value: String? get() = defaultValue

    override fun `realmGet$key`(): String = key
    override fun `realmSet$key`(value: String) { this.key = value }

    override fun `realmGet$index`(): Int = index
    override fun `realmSet$index`(value: Int) { this.index = value }

    override fun `realmGet$label`(): String? = label
    override fun `realmSet$label`(value: String?) { this.label = value }

    override fun `realmGet$options`(): RealmList<CommonValue>? = options
    override fun `realmSet$options`(value: RealmList<CommonValue>?) { this.options = value }

    override fun `realmGet$defaultValue`(): String? = defaultValue
    override fun `realmSet$defaultValue`(value: String?) { this.defaultValue = value }

    override fun `realmGet$type`(): String = type
    override fun `realmSet$type`(value: String) { this.type = value }

    override fun `realmGet$logicScript`(): String? = logicScript
    override fun `realmSet$logicScript`(value: String?) { this.logicScript = value }

    override fun `realmGet$isVisible`(): Boolean = isVisible
    override fun `realmSet$isVisible`(value: Boolean) { this.isVisible = value }

    override fun `realmGet$isReadOnly`(): Boolean = isReadOnly
    override fun `realmSet$isReadOnly`(value: Boolean) { this.isReadOnly = value }

    override fun `realmGet$isRequired`(): Boolean = isRequired
    override fun `realmSet$isRequired`(value: Boolean) { this.isRequired = value }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same options list instance. If
     * cloning throws, the fallback copy leaves options, assetStatus and isReadOnly at their
     * defaults (null, empty and false).
     */
    public override fun clone(): AssetAdditionalData {
        return try {
            super.clone() as AssetAdditionalData
        } catch (e: CloneNotSupportedException) {
            AssetAdditionalData(
                key = key,
                index = index,
                label = label,
                defaultValue = defaultValue,
                type = type,
                logicScript = logicScript,
                isVisible = isVisible,
                isRequired = isRequired
            )
        }
    }

    /**
     * Builds a fresh unmanaged copy whose assetStatus is status. options is the same list
     * reference, not a copy, and isReadOnly is not carried over, so the copy starts with it as
     * false.
     */
    fun clone(status: String): AssetAdditionalData {
        val item = AssetAdditionalData(
            key = key,
            index = index,
            label = label,
            defaultValue = defaultValue,
            type = type,
            logicScript = logicScript,
            isVisible = isVisible,
            isRequired = isRequired,
            assetStatus = status,
            options = options
        )

        return item
    }
}

/**
 * Parcels options as a typed CommonValue list and reads it back into a RealmList.
 */
object CommonValueListParceler : Parceler<RealmList<CommonValue>?> {
    /**
     * createTypedArrayList returns null when a null list was written, so null stays null.
     * Otherwise the items are placed in a new unmanaged RealmList.
     */
    override fun create(parcel: Parcel): RealmList<CommonValue>? =
        parcel.createTypedArrayList(CommonValue.CREATOR)?.let { RealmList<CommonValue>().apply { addAll(it) } }

    override fun RealmList<CommonValue>?.write(parcel: Parcel, flags: Int) = parcel.writeTypedList(this)
}
