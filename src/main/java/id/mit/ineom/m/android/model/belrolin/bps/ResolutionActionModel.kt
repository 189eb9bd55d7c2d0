/*
 * Immutable record of three rc values, a root cause and its action.
 */
package id.mit.ineom.m.android.model.belrolin.bps

data class ResolutionActionModel(
    val rc1: String,
    val rc2: String,
    val rc3: String,
    val rootCause: String,
    val rootAction: String
)
