/*
 * Holds one page of table results: a page number, a limit and a list of TableDataListCollection
 * taken from the JSON key values. It implements Parcelable with a flagged layout. page and limit
 * are each written as a presence flag plus a value, and the data list as flag, size and elements.
 * TableListResultCreator reads these back in the same order.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every argument defaults to null, so TableListResult() yields an instance with all three
 * properties unset.
 */
class TableListResult(page: Int? = null, limit: Int? = null, data: ArrayList<TableDataListCollection>? = null):Parcelable {
    @SerializedName("page")
    var page: Int? = page;
    @SerializedName("limit")
    var limit: Int? = limit;
    /**
     * Gson fills data from the JSON key values, not from a key named data.
     */
    @SerializedName("values")
    var data: ArrayList<TableDataListCollection>? = data;

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // page 2 writes 1, 2 and a null page writes only 0; limit below follows the same pattern.
        if(page == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(page!!)
        }

        if(limit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(limit!!)
        }

        // An empty list writes 1, 0 and comes back as an empty list, while null writes only 0 and
        // comes back as null.
        if(data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(data!!.size)
            for (item in data!!){
                item.writeToParcel(dest, flags)
            }
        }
    }

    class TableListResultCreator:Parcelable.Creator<TableListResult>{
        override fun createFromParcel(source: Parcel): TableListResult {
            var obj: TableListResult;
            // The flags are read in the same order they were written, page then limit then data,
            // and a zero flag means no value follows.
            var nullCheckPage = source.readInt();
            var page: Int? = null;
            if (nullCheckPage != 0){
                page = source.readInt();
            }
            var nullCheckLimit = source.readInt();
            var limit: Int? = null;
            if (nullCheckLimit != 0){
                limit = source.readInt();
            }

            var mapMarkerDataNullCheck = source.readInt()
            var tableDataListCollection: ArrayList<TableDataListCollection>? = null;
            // Each element is read through TableDataListCollection.CREATOR, which must consume
            // exactly what that class's writeToParcel wrote, or the next element starts at the
            // wrong position.
            if (mapMarkerDataNullCheck != 0) {
                var length = source.readInt()
                tableDataListCollection = ArrayList(length);
                for (i in 0 until length) {
                    var item = TableDataListCollection.CREATOR.createFromParcel(source);
                    tableDataListCollection!!.add(item);
                }
            }
            obj = TableListResult(
                page = page,
                limit = limit,
                data = tableDataListCollection
            );
            return obj;
        }

        override fun newArray(size: Int): Array<TableListResult?> {
            return arrayOfNulls(size);
        }

    }

    /**
     * Equal when page, limit and data all match, with data compared element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TableListResult) return false

        if (page != other.page) return false
        if (limit != other.limit) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Combines the three properties with the 31 multiplier, a null counting as 0, so it stays
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = page?.hashCode() ?: 0
        result = 31 * result + (limit?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TableListResult(page=$page, limit=$limit, data=$data)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TableListResult> = TableListResultCreator();
    }

}
