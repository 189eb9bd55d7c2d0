/*
 * Builds the workscope menu's tiles from a count map in one of two modes chosen at construction.
 * In operational mode, buildWorkscopes makes one tile for each of eleven support categories, in a
 * fixed order, and counts each tile under its type code. In status mode it makes one tile per
 * status key: known statuses come first in a fixed order and the other keys follow. The built list
 * replaces the superclass's list only when it is non-empty. After the superclass binds a row,
 * onBindViewHolder sets the badge from the count and turns tiles whose mode is DISABLED grey.
 */
package id.mit.ineom.m.android;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.mit.ineom.m.android.model.HomeBelrolinWorkscopeModel;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import app.ui4.WorkscopeMenuAdapter;

public class HomeWorkscopeAdapter extends WorkscopeMenuAdapter {
    /**
     * These are the only two mode values buildWorkscopes handles; any other mode builds no tiles.
     */
    public static final Integer TYPE_OPERATIONAL = 0;
    public static final Integer TYPE_STATUS = 1;

    ArrayList<Integer> selectedIds = new ArrayList<>();
    Integer mode = TYPE_OPERATIONAL;
    private ArrayList<OperationalSupportV2.SupportCategory> operations = new ArrayList<>();

    /**
     * The tiles are built after super returns so they can replace workScopes. In status mode the
     * caller's map is empty afterwards, because building removes every key it reads.
     */
    public HomeWorkscopeAdapter(Context context, HashMap<String, Integer> oprtationalItems, Integer mode, @Nullable ArrayList<OperationalSupportV2.SupportCategory> operations) {
        super(context, new ArrayList<HomeBelrolinWorkscopeModel>());
        this.mode = mode;
        // A null list becomes an empty one, so the field is not null after construction.
        if (operations != null) {
            this.operations = operations;
        } else {
            this.operations = new ArrayList<>();
        }
        ArrayList<HomeBelrolinWorkscopeModel> workscopes = buildWorkscopes(mode, oprtationalItems);
        // An empty result, for example from an unknown mode, leaves workScopes as the superclass
        // constructor set it.
        if (!workscopes.isEmpty()) {
            this.workScopes = workscopes;
        }
    }

    /**
     * Tile id and title come from the category's type code and label. The count is looked up in
     * the map under the type code, with "0" passed as the fallback, and "OPEN_INTENT" is passed as
     * the last argument.
     */
    private HomeBelrolinWorkscopeModel createModel(OperationalSupportV2.SupportCategory operation, HashMap<String, Integer> operationCounter) {
        return new HomeBelrolinWorkscopeModel(operation.getTypeCode(), operation.getLabel(), DeviceUtils.getCountOrDefault(operationCounter, operation.getTypeCode(), "0"), "OPEN_INTENT"
        );
    }

    @Override
    public void initIconDrawables() {
        // Adds eleven icons, the same number as the operational categories built below.
        iconDrawables.add(this.context.getDrawable(DrawableResources.ic_cmaintenance_new));
        iconDrawables.add(this.context.getDrawable(DrawableResources.ic_asset_replacement_new));
        iconDrawables.add(this.context.getDrawable(DrawableResources.ic_site_info));
        iconDrawables.add(this.context.getDrawable(DrawableResources.ic_goods_total));
        iconDrawables.add(this.context.getDrawable((DrawableResources.ic_settings_backup_restore_black)));
        iconDrawables.add(this.context.getDrawable(DrawableResources.ic_chat_white));
        iconDrawables.add(this.context.getDrawable((DrawableResources.ic_asset_offline_database_new)));
        iconDrawables.add(this.context.getDrawable((DrawableResources.ic_preventive_request)));
        iconDrawables.add(this.context.getDrawable((DrawableResources.ic_asset_replacement_new)));
        iconDrawables.add(this.context.getDrawable((DrawableResources.activity)));
        iconDrawables.add(this.context.getDrawable((DrawableResources.ic_new_approval_center)));
    }

    @Override
    public void onBindViewHolder(final @NonNull WorkscopeViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HomeBelrolinWorkscopeModel workscope = this.workScopes.get(position);
        // A count above zero shows the badge, and zero or below hides it; both branches set the
        // visibility explicitly.
        int countPerWorkscope = Integer.valueOf(workscope.getTicketCount());
        if (countPerWorkscope > 0) {
            holder.badgeContainer.setVisibility(View.VISIBLE);
        } else {
            holder.badgeContainer.setVisibility(View.GONE);
        }

        // A disabled tile gets a radial gradient behind its circle, made from grey lightened by
        // 20% and the base grey. Its circle loses its click listener, and its badge card is set to
        // grey darkened by 20%.
        if ("DISABLED".equals(workscope.getMode())) {
            int[] colors = new int[2];
            colors[0] = colors[1] = 0;
            colors[0] = UiUtils.lightenColor(context.getResources().getColor(AppResources.MaterialColors.grey_500), 0.20f);
            colors[1] = context.getResources().getColor(AppResources.MaterialColors.grey_500);
            holder.circleContainer.setOnClickListener(null);
            holder.circleContainer.setBackground(UiUtils.createGradientDrawable(colors, GradientDrawable.RADIAL_GRADIENT));

            holder.badgeCard.setCardBackgroundColor(UiUtils.darkenColor(context.getResources().getColor(AppResources.MaterialColors.grey_500), 0.2f));
        }
    }

