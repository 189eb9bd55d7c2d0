package id.mit.ineom.m.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;

/**
 * An autocomplete field that also holds the item picked from its list, so the form reads the
 * bound object back instead of parsing the shown text. clearData forgets the item and empties the field.
 */
public class DataBindedMaterialAutocompleteTextView extends MaterialAutoCompleteTextView {

    private Object data;

    public DataBindedMaterialAutocompleteTextView(Context context) {
        super(context);
    }

    public DataBindedMaterialAutocompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataBindedMaterialAutocompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void clearData() {
        this.data = null;
        setText(null);
    }
}
