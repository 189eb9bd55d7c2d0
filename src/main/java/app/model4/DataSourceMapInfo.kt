/*
 * Carries map data, read from JSON by Gson keys and passed between components as a Parcelable:
 * markers, a base location, summaries, general info, highlighted markers and options. Every field
 * is nullable and is written after an int flag, where 0 means null and nothing follows and 1 means
 * the value follows. Lists add their size after the flag and then each element's own parcel data.
 * createFromParcel must therefore read fields and elements in exactly the order writeToParcel
 * emits them.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * markers and highlightedMarker both hold MapsProps but fill from different JSON keys,
 * heatmap_markers and markers.
 */
data class  DataSourceMapInfo(
        @SerializedName("heatmap_markers") val markers: ArrayList<MapsProps>?,
        @SerializedName("base_location") private val baseLocation: MapsProps?,
        @SerializedName("summary") val summary: ArrayList<MapSummary>?,
        @SerializedName("general_info") val generalInfo: GeneralInfo?,
        @SerializedName("markers") val highlightedMarker: ArrayList<MapsProps>?,
        @SerializedName("options") val options: ArrayList<CommonKeyAndValue>?

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A two-item list writes 1, then 2, then both items. An empty list writes 1 then 0, so it
        // comes back as an empty list rather than null.
        if (markers != null) {
            parcel.writeInt(1)
            parcel.writeInt(markers.size)
            markers.forEach { item -> item.writeToParcel(parcel, flags)}
        } else {
            parcel.writeInt(0)
        }

        // A single nested object needs only the flag, since its own writeToParcel records its
        // fields.
        if (baseLocation != null) {
            parcel.writeInt(1)
            baseLocation.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (summary != null) {
            parcel.writeInt(1)
            parcel.writeInt(summary.size)
            summary.forEach { item -> item.writeToParcel(parcel, flags)}
        } else {
            parcel.writeInt(0)
        }

        if (generalInfo != null) {
            parcel.writeInt(1)
            generalInfo.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        // highlightedMarker is the fifth field written and must stay the fifth argument read in
        // createFromParcel.
        if (highlightedMarker != null) {
            parcel.writeInt(1)
            parcel.writeInt(highlightedMarker.size)
            highlightedMarker.forEach { item -> item.writeToParcel(parcel, flags)}
        } else {
            parcel.writeInt(0)
        }

        if (options != null) {
            parcel.writeInt(1)
            parcel.writeInt(options.size)
            options.forEach { item -> item.writeToParcel(parcel, flags)}
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataSourceMapInfo> {
        /**
         * Each constructor argument reads the next values from the parcel, so the argument order
         * equals the write order. Swapping two arguments would misread every field after them.
         */
        override fun createFromParcel(parcel: Parcel): DataSourceMapInfo {
            // Lists are written as a presence flag, a size and the bare elements
            return DataSourceMapInfo(
                    if (parcel.readInt() != 0) {
                        // The size sets both the list's initial capacity and the loop count. A
                        // size of 0 skips the loop and yields an empty, non-null list.
                        val size = parcel.readInt()
                        val list = ArrayList<MapsProps>(size)
                        for (i in 0 until size) {
                            list.add(MapsProps.CREATOR.createFromParcel(parcel))
                        }
                        list
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) MapsProps.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        val list = ArrayList<MapSummary>(size)
                        for (i in 0 until size) {
                            list.add(MapSummary.CREATOR.createFromParcel(parcel))
                        }
                        list
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) GeneralInfo.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        val list = ArrayList<MapsProps>(size)
                        for (i in 0 until size) {
                            list.add(MapsProps.CREATOR.createFromParcel(parcel))
                        }
                        list
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        val list = ArrayList<CommonKeyAndValue>(size)
                        for (i in 0 until size) {
                            list.add(CommonKeyAndValue.CREATOR.createFromParcel(parcel))
                        }
                        list
                    } else {
                        null
                    })
        }

        override fun newArray(size: Int): Array<DataSourceMapInfo?> {
            return arrayOfNulls(size)
        }
    }
}
