package app.model4


import io.realm.DiscussionDataConfigRealmProxyInterface
import android.os.Parcel
import android.os.Parcelable
import id.mit.ineom.m.android.db.RealmString
import io.realm.RealmList
import io.realm.RealmObject

/**
 * Realm model that is also Parcelable. writeValue tags each value with its type, so a null field
 * comes back as null.
 */
open class MeasureRecord() : RealmObject(), Parcelable, DiscussionDataConfigRealmProxyInterface {
    var type: String? = null
    var required: Boolean? = null
    var maxLength: Int? = null
    var minLength: Int? = null
    var label: String? = null
    var defaultValue: Int? = null
    var options: RealmList<RealmString>? = null
    var id: Int? = null
    var unit: String? = null

    constructor(parcel: Parcel) : this() {
        // Values come back in the order writeToParcel wrote them; options are not parcelled
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        // readValue decodes by the stored type tag, and these are built-in types, so the Int class
        // loader is not what picks the type. The as? cast turns a tag of another type into null
        // instead of throwing.
        type = parcel.readValue(Int::class.java.classLoader) as? String
        required = parcel.readValue(Int::class.java.classLoader) as? Boolean
        maxLength = parcel.readValue(Int::class.java.classLoader) as? Int
        minLength = parcel.readValue(Int::class.java.classLoader) as? Int
        label = parcel.readValue(Int::class.java.classLoader) as? String
        defaultValue = parcel.readValue(Int::class.java.classLoader) as? Int
        unit = parcel.readValue(Int::class.java.classLoader) as? String
    }

    /**
     * Keep this order in step with the Parcel constructor. A new field must be added in both
     * places at the same position.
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

    companion object CREATOR : Parcelable.Creator<MeasureRecord> {
        override fun createFromParcel(parcel: Parcel): MeasureRecord {
            return MeasureRecord(parcel)
        }

        override fun newArray(size: Int): Array<MeasureRecord?> {
            return arrayOfNulls(size)
        }
    }
}
