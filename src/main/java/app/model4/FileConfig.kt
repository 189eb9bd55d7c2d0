/*
 * Holds file-handling settings that Gson reads from snake_case JSON keys: a type id, an encryption
 * flag with prime and generator numbers and a mode, a size limit with its unit, and a list of
 * allowed types. writeToParcel flattens these values into a Parcel, and FileConfigCreator reads
 * them back. A Parcel stores no field names, so both sides must use exactly the same sequence of
 * values. Adding or reordering a field means changing both.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FileConfig(
    @SerializedName("discussdatatype_id")
    val typeId:Int?,
    @SerializedName("encripted")
    val isEncrypt:Boolean?,
    @SerializedName("prime_number")
    val primeNumber:Int?,
    @SerializedName("generator_number")
    val generatorNumber:Int?,
    @SerializedName("encription_mode")
    val encryptMode:String?,
    @SerializedName("max_size")
    val maxSize:Int?,
    @SerializedName("unit")
    val unit:String?,
    @SerializedName("allowed_types")
    val allowedType:ArrayList<String>?
):Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are prefixed with 0 (null) or 1 (value follows)
        if (typeId == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(typeId)
        }

        // The Boolean is stored as an Int after its presence flag, so true becomes 1,1, false
        // becomes 1,0 and null becomes a single 0.
        if (isEncrypt == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(if(isEncrypt) 1 else 0)
        }

        if (primeNumber == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(primeNumber)
        }

        if (generatorNumber == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(generatorNumber)
        }

        // Strings need no presence flag because readString returns null when writeString wrote
        // null.
        dest.writeString(encryptMode)

        if (maxSize == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(maxSize)
        }

        dest.writeString(unit)
        // A null list is handled the same way, and createStringArrayList reads it back as null.
        dest.writeStringList(allowedType)
    }

    override fun describeContents(): Int {
        return 0
    }
    class FileConfigCreator:Parcelable.Creator<FileConfig>{
        override fun createFromParcel(parcel: Parcel): FileConfig {
            // Kotlin evaluates arguments left to right, so each flag read comes right before its
            // value, and the value is read only when the flag is not 0. For typeId 5 the parcel
            // holds 1,5, and for a null typeId it holds just 0.
            return FileConfig(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<FileConfig?> {
            return arrayOfNulls(size)
        }

    }
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<FileConfig> = FileConfigCreator()
    }
}
