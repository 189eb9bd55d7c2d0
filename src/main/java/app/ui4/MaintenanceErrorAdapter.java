/*
 * Turns a flat list of ErrorRecord into a two-level expandable list: groups keyed by form label
 * and overview index, each holding blocks keyed by a title built from group and collection labels.
 * All grouping happens once in the constructor, which uses the Realm to look up
 * MaintenanceFormField labels and collection parents. An error with a fieldParent joins its
 * block's error list; otherwise it becomes the block's parentError. Group rows show the form name
 * and its total error count. Child rows either expand to list field errors or report the block's
 * parentError, and each click goes to OnErrorClickListener.
 */
package app.ui4;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.mit.ineom.m.android.ErrorRecord;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.m.android.model.SiteMaintenanceValidateErrorBlockV3;
import id.mit.ineom.m.android.model.SiteMaintenanceValidateErrorV3;
import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import io.realm.Realm;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Adapter untuk menampilkan daftar error dalam bentuk expandable list.
 *
 * Menggabungkan {@link ErrorRecord} flat list menjadi hierarki:
 * - Group  : nama grup (dari errorTime dan retryCount)
 * - Child  : blok (blockName)
 * - Detail : ErrorRecord individual
 */
public class MaintenanceErrorAdapter extends AnimatedExpandableListView.AnimatedAdapter {

    /**
     * Groups are kept in the order their names first appear, and the constructor keeps each name
     * unique.
     */
    private final List<SiteMaintenanceValidateErrorV3> groups = new ArrayList<>();
    /**
     * Used by buildErrorTitle and findCollectionParent while the constructor runs, so it must be
     * open at that point.
     */
    private final Realm realm;
    private final OnErrorClickListener listener;

    public MaintenanceErrorAdapter(Realm realm, List<ErrorRecord> inputErrors, OnErrorClickListener listener) {
        this.realm = realm;
        this.listener = listener;
        // Holds the names already present in groups, so a repeated name reuses its group instead
        // of adding a second one.
        List<String> formNames = new ArrayList<>();
        for (ErrorRecord error : inputErrors) {
            String formName = buildGroupName(error);
            String blockName = buildErrorTitle(error);
            if (!formNames.contains(formName)) {
                SiteMaintenanceValidateErrorV3 e = new SiteMaintenanceValidateErrorV3();
                e.setFormName(formName);
                groups.add(e);
                formNames.add(formName);
            }
            // Names are unique, so exactly one group matches and receives the error.
            for (SiteMaintenanceValidateErrorV3 g : groups) {
                if (Objects.equals(g.getFormName(), formName)) {
                    SiteMaintenanceValidateErrorBlockV3 block = findOrCreateBlock(blockName, g);
                    if (error.getFieldParent() != null) {
                        block.getErrors().add(error);
                    } else {
                        // Only the first error without a fieldParent becomes the block's
                        // parentError; later ones for the same block are not stored.
                        if (block.getParentError() == null) {
                            block.setParentError(findCollectionParent(realm, error));
                        }
                    }
                }
            }
        }
    }

    /**
     * Blocks are matched by name within this one group only; a new block is appended, which keeps
     * first-seen order.
     */
    private SiteMaintenanceValidateErrorBlockV3 findOrCreateBlock(String blockName, SiteMaintenanceValidateErrorV3 group) {
        for (SiteMaintenanceValidateErrorBlockV3 b : group.getBlockErrors()) {
            if (Objects.equals(b.getBlockName(), blockName)) {
                return b;
            }
        }
        SiteMaintenanceValidateErrorBlockV3 block = new SiteMaintenanceValidateErrorBlockV3();
        block.setBlockName(blockName);
        group.getBlockErrors().add(block);
        return block;
    }

    /**
     * Uses groupLabel when present; otherwise it looks up the field whose id is fieldId minus its
     * last segment, so "a.b.c" looks up "a.b". A collectionIndex above 0 adds a 1-based suffix
     * (index 1 gives " (2)"), and a collectionLabel adds " / label". With none of these the title
     * is an empty string.
     */
    private String buildErrorTitle(ErrorRecord error) {
        StringBuilder b = new StringBuilder();
        if (error.getGroupLabel() != null) {
            b.append(error.getGroupLabel());
        } else if (!TextUtils.isEmpty(error.getFieldId()) && error.getFieldId().contains(".")) {
            String id = error.getFieldId().substring(0, error.getFieldId().lastIndexOf("."));
            MaintenanceFormField f = realm.where(MaintenanceFormField.class).equalTo("id", id).findFirst();
            if (f != null) {
                b.append(f.getLabel());
            }
        }
        if (error.getCollectionIndex() > 0) {
            int level = error.getCollectionIndex() + 1;
            b.append(" (").append(level).append(")");
        }
        if (error.getCollectionLabel() != null) {
            b.append(" / ").append(error.getCollectionLabel());
        }
        return b.toString();
    }

