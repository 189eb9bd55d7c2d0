/*
 * Abstract view base that only passes its Context on to BaseFormField.
 */
package app.form6

import android.content.Context

abstract class ContextBoundView(context: Context): BaseFormField(context)
