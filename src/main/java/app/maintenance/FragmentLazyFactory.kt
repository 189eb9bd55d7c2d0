/*
 * Builds LazyValue instances whose initializer reads the fragment's host activity or context only
 * when the block runs. If the fragment is detached at that moment the reference is null, the
 * setter is never called, and the value stays unset.
 */
package app.maintenance

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

fun <T : Any> Fragment.lazyActivity(init: Activity.() -> T): LazyValue<T> =
        LazyValue { setActivityValue(this@lazyActivity, init, this) }

private fun <T: Any> setActivityValue(f: Fragment, init: Activity.() -> T, setter: LazyValue.ValueSetter<in T>) {
    f.activity?.also { activity -> setter.setValue(activity.init()) }
}

fun <T: Any> Fragment.lazyContext(init: (Context) -> T): LazyValue<T> =
        LazyValue { setContextValue(this@lazyContext, init, this) }

private fun <T: Any> setContextValue(f: Fragment, init: (Context) -> T, setter: LazyValue.ValueSetter<in T>) {
    f.context?.also { ctx -> setter.setValue(init(ctx)) }
}
