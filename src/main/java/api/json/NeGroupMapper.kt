/*
 * Maps a SurveyInfo to an NEGroup, but only when all of its NE fields are present.
 */
package api.json

import app.callbacks3.SurveyInfo
import id.mit.ineom.m.android.model.NEGroup

fun SurveyInfo.neGroup(): NEGroup? {
    // isComplete also requires neCatalog, which NEGroup does not take, so none of the !! below can
    // throw.
    return if (isComplete) {
        NEGroup(
            neId!!,
            neName!!,
            neCatalogGroup!!
        )
    } else {
        null
    }
}

val SurveyInfo.isComplete: Boolean
    get() {
        return neId != null && neName != null && neCatalogGroup != null && neCatalog != null
    }
