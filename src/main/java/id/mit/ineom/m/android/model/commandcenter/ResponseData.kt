/*
 * Carries the result of a dispatch request, meaning the failed and successful per-site outcomes
 * and a dispatched count, and lets it travel between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in that same order. Each list is written as a count followed by its items, which are written
 * inline through ResultDispatchStatus's own parcel methods.
 */
package id.mit.ineom.m.android.model.commandcenter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponseData(
    @SerializedName("success")
    val isSuccess: Boolean?,

    @SerializedName("message")
    val message: String,

    @SerializedName("failed")
    val failedList: List<ResultDispatchStatus>,

    @SerializedName("dispatched")
    val dispatchedTotal: Int,

    @SerializedName("success_dispatch")
    val successDispatch: List<ResultDispatchStatus>?,
): Parcelable {

    // Nullable values are preceded by an int flag: 0 = absent, 1 = present.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, false is written as 1 then 0, and null is written as a single 0.
        dest.writeInt(if (isSuccess == null) 0 else 1)
        isSuccess?.let { value -> dest.writeInt(if (value) 1 else 0) }
        dest.writeString(message)
        // The size goes first so the reader knows how many inline ResultDispatchStatus records
        // follow. No class name is written for them.
        dest.writeInt(failedList.size)
        for (failedItem in failedList) {
            failedItem.writeToParcel(dest, flags)
        }
        dest.writeInt(dispatchedTotal)
        // This flag keeps a null list apart from an empty one. An empty list is written as 1 then
        // 0.
        dest.writeInt(if (successDispatch == null) 0 else 1)
        successDispatch?.let { list ->
            dest.writeInt(list.size)
            list.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ResponseData> {

        /**
         * Every read must match the write order exactly. A single extra or missing read shifts all
         * later fields.
         */
        override fun createFromParcel(parcel: Parcel): ResponseData {
            val isSuccessCheck = parcel.readInt()
            val successValue: Boolean? = when(isSuccessCheck) {
                0 -> null
                else -> parcel.readInt() != 0
            }
            // This throws if the parcel holds a null string here. writeToParcel always writes the
            // non-null message.
            val messageVal = parcel.readString()!!
            val failedCount = parcel.readInt()
            val failedList: MutableList<ResultDispatchStatus> = ArrayList(failedCount)
            if (failedCount > 0) {
                for(counter in 0 until failedCount) {
                    val itemResult = ResultDispatchStatus.CREATOR.createFromParcel(parcel)
                    failedList.add(itemResult)
                }
            }

            val dispatched = parcel.readInt()

            // Any nonzero flag counts as present, which matches the 1 that the writer emits.
            val isSuccessDispatchExist = parcel.readInt()
            var successDispatchData: MutableList<ResultDispatchStatus>? = null
            if (isSuccessDispatchExist != 0) {
                val listResultSize = parcel.readInt()
                successDispatchData = ArrayList(listResultSize)
                for(counter in 0 until listResultSize) {
                    val itemResult = ResultDispatchStatus.CREATOR.createFromParcel(parcel)
                    successDispatchData.add(itemResult)
                }
            }
            // failedList is always non-null, though possibly empty. successDispatch comes back
            // null only when the flag was 0.
            return ResponseData(
                successValue,
                messageVal,
                failedList,
                dispatched,
                successDispatchData
            )
        }

        override fun newArray(size: Int): Array<ResponseData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseData> = Creator()
    }
}
