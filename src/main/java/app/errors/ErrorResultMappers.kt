package app.errors

import app.dialog.DialogHost
import scripting.DialogErrorMapper
import scripting.ErrorResultMapper

/** Builds the error mapper of a screen: errors become alerts shown through the screen itself. */
object ErrorResultMappers {
    fun create(host: DialogHost): ErrorResultMapper = DialogErrorMapper(host)
}