    /**
     * Joins the first end segments with dots: ["a","b","c"] with end 2 gives "a.b", and end 0
     * gives an empty string.
     */
    private String joinPath(String[] path, int end) {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < end; k++) {
            b.append(path[k]);
            if (k < (end-1)) {
                b.append(".");
            }
        }
        return b.toString();
    }

    /**
     * An overviewIndex above 0 adds a 1-based suffix, so index 2 turns "Form" into "Form (3)";
     * index 0 leaves the label as it is.
     */
    private String buildGroupName(ErrorRecord error) {
        StringBuilder b = new StringBuilder(error.getFormLabel());
        if (error.getOverviewIndex() > 0) {
            int count = error.getOverviewIndex() + 1;
            b.append(" (").append(count).append(")");
        }
        return b.toString();
    }

    /**
     * Walks the ancestors of fieldId from the nearest outward, so "a.b.c" tries "a.b" and then
     * "a". The full id is never tested, and a single-segment id tests nothing. The first ancestor
     * whose field type is "collection" replaces the error's fieldId in place. The same error
     * object is returned in every case, never null.
     */
    private ErrorRecord findCollectionParent(Realm realm, ErrorRecord error) {
        String formName = error.getFieldId();
        if (formName != null) {
            String[] path = formName.split("\\.");
            for (int j=path.length-1; j>0; j--) {
                String parentId = joinPath(path, j);
                MaintenanceFormField f = realm.where(MaintenanceFormField.class).equalTo("id", parentId).findFirst();
                if (f != null && "collection".equals(f.getType())) {
                    error.setFieldId(parentId);
                    return error;
                }
            }
        }
        return error;
    }

    /**
     * Sums the same per-group counts that the group rows display.
     */
    public int countAllErrors() {
        int count = 0;
        for (int i=0; i<getGroupCount(); i++) {
            count += groups.get(i).getAllValidationErrors().size();
        }
        return count;
    }

    /**
     * Every id is 0; hasStableIds returns false, so the list does not rely on these ids.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    /**
     * The title is numbered from 1, so position 0 with "Form A" gives "1. Form A".
     */
    @Override
    public View getGroupView(int groupPosition, boolean b, View convertView, ViewGroup parent) {
        SiteMaintenanceValidateErrorV3 item = getGroup(groupPosition);
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.activity_site_maintenance_validate_form_list_item, parent, false);
            // These flags are set only when a row is first inflated; reused views keep them.
            convertView.getRootView().setClickable(false);
            convertView.getRootView().setFocusable(false);
        }
        TextView title = convertView.findViewById(ViewIds.activity_site_maintenance_validate_form_title);
        TextView desc = convertView.findViewById(ViewIds.activity_site_maintenance_validate_form_desc);
        title.setText(String.format("%s. %s", (groupPosition + 1), item.getFormName()));
        desc.setText(String.format("%s input tidak sesuai", item.getAllValidationErrors().size()));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * A reused row still holds the previous block's error views, so the container is cleared
     * before it is refilled. A block with field errors gets an expandable section that a click on
     * the row toggles.
     */
    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean b, View convertView, ViewGroup parent) {
        SiteMaintenanceValidateErrorBlockV3 item = getChild(groupPosition, childPosition);
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.activity_site_maintenance_validate_form_list_item_with_child, parent, false);
            convertView.getRootView().setClickable(false);
            convertView.getRootView().setFocusable(false);
        }
        TextView title = convertView.findViewById(ViewIds.title);
        TextView desc = convertView.findViewById(ViewIds.description);
        ExpandableLayout expandable = convertView.findViewById(ViewIds.error_child_expandable);
        LinearLayout container = convertView.findViewById(ViewIds.error_child_container);

        title.setText(item.getBlockName());
        if (!item.getErrors().isEmpty()) {
            desc.setText(String.format("%s input tidak sesuai", item.getErrors().size()));
            expandable.setVisibility(View.VISIBLE);
            container.removeAllViews();
            convertView.getRootView().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    expandable.toggle();
                }
            });
            for (ErrorRecord e : item.getErrors()) {
                // Each error row is indented 32dp and reports its own ErrorRecord when clicked.
                View childItem = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.activity_site_maintenance_validate_error_list_item, container, false);
                childItem.setPadding(DeviceUtils.dpToPx(parent.getContext(), 32), 0, 0, 0);
                TextView eTitle = childItem.findViewById(ViewIds.activity_site_maintenance_validate_error_title);
                TextView eDesc = childItem.findViewById(ViewIds.activity_site_maintenance_validate_error_desc);
                eTitle.setText(e.getFieldLabel());
                eDesc.setText(e.getMessage());
                childItem.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View view) {
                        if (listener != null) {
                            listener.onErrorClick(e);
                        }
                    }
                });
                container.addView(childItem);
            }
        } else {
            // A block with no field errors always has a parentError, since each block is created
            // for an error that lands either in its list or in parentError; clicking the row
            // reports that error.
            desc.setText(StringResourceIds.text_input_required);
            expandable.setVisibility(View.GONE);
            convertView.getRootView().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (listener != null) {
                        listener.onErrorClick(item.getParentError());
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Counts blocks, not errors; the group row's count comes from getAllValidationErrors instead.
     */
    @Override
    public int getRealChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getBlockErrors().size();
    }

    @Override
    public SiteMaintenanceValidateErrorBlockV3 getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getBlockErrors().get(childPosition);
    }

    @Override
    public SiteMaintenanceValidateErrorV3 getGroup(int position) {
        return groups.get(position);
    }

    public interface OnErrorClickListener {
        void onErrorClick(ErrorRecord error);
    }
}
