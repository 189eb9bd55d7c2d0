/*
 * Groups per-slot state and view references in the non-static inner class PhotoSlotState, so each
 * instance must be created through a PhotoSlotViews object, as outer.new PhotoSlotState(). The
 * state fields are private and written through setters. The view fields are public and stay null
 * until a caller assigns them. The outer class keeps no fields of its own.
 */
package vellario.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

public class PhotoSlotViews {

    /**
     * Non-static inner class: each instance keeps an implicit reference to the PhotoSlotViews that
     * created it.
     */
    public class PhotoSlotState {


        /**
         * Defaults to 0 until setIndex is called; it is the only state field with a getter.
         */
        private int index;
        /**
         * label starts null and loading starts false; each can be changed only through its setter.
         */
        private String label;
        private boolean loading;



        public int getIndex() {
            return index;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }





        /**
         * Layout containers and text views of the slot are plain public fields with no null
         * checks, so callers assign them before use.
         */
        public LinearLayout topLayout;
        public LinearLayout bodyLayout;
        public LinearLayout contentLayout;
        public FrameLayout progressFrame;
        public LinearLayout progressRow;
        public ProgressBar progressBar;
        public TextView emptyText;
        public RelativeLayout overlayLayout;
        public ImageView arrowImage;
        public RelativeLayout badgeLayout;

        public TextView summaryText;
        public LinearLayout footerLayout;
        public TextView subtitleText;
        public TextView captionText;
        public TextView titleText;
        public TextView descText;

        /**
         * Three spinner rows, each pairing a row layout, an AVLoadingIndicatorView and a value
         * text.
         */
        public LinearLayout spinnerRowOne;
        public AVLoadingIndicatorView spinnerOne;
        public TextView valueText;
        public LinearLayout spinnerRowTwo;
        public AVLoadingIndicatorView spinnerTwo;
        public TextView valueTextTwo;
        public LinearLayout spinnerRowThree;
        public AVLoadingIndicatorView spinnerThree;
        public TextView valueTextThree;
        public TextView badgeText;
        public TextView valueTextFour;
        public TextView valueTextFive;

        public AVLoadingIndicatorView loadingIndicator;
        public TextView hintText;
        public ImageView iconImage;
        public ImageView leftIcon;

        public ImageView rightIcon;
        public TextView detailTitle;

        /**
         * Contact-style entries, each a LinearLayout row field followed by its TextView field.
         */
        public FrameLayout frameOne;
        public FrameLayout frameTwo;
        public FrameLayout frameThree;
        public ImageView avatarImage;
        public LinearLayout nameRow;
        public TextView nameText;
        public LinearLayout dateRow;
        public TextView dateText;
        public LinearLayout addressRow;
        public TextView addressText;
        public LinearLayout phoneRow;
        public TextView phoneText;
        public LinearLayout emailRow;
        public TextView emailText;
        public LinearLayout companyRow;
        public TextView companyText;

        public LinearLayout extraRowOne;
        public TextView detailText;
        public LinearLayout extraRowTwo;
        public LinearLayout extraRowThree;
        public LinearLayout extraRowFour;
        public LinearLayout extraRowFive;
        public LinearLayout actionLayout;
    }
}
