/*
 * Shows generator sets as numbered cards in a recycler list and tracks which one is selected. The
 * base adapter passes a selectedId to each bind. The row whose position equals it gets the
 * indicator and the active badge tint, and its position is copied into selectedPosition. A card
 * click passes its position to setLayoutMode, stores it as the selection, rebinds every row and
 * hands the item to the listener; getSelectedItem reads the same selectedPosition.
 */
package app.ui4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.res.ColorRes;
import app.ui.binding2.GensetItemBinding;
import app.widget.BaseRecyclerAdapter;

import vellario.ui.PhysicalPositionBindingHolder;

import id.mit.ineom.m.android.model.Genset;
import id.mit.ineom.android.obj.DebouncedClickListener;

import java.util.List;

public class GensetListAdapter extends BaseRecyclerAdapter<Genset, PhysicalPositionBindingHolder> {

    private final Context context;
    private final OnGensetClickListener listener;
    private final ColorStateList activeColor;
    private final ColorStateList inactiveColor;
    /**
     * Starts at 0, so getSelectedItem returns the first item until a bind or click marks another
     * row.
     */
    private int selectedPosition = 0;


    public GensetListAdapter(Context context, List<Genset> items, OnGensetClickListener listener) {
        super(items);
        this.context = context;
        this.listener = listener;
        // Both tints are resolved once here rather than on every bind; the active one marks the
        // selected row's number badge.
        this.activeColor = ColorStateList.valueOf(context.getResources().getColor(ColorRes.green_300));
        this.inactiveColor = ColorStateList.valueOf(context.getResources().getColor(ColorRes.grey_300));
    }

    @Override
    public void bindItem(final Genset item, PhysicalPositionBindingHolder holder, final int position, int selectedId) {
        if (holder.getBinding() instanceof GensetItemBinding) {
            GensetItemBinding binding = (GensetItemBinding) holder.getBinding();
            // A row counts as selected only when its position equals selectedId; with selectedId
            // 2, the third card shows the indicator, a green badge and the number 3.
            binding.selectedIndicator.setVisibility(position == selectedId ? View.VISIBLE : View.GONE);
            binding.numberIcon.setBackgroundTintList(position == selectedId ? activeColor : inactiveColor);
            binding.numberText.setText(String.valueOf(position + 1));
            // A missing name shows a dash, while each of the four detail texts below is hidden
            // when empty.
            binding.nameText.setText(TextUtils.isEmpty(item.getName()) ? "-" : item.getName());
            binding.brandText.setText(item.getBrandname());
            binding.operationText.setText(item.getOperation());
            binding.currentRhText.setText(item.getRunningHour());
            binding.lastMaintenanceText.setText(item.getLastMaintenanceDate());
            binding.brandText.setVisibility(!TextUtils.isEmpty(item.getBrandname()) ? View.VISIBLE : View.GONE);
            binding.operationText.setVisibility(!TextUtils.isEmpty(item.getOperation()) ? View.VISIBLE : View.GONE);
            binding.currentRhText.setVisibility(!TextUtils.isEmpty(item.getRunningHour()) ? View.VISIBLE : View.GONE);
            binding.lastMaintenanceText.setVisibility(!TextUtils.isEmpty(item.getLastMaintenanceDate()) ? View.VISIBLE : View.GONE);
            // Keeps selectedPosition in step with the highlight the base adapter asked for, so
            // getSelectedItem returns the card shown as selected.
            if (position == selectedId) {
                this.selectedPosition = selectedId;
            }
            // The handler captures this bind's position and item; notifyDataSetChanged rebinds all
            // rows so the highlight moves off the old card.
            binding.cardContainer.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    setLayoutMode(position);
                    selectedPosition = position;
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onGensetClick(item);
                    }
                }
            });
        }
    }

    @Override
    public PhysicalPositionBindingHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new PhysicalPositionBindingHolder(GensetItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    /**
     * Returns null for an empty list; otherwise selectedPosition must still be a valid index into
     * the items.
     */
    public Genset getSelectedItem() {
        if (getItems().size() == 0) {
            return null;
        }
        return getItems().get(selectedPosition);
    }

    public interface OnGensetClickListener {
        void onGensetClick(Genset item);
    }
}
