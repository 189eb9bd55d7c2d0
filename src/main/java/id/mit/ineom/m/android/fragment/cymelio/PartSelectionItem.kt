package id.mit.ineom.m.android.fragment.cymelio

import id.mit.ineom.m.android.db.Part
import id.mit.ineom.m.android.model.ListItemImpl

/**
 * A part offered by the part selection: a row of the list backed by its catalogue Part.
 */
class PartSelectionItem(val part: Part) : ListItemImpl() {

    override fun getListId(): String = part.id.toString()

    override fun getTitle(): String? = part.name

    override fun getCode(): String? = part.code

    override fun getSubtitle(): String? = part.brandName

    override fun getAdditionalContent(): String? = null
}