    @Override
    public void dispatchWorkscopeSelected(WorkscopeViewHolder holder, HomeBelrolinWorkscopeModel workscope) {
        super.dispatchWorkscopeSelected(holder, workscope);
    }

    /**
     * In status mode this removes every key from operationCounter: known keys as they are used and
     * the rest through the iterator, so the map is empty on return.
     */
    ArrayList<HomeBelrolinWorkscopeModel> buildWorkscopes(Integer mode, HashMap<String, Integer> operationCounter) {
        ArrayList<HomeBelrolinWorkscopeModel> allWorkscopes = new ArrayList<>();
        // The order of these calls fixes the order of the tiles.
        if (mode == TYPE_OPERATIONAL) {

            allWorkscopes.add(createModel(OperationalSupportV2.SupportCategory.consumable, operationCounter));
            allWorkscopes.add(createModel(OperationalSupportV2.SupportCategory.returnable, operationCounter));
            allWorkscopes.add(createModel(OperationalSupportV2.SupportCategory.onSiteSupport, operationCounter));
            allWorkscopes.add(createModel(OperationalSupportV2.SupportCategory.materialSupport, operationCounter));
            allWorkscopes.add(createModel(OperationalSupportV2.SupportCategory.recoveryMaterial, operationCounter));
            allWorkscopes.add(createModel(OperationalSupportV2.SupportCategory.srsm, operationCounter));
            allWorkscopes.add(createModel(OperationalSupportV2.SupportCategory.softwareUpdate, operationCounter));
            allWorkscopes.add(createModel(OperationalSupportV2.SupportCategory.oma, operationCounter));
            allWorkscopes.add(createModel(OperationalSupportV2.SupportCategory.preventiveMaintenance, operationCounter));
            allWorkscopes.add(createModel(OperationalSupportV2.SupportCategory.contract, operationCounter));
            allWorkscopes.add(createModel(OperationalSupportV2.SupportCategory.approvalCenter, operationCounter));
        } else if (mode == TYPE_STATUS) {
            // known statuses first, in display order; the remaining ones follow
            String[] statusOrders = new String[]{
                    "New",
                    "In Progress", "Regional Approval",
                    "HQ Approval", "TSA Approval",
                    "Trans OP Approval", "CNOP Approval",
                    "Telkom Approval", "RAN Approval",
                    "NOA Approval", "NOA Manager Approval",
                    "Rejected", "Requestor Revision",
                    "Item Rejected", "Invalid Reject",
                    "Ready To Return", "Waiting Respon",
                    "Vendor Respons", "Delivered",
                    "Received", "Installed",
                    "Returned", "Resolved",
                    "Cancelled", "Closed"
            };

            // For counts {Closed=2, New=5, Pending=1, "null"=3} this gives tiles New(5), Closed(2)
            // and then Pending(1); the "null" key makes no tile.
            ArrayList<String> statusList = new ArrayList<>(Arrays.asList(statusOrders));
            for (String status : statusList) {
                if (operationCounter.containsKey(status)) {
                    allWorkscopes.add(new HomeBelrolinWorkscopeModel(status, status, String.valueOf(operationCounter.get(status)), "OPEN_INTENT"));
                    // Removing a matched key stops the leftover loop below from adding it a second
                    // time.
                    operationCounter.remove(status);
                }
            }
            if (!operationCounter.isEmpty()) {
                // Leftover keys come in HashMap iteration order, which is not defined, so the
                // order of their tiles can vary.
                for (Iterator<String> iterator = operationCounter.keySet().iterator(); iterator.hasNext(); ) {
                    String status = iterator.next();
                    // The literal key "null" gets no tile, but the line below still removes it.
                    if (!"null".equals(status))
                        allWorkscopes.add(new HomeBelrolinWorkscopeModel(status, status, operationCounter.containsKey(status) ? String.valueOf(operationCounter.get(status)) : "0", "OPEN_INTENT"));
                    // Deleting through the iterator is what lets the map shrink during this loop
                    // without a ConcurrentModificationException.
                    iterator.remove();
                }
            }
        }

        return allWorkscopes;
    }
}
