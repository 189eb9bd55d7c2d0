package app.ui4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import vellario.ui.SelectableItemHolder;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.MobileBackupPower;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists mobile backup powers with at most one row marked as selected. Row clicks come back to this
 * adapter, which reads the row position from the view tag.
 */
public class MobileBackupPowerAdapter2 extends RecyclerView.Adapter<SelectableItemHolder> implements View.OnClickListener{

    public interface SelectionListener {
        void onSelectionChanged();
    }
    private final List<MobileBackupPower> powers;
    private final List<ImageView> imageViews = new ArrayList<>();
    /**
     * Starts at -1, so no row counts as selected until the row assigned to the user is bound or a
     * row is clicked.
     */
    private int selectedPosition = -1;
    private SelectionListener selectionListener;

    public MobileBackupPowerAdapter2(List<MobileBackupPower> powers) {
        this.powers = powers;
    }

    /**
     * Returns null when no row is selected or the stored position is past the end.
     */
    public MobileBackupPower getSelectedPower() {
        if (selectedPosition != -1 && selectedPosition < powers.size()) {
            return powers.get(selectedPosition);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(SelectableItemHolder holder, int position) {
        MobileBackupPower power = powers.get(position);
        holder.titleView.setText(power.getMbpName());
        holder.descriptionView.setText(power.getUserName());

        String capacity = power.getMbpCapacity();
        // A plate of "-" means there is no plate, so only the capacity is shown. For example,
        // capacity "5 kVA" with plate "B 1234" shows "5 kVA / B 1234".
        String text = !power.getMbpLicensePlate().equals("-") ? capacity + " / " + power.getMbpLicensePlate() : capacity;
        holder.subtitleView.setText(text);

        if (power.isAssignedToMe()) {
            holder.iconView.setBackgroundResource(DrawableResources.bg_circle_mbp_selected);
        } else if (power.isAssigned()) {
            holder.iconView.setBackgroundResource(DrawableResources.bg_circle_mbp_assigned);
        } else if (!power.isAssigned()) {
            holder.iconView.setBackgroundResource(DrawableResources.bg_circle_mbp_empty);
        }

        if (power.isAssignedToMe() && selectedPosition == -1) {
            selectedPosition = position;
        }

        if(selectedPosition == position) {
            holder.selectedIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIndicator.setVisibility(View.GONE);
        }

        // onClick casts this tag back to int to learn which row was tapped, so it must stay an
        // Integer position.
        holder.rootContainer.setTag(position);
        holder.rootContainer.setOnClickListener(this);

        // onClick looks up indicators in this list by adapter position.
        imageViews.add(holder.selectedIndicator);
    }

    @Override
    public SelectableItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutIds.layout_dialog_list_item, parent, false);

        return new SelectableItemHolder(view);
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public int getItemCount() {
        return powers.size();
    }

    @Override
    public void onClick(View view) {
        int lastSelectedPos = selectedPosition;
        int newSelectedPos = (int) view.getTag();

        selectedPosition = newSelectedPos;

        // swap the selection indicators only when another item was chosen
        if (lastSelectedPos != newSelectedPos) {
            if (lastSelectedPos != -1) {
                imageViews.get(lastSelectedPos).setVisibility(View.GONE);
            }
            imageViews.get(selectedPosition).setVisibility(View.VISIBLE);
        }

        // The listener is optional and fires on every click, even when the same row is tapped
        // again.
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }
}
