/*
 * Wraps a field-value data source that is passed in through its constructor.
 */
package app.form.convert

import app.form3.FormState
import app.form3.FormState2
import app.maintenance2.FieldValueDataSource

class FormDataSourceHolder(private val formDataSource: FieldValueDataSource<in FormState, in FormState2>)
