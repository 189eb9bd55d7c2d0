/*
 * Wraps the non-static inner class PhysicalPositionState, which holds a position, a selected flag
 * and public references to one position item's views. Instances need an enclosing
 * PhysicalPositionViews object.
 */
package vellario.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class PhysicalPositionViews {
    public class PhysicalPositionState {


        /**
         * position defaults to 0 and has a getter and a setter; selected starts false and has only
         * a setter.
         */
        private int position;
        private boolean selected;

        /**
         * The view references start null until the caller assigns them; nothing here checks them.
         */
        public ConstraintLayout contentLayout;
        public LinearLayout headerLayout;
        public TextView subtitleText;
        public TextView titleText;
        public TextView captionText;
        public LinearLayout photoLayout;
        public TextView photoLabel;
        public TextView photoTitle;
        public TextView photoCaption;
        public ImageView leftImage;
        public ImageView rightImage;
        public LinearLayout actionLayout;
        public TextView actionText;
        public LinearLayout footerLayout;
        public TextView footerText;
        public LinearLayout bottomLayout;
        public LinearLayout extraLayout;
        public TextView extraText;
        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

    }


}
