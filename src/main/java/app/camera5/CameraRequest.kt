/*
 * Holds a camera session's options and carries them across a Parcel, with a builder that
 * subclasses extend to fill them in. writeToParcel and CameraRequestCreator must handle the fields
 * in the same order, since the parcel holds no field names. Each nullable scalar is written as a
 * 0/1 presence flag followed by its value. Builder state lives in protected fields with private
 * setters: subclasses read them in build() but change them only through the chaining setters.
 */
package app.camera5

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity

/**
 * Open for subclassing; every parameter defaults to null, meaning not set.
 */
open class CameraRequest(
    val previewStyle: List<PreviewStyle>? = null,
    val flashMode: Int? = null,
    val cameraChoice: CameraChoice? = null,
    val resolution: Resolution? = null,
    val barcodeTypes: List<String>? = null,
    val isShownPreviewAfterPhoto: Boolean? = null,
    val ratio: Int? = null
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Preview styles are written as a flag, then a count, then each element through
        // writeParcelable, which records the concrete class so the reader can pick the matching
        // CREATOR.
        if (previewStyle == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(previewStyle.size)
            previewStyle.forEach { dest.writeParcelable(it, flags) }
        }
        // Example: flashMode 2 writes 1 then 2; null writes only 0.
        if ( flashMode == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(flashMode) }
        dest.writeParcelable(cameraChoice, flags)
        if (resolution == null) dest.writeInt(0) else { dest.writeInt(1); resolution.writeToParcel(dest, flags) }
        // writeStringList handles null by itself, so no flag is written here, and
        // createStringArrayList returns that null on the reading side.
        dest.writeStringList(barcodeTypes)
        // The Boolean is stored as an int, 1 for true and 0 for false, after its presence flag.
        if (isShownPreviewAfterPhoto == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if(isShownPreviewAfterPhoto) 1 else 0) }
        if (ratio == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(ratio) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CameraRequest> = CameraRequestCreator()
    }


    class CameraRequestCreator : Parcelable.Creator<CameraRequest> {
        override fun createFromParcel(source: Parcel): CameraRequest = CameraRequest(
            if (source.readInt() == 0) null else {
                val size: Int = source.readInt()
                // entries that fail to unparcel are kept as null
                val result = ArrayList<PreviewStyle?>(size)
                for (i in 0 until size) {
                    // The CameraRequest class loader lets the Parcel resolve the PreviewStyle
                    // subclass named in the stream.
                    val parcelableClass = source.readParcelable<PreviewStyle>(CameraRequest::class.java.classLoader)
                    result.add(parcelableClass)
                }
                result as List<PreviewStyle>
            },
            if (source.readInt() == 0) null else source.readInt(),
            source.readParcelable(CameraRequest::class.java.classLoader),
            if (source.readInt() == 0) null else Resolution.CREATOR.createFromParcel(source),
            source.createStringArrayList(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else source.readInt(),
        )

        override fun newArray(size: Int): Array<CameraRequest?> = arrayOfNulls(size)
    }


    interface ResolutionOption {
        enum class PortraitResolution(heightWidth: String): ResolutionOption {
            H1080xW1920("1080x1920"),
            H1200xW1600("1200x1600"),
            H720xW1600("720x1600"),
            H960xW1280("960x1280"),
            H720xW1280("720x1280"),
            H600xW800("600x800"),
            H480xW720("480x720"),
            H480xW640("480x640")
        }

        enum class LandscapeResolution(widthHeight: String): ResolutionOption {
            W1920xH1080("1920x1080"),

            W1600xH1200("1600x1200"),

            W1600xH720("1600x720"),

            W1280xH960("1280x960"),
            W1280xH720("1280x720"),

            W800xH600("800x600"),

            W720xH480("720x480"),
            W640xH480("640x480")
        }
    }

    /**
     * T is meant to be the concrete builder type, because each setter returns this cast to T for
     * chaining.
     */
    abstract class Builder<T>(protected val activity: FragmentActivity) {
        protected var previewStyles: List<PreviewStyle>? = null
            private set

        protected var resolution: Resolution? = null
            private set

        protected var flashMode: Int? = null
        private set

        protected var captureMode: Int = 2
            private set

        /**
         * Unlike the other fields, this one starts with a value rather than null.
         */
        protected var cameraChoice: CameraChoice = CameraChoice.DefaultChoice
            private set

        /**
         * Replaces any earlier list with the given styles in call order; a call with no arguments
         * stores an empty list, not null.
         */
        fun setPreviewStyles(vararg preview: PreviewStyle): T {
            this.previewStyles = preview.asList()
            return this as T
        }

        fun setResolutionSize(width: Int, height: Int): T {
            this.resolution = Resolution(width, height)
            return this as T
        }

        // The size is taken from the option's name, e.g. W1920xH1080 -> 1920, 1080
        fun setResolution(resolution: ResolutionOption): T {
            // Strips every W and H from the enum name and splits on x, so H720xW1280 gives 720 and
            // 1280, and the first number becomes width.
            val size = when (resolution) {
                is ResolutionOption.PortraitResolution -> Regex("[WH]").replace(resolution.name, "").split("x")
                is ResolutionOption.LandscapeResolution -> Regex("[WH]").replace(resolution.name, "").split("x")
                else -> emptyList()
            }
            // all is true for an empty list, so the size check below is what leaves resolution
            // unchanged for other ResolutionOption types.
            if (size.all { TextUtils.isDigitsOnly(it) }) {
                if (size.size == 2) {
                    this.resolution = Resolution(
                        size[0].toInt(),
                        size[1].toInt()
                    )
                }
            }
            return this as T
        }

        abstract fun build(): CameraRequest
    }

}
