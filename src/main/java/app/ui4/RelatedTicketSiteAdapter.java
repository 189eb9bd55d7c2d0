/*
 * Shows a list of related ticket sites in a RecyclerView where one row at a time is selected,
 * starting with the first. Each bind fills the site details through bindSiteInfo. Only the
 * selected row also shows its indicator and inflates that site's asset rows. A tap stores the
 * tapped row's position and rebinds everything, and getSelectedSite reads the site at that
 * position. The full site list is kept apart from the visible one, so resetSites can restore it
 * after replaceSites has swapped the shown rows.
 */
package app.ui4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import vellario.ui.PhysicalPositionBindingHolder;

import id.mit.ineom.m.android.db.SelectedAssetItem;
import id.mit.ineom.m.android.model.RelatedTicketSite;
import id.mit.ineom.android.obj.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding2.RelatedTicketSiteAssetItemBinding;
import app.ui.binding2.RelatedTicketSiteItemBinding;

public class RelatedTicketSiteAdapter extends RecyclerView.Adapter<PhysicalPositionBindingHolder> {
    /**
     * Copy of the constructor's list that is never changed afterwards; it is used only to restore
     * the visible rows in resetSites.
     */
    private final ArrayList<RelatedTicketSite> allSites;
    /**
     * Rows actually shown; every position used by binding, clicks and getSelectedSite indexes into
     * this list.
     */
    private final ArrayList<RelatedTicketSite> visibleSites;
    private final LayoutInflater inflater;
    /**
     * Index into visibleSites, 0 by default and reset to 0 whenever the visible rows are replaced.
     */
    private int selectedPosition;

    public RelatedTicketSiteAdapter(Context context, List<RelatedTicketSite> sites) {
        this.allSites = new ArrayList<>(sites);
        this.visibleSites = new ArrayList<>(sites);
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Static so site rows can be filled outside this adapter too. TextUtils.isEmpty is true for
     * both null and "", so in either case the SOW and ticket views are hidden instead of showing
     * blank text.
     */
    public static void bindSiteInfo(RelatedTicketSiteItemBinding binding, RelatedTicketSite site) {
        binding.siteId.setText(site.getSiteCode());
        binding.siteName.setText(site.getSiteName());

        if (!TextUtils.isEmpty(site.getSow())) {
            binding.sowId.setText(site.getSow());
            binding.sowId.setVisibility(View.VISIBLE);
        } else {
            binding.sowId.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(site.getTicketNumber())) {
            binding.ticketNumber.setText(site.getTicketNumber());
            binding.ticketNumber.setVisibility(View.VISIBLE);
        } else {
            binding.ticketNumber.setVisibility(View.GONE);
        }
    }

    private void bindAssetItems(RelatedTicketSite site, RelatedTicketSiteItemBinding binding) {
        // Holders are recycled, so old asset rows are removed first; without this the rows from
        // earlier binds would pile up in the container.
        binding.assetDataContainer.removeAllViews();
        for (int i = 0; i < site.getAssetItems().size(); i++) {
            SelectedAssetItem assetItem = site.getAssetItems().get(i);
            RelatedTicketSiteAssetItemBinding assetItemBinding = RelatedTicketSiteAssetItemBinding.inflate(inflater, binding.assetDataContainer, false);
            assetItemBinding.assetName.setText(assetItem.getPartName());
            assetItemBinding.assetBarcode.setText(assetItem.getBarcodeNumber());
            assetItemBinding.assetSn.setText(assetItem.getSerialNumber());
            // The first row shows its top separator and the last row hides its bottom one. With
            // one asset both apply; with three, row 0 shows the top line and row 2 drops the
            // bottom line.
            if (i == 0) {
                assetItemBinding.topSeparator.setVisibility(View.VISIBLE);
            }
            if (i == site.getAssetItems().size() - 1) {
                assetItemBinding.bottomSeparator.setVisibility(View.GONE);
            }
            binding.assetDataContainer.addView(assetItemBinding.getRoot());
        }
    }

    public RelatedTicketSite getSelectedSite() {
        // Throws IndexOutOfBoundsException when no site is visible, since position 0 is then out
        // of range.
        return visibleSites.get(selectedPosition);
    }

    @Override
    public void onBindViewHolder(PhysicalPositionBindingHolder holder, int position) {
        RelatedTicketSite site = visibleSites.get(position);
        if (holder.getBinding() instanceof RelatedTicketSiteItemBinding) {
            RelatedTicketSiteItemBinding binding = (RelatedTicketSiteItemBinding) holder.getBinding();
            bindSiteInfo(binding, site);

            // The position is stored on the view so the click listener below can read which row
            // was tapped.
            binding.itemContainer.setTag(position);

            if (position == selectedPosition) {
                binding.selectedIndicator.setVisibility(View.VISIBLE);
                // A null or empty asset list hides the container instead of calling
                // bindAssetItems.
                if (site.getAssetItems() != null && !site.getAssetItems().isEmpty()) {
                    binding.assetDataContainer.setVisibility(View.VISIBLE);
                    bindAssetItems(site, binding);
                } else {
                    binding.assetDataContainer.setVisibility(View.GONE);
                }
            } else {
                binding.selectedIndicator.setVisibility(View.GONE);
                binding.assetDataContainer.setVisibility(View.GONE);
            }

            binding.itemContainer.setOnClickListener(new DebouncedClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onDebouncedClick(View v) {
                    selectedPosition = (int) v.getTag();
                    // The whole list is rebound because both the previously selected row and the
                    // newly selected row change their look.
                    notifyDataSetChanged();
                }
            });

        }
    }

    @Override
    public PhysicalPositionBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhysicalPositionBindingHolder(RelatedTicketSiteItemBinding.inflate(inflater, parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void resetSites() {
        visibleSites.clear();
        visibleSites.addAll(allSites);
        // Selection goes back to the first row so it stays within the new list.
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void replaceSites(List<RelatedTicketSite> replacingSites) {
        visibleSites.clear();
        visibleSites.addAll(replacingSites);
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return visibleSites.size();
    }
}
