/*
 * Shows countable chips in a RecyclerView. Each chip is tinted from a color array by position,
 * with a darker badge holding its amount and a tick image when it is selected. Callers adjust
 * amounts by title or tag, clear selections, drop chips with small amounts or swap the whole list,
 * and each change redraws either the single affected row or the whole list. Tapping a chip toggles
 * its selection and reports it, but only once a listener has been set.
 */
package app.ui4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ChipsColorRes;
import app.ui.binding2.LayoutChips2Binding;

import id.mit.ineom.m.android.model.CountableChipsItem;
import id.mit.ineom.mobile.android.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class ChipsAdapter extends RecyclerView.Adapter<ChipsAdapter.ChipViewHolder> {
    private List<CountableChipsItem> items;
    private int[] colors;
    private OnChipSelectedListener listener;

    public interface OnChipSelectedListener {
        void onChipSelected(int position, boolean isSelected);
    }

    public ChipsAdapter(Context context, List<CountableChipsItem> items) {
        this.items = items;
        colors = context.getResources().
                getIntArray(ChipsColorRes.chips_color_base);
        this.items = new ArrayList<>();

    }

    static class ChipViewHolder extends RecyclerView.ViewHolder {
        private final LayoutChips2Binding binding;

        public ChipViewHolder(LayoutChips2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void onChipClicked(CountableChipsItem item, int position, View view) {
        // Without a listener the tap is ignored entirely: the selection does not toggle and the
        // row is not redrawn.
        if (listener != null) {
            item.toggleSelection();
            listener.onChipSelected(position, item.isSelected());
            notifyItemChanged(position);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addAmountByTitle(String title, int amount) {
        // Finds the chip through indexOf with a title-only CountableChipsItem, so the match
        // depends on that class's equals. The title must already be present, since a miss gives -1
        // and get then throws.
        int index = items.indexOf(new CountableChipsItem(title));
        CountableChipsItem item = this.items.get(index);
        item.setAmount(item.getAmount() + amount);
        notifyItemChanged(index);
    }

    public void addAmountByTag(Object tag, int amount) {
        // Only the first chip whose tag equals the given one is changed, for example an amount of
        // 3 plus 2 becomes 5; when none matches, nothing is refreshed.
        for (int index = 0; index < items.size(); index++) {
            @SuppressLint("NotifyDataSetChanged") CountableChipsItem item = this.items.get(index);
            if (item.getTag().equals(tag)) {
                item.setAmount(item.getAmount() + amount);
                notifyItemChanged(index);
                break;
            }
        }
    }

    public List<CountableChipsItem> getItems() {
        return this.items;
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    @Override
    public void onBindViewHolder(final ChipViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Colors cycle by position: with five colors, position 7 takes colors[2]. The array must
        // not be empty, or the modulo throws.
        int color_base = colors[position % colors.length];
        CountableChipsItem item = items.get(position);
        holder.binding.containerChips.
                setBackgroundTintList(ColorStateList.valueOf(color_base));
        holder.binding.textCount.setBackgroundTintList(ColorStateList.valueOf(
                UiUtils.darkenColor(color_base, 0.2)));
        holder.binding.textCount.setText(String.valueOf(item.getAmount()));
        holder.binding.textTitle.setText(item.getTitle());
        // The lambda captures the item and position from this bind.
        holder.binding.getRoot().setOnClickListener(view -> onChipClicked(item, position, view));
        if (item.isSelected()) {
            holder.binding.imageSelected.setVisibility(View.VISIBLE);
        } else {
            holder.binding.imageSelected.setVisibility(View.GONE);
        }
    }

    @Override
    public ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutChips2Binding binding = LayoutChips2Binding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new ChipViewHolder(binding);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void removeSingleAmountItems() {
        // Keeps only chips whose amount is above 1, so chips at 0 or 1 are dropped. The old list
        // is cleared first, so a list previously returned by getItems is left empty.
        ArrayList<CountableChipsItem> items = new ArrayList<>();
        for (int index = 0; index < this.items.size(); index++) {
            CountableChipsItem item = this.items.get(index);
            if (item.getAmount() > 1) {
                items.add(item);
            }
        }
        this.items.clear();
        this.items = items;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearSelection() {
        for (CountableChipsItem item : items) {
            item.setSelected(false);
        }
        this.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void replaceItems(List<CountableChipsItem> items) {
        // Clears before copying, so passing the list from getItems would empty it before addAll
        // reads it.
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public void setOnChipSelectedListener(OnChipSelectedListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setColors(int[] colors) {
        this.colors = colors;
        notifyDataSetChanged();
    }

    public void refreshItem(int position) {
        this.notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
