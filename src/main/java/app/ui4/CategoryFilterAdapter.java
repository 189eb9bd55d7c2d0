/*
 * Lists workspace categories as checkable filter rows. The adapter keeps the caller's list rather
 * than a copy, so a toggle writes the new checked state straight into the caller's model objects.
 * Each tap flips a row's checkbox and reports the category id, the position and an ADD or REMOVE
 * action to an optional listener.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.CategoryWorkspaceModel;
import id.mit.ineom.android.obj.DebouncedClickListener;

import java.util.ArrayList;

public class CategoryFilterAdapter extends RecyclerView.Adapter<CategoryFilterAdapter.CategoryViewHolder> {

    private ArrayList<CategoryWorkspaceModel> categories;

    public CategoryFilterAdapter(ArrayList<CategoryWorkspaceModel> categories, Context context) {
        this.categories = categories;
        this.context = context;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_workscope_filter_category, parent, false);
        return new CategoryViewHolder(view);
    }

    /**
     * The action is "ADD" when the row became checked and "REMOVE" when it became unchecked.
     */
    public interface OnCategoryToggleListener {
        void onCategoryToggled(String categoryId, int position, String action);
    }

    private OnCategoryToggleListener listener;

    public void setListener(OnCategoryToggleListener listener) {
        this.listener = listener;
    }


    private final Context context;


    @Override
    public void onBindViewHolder(@NonNull final CategoryViewHolder holder, final int position) {

        CategoryWorkspaceModel category = categories.get(position);
        // The checkbox is reset from the model on every bind so that a recycled holder does not
        // keep another row's state.
        holder.checkBox.setChecked(category.isCheckBoxState());

        holder.container.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onDebouncedClick(View v) {
                String action;
                // The action comes from the state before the flip, so a checked box becomes
                // unchecked and reports REMOVE.
                if (holder.checkBox.isChecked()) {
                    holder.checkBox.setChecked(false);
                    action = "REMOVE";
                } else {
                    holder.checkBox.setChecked(true);
                    action = "ADD";
                }
                // Uses the position captured at bind time, so the model at that index receives the
                // new state.
                categories.get(position).setCheckBoxState(holder.checkBox.isChecked());
                // With no listener set, the toggle still updates the model but reports nothing.
                if (listener != null)
                    listener.onCategoryToggled(category.getCategoryId(), position, action);
            }


        });

        holder.categoryName.setText(category.getCategoryName());

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView categoryName;
        CheckBox checkBox;
        LinearLayout container;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(ViewIds.workscope_category);
            checkBox = itemView.findViewById(ViewIds.checkbox_filter);
            container = itemView.findViewById(ViewIds.item_filter_container);
        }
    }
}
