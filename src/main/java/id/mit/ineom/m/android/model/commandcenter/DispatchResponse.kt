/*
 * Wraps the outcome of a dispatch as either Success or Failed, each carrying a ResponseData and
 * parcelled by delegating to it. Because the sealed parent has only these two subclasses, a when
 * over a DispatchResponse can cover both cases without an else branch.
 */
package id.mit.ineom.m.android.model.commandcenter

import android.os.Parcel
import android.os.Parcelable

sealed class DispatchResponse : Parcelable{
    /**
     * The parcel holds only the ResponseData fields and no marker of which subclass wrote them, so
     * the reader must use the matching CREATOR.
     */
    class Success(val response: ResponseData) : DispatchResponse(){
        override fun writeToParcel(dest: Parcel, flags: Int) {
            response.writeToParcel(dest, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {
                // Reads the bytes exactly as ResponseData wrote them.
                return Success(ResponseData.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Success?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Laid out in the same way as Success, so a parcel written by one could be read by the other's
     * CREATOR.
     */
    class Failed(val response: ResponseData) : DispatchResponse(){
        override fun writeToParcel(dest: Parcel, flags: Int) {
            response.writeToParcel(dest, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Failed> {
            override fun createFromParcel(parcel: Parcel): Failed {
                return Failed(ResponseData.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Failed?> {
                return arrayOfNulls(size)
            }
        }
    }
}
