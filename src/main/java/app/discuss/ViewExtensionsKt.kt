@file:JvmName("ViewExtensionsKt")

package app.discuss

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.extensions2.toHtmlSpanned
import id.mit.ineom.m.android.ui.common.IneomBoxedText

/** The app's one set of small view and context helpers. */

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

/** Hidden but still taking its space in the layout. */
fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/** Tints the background with a color resource of the view's theme. */
fun View.setBackgroundTintRes(@ColorRes colorRes: Int) {
    backgroundTintList = android.content.res.ColorStateList.valueOf(context.resolveColor(colorRes))
}

@JvmName("setGoneOf")
fun setGone(view: View) = view.setGone()

@JvmName("setVisibleOf")
fun setVisible(view: View) = view.setVisible()

/** True when the night ui mode is on; an undefined mode counts as light. */
@JvmName("isDarkModeOf")
fun Context.isDarkMode(): Boolean =
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

fun isDarkMode(context: Context): Boolean = context.isDarkMode()

/** Density-independent pixels to pixels, rounded. */
@JvmName("dpToPxOfFloat")
fun dpToPx(dp: Float, context: Context): Int =
    Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics))

@JvmName("dpToPxOf")
fun dpToPx(dp: Int, context: Context): Int = dpToPx(dp.toFloat(), context)

fun Int.dpToPx(context: Context): Int = dpToPx(toFloat(), context)

fun Float.dpToPx(context: Context): Int = dpToPx(this, context)

/** The color of a color resource, for the context's theme. */
fun Context.resolveColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

@JvmName("resolveColorOf")
fun resolveColor(context: Context, @ColorRes colorRes: Int): Int = context.resolveColor(colorRes)

fun Context.showToast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, text, duration).show()
}

@JvmName("showToastOf")
fun showToast(context: Context, text: String, duration: Int = Toast.LENGTH_SHORT) = context.showToast(text, duration)

fun Fragment.showToast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    context?.showToast(text, duration)
}

/** The text of the asset file at [path] (UTF-8), or null when it can't be read. */
fun Context.readJsonAsset(path: String): String? =
    try {
        assets.open(path).bufferedReader().use { it.readText() }
    } catch (e: java.io.IOException) {
        null
    }

@JvmName("readJsonAssetOf")
fun readJsonAsset(context: Context, path: String): String? = context.readJsonAsset(path)

/** The drawable of [id] in this context's theme, or null when it can't be loaded. */
fun Context.loadDrawable(id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/** The text as HTML (app.extensions2's toHtmlSpanned), under the name the adapters call it by. */
fun String.toSpannedHtml(): android.text.Spanned = toHtmlSpanned()

@JvmName("toSpannedHtmlOf")
fun toSpannedHtml(text: String): android.text.Spanned = text.toSpannedHtml()

/** Turns the view to angle degrees, animated over 350 ms when isAnim, else at once. */
fun View.rotateView(angle: Int, isAnim: Boolean) {
    if (isAnim) animate().rotation(angle.toFloat()).setDuration(350).start()
    else rotation = angle.toFloat()
}

/** Colours a boxed status or tag label; color is an ARGB int (a resolved colour, not a resource id). */
fun IneomBoxedText.applyBoxColor(context: Context, color: Int) {
    setBoxColor(color)
}

/** The colour of a colour resource, read through the fragment's context (it must be attached). */
fun resolveColorForFragment(fragment: Fragment, @ColorRes colorRes: Int): Int =
    fragment.requireContext().resolveColor(colorRes)

/** A drawable resource, read through the fragment's context (it must be attached). */
fun loadDrawableForFragment(fragment: Fragment, id: Int): Drawable? =
    fragment.requireContext().loadDrawable(id)
