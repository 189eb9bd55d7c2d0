package id.mit.ineom.m.android.ui.common.utils

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

// The names under which the fragments read the two delegates of ViewBindingUtils.kt: with the
// fragment as receiver, or passed first.

fun <T : ViewBinding> Fragment.viewBindingFragment(inflate: (LayoutInflater) -> T): ReadOnlyProperty<Fragment, T> =
    viewBindingDelegate(inflate)

@JvmName("viewBindingFragmentOf")
fun <T : ViewBinding> viewBindingFragment(fragment: Fragment, inflate: (LayoutInflater) -> T): ReadOnlyProperty<Fragment, T> =
    fragment.viewBindingDelegate(inflate)

fun <T : ViewBinding> Fragment.viewBinding(inflate: (LayoutInflater) -> T): ReadOnlyProperty<Fragment, T> =
    viewBindingDelegate(inflate)

fun <T : ViewBinding> Fragment.viewBindingFragmentView(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    viewBindingDelegateView(bind)

@JvmName("viewBindingFragmentViewOf")
fun <T : ViewBinding> viewBindingFragmentView(fragment: Fragment, bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    fragment.viewBindingDelegateView(bind)
