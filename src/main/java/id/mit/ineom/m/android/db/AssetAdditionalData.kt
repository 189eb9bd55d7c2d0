package id.mit.ineom.m.android.db


import io.realm.AssetAdditionalDataProxyInterface
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import id.mit.ineom.m.android.model.EvaluatedComponent

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the primary-constructor properties, including assetStatus even though Realm
 * ignores it.
 */
@Parcelize
open class AssetAdditionalData(
    @SerializedName("key")
    var key: String = "",

    @SerializedName("index")
    override var index: Int = 0,

    @SerializedName("label")
    var label: String? = null,

    @SerializedName("options")
    var options: RealmList<CommonValue>? = null,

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

    override fun getName(): String = key

    override fun getValue(): String? = defaultValue

    /**
     * If the platform clone fails, the manual copy leaves options, isReadOnly and assetStatus at
     * their defaults.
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
     * Copies with a new assetStatus. options is the same list instance, not a copy, and isReadOnly
     * resets to false.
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
