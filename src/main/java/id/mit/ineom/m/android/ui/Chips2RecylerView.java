package id.mit.ineom.m.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui4.ChipsAdapter;

import id.mit.ineom.m.android.model.CountableChipsItem;

import java.util.List;

/** A row of counted chips shown through a ChipsAdapter. */
public class Chips2RecylerView extends RecyclerView {
    public Chips2RecylerView(Context context) {
        super(context);
    }

    public Chips2RecylerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows these chips; the horizontal row and its adapter are set up on first use. */
    public void setData(List<CountableChipsItem> items) {
        if (super.getAdapter() == null) {
            setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));
            setAdapter(new ChipsAdapter(getContext(), items));
        }
        getAdapter().replaceItems(items);
    }

    /** Its ChipsAdapter; set by the first setData. */
    @NonNull
    @Override
    public ChipsAdapter getAdapter() {
        return (ChipsAdapter) super.getAdapter();
    }
}
