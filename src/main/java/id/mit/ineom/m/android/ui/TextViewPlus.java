package id.mit.ineom.m.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import strings.StringUtil;

import id.mit.ineom.mobile.android.util.TextUtils2;

import id.mit.ineom.m.android.StyleableIds;

/**
 * Text view that converts its text before display, according to the textDisplayOptions attribute.
 */
public class TextViewPlus extends androidx.appcompat.widget.AppCompatTextView {

    private int displayOptions;

    /**
     * Instantiates a new text view.
     *
     * @param context the context
     * @param attrs the attrs
     */
    public TextViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        // -1 means no conversion. The super constructor may already have set text while this field
        // was still 0, which also takes the default branch.
        this.displayOptions = -1;
        this.applyAttributes(context, attrs, 0);
    }

    /**
     * Applies the attributes.
     *
     * @param context the context
     * @param attrs the attrs
     * @param defStyle the def style
     */
    private void applyAttributes(
            Context context,
            AttributeSet attrs,
            int defStyle
    ) {
        TypedArray style = context.getTheme().obtainStyledAttributes(
                attrs,
                StyleableIds.TextViewPlus,
                defStyle,
                0
        );

        try {
            // A missing attribute yields -1, so text is shown unchanged.
            this.displayOptions = style.getInt(
                    StyleableIds.TextViewPlus_textDisplayOptions,
                    -1
            );
        } finally {
            style.recycle();
        }

        // Re-applies the current text with the loaded display options.
        this.setText(this.getText());
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.TextView#setText(java.lang.CharSequence,
     * android.widget.TextView.BufferType)
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        // 100 runs StringUtil.convert and 101 runs StringFormatter.format. Null text is passed
        // through unconverted, as toString is called on it. Any other value passes the text through.
        switch (text == null ? -1 : this.displayOptions) {
            case 100: {
                text = StringUtil.convert(text.toString());
                break;
            }
            case 101: {
                text = TextUtils2.capitalizeWords(text.toString());
                break;
            }
            default: {
                // No conversions :-)
                break;
            }
        }

        // TextView's one-argument setText routes through this overload, so every text change gets
        // converted.
        super.setText(text, type);
    }
}
