/*
 * Marks form labels as required by appending a bold red " *" and attaches an emptiness validator
 * to MaterialEditText fields. It also offers two TextView helpers that detect ellipsized text and
 * toggle marquee scrolling.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.METValidator;

import app.res.ColorRes;

import text.StringUtils;

public class RequiredFieldHelper {

    public static SpannableStringBuilder markRequired(Context context, CharSequence text) {
        return markRequiredIf(context, text, true);
    }

    /**
     * Returns a new builder in every case. The marker is appended unless someCondition is false
     * and the text already holds '*'. For "Name" the result is "Name *", with both spans covering
     * indices 4 to 6, the space and the asterisk. A null context gives a plain copy, and null text
     * gives an empty builder.
     */
    public static SpannableStringBuilder markRequiredIf(Context context, CharSequence text, boolean someCondition) {
        if (context == null || text == null) {
            return new SpannableStringBuilder(text == null ? "" : text);
        }
        // text already carrying a '*' is left as it is unless the marker is forced
        if (!someCondition && StringUtils.contains(text, '*', false)) {
            return new SpannableStringBuilder(text);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                ContextCompat.getColor(context, ColorRes.red_500));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        int start = text.length();

        builder.append(" *");
        // INCLUSIVE_EXCLUSIVE styles text later inserted at the marker's start, but not text
        // appended after its end.
        builder.setSpan(foregroundColorSpan, start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(styleSpan, start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return builder;
    }

    /**
     * A required field fails validate() while empty, showing its helper text as the error; not
     * required drops its validators.
     */
    public static void setRequired(MaterialEditText field, boolean required) {
        // Clearing first keeps repeated calls from stacking validators, and it also removes any
        // validators added elsewhere.
        field.clearValidators();
        if (required) {
            field.addValidator(new METValidator(field.getHelperText() == null ? "" : field.getHelperText()) {
                @Override
                public boolean isValid(CharSequence text, boolean isEmpty) {
                    return !isEmpty;
                }
            });
        }
    }

    public static void appendRequiredMarker(TextView view) {
        if (view == null) return;
        // markRequired forces the marker, so each call appends another " *" even when the label
        // already has one.
        view.setText(markRequired(view.getContext(), view.getText()));
    }

    /**
     * Reports truncation only when the last laid-out line has ellipsized characters; before the
     * view has a layout it returns false.
     */
    public static boolean isEllipsized(TextView view) {
        Layout layout = view.getLayout();
        boolean result = false;
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0 && layout.getEllipsisCount(lines - 1) > 0) {
                result = true;
            }
        }
        return result;
    }

    public static void setMarqueeEnabled(TextView textView, boolean marqueeEnabled) {
        if (marqueeEnabled) {
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setSingleLine(true);
            textView.setMarqueeRepeatLimit(-1);
        }
        // Disabling clears focusability and selection, which stops the marquee, but it leaves the
        // ellipsize mode and single-line setting in place.
        textView.setFocusable(marqueeEnabled);
        textView.setFocusableInTouchMode(marqueeEnabled);
        textView.setSelected(marqueeEnabled);
    }
}
