package id.mit.ineom.m.android.model

/**
 * Steps of the physical asset search. ItemTaxo is one taxonomy entry of a part category, as listed
 * by the taxonomy search.
 */
class PhysicalAsset {

    /** A part found by the item step of the search; id is its catalogue Part's id. */
    class Item : ListItemImpl() {
        var id: Int = 0
        var name: String? = null
        private var code: String? = null

        override fun getListId(): String = id.toString()

        override fun getTitle(): String? = name

        override fun getCode(): String? = code

        override fun getSubtitle(): String? = null

        override fun getAdditionalContent(): String? = null
    }

    data class ItemTaxo(
        val id: String,
        val code: String? = null,
        val name: String? = null,
    )
}
