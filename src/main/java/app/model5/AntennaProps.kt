/*
 * Holds antenna properties read from JSON through Gson's serialized names and carried between
 * Android components by hand-written Parcelable code. writeToParcel and createFromParcel have to
 * keep exactly the same field order. Each nullable boolean, double or list is written as a 0/1
 * presence flag, followed by its value; lists also carry their size and then each element.
 * isChangeDetected has no serialized name, so Gson maps it by its field name.
 */
package app.model5

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The lint check is suppressed because CREATOR is declared by hand in the companion object.
 */
@Suppress("ParcelCreator")
data class AntennaProps(
    @SerializedName("props_label")
    var label: String? = null,
    @SerializedName("props_system")
    var system: String? = null,
    @SerializedName("props_ismultibeam")
    var isMultiBeam: Boolean? = null,
    @SerializedName("props_beamdetail")
    var beamDetail: List<Beam>? = null,
    @SerializedName("props_etilting")
    var eTilting: Double? = 0.0,
    @SerializedName("technology")
    var technology: String? = null,
    @SerializedName("props_rat")
    var rat: List<BandRat>? = null,
    var isChangeDetected: Boolean = false,
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable lookup
         * finds it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AntennaProps> = AntennaPropsCreator()
    }

    class AntennaPropsCreator : Parcelable.Creator<AntennaProps> {
        override fun createFromParcel(parcel: Parcel): AntennaProps {
            // Kotlin evaluates these arguments left to right, so the reads happen in the same
            // order as the writes in writeToParcel.
            return AntennaProps(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ArrayList<Beam>().apply {
                    // The element count is read once, when the range is built, and then that many
                    // Beams are read.
                    for (i in 0 until parcel.readInt()) {
                        add(Beam.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<BandRat>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(BandRat.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<AntennaProps?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(system)
        if (isMultiBeam == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, true is written as 1 then 1, false as 1 then 0, and null as a single 0.
            dest.writeInt(if (isMultiBeam!!) 1 else 0)
        }
        if (beamDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(beamDetail!!.size)
            // Each Beam writes itself, and Beam.CREATOR has to read back the same layout when
            // unparceling.
            beamDetail!!.forEach { it.writeToParcel(dest, flags) }
        }
        if (eTilting == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(eTilting!!)
        }
        dest.writeString(technology)
        if (rat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rat!!.size)
            rat!!.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeInt(if (isChangeDetected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
