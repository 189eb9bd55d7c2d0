/*
 * Extension helpers on Context that cast it to the view callbacks, unwrap ContextWrapper layers to
 * reach the hosting Activity, and show a Toast.
 */
package app.extensions2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.callbacks3.ViewContextCallbacks

fun Context.asViewContextCallbacksOrNull(): ViewContextCallbacks? = this as? ViewContextCallbacks

/** @return this [Context] as [Activity] */
fun Context.findActivity(): Activity? {
    var context = this

    // Each pass peels one wrapper layer, so a ContextThemeWrapper around an Activity resolves on
    // the second pass, while a plain context that is neither Activity nor wrapper gives null.
    while (true) {
        when (context) {
            is Activity -> return context
            is ContextWrapper -> {
                val baseContext = context.baseContext
                if (baseContext != null) {
                    context = baseContext
                    continue
                }
                // A wrapper with no base context ends the search with null.
                return null
            }
            else -> return null
        }
    }
}

/** @return this [Context] as [AppCompatActivity] */
fun Context.findAppCompatActivity() = findActivity() as? AppCompatActivity

/**
 * Shows a Toast from [text] with the specified [duration]
 */
fun Context.showToast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, text, duration).show()
}
