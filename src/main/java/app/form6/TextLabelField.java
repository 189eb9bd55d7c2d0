/*
 * Implements a display-only form field that shows a plain TextView of text. The text is kept in
 * the inherited hint field until createView builds the view. setExtraData configures background,
 * text size, margins and padding, and it must precede createView, which applies them once. The
 * view's original text colours are captured at creation so that restoreTextColor can undo
 * setTextColor.
 */
package app.form6;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.resources3.DrawableIds;
import app.resources3.FormBuilder;

public class TextLabelField extends BaseFormField {

    private boolean hasBackground = false;
    /**
     * The entries are in left, top, right, bottom order and are passed unchanged to setMargins.
     * paddings uses the same order with setPadding, and both methods take pixels.
     */
    private int[] margins = new int[]{8, 8, 8, 8};
    private int[] paddings = new int[]{16, 8, 16, 8};
    /**
     * This is applied through TextView.setTextSize, so the unit is sp.
     */
    private int textSize = 12;

    private ColorStateList defaultColors;
    private TextView textView;

    public TextLabelField(Context context, String value) {
        super(context);
        this.hint = value;
    }

    /**
     * This is safe to call before createView. The text is kept in hint and shown once the view
     * exists.
     */
    @Override
    public void setValue(String value) {
        this.hint = value;
        if (textView != null) {
            textView.setText(hint);
        }
    }

    public void restoreTextColor() {
        if (textView != null) {
            textView.setTextColor(defaultColors);
        }
    }

    public void setTextColor(int color) {
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    /**
     * textView exists only after createView, so calling this earlier throws a
     * NullPointerException.
     */
    @Override
    public String getValue() {
        return textView.getText().toString();
    }

    @Override
    public View createView(ViewGroup parent) {
        textView = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(
                margins[0], margins[1], margins[2], margins[3]
        );
        textView.setLayoutParams(params);
        if (hasBackground) {
            textView.setBackgroundResource(DrawableIds.layout_border_block);
        }
        textView.setText(hint);
        textView.setTextSize(textSize);
        textView.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
        // The colours are captured before any setTextColor call, so restoreTextColor returns to
        // the theme's default.
        defaultColors = textView.getTextColors();
        view = textView;
        return view;
    }

    @Override
    public void setListener(FormBuilder.FormListener listener) {
        this.listener = listener;
    }

    @Override
    public void setExtraData(String json) {
        if (json != null) {
            try {
                JSONObject object = new JSONObject(json);

                if (object.has("useBackground")) this.hasBackground = object.getBoolean("useBackground");
                if (object.has("textSize")) this.textSize = object.getInt("textSize");

                // Entries overwrite the defaults by position. A shorter array keeps the remaining
                // defaults. For example, [4, 4] changes only the left and top margins, leaving
                // right and bottom at 8.
                if (object.has("margin")) {
                    JSONArray array = object.getJSONArray("margin");
                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            margins[i] = array.getInt(i);
                        }
                    }
                }

                if (object.has("padding")) {
                    JSONArray array = object.getJSONArray("padding");
                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            paddings[i] = array.getInt(i);
                        }
                    }
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }
}
