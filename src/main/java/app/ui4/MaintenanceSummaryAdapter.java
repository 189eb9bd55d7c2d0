/*
 * Shows one row per maintenance summary entry, each with a label and, when the entry has children,
 * a container filled with indented sub-rows built recursively from the item tree. getView picks
 * which child list to expand, then addItemRows adds one row per item. Each sub-row is indented by
 * depth and shows a count only for level-3 items. Recursion into children happens only when the
 * subtree reaches level 3. The constructor copies the caller's list into a new ArrayList, so later
 * changes to that list don't alter the rows.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.ui.binding2.SiteMaintenanceSummaryItemBinding;
import app.ui.binding2.SiteMaintenanceSummaryListItemBinding;

import id.mit.ineom.m.android.model.MaintenanceSummaryItem;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceSummaryAdapter extends BaseAdapter {
    private final ArrayList<MaintenanceSummaryItem> items;

    public MaintenanceSummaryAdapter(List<MaintenanceSummaryItem> list) {
        this.items = new ArrayList<>(list);
    }

    /**
     * Depth-first search that is true when any descendant, at any depth, reports level 3. It uses
     * getLevel, not the depth reached, and an item with no children gives false. Example: item →
     * child (level 2) → grandchild (level 3) returns true through the recursive call on the child.
     */
    private boolean hasLevel3Descendant(MaintenanceSummaryItem item) {
        for (MaintenanceSummaryItem i : item.getChildren()) {
            if (!i.getChildren().isEmpty() && hasLevel3Descendant(i)) {
                return true;
            }
            if (3 == i.getLevel())
                return true;
        }
        return false;
    }

    /**
     * Adds a row for item and then its children, all into the same container, so the tree becomes
     * one flat vertical list. level is the drawing depth and isEnd marks the last sibling.
     */
    private void addItemRows(Context context, LinearLayout viewGroup, MaintenanceSummaryItem item, int level, boolean isEnd) {
        SiteMaintenanceSummaryItemBinding binding = SiteMaintenanceSummaryItemBinding.inflate(
                LayoutInflater.from(context),
                viewGroup,
                false
        );

        RelativeLayout.LayoutParams labelParam = (RelativeLayout.LayoutParams)binding.summaryItemLabel.getLayoutParams();
        // Indents 16dp per depth before converting to pixels, e.g. level 2 gives a 32dp start
        // margin.
        labelParam.setMarginStart(DeviceUtils.dpToPx(context, level * 16));
        binding.summaryItemLabel.setText(item.getLabel());
        binding.summaryItemLabel.setLayoutParams(labelParam);

        if (3 == item.getLevel()) {
            binding.summaryCount.setVisibility(View.VISIBLE);
            // Example: a count of 5 reads "5 item", with no plural form.
            binding.summaryCount.setText(String.format("%s %s", item.getCount(), "item"));
        } else {
            binding.summaryCount.setVisibility(View.GONE);
        }
        // Top-level rows get a separator when their subtree has no level-3 item and they are not
        // last. Nested rows get one only when last among their siblings. Each row is freshly
        // inflated, so this code never hides a separator.
        if ((level == 0 && !hasLevel3Descendant(item) && !isEnd) || (level > 0 && isEnd)) {
            binding.separator.setVisibility(View.VISIBLE);
        }

        viewGroup.addView(binding.getRoot());

        // A branch with no level-3 item collapses to its own single row. Children are drawn only
        // when the subtree holds a level-3 item or the item itself is level 3.
        if ((!item.getChildren().isEmpty() && hasLevel3Descendant(item)) || 3 == item.getLevel()) {
            for (int i = 0; i < item.getChildren().size(); i++) {
                addItemRows(context, viewGroup, item.getChildren().get(i), level + 1, i == item.getChildren().size() - 1);
            }
        }
    }

    @Override
    public MaintenanceSummaryItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int index) {
        return 0;
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        final MaintenanceSummaryItem item = getItem(index);
        SiteMaintenanceSummaryListItemBinding binding;
        if (view == null) {
            binding = SiteMaintenanceSummaryListItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );
        } else {
            // A recycled row is rebound rather than reinflated, so every field below must be set
            // on both paths.
            binding = SiteMaintenanceSummaryListItemBinding.bind(view);
        }

        binding.summaryItemFormName.setText(item.getLabel());

        if (!item.getChildren().isEmpty()) {
            binding.separator.setVisibility(View.VISIBLE);
            binding.summaryItemListContainer.setVisibility(View.VISIBLE);
            // A recycled row's container still holds the sub-rows of the item it showed before, so
            // it is emptied before refilling.
            binding.summaryItemListContainer.removeAllViews();

            List<MaintenanceSummaryItem> cc;

            // With exactly one child, that wrapper is skipped and its children become the level-0
            // rows. Example: one child holding three entries yields three top-level rows.
            if (item.getChildren().size() == 1) {
                cc = item.getChildren().get(0).getChildren();
            } else {
                cc = item.getChildren();
            }

            for (int i = 0; i < cc.size(); i++) {
                addItemRows(parent.getContext(), binding.summaryItemListContainer, cc.get(i), 0, i == cc.size() - 1);
            }
        } else {
            binding.separator.setVisibility(View.GONE);
            binding.summaryItemListContainer.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }
}
