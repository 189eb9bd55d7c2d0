/*
 * Carries the prime, generator, seed and target-key integers that match the parameters of the
 * CipherUtils modular helpers, as a Parcelable so they can travel in a Parcel.
 */
package app.crypto

import android.os.Parcel
import android.os.Parcelable

data class EncryptionParams(
    val primeNumber: Int,
    val generatorNumber: Int,
    val selfSeedNumber: Int,
    val targetKey: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "AESProps(primeNumber=$primeNumber, generatorNumber=$generatorNumber, selfSeedNumber=$selfSeedNumber, targetKey=$targetKey)"
    }

    /**
     * The write order here must match the read order in createFromParcel, because a Parcel stores
     * these ints without names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(primeNumber)
        dest.writeInt(generatorNumber)
        dest.writeInt(selfSeedNumber)
        dest.writeInt(targetKey)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable framework looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EncryptionParams> = AesPropsCreator()
    }

    class AesPropsCreator : Parcelable.Creator<EncryptionParams> {
        override fun createFromParcel(parcel: Parcel) = EncryptionParams(
            primeNumber = parcel.readInt(),
            generatorNumber = parcel.readInt(),
            selfSeedNumber = parcel.readInt(),
            targetKey = parcel.readInt(),
        )

        override fun newArray(size: Int): Array<EncryptionParams?> = arrayOfNulls(size)
    }
}
