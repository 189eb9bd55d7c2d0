package id.mit.ineom.m.android.ui.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A search field that reports its text to the listener once typing pauses for searchDelay ms.
 */
public class SearchBarView extends FrameLayout {

    /** Told the text of the field after each pause in typing. */
    public interface OnSearchListener {
        void onSearch(String text);
    }

    private final EditText editText;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int searchDelay = 200;
    private OnSearchListener onSearchListener;

    public SearchBarView(Context context) {
        this(context, null);
    }

    public SearchBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setSingleLine(true);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the last change within searchDelay reaches the listener.
                handler.removeCallbacksAndMessages(null);
                final String text = s.toString();
                handler.postDelayed(() -> {
                    if (onSearchListener != null) {
                        onSearchListener.onSearch(text);
                    }
                }, searchDelay);
            }
        });
    }

    public int getSearchDelay() {
        return searchDelay;
    }

    public void setSearchDelay(int searchDelay) {
        this.searchDelay = searchDelay;
    }

    public void setOnSearchListener(OnSearchListener listener) {
        this.onSearchListener = listener;
    }

    public String getValue() {
        return editText.getText().toString();
    }

    public void setValue(String value) {
        editText.setText(value);
    }

    /** Focus is taken by the field, so its changes are the ones reported. */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        editText.setOnFocusChangeListener(listener);
    }
}
