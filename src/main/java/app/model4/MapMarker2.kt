/*
 * Holds a map marker's title, subtitle, latitude, longitude, icon marker code and a list of
 * GeneralExpandableListData entries. Gson fills it from the JSON keys named in SerializedName, and
 * it passes between Android components as a Parcelable. writeToParcel writes the two strings, each
 * coordinate behind a 0/1 presence flag, the icon code, and then the flagged and sized data list.
 * MapMarkerCreator reads exactly that sequence back.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MapMarker2 (
    markerTitle: String?,
    subtitle: String?,
    lat: Double?,
    lng: Double?,
    markerCode: String,
    markerData: ArrayList<GeneralExpandableListData>?
) : Parcelable{
    @SerializedName("title")
    var title: String? = markerTitle
    @SerializedName("subtitle")
    var subtitle: String? = subtitle
    @SerializedName("lat")
    var lat: Double? = lat
    /**
     * The longitude comes in under the JSON key long.
     */
    @SerializedName("long")
    var lng: Double? = lng
    /**
     * iconMarker is the only non-null property and is taken from the markerCode argument.
     */
    @SerializedName("icon_marker")
    var iconMarker: String = markerCode
    @SerializedName("data")
    var markerData: ArrayList<GeneralExpandableListData>? = markerData

    fun getMarkerTitle(): String? {
        return title;
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title);
        dest.writeString(subtitle);
        // Coordinates use writeDouble after the flag: a lat of 1.5 writes int 1 then double 1.5,
        // while null writes only int 0.
        if (lat == null){
            dest.writeInt(0);
        } else{
            dest.writeInt(1);
            dest.writeDouble(lat!!);
        }
        if (lng == null){
            dest.writeInt(0);
        } else{
            dest.writeInt(1);
            dest.writeDouble(lng!!);
        }
        dest.writeString(iconMarker);
        // The data list is written as flag, size, then each entry's own parcel data, so
        // GeneralExpandableListData's reader must consume exactly what its writer produced.
        if(markerData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(markerData!!.size)
            for (item in markerData!!){
                item.writeToParcel(dest, flags)
            }
        }
    }

    class MapMarkerCreator: Parcelable.Creator<MapMarker2> {
        override fun createFromParcel(source: Parcel): MapMarker2 {
            var obj: MapMarker2;
            var title = source.readString();
            var subtitle = source.readString();
            var nullCheckLat = source.readInt();
            var latitude: Double? = null;
            if (nullCheckLat != 0){
                latitude = source.readDouble();
            }
            var nullCheckLng = source.readInt();
            var longitude: Double? = null;
            if (nullCheckLng != 0){
                longitude = source.readDouble();
            }
            // A null icon code read from the parcel becomes an empty string, because iconMarker is
            // non-null.
            var markerCode = source.readString() ?: "";

            var mapMarkerDataNullCheck = source.readInt()
            var eListData: ArrayList<GeneralExpandableListData>? = null;
            // A zero flag leaves eListData null; otherwise length entries are read in turn through
            // GeneralExpandableListData.CREATOR.
            if (mapMarkerDataNullCheck != 0) {
                var length = source.readInt()
                eListData = ArrayList(length);
                for (i in 0 until length) {
                    var item = GeneralExpandableListData.CREATOR.createFromParcel(source);
                    eListData!!.add(item);
                }
            }
            obj = MapMarker2(
                markerTitle = title,
                subtitle = subtitle,
                lat = latitude,
                lng = longitude,
                markerCode = markerCode,
                markerData = eListData
            );
            return obj;
        }

        override fun newArray(size: Int): Array<MapMarker2?> {
            return arrayOfNulls(size);
        }

    }

    /**
     * Equal when all six properties match, with markerData compared element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapMarker2) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (lat != other.lat) return false
        if (lng != other.lng) return false
        if (iconMarker != other.iconMarker) return false
        if (markerData != other.markerData) return false

        return true
    }

    /**
     * iconMarker is hashed directly because it is non-null; each nullable property counts as 0
     * when null.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (lat?.hashCode() ?: 0)
        result = 31 * result + (lng?.hashCode() ?: 0)
        result = 31 * result + iconMarker.hashCode()
        result = 31 * result + (markerData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MapMarker(markerTitle=$title, subtitle=$subtitle, lat=$lat, lng=$lng, markerCode=$iconMarker, markerData=$markerData)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapMarker2> = MapMarkerCreator();
    }

}
