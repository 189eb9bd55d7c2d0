/*
 * Turns touches on RecyclerView rows into item click and long-click callbacks while leaving the
 * touch stream with the RecyclerView. A GestureDetector sees the events, and the listener gets the
 * row view and its position.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {
    private final OnItemClickListener listener;

    private final GestureDetector gestureDetector;

    public RecyclerItemTouchListener(Context context, final RecyclerView recyclerView,
                                     OnItemClickListener listener) {
        this.listener = listener;

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent report true when a single tap
                // lifts, and that is what triggers onItemClick.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && RecyclerItemTouchListener.this.listener != null) {
                    // Long presses report getChildPosition, while clicks report
                    // getChildAdapterPosition.
                    RecyclerItemTouchListener.this.listener.onItemLongClick(childView,
                            recyclerView.getChildPosition(childView));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        // Because of the short-circuit, the detector only receives events that land on a row while
        // a listener is set; without that, long presses are not detected either. The adapter
        // position can be RecyclerView.NO_POSITION.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(childView, view.getChildAdapterPosition(childView));
        }
        // Never intercepting keeps scrolling and the rows' own touch handling working, so
        // onTouchEvent below is not called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
