/*
 * Provides two Fragment property delegates that create a ViewBinding on first read and drop it
 * when the fragment's view lifecycle is destroyed. One inflates a new layout from layoutInflater,
 * and the other binds to the view the fragment already has. Each delegate registers itself as an
 * observer on the view lifecycle so that its onDestroy can clear the cache.
 */
package id.mit.ineom.m.android.ui.common.utils

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <T : ViewBinding> Fragment.viewBindingDelegate(method: (LayoutInflater) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {
        private var binding: T? = null

        // isAtLeast(INITIALIZED) fails only for DESTROYED. On a destroyed view lifecycle, each
        // read returns a fresh, uncached binding.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            binding ?: method(layoutInflater).also { b ->
                if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                    viewLifecycleOwner.lifecycle.addObserver(this)
                    binding = b
                }
            }

        // Clearing the binding releases the old view hierarchy, and the next read after a view
        // recreation builds a new binding.
        override fun onDestroy(owner: LifecycleOwner) {
            binding = null
        }
    }

fun <T : ViewBinding> Fragment.viewBindingDelegateView(factory: (View) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {
        private var binding: T? = null

        // requireView throws when the fragment has no view, so this delegate may only be read
        // after onCreateView has returned one.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            binding ?: factory(requireView()).also { b ->
                if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                    viewLifecycleOwner.lifecycle.addObserver(this)
                    binding = b
                }
            }

        override fun onDestroy(owner: LifecycleOwner) {
            binding = null
        }
    }
