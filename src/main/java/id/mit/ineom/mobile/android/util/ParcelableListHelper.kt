package id.mit.ineom.mobile.android.util

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList

/**
 * Reads and writes parcelable lists with the Android-version-specific functions.
 */
object ParcelableListHelper {
    @JvmStatic
    fun <T : Parcelable> readParcelableList(parcel: Parcel, clazz: Class<T>): RealmList<T> {
        // Always returns a new list, which is empty when nothing could be read.
        val list = RealmList<T>()
        // The typed read exists only from API 33, so older versions use the deprecated read that
        // matches the format the writer used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readParcelableList(list, clazz.classLoader, clazz)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            @Suppress("DEPRECATION")
            parcel.readParcelableList(list, clazz.classLoader)
        } else {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            val rawList = parcel.readArrayList(clazz.classLoader) as? List<T> ?: return list
            list.addAll(rawList)
        }
        return list
    }

    @JvmStatic
    fun <T : Parcelable> writeParcelableList(
        list: RealmList<T>?,
        parcel: Parcel,
        flags: Int
    ) {
        (list?.toList() ?: emptyList<T>()).let { rawList ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                parcel.writeParcelableList(rawList, flags)
            } else {
                @Suppress("DEPRECATION")
                parcel.writeList(rawList)
            }
        }
    }
}
