// Stand-in for ChipsLayoutManager (com.beloo.widget:ChipsLayoutManager, served by no registry here): the chips
// layout manager of the goods allocation rows. Lays the chips out in one horizontal row; only the builder calls
// the app makes (setScrollingEnabled, setMaxViewsInRow, build).
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ChipsLayoutManager extends LinearLayoutManager {
    private boolean scrollingEnabled = true;

    private ChipsLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollingEnabled && super.canScrollHorizontally();
    }

    public static class Builder {
        private final ChipsLayoutManager manager;

        Builder(Context context) {
            manager = new ChipsLayoutManager(context);
        }

        public Builder setScrollingEnabled(boolean enabled) {
            manager.scrollingEnabled = enabled;
            return this;
        }

        /** One row holds every chip here. */
        public Builder setMaxViewsInRow(int max) {
            return this;
        }

        public ChipsLayoutManager build() {
            return manager;
        }
    }
}
