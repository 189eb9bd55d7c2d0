package ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on a RecyclerView child into item callbacks that carry the child
 * view and the value getChildLayoutPosition returns for it.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface ItemClickListener {
       public void onItemClick(View view, int pos);
       public void onItemLongClick(View view, int pos);
    }

    private GestureDetector gestureDetector;
    private ItemClickListener listener;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, ItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true lets onInterceptTouchEvent treat the up event of a single tap as
                // a click.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // A long press outside any child finds no view and is dropped.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());

                if(child != null && listener != null) {
                    listener.onItemLongClick(child, recyclerView.getChildLayoutPosition(child));
                }
            }
        });
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());

        // A single tap is reported as a click; the event is never consumed here.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(child, rv.getChildLayoutPosition(child));
        }

        // Always false, so scrolling and the children's own handlers still get every event.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {}

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
}
