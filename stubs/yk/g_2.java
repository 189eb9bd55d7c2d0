package yk;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Stand-in for the tooltip of an unidentified tooltip library (minified as yk.*, served by no registry we
 * could name): a text bubble over an anchor view, shown with r(), hidden with o(), its tap passed to the
 * listener. Only the members SiteSurveyAdapter2 calls: the builder's K (cancelable), T (text colour),
 * P (corner radius, not drawn here), S (text), O (click listener), E (build).
 */
public class g_2 {
    private final View anchor;
    private final PopupWindow window;

    private g_2(i_2 builder) {
        this.anchor = builder.anchor;
        TextView text = new TextView(anchor.getContext());
        text.setText(builder.text);
        text.setTextColor(builder.textColor);
        this.window = new PopupWindow(text, -2, -2, builder.cancelable);
        text.setOnClickListener(v -> {
            if (builder.listener != null) builder.listener.a(this);
        });
    }

    /** Shows the tooltip under its anchor. */
    public void r() {
        window.showAsDropDown(anchor);
    }

    /** Hides the tooltip. */
    public void o() {
        window.dismiss();
    }

    public static class i_2 {
        private final View anchor;
        private boolean cancelable;
        private int textColor;
        private String text;
        private b_2 listener;

        public i_2(View anchor) {
            this.anchor = anchor;
        }

        public i_2 K(boolean cancelable) { this.cancelable = cancelable; return this; }
        public i_2 T(int textColor) { this.textColor = textColor; return this; }
        public i_2 P(int cornerRadius) { return this; }
        public i_2 S(String text) { this.text = text; return this; }
        public i_2 O(b_2 listener) { this.listener = listener; return this; }
        public g_2 E() { return new g_2(this); }
    }
}
