package id.mit.ineom.m.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class Chips2RecylerView extends RecyclerView {
    public Chips2RecylerView(Context context) {
        super(context);
    }

    public Chips2RecylerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
