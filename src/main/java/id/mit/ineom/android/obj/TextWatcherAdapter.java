package id.mit.ineom.android.obj;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Adapter class for TextWatcher. Implements beforeTextChanged and afterTextChanged with empty ones.
 */
public abstract class TextWatcherAdapter implements TextWatcher {
    /**
     * onTextChanged stays abstract, so a subclass must still implement that one method.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
