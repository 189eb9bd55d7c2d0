package id.mit.ineom.m.android.model

/**
 * Steps of the physical asset search (group, category, item, amount). ItemTaxo is one taxonomy entry of a part category, as listed
 * by the taxonomy search.
 */
class PhysicalAsset {

    /** A part group, the first step of the search. */
    class Group : ListItemImpl() {
        var id: String? = null
        private var code: String? = null
        var name: String? = null

        fun setCode(code: String?) {
            this.code = code
        }

        override fun getListId(): String = id.toString()

        override fun getTitle(): String? = name

        override fun getCode(): String? = code

        override fun getSubtitle(): String? = null

        override fun getAdditionalContent(): String? = null
    }

    /** A part category of one taxonomy level, the second step of the search. */
    class Category : ListItemImpl() {
        var id: Int = 0
        private var code: String? = null
        var name: String? = null

        fun setCode(code: String?) {
            this.code = code
        }

        override fun getListId(): String = id.toString()

        override fun getTitle(): String? = name

        override fun getCode(): String? = code

        override fun getSubtitle(): String? = null

        override fun getAdditionalContent(): String? = null
    }

    /**
     * A part found by the item step of the search; id is its catalogue Part's id. The category
     * names are shown under the part in advanced mode.
     */
    open class Item : ListItemImpl() {
        var id: Int = 0
        var name: String? = null
        private var code: String? = null
        var brand: String? = null
        var category1Name: String? = null
        var category1ShortName: String? = null
        var category1Group: String? = null
        var category2Name: String? = null
        var category3Name: String? = null
        var category4Name: String? = null
        var category4Id: Int = 0

        fun setCode(code: String?) {
            this.code = code
        }

        override fun getListId(): String = id.toString()

        override fun getTitle(): String? = name

        override fun getCode(): String? = code

        override fun getSubtitle(): String? = brand

        override fun getAdditionalContent(): String? =
            if (isAdvancedMode) listOfNotNull(category1Name, category2Name, category3Name, category4Name).joinToString(" / ") else null
    }

    /**
     * An amount of one part to add (the last step): value is the number of parts, owned by
     * companyOwner. item is the part it was chosen from, when the step carries one.
     */
    class AmountStage<T : Item> : ListItemImpl() {
        var partId: Int = 0
        var partName: String? = null
        var value: Int = 0
        var companyOwner: Company? = null
        lateinit var item: T

        fun createCopy(): AmountStage<T> {
            val copy = AmountStage<T>()
            copy.partId = partId
            copy.partName = partName
            copy.isAdvancedMode = isAdvancedMode
            copy.value = value
            copy.companyOwner = companyOwner
            if (this::item.isInitialized) {
                copy.item = item
            }
            return copy
        }

        override fun getListId(): String = value.toString()

        override fun getTitle(): String? = value.toString()

        override fun getCode(): String? = null

        override fun getSubtitle(): String? = partName

        override fun getAdditionalContent(): String? = null
    }

    data class ItemTaxo(
        val id: String,
        val code: String? = null,
        val name: String? = null,
    )
}
