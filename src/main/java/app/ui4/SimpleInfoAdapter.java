package app.ui4;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

import java.util.List;

/**
 * Shows a list of title and content pairs. The items list is kept by reference and not copied, so
 * the caller must notify the adapter after changing it.
 */
public class SimpleInfoAdapter extends RecyclerView.Adapter<SimpleInfoAdapter.InfoViewHolder> {

    private final Context context;
    private final List<Pair<String, String>> items;
    private final int columns;


    static class InfoViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView content;

        public InfoViewHolder(View view) {
            super(view);
            title = view.findViewById(ViewIds.text_goods_info_title);
            content = view.findViewById(ViewIds.text_goods_info_content);
        }
    }

    /**
     * Uses one column by default.
     */
    public SimpleInfoAdapter(Context context, List<Pair<String, String>> items) {
        this(context, items, 1);
    }
    public SimpleInfoAdapter(Context context, List<Pair<String, String>> items, int columns) {
        this.context = context;
        this.items = items;
        this.columns = columns;
    }

    @Override
    public SimpleInfoAdapter.InfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater sInflater = LayoutInflater.from(context);

        View itemView = sInflater.inflate(LayoutIds.layout_simple_information_item, parent, false);

        InfoViewHolder vh = new SimpleInfoAdapter.InfoViewHolder(itemView);

        return vh;
    }

    @Override
    public void onBindViewHolder(SimpleInfoAdapter.InfoViewHolder holder, int position) {
        // The first element of the pair is the title and the second is the content.
        Pair<String, String> item = items.get(position);

        holder.title.setText(item.first);
        holder.content.setText(item.second);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
