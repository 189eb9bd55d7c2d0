package id.mit.ineom.m.android.model

/**
 * Steps of the physical asset search. ItemTaxo is one taxonomy entry of a part category, as listed
 * by the taxonomy search.
 */
class PhysicalAsset {

    data class ItemTaxo(
        val id: String,
        val code: String? = null,
        val name: String? = null,
    )
}
