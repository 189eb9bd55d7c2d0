/*
 * Mutable signature record; toModel turns a null userId into "0" and a null photoName into blank.
 */
package id.mit.ineom.m.android.db

class Signature (
    var id: Int = 0,
    var userId: String? = null,
    var photoName: String? = null
) {
    fun toModel() = SignatureModel(
        id, userId?: 0.toString(), photoName ?: ""
    )
}
