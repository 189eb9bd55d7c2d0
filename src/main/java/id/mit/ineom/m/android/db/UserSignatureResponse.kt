/*
 * Signature JSON nested in an upload reply; unlike SignatureResponse, its id is kept as a String.
 */
package id.mit.ineom.m.android.db

import com.google.gson.annotations.SerializedName

data class UserSignatureResponse(
    @SerializedName("user_signature_id")
    val signatureId: String,

    @SerializedName("user_id")
    val userId: String,

    @SerializedName("user_signature_file")
    val signatureFileName: String
)
