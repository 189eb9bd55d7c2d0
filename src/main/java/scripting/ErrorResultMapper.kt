/*
 * Maps IO, HTTP and other failures to an optional dialog; null means no dialog is returned.
 */
package scripting

import retrofit2.HttpException
import app.res3.AlertBottomSheetDialog
import java.io.IOException

interface ErrorResultMapper {
    fun mapIOException(exception: IOException): AlertBottomSheetDialog?
    fun mapHttpError(exception: HttpException): AlertBottomSheetDialog?
    fun mapThrowable(throwable: Throwable): AlertBottomSheetDialog?
}
