/*
 * Describes one measurement field stored in Realm: a type, a required flag, length limits, a
 * label, a default value, options, an id and a unit. It can also be passed between Android
 * components as a Parcelable. Each property reads and writes through the realmGet$ and realmSet$
 * accessors when the instance is a RealmObjectProxy, and through its own backing field otherwise.
 * The parcel constructor and writeToParcel share a fixed order of eight values, and the CREATOR
 * builds instances through that constructor.
 */
package app.model4


import io.realm.DiscussionDataConfigRealmProxyInterface
import android.os.Parcel
import android.os.Parcelable
import id.mit.ineom.m.android.db.RealmString
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy

open class MeasureRecord() : RealmObject(), Parcelable, DiscussionDataConfigRealmProxyInterface {

    init {
        // a managed proxy binds its Realm context before any field is touched
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }

    /**
     * The same getter and setter pattern repeats for every property below: a proxy instance goes
     * to Realm, and a plain instance goes to its own field.
     */
    var type: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$type`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$type`(value) else field = value }
    var required: Boolean? = null
        get() = if (this is RealmObjectProxy) `realmGet$required`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$required`(value) else field = value }
    var maxLength: Int? = null
        get() = if (this is RealmObjectProxy) `realmGet$maxLength`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$maxLength`(value) else field = value }
    var minLength: Int? = null
        get() = if (this is RealmObjectProxy) `realmGet$minLength`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$minLength`(value) else field = value }
    var label: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$label`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$label`(value) else field = value }
    var defaultValue: Int? = null
        get() = if (this is RealmObjectProxy) `realmGet$defaultValue`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$defaultValue`(value) else field = value }
    var options: RealmList<RealmString>? = null
        get() = if (this is RealmObjectProxy) `realmGet$options`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$options`(value) else field = value }
    var id: Int? = null
        get() = if (this is RealmObjectProxy) `realmGet$id`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$id`(value) else field = value }
    var unit: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$unit`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$unit`(value) else field = value }

    /**
     * This secondary constructor is used by the CREATOR; it calls the no-arg constructor first, so
     * the init block runs before any property is assigned.
     */
    constructor(parcel: Parcel) : this() {
        // Values come back in the order writeToParcel wrote them; options are not parcelled
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        type = parcel.readValue(Int::class.java.classLoader) as? String
        required = parcel.readValue(Int::class.java.classLoader) as? Boolean
        maxLength = parcel.readValue(Int::class.java.classLoader) as? Int
        minLength = parcel.readValue(Int::class.java.classLoader) as? Int
        label = parcel.readValue(Int::class.java.classLoader) as? String
        defaultValue = parcel.readValue(Int::class.java.classLoader) as? Int
        unit = parcel.readValue(Int::class.java.classLoader) as? String
    }

    /**
     * writeValue tags each value with its type, so nullable Int, String and Boolean values, null
     * included, go through without separate presence flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(type)
        parcel.writeValue(required)
        parcel.writeValue(maxLength)
        parcel.writeValue(minLength)
        parcel.writeValue(label)
        parcel.writeValue(defaultValue)
        parcel.writeValue(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * These overrides satisfy DiscussionDataConfigRealmProxyInterface by forwarding to the
     * matching properties.
     */
    override fun `realmGet$id`(): Int? = id
    override fun `realmSet$id`(value: Int?) { this.id = value }
    override fun `realmGet$type`(): String? = type
    override fun `realmSet$type`(value: String?) { this.type = value }
    override fun `realmGet$required`(): Boolean? = required
    override fun `realmSet$required`(value: Boolean?) { this.required = value }
    override fun `realmGet$maxLength`(): Int? = maxLength
    override fun `realmSet$maxLength`(value: Int?) { this.maxLength = value }
    override fun `realmGet$minLength`(): Int? = minLength
    override fun `realmSet$minLength`(value: Int?) { this.minLength = value }
    override fun `realmGet$label`(): String? = label
    override fun `realmSet$label`(value: String?) { this.label = value }
    override fun `realmGet$defaultValue`(): Int? = defaultValue
    override fun `realmSet$defaultValue`(value: Int?) { this.defaultValue = value }
    override fun `realmGet$unit`(): String? = unit
    override fun `realmSet$unit`(value: String?) { this.unit = value }
    override fun `realmGet$options`(): RealmList<RealmString>? = options
    override fun `realmSet$options`(value: RealmList<RealmString>?) { this.options = value }

    /**
     * Builds instances from a parcel through the parcel constructor, and supplies null-filled
     * arrays of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<MeasureRecord> {
        override fun createFromParcel(parcel: Parcel): MeasureRecord {
            return MeasureRecord(parcel)
        }

        override fun newArray(size: Int): Array<MeasureRecord?> {
            return arrayOfNulls(size)
        }
    }
}
