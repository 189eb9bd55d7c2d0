package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import id.mit.ineom.android.obj.PhysicalActionListener;
import id.mit.ineom.m.android.db.DynamicProps;
import id.mit.ineom.m.android.model.Physical;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the visible properties of one physical, label above value. setPhysical swaps the physical
 * when a row is recycled.
 */
public class PhysicalDetailAdapter extends RecyclerView.Adapter<PhysicalDetailAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final Gson gson;
    private final PhysicalActionListener listener;
    private final List<DynamicProps> properties = new ArrayList<>();

    public PhysicalDetailAdapter(Context context, Gson gson, Physical physical, PhysicalActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.gson = gson;
        this.listener = listener;
        setPhysical(physical);
    }

    public void setPhysical(Physical physical) {
        properties.clear();
        if (physical.getProperties() != null) {
            for (DynamicProps props : physical.getProperties()) {
                if (props.isVisible()) {
                    properties.add(props);
                }
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DynamicProps props = properties.get(position);
        holder.label.setText(props.getLabel());
        holder.value.setText(props.getValue());
    }

    @Override
    public int getItemCount() {
        return properties.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView label;
        final TextView value;

        ViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(android.R.id.text1);
            value = itemView.findViewById(android.R.id.text2);
        }
    }
}
