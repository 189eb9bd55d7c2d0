/*
 * Shows a MEET or not-MEET status on a TextView or an EditTextFormView. MEET, matched ignoring
 * case, is drawn in green and anything else in the secondary colour.
 */
package app.common

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.res2.ColorDrawableIds
import app.res2.DrawableIds
import id.mit.cts.ui.view.EditTextFormView

internal fun TextView.applyStatus(status: String?) {
    // A null status leaves the view's text and colours as they were.
    if (status != null) {
        text = status
        val tintColor = if (status.equals("MEET", ignoreCase = true)) {
            ContextCompat.getColor(context, ColorDrawableIds.cts_green_active)
        } else {
            ContextCompat.getColor(context, ColorDrawableIds.cts_colorSecondary)
        }
        setTextColor(tintColor)
        // The background tint is the text colour passed through tintedColorOf with 0.1.
        backgroundTintList = ColorStateList.valueOf(tintColor.tintedColorOf(0.1f))
    }
}

internal fun EditTextFormView.applyStatusToForm(status: String?) {
    when {
        // Null shows CALCULATING but keeps the current text colour and background.
        status == null -> setValue("CALCULATING")
        status.equals("MEET", ignoreCase = true) -> {
            setValue("MEET")
            setTextColor(ContextCompat.getColor(context, ColorDrawableIds.cts_green_active))
            setEditTextBackground(ContextCompat.getDrawable(context, DrawableIds.bg_edittext_active))
        }
        else -> {
            // Any non-null status other than MEET, such as "pending", shows NOT MEET.
            setValue("NOT MEET")
            setTextColor(ContextCompat.getColor(context, ColorDrawableIds.cts_colorSecondary))
            setEditTextBackground(ContextCompat.getDrawable(context, DrawableIds.bg_edittext_nonactive))
        }
    }
}
