/*
 * Upload reply holding a message plus the stored signature, read from key user_signature.
 */
package id.mit.ineom.m.android.db

import com.google.gson.annotations.SerializedName

data class UploadSignatureResponse(
        val message: String,
        @SerializedName("user_signature")
        val userSignature: UserSignatureResponse
)
