package popover;

import android.view.View;

/**
 * The text bubble in the builder form the delivery-order panel uses; shown as a {@link Popover}.
 */
public class PopoverBuilder {

    public static class Builder {
        private final Popover.Builder popover;

        public Builder(View anchor) {
            popover = new Popover.Builder(anchor);
        }

        public Builder text(int resId) { popover.setText(resId); return this; }

        public Builder textSize(float size) { popover.setTextSize(size); return this; }

        public Builder maxWidth(int width) { popover.setWidth(width); return this; }

        public Builder padding(int padding) { popover.setPadding(padding); return this; }

        public Builder textColor(int color) { popover.setTextColor(color); return this; }

        public Builder backgroundColor(int color) { popover.setBackgroundColor(color); return this; }

        /** A touch inside leaves the bubble as it is here. */
        public Builder dismissOnInsideTouch(boolean dismiss) { return this; }

        public Builder dismissOnOutsideTouch(boolean dismiss) { popover.setCancelable(dismiss); return this; }

        public Builder gravity(int gravity) { popover.setGravity(gravity); return this; }

        /** The bubble is drawn square here. */
        public Builder cornerRadius(int radius) { return this; }

        public void show() { popover.show(); }
    }
}
