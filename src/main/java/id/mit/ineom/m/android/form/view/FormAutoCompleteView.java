/*
 * An auto-complete field whose replaceText override is empty, so picking a suggestion does not
 * change the text already typed.
 */
package id.mit.ineom.m.android.form.view;

import android.content.Context;
import android.util.AttributeSet;

import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;

public class FormAutoCompleteView extends MaterialAutoCompleteTextView {

    public FormAutoCompleteView(Context context, AttributeSet as) {
        super(context, as);
    }

    @Override
    protected void replaceText(CharSequence text) {
    }

}
