package vellario.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Groups view holders for title and detail rows; both are inner, non-static classes, so each needs
 * an enclosing ItemHolders instance. The caller assigns the public view fields after inflating a
 * row.
 */
public class ItemHolders {

    public class TitleHolder{
        public TextView titleView;
    }

    public class DetailHolder{
        public LinearLayout rootLayout;
        public ImageView iconView;
        public TextView nameView;
        public TextView statusView;
        public TextView codeView;
        public TextView dateView;
        public LinearLayout actionLayout;
        public LinearLayout firstLayout;
        public LinearLayout secondLayout;
        public FrameLayout frameLayout;
        public LinearLayout bottomLayout;
        public TextView noteView;
        public LinearLayout footerLayout;
        public TextView progressText;
        public ImageView progressIcon;
        public AVLoadingIndicatorView loadingIndicator;
        public ImageView actionIcon;

        /**
         * Per-row state kept next to the views; only level can be read back, through getLevel.
         */
        private boolean selected;
        private int count;
        private int level;

        /**
         * Stores the value only; nothing here reads it or redraws any view.
         */
        public void setCount(int count){
            this.count = count;
        }

        public void setLevel(int level){
            this.level = level;
        }

        public int getLevel(){
            return level;
        }

        /**
         * Records selection on the holder without touching any view.
         */
        public void setSelected(boolean selected){
            this.selected = selected;
        }
    }
}
