package app.form.convert

import app.form3.FormState
import app.form3.FormState2
import app.maintenance2.FieldValueDataSource
import io.realm.Realm

/**
 * Source of stored component values for a form page: the page's realm and its field value data
 * source, as the view model factory hands them over.
 */
class ComponentValueSource(
    private val realm: Realm,
    private val formDataSource: FieldValueDataSource<FormState, FormState2>
)
