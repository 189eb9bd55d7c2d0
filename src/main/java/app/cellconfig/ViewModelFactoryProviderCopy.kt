/*
 * Returns the host activity's default ViewModel factory, so view models are created with
 * activity-level defaults.
 */
package app.cellconfig

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProviderCopy(
  private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory =
    fragment.requireActivity().defaultViewModelProviderFactory
}
