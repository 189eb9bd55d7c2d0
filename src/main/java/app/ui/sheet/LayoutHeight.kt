package app.ui.sheet

import android.view.View
import androidx.core.view.doOnLayout
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The view's height once it has been laid out. */
suspend fun awaitLayoutHeight(view: View): Int = suspendCancellableCoroutine { continuation ->
    view.doOnLayout { continuation.resume(it.height) }
}
