/*
 * Holds a label, type, text and background colour codes, icon, alignment, an optional list of
 * TableStyles and an optional colour int. Gson fills the annotated properties from JSON keys such
 * as color and bg_color, and Android can move the object through a Parcel. writeToParcel and
 * DataSourceTableDataCreator must keep the same field order: six strings, then the style list with
 * a presence flag and size, then the flagged colour int.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * All six string parameters are non-null, so the creator has to supply a value when the parcel
 * holds null.
 */
class DataSourceTableData (
    label: String,
    type: String,
    textColorCode: String,
    bgColorCode: String,
    icon: String,
    alignment: String,
    style: ArrayList<TableStyles>? = null,
    colorInt: Int? = null
):Parcelable {
    @SerializedName("label")
    val label = label
    @SerializedName("type")
    val type = type
    /**
     * The JSON key color and the constructor parameter textColorCode both end up in textColor.
     */
    @SerializedName("color")
    val textColor = textColorCode
    @SerializedName("bg_color")
    val bgColor = bgColorCode
    @SerializedName("icon")
    val icon = icon
    @SerializedName("alignment")
    val alignment = alignment
    @SerializedName("style")
    val style = style
    /**
     * This field has no SerializedName, so Gson matches it by the name colorInt.
     */
    val colorInt = colorInt

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label);
        dest.writeString(type);
        dest.writeString(textColor);
        dest.writeString(bgColor);
        dest.writeString(icon);
        dest.writeString(alignment);

        // Styles follow the flag, size, elements layout: three styles write 1, 3, then each
        // TableStyles' own data, and an empty list writes 1, 0.
        if(style == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(style.size)
            for (item in style){
                item.writeToParcel(dest, flags)
            }
        }

        // A null colour writes only 0; a colour writes 1 followed by the int.
        if(colorInt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(colorInt!!)
        }
    }

    class DataSourceTableDataCreator: Parcelable.Creator<DataSourceTableData> {
        /**
         * Reads the fields back in write order, and any string read as null is replaced by an
         * empty string because the constructor takes non-null Strings.
         */
        override fun createFromParcel(source: Parcel): DataSourceTableData {
            var obj: DataSourceTableData;
            val label = source.readString();
            val type = source.readString();
            val textColor = source.readString();
            val bgColor = source.readString();
            val icon = source.readString();
            val alignment = source.readString();

            var nullCheckStyle: Int? = null;
            var styleList: ArrayList<TableStyles>? = null;
            nullCheckStyle = source.readInt()
            // A zero flag leaves styleList null; otherwise styleLength elements are read, and each
            // one moves the parcel past one TableStyles.
            if (nullCheckStyle != 0) {
                val styleLength = source.readInt()
                styleList = ArrayList<TableStyles>(styleLength)
                for (i in 0 until styleLength) {
                    val styleItem = TableStyles.CREATOR.createFromParcel(source);
                    styleList.add(styleItem);
                }
            }

            var nullCheck: Int? = null;
            var colorInt: Int? = null;
            nullCheck = source.readInt()
            if (nullCheck != 0) {
                colorInt = source.readInt();
            }


            obj = DataSourceTableData(
                label = label ?: "",
                type = type ?: "",
                textColorCode = textColor ?: "",
                bgColorCode = bgColor ?: "",
                icon = icon ?: "",
                alignment = alignment ?: "",
                style = styleList,
                colorInt = colorInt
            );

            return obj
        }

        override fun newArray(size: Int): Array<DataSourceTableData?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Equal when all eight properties match; style is compared element by element through
     * ArrayList.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataSourceTableData) return false

        if (label != other.label) return false
        if (type != other.type) return false
        if (textColor != other.textColor) return false
        if (bgColor != other.bgColor) return false
        if (icon != other.icon) return false
        if (alignment != other.alignment) return false
        if (style != other.style) return false
        if (colorInt != other.colorInt) return false

        return true
    }

    /**
     * The six strings are hashed directly because their types are non-null; only style and
     * colorInt need the null-to-0 fallback.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + bgColor.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + (style?.hashCode() ?: 0)
        result = 31 * result + (colorInt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DataSourceTableData(label=$label, type=$type, textColorCode=$textColor, bgColorCode=$bgColor, icon=$icon, alignment=$alignment, style=$style, colorInt=$colorInt)"
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataSourceTableData> = DataSourceTableData.DataSourceTableDataCreator();
    }
}
