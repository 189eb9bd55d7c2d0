package navigation

import android.content.Context
import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * A screen passed to a host activity as an intent extra: it builds the fragment the host shows,
 * and names the fragment-result key whose result the host hands back to its caller
 * (PartBrowserActivity).
 */
interface FragmentFactory<T : Fragment> : Parcelable {
    val requestKey: String

    fun createFragment(context: Context): T
}
