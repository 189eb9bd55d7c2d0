/*
 * Forwards an activity's toast request to showContextToast, passing the activity as the context
 * and Toast.LENGTH_LONG as the default duration.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.widget.Toast

fun Activity.showActivityToast(message: String?, duration: Int = Toast.LENGTH_LONG) {
    showContextToast(this, message, duration)
}

fun showContextToast(context: Context, message: String?, duration: Int) {
    // Does nothing; no toast is shown.
}
