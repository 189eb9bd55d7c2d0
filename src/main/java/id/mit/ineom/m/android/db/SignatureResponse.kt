/*
 * Reads signature JSON fields by their serialized names and converts them into either the mutable
 * local Signature or the immutable SignatureModel.
 */
package id.mit.ineom.m.android.db

import com.google.gson.annotations.SerializedName

class SignatureResponse (
    @SerializedName("user_signature_id")
    val id: Int,

    @SerializedName("user_id")
    var userId: String,

    @SerializedName("user_signature_file")
    val photoName: String

) {
    fun toLocal() = Signature(
        id, userId, photoName
    )

    fun toModel() = SignatureModel(
            id, userId, photoName
    )
}
