package popover;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small text bubble shown beside a view: built with {@link Builder} and shown at once.
 */
public class Popover {

    public static class Builder {
        private final View anchor;
        private final TextView text;
        private int width;
        private int height;
        private boolean cancelable;
        private int gravity;
        private int backgroundColor;

        public Builder(View anchor) {
            this.anchor = anchor;
            this.text = new TextView(anchor.getContext());
        }

        public Builder setText(int resId) { text.setText(resId); return this; }

        public Builder setTextSize(float size) { text.setTextSize(size); return this; }

        public Builder setWidth(int width) { this.width = width; return this; }

        public Builder setHeight(int height) { this.height = height; return this; }

        public Builder setTextColor(int color) { text.setTextColor(color); return this; }

        public Builder setBackgroundColor(int color) { this.backgroundColor = color; return this; }

        /** The bubble is drawn as a plain box; the arrow is not drawn. */
        public Builder setShowArrow(boolean showArrow) { return this; }

        public Builder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }

        public Builder setGravity(int gravity) { this.gravity = gravity; return this; }

        public Builder setPadding(int padding) { text.setPadding(padding, padding, padding, padding); return this; }

        public PopupWindow show() {
            text.setMinHeight(height);
            PopupWindow window = new PopupWindow(text, width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, false);
            window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
            window.setOutsideTouchable(cancelable);
            window.showAsDropDown(anchor, 0, 0, gravity);
            return window;
        }
    }
}
