/*
 * Holds ticket settings as raw string properties, plus checklist categories and an optional
 * working permit. Callers read settings through getTypedProperty, which parses the string for the
 * requested class and caches the outcome in extras, so later reads of the same key skip parsing.
 * The map, the list and the permit are written to a Parcel in that order, and TicketConfigCreator
 * reads them back in that order, using a 0 or 1 flag to mark whether a permit follows.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

@Suppress("MemberVisibilityCanBePrivate", "unused")
class TicketConfig(
    private val properties: Map<String, String>,
    private val checkListCategory: List<CheckListCategory>,
    private val workingPermit: WorkingPermit?
) : Parcelable {

    // Cache of already parsed property values, keyed by property name
    private val extras: Lazy<MutableMap<String, Any?>> = lazy { mutableMapOf() }

    /**
     * Maps only the exact upper-case names; any other spelling, such as "edit", gives null.
     */
    private fun parseFieldMode(value: String): FieldMode? {
        return when (value) {
            "EDIT" -> FieldMode.EDIT
            "MANDATORY" -> FieldMode.MANDATORY
            "HIDE" -> FieldMode.HIDE
            "PREVIEW" -> FieldMode.PREVIEW
            else -> null
        }
    }

    private fun parseChildRule(value: String): ChildRule? {
        return when (value) {
            "NEED_CONFIRM" -> ChildRule.NEED_CONFIRM
            "ONLY_PARENT" -> ChildRule.ONLY_PARENT
            "WITH_CHILD" -> ChildRule.WITH_CHILD
            else -> null
        }
    }

    /**
     * Accepts only "TRUE" or "1" as true and "FALSE" or "0" as false; lower-case "true" gives
     * null.
     */
    private fun parseBoolean(value: String): Boolean? =
        when (value) {
            "TRUE", "1" -> true
            "FALSE", "0" -> false
            else -> null
        }

    /**
     * Returns the raw string, or null when the key is absent; nothing is parsed or cached here.
     */
    fun getProperty(key: String) = properties[key]

    /** The property under key, typed as the caller's T (see the overload below). */
    inline fun <reified T> getTypedProperty(key: String, defaultValue: T? = null): T? =
        getTypedProperty(key, T::class.java, defaultValue)

    /**
     * Example: with properties {"x" to "5"}, asking for Int parses and returns 5 and stores it
     * under "x". A second call returns the cached 5 without parsing. A later call for "x" with
     * another class gets that cached value back regardless of the class now asked for.
     */
    @Suppress("UNCHECKED_CAST") fun <T> getTypedProperty(key: String, clazz: Class<T>, defaultValue: T?): T? {
        if (extras.value.containsKey(key))
            return extras.value[key] as? T
        var value = defaultValue
        getProperty(key)?.let {
            // A present but unparseable value gives null, not defaultValue. Classes not listed
            // also give null. Non-numeric text makes toInt throw, and
            // nothing is cached then.
            value = when (clazz) {
                // Boolean and Int are matched against both the boxed and the primitive Class, so a
                // caller passing either form is handled.
                Boolean::class.javaObjectType -> parseBoolean(it) as T?
                Boolean::class.javaPrimitiveType -> parseBoolean(it) as T?
                FieldMode::class.java -> parseFieldMode(it) as T?
                ChildRule::class.java -> parseChildRule(it) as T?
                String::class.java -> it as T?
                Int::class.javaPrimitiveType -> it.toInt() as T?
                Int::class.javaObjectType -> it.toInt() as T?
                else -> null
            }
        }
        // The result is stored even when it is null or the default. Example: for a missing key, a
        // first call with default 3 returns 3, and a later call with default 7 still returns 3.
        return value.also {
            extras.value[key] = value
        }
    }

    fun getCheckListCategories(): List<CheckListCategory> = checkListCategory

    fun getWorkingPermit(): WorkingPermit? = workingPermit

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketConfig) return false
        if (properties != other.properties) return false
        if (checkListCategory != other.checkListCategory) return false
        if (workingPermit != other.workingPermit) return false
        return true
    }

    override fun hashCode(): Int {
        var result = properties.hashCode()
        result = 31 * result + checkListCategory.hashCode()
        result = 31 * result + (workingPermit?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TicketConfig(properties=$properties, checkListCategory=$checkListCategory, workingPermit=$workingPermit)"
    }

    /**
     * A count is written before each collection so the reader knows how many entries follow; map
     * entries go out in the map's iteration order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val properties = properties
        dest.writeInt(properties.size)
        for ((key, value) in properties) {
            dest.writeString(key)
            dest.writeString(value)
        }
        val checkListCategories = checkListCategory
        dest.writeInt(checkListCategories.size)
        for (checkListCategory in checkListCategories)
            checkListCategory.writeToParcel(dest, flags)
        // Writes 1 before the permit's own fields, or 0 alone, and createFromParcel checks this
        // flag before reading a permit.
        workingPermit?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    class TicketConfigCreator : Parcelable.Creator<TicketConfig> {
        override fun createFromParcel(parcel: Parcel): TicketConfig {
            // Reads in exactly the order writeToParcel wrote; a null key or value in the parcel
            // throws through !!.
            val sizeProperty = parcel.readInt()
            val properties = mutableMapOf<String, String>()
            repeat(sizeProperty) {
                val key = parcel.readString()!!
                val value = parcel.readString()!!
                properties[key] = value
            }
            val sizeCheckList = parcel.readInt()
            val checkListCategories = mutableListOf<CheckListCategory>()
            repeat(sizeCheckList) {
                checkListCategories.add(CheckListCategory.CREATOR.createFromParcel(parcel))
            }
            val isExistWorkingPermit = parcel.readInt()
            val workingPermit = if (isExistWorkingPermit == 0) null
            else WorkingPermit.CREATOR.createFromParcel(parcel)
            return TicketConfig(properties, checkListCategories, workingPermit)
        }

        override fun newArray(size: Int): Array<TicketConfig?> {
            return arrayOfNulls(size)
        }
    }

    @Suppress("unused", "PropertyName")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketConfig> = TicketConfigCreator()
    }
}
