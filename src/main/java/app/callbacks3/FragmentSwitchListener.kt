/*
 * Lets a screen ask its host to open a fragment by id with a Bundle of arguments, go back, or
 * finish.
 */
package app.callbacks3

import android.os.Bundle

interface FragmentSwitchListener {
    fun openFragment(fragmentId: String, args: Bundle)
    fun onBack()
    fun onDone()
}
