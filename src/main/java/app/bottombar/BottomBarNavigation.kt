/*
 * Links a SmoothBottomBar and its Menu to a NavController in both directions. Taps on the bar go
 * through an ItemSelectionFilter that looks up the tapped menu item and hands it to NavigationUI
 * to navigate. Destination changes come back through a listener that checks every menu item whose
 * id is the new destination or one of its parent graphs, and marks that index active on the bar.
 * The listener holds the bar and menu weakly, and removes itself on the first change after either
 * has been collected.
 */
package app.bottombar

import android.os.Bundle
import android.view.Menu
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavDestination
import androidx.navigation.ui.NavigationUI
import java.lang.ref.WeakReference
import me.ibrahimsn.lib.SmoothBottomBar

/**
 * Class handling [SmoothBottomBar] with [NavController].
 */
class BottomBarNavigation {

    companion object {

        fun setupWithNavController(
            menu: Menu,
            smoothBottomBar: SmoothBottomBar,
            navController: NavController
        ) {
            smoothBottomBar.setOnItemSelectedListener(object: ItemSelectionFilter{
                // The result is NavigationUI's answer, which is true only when navigation to the
                // item's destination succeeded.
                override fun isSelected(pos: Int): Boolean =
                    menu.getItem(pos).let {
                        NavigationUI.onNavDestinationSelected(it, navController)
                    }
            })

            val current = WeakReference(smoothBottomBar)
            // The menu holds the screen's context; the bar's own listener keeps it alive.
            val currentMenu = WeakReference(menu)

            navController.addOnDestinationChangedListener(object : OnDestinationChangedListener {
                override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
                    val view = current.get()
                    val menu = currentMenu.get()
                    if (view == null || menu == null) {
                        navController.removeOnDestinationChangedListener(this)
                        return
                    }
                    // The loop does not stop at the first match, so if several items match, each
                    // is checked and the last match's index ends up active.
                    for (i in 0 until menu.size()) {
                        val item = menu.getItem(i)
                        if (isDestinationInHierarchy(destination, item.itemId)) {
                            item.isChecked = true
                            view.setItemActiveIndex(i)
                        }
                    }
                }
            })
        }

        /**
         * Walks up from the destination through its parent graphs until an id matches or the root
         * is reached. For example, with a destination inside graph G and destId set to G's id, one
         * step reaches G and the result is true. The loop stops at a node with no parent, so the
         * non-null assertion never fails.
         */
        fun isDestinationInHierarchy(destination: NavDestination, @IdRes destId: Int): Boolean {
            var currentDestination: NavDestination? = destination
            while (currentDestination!!.id != destId && currentDestination.parent != null) {
                currentDestination = currentDestination.parent
            }
            return currentDestination.id == destId
        }
    }
}
