package tooltiplib;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Stand-in for the tooltip of an unidentified tooltip library (its package name was minified, served by no
 * registry we could name): a text bubble over an anchor view, shown with show(), hidden with dismiss(), its tap
 * passed to the listener. Only the members SiteSurveyAdapter2 calls: the builder's setCancelable, setTextColor,
 * setCornerRadius (not drawn here), setText, setOnClickListener and build.
 */
public class Tooltip {
    private final View anchor;
    private final PopupWindow window;

    private Tooltip(Builder builder) {
        this.anchor = builder.anchor;
        TextView text = new TextView(anchor.getContext());
        text.setText(builder.text);
        text.setTextColor(builder.textColor);
        this.window = new PopupWindow(text, -2, -2, builder.cancelable);
        text.setOnClickListener(v -> {
            if (builder.listener != null) builder.listener.onClick(this);
        });
    }

    /** Shows the tooltip under its anchor. */
    public void show() {
        window.showAsDropDown(anchor);
    }

    /** Hides the tooltip. */
    public void dismiss() {
        window.dismiss();
    }

    public static class Builder {
        private final View anchor;
        private boolean cancelable;
        private int textColor;
        private String text;
        private OnTooltipClickListener listener;

        public Builder(View anchor) {
            this.anchor = anchor;
        }

        public Builder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }
        public Builder setTextColor(int textColor) { this.textColor = textColor; return this; }
        public Builder setCornerRadius(int cornerRadius) { return this; }
        public Builder setText(String text) { this.text = text; return this; }
        public Builder setOnClickListener(OnTooltipClickListener listener) { this.listener = listener; return this; }
        public Tooltip build() { return new Tooltip(this); }
    }
}
