/*
 * Returns the host activity's ViewModelStore, so view models stored there follow the activity's
 * lifetime.
 */
package app.cellconfig

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProviderCopy(
  private val fragment: Fragment,
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
