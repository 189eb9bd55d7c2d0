/*
 * Supplies the options menu for a resource-management form page. It inflates one menu resource,
 * shows the check-out item only when the site configuration asks for a check-in photo, and always
 * hides the check-in request item. The Factory ties each provider to one fragment, reading
 * configuration and routing selections back to that fragment.
 */
package app.cydelin

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import id.mit.ineom.m.android.AppLayoutResources
import id.mit.ineom.m.android.ViewIds

class CheckOutMenuProvider(
    private val configProvider: (() -> CheckOutMenuProvider.MenuConfig)?
) : MenuProvider {
    
    /**
     * Configuration for menu items.
     */
    data class MenuConfig(
        val needCheckInPhoto: Boolean
    ) {
        override fun toString(): String {
            return "Config(needCheckInPhoto=$needCheckInPhoto)"
        }
    }
    
    private var itemSelectedListener: ((MenuItem) -> Boolean)? = null
    
    override fun onMenuClosed(menu: Menu) {
        super.onMenuClosed(menu)
    }
    
    override fun onPrepareMenu(menu: Menu) {
        val config = configProvider?.invoke()

        // A null provider or null config both leave check-out hidden, and createConfig turns a
        // missing view model into false, so the item is shown only on an explicit true.
        menu.findItem(ViewIds.action_check_out)?.isVisible = config?.needCheckInPhoto ?: false
        menu.findItem(ViewIds.action_request_checkin)?.isVisible = false
    }
    
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // With no listener set, every selection returns false, leaving the item for the host to
        // handle.
        return itemSelectedListener?.invoke(menuItem) ?: false
    }
    
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(AppLayoutResources.activity_resource_management_page_1, menu)
    }
    
    /**
     * Sets the listener for menu item selection.
     */
    fun setItemSelectedListener(listener: ((MenuItem) -> Boolean)?) {
        this.itemSelectedListener = listener
    }
    
    /**
     * Factory for creating [CheckOutMenuProvider] instances.
     */
    companion object Factory {
        
        /**
         * Creates a [CheckOutMenuProvider] for the given fragment.
         */
        fun create(fragment: ResourceManagementFormPageFragment): CheckOutMenuProvider {
            // The lambda is stored rather than run here, so configuration is read again on every
            // onPrepareMenu instead of being fixed at creation.
            val provider = CheckOutMenuProvider { createConfig(fragment) }
            provider.setItemSelectedListener { menuItem ->
                handleMenuItem(fragment, menuItem)
            }
            return provider
        }
        
        private fun createConfig(fragment: ResourceManagementFormPageFragment): MenuConfig {
            val config = fragment.viewModel?.configSite
            val needCheckInPhoto = config?.needCheckInPhoto() == true
            return MenuConfig(needCheckInPhoto = needCheckInPhoto)
        }
        
        private fun handleMenuItem(fragment: ResourceManagementFormPageFragment, menuItem: MenuItem): Boolean {
            return when (menuItem.itemId) {
                // The handled flag for the home item is whatever exitPage returns.
                android.R.id.home -> fragment.exitPage()
                ViewIds.action_check_out -> {
                    handleCheckOut(fragment)
                    true
                }
                else -> false
            }
        }
        
        private fun handleCheckOut(fragment: ResourceManagementFormPageFragment) {
            // When a view model exists, the check runs asynchronously and the fragment result is
            // set only from its callback.
            fragment.viewModel?.let { viewModel ->
                viewModel.checkCheckInOut(fragment.requireContext()) { result ->
                    onCheckOutResult(fragment, result)
                }
            } ?: run {
                // Without a view model the check is skipped and the result is set using
                // setCheckOutResult's default arguments.
                fragment.setCheckOutResult()
            }
        }
        
        private fun onCheckOutResult(fragment: ResourceManagementFormPageFragment, result: Boolean) {
            // The check's boolean outcome is forwarded as success, under request code 10.
            fragment.setCheckOutResult(
                requestCode = 10,
                success = result
            )
        }
    }
}
