/*
 * Dispatches a Result to the caller's callbacks: data goes to onSuccess, Loading calls onLoading
 * if one is given, and a Failure is logged and then passed to onFail or, when none is given, shown
 * as an error dialog.
 */
@file:JvmName("ResultHandlerKt")

package app.extensions2

import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.dialog.showErrorActivityTitleMessage
import app.result.Result
import id.mit.ineom.m.android.StringResourceIds

fun <T> Result<T>.handleResult(
    activity: FragmentActivity,
    onLoading: (() -> Unit)? = null,
    onFail: ((Throwable?) -> Unit)? = null,
    onSuccess: (T) -> Unit
) {
    when (this) {
        is Result.Success ->
            onSuccess(this.data)

        is Result.Failure -> {
            // One timestamp marks both log lines, so the stack trace printed between them can be
            // matched to its BEGIN and END markers.
            val timestamp = System.currentTimeMillis()
            Log.w(
                "RES_PROCESS", "===== defaultActionForActivity() error occurs - " +
                        "BEGIN - timestamp = $timestamp =====",
            )
            this.throwable?.printStackTrace()
            Log.w(
                "RES_PROCESS",
                "===== defaultActionForActivity() error occurs - " +
                        "END - timestamp = $timestamp =====",
            )

            if (onFail != null) {
                onFail(this.throwable)
            } else {
                // The dialog body shows the throwable's message, or "<null>" when it is absent,
                // and the throwable's simple class name.
                activity.showErrorActivityTitleMessage(
                    activity.getString(StringResourceIds.text_error),
                        """
                            message : ${this.throwable?.message ?: "<null>"}
                            
                            error : ${this.throwable?.javaClass?.simpleName}
                        """.trimIndent(),
                )
            }
        }

        is Result.Loading ->
            onLoading?.invoke()

    }
}
