/*
 * Immutable signature record with no nullable fields, built by both other signature types.
 */
package id.mit.ineom.m.android.db

data class SignatureModel(
    val id: Int,
    val userId: String,
    val photoName: String
)
