/*
 * Holds a label and a color and turns them into a small pill-shaped TextView. The text is white at
 * 10sp, with 6dp side padding and 1dp top and bottom padding. It sits on the bg_rounded drawable
 * tinted with the color.
 */
package model;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import app.resources3.DrawableIds;

import app.dialog.DimensionUtils;

public class Badge {
    private String text;
    private int color;

    public Badge() {

    }

    public Badge(String text, int color) {
        this.text = text;
        this.color = color;
    }

    /**
     * Each call returns a new view, so one Badge can back several.
     */
    public TextView createView(Context context) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        int px = DimensionUtils.dpToPx(context, 6);
        int py = DimensionUtils.dpToPx(context, 1);
        view.setPadding(px, py, px, py);
        view.setBackground(context.getDrawable(DrawableIds.bg_rounded));
        view.setBackgroundTintList(ColorStateList.valueOf(color));
        return view;
    }

}
