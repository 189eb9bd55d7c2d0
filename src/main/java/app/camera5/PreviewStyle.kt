/*
 * Defines the closed set of preview styles a camera request can carry: four stateless singletons,
 * plus TextPreview, which holds text with optional text and icon styling. Every variant is
 * Parcelable with its own CREATOR field, found through the class name that writeParcelable
 * records. The singletons write one marker int, and their creators read it back and return the
 * existing object. A round trip therefore keeps identity, so when-matching works on the result.
 */
package app.camera5

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

sealed class PreviewStyle: Parcelable {
    object NoPreview : PreviewStyle(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The value 1 carries no data; it only gives the reader something to consume.
            dest.writeInt(1)
        }

        class NoPreviewCreator: Parcelable.Creator<NoPreview> {
            override fun createFromParcel(parcel: Parcel): NoPreview {
                // Read and discarded to keep the parcel position in step with writeToParcel.
                parcel.readInt()
                return NoPreview
            }

            override fun newArray(size: Int): Array<NoPreview?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NoPreview> = NoPreviewCreator()
    }

    /**
     * Uses the same marker-int scheme as NoPreview.
     */
    object BlurredPreview : PreviewStyle(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        class BlurredPreviewCreator: Parcelable.Creator<BlurredPreview> {
            override fun createFromParcel(parcel: Parcel): BlurredPreview {
                parcel.readInt()
                return BlurredPreview
            }

            override fun newArray(size: Int): Array<BlurredPreview?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BlurredPreview> = BlurredPreviewCreator()
    }

    /**
     * Uses the same marker-int scheme as NoPreview.
     */
    object MutedPreview : PreviewStyle(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        class MutedPreviewCreator: Parcelable.Creator<MutedPreview> {
            override fun createFromParcel(parcel: Parcel): MutedPreview {
                parcel.readInt()
                return MutedPreview
            }

            override fun newArray(size: Int): Array<MutedPreview?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MutedPreview> = MutedPreviewCreator()
    }

    /**
     * Uses the same marker-int scheme as NoPreview.
     */
    object DimmedPreview : PreviewStyle(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        class DimmedPreviewCreator: Parcelable.Creator<DimmedPreview> {
            override fun createFromParcel(parcel: Parcel): DimmedPreview {
                parcel.readInt()
                return DimmedPreview
            }

            override fun newArray(size: Int): Array<DimmedPreview?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DimmedPreview> = DimmedPreviewCreator()
    }

    /**
     * text is required; the drawable resource and both styles are optional, and each gets a
     * presence flag.
     */
    class TextPreview(val text: CharSequence, val styleTextDesc: TextStyle?, val leftDrawableRes: Int?, val styleImgDesc: ImageStyle?) : PreviewStyle(), Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // TextUtils.writeToParcel keeps supported spans on the text, and CHAR_SEQUENCE_CREATOR
            // reads it back first, so it must stay first.
            TextUtils.writeToParcel(text, dest, flags)
            // Nested styles are written inline with no class name, so the reader calls their
            // CREATOR directly after the flag.
            if (styleTextDesc == null) dest.writeInt(0) else { dest.writeInt(1); styleTextDesc.writeToParcel(dest, flags) }
            if (leftDrawableRes == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(leftDrawableRes) }
            if (styleImgDesc == null) dest.writeInt(0) else { dest.writeInt(1); styleImgDesc.writeToParcel(dest, flags) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TextPreview> = TextPreviewCreator()
        }

        class TextPreviewCreator : Parcelable.Creator<TextPreview> {
            /**
             * Reads the text, text style, drawable resource and image style in the same order
             * writeToParcel wrote them.
             */
            override fun createFromParcel(source: Parcel): TextPreview = TextPreview(
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else TextStyle.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else ImageStyle.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<TextPreview?> = arrayOfNulls(size)
        }
    }

}
