package id.mit.ineom.m.android;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.callbacks3.ListItemCallbacks;
import id.mit.ineom.m.android.db.Site;
import id.mit.ineom.m.android.model.ListItemImpl;
import id.mit.ineom.m.android.model.PhysicalAsset;

/**
 * Manages the parts of the physical asset screens.
 */
public class PartManager {

    /**
     * The part an asset is changed to: its id, code and name, which the asset takes over
     * (app.ui4.AssetListAdapter.updatePartForAsset).
     */
    public static class PartChange {
        private final String partId;
        private final String code;
        private final String name;

        public PartChange(String partId, String code, String name) {
            this.partId = partId;
            this.code = code;
            this.name = name;
        }

        public String getPartId() {
            return partId;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A part row's photo action (PartActionClickListener): takes the photo of the part amount at
     * the row's position, for the site.
     */
    public interface PartRow {
        void takePhoto(int position, PhysicalAsset.AmountStage<?> stage, Site site, View view);
    }

    /**
     * A tap on a row's photo button: the row takes the photo. Nothing happens without a row.
     */
    public static void handlePhotoClick(PartManager manager, int position, PartRow row,
                                        PhysicalAsset.AmountStage<?> stage, Site site, View view) {
        if (row != null) {
            row.takePhoto(position, stage, site, view);
        }
    }

    /**
     * The rows of one step of the part search (PhysicalAssetFragment keeps one per step). A tap
     * hands the row's item to the callbacks. The filter is a list of words split by a separator;
     * a row is shown when its title or code contains one of them. An expanded row also shows its
     * subtitle and additional content.
     */
    public static class PartListAdapter extends RecyclerView.Adapter<PartListAdapter.RowHolder> {
        private final ListItemCallbacks callbacks;
        private final List<ListItemImpl> items = new ArrayList<>();
        private final List<ListItemImpl> shown = new ArrayList<>();
        private String filter;
        private boolean expanded;

        public PartListAdapter(ListItemCallbacks callbacks) {
            this.callbacks = callbacks;
        }

        /**
         * Replaces the rows; removeCached also drops the filter set for the previous rows.
         */
        public void setItems(List<ListItemImpl> newItems, boolean removeCached) {
            items.clear();
            if (newItems != null) {
                items.addAll(newItems);
            }
            if (removeCached) {
                filter = null;
            }
            expanded = false;
            refresh();
            callbacks.onListItemsLoaded(items);
        }

        public List<ListItemImpl> getItems() {
            return items;
        }

        /** Empties the step before it is searched again. */
        public void reload() {
            items.clear();
            expanded = false;
            refresh();
        }

        /** Applies the filter to the rows again and redraws them. */
        public void refresh() {
            shown.clear();
            String[] values = getFilterValues(",");
            for (ListItemImpl item : items) {
                if (values.length == 0 || matches(item, values)) {
                    shown.add(item);
                }
            }
            notifyDataSetChanged();
        }

        private static boolean matches(ListItemImpl item, String[] values) {
            String title = item.getTitle() == null ? "" : item.getTitle().toLowerCase(Locale.ROOT);
            String code = item.getCode() == null ? "" : item.getCode().toLowerCase(Locale.ROOT);
            for (String value : values) {
                if (title.contains(value) || code.contains(value)) {
                    return true;
                }
            }
            return false;
        }

        public void expandAll() {
            expanded = true;
            notifyDataSetChanged();
        }

        public String getFilter() {
            return filter;
        }

        public void setFilter(String filter) {
            this.filter = filter;
        }

        public String getFilterValue() {
            return filter;
        }

        /** The filter's non-empty words, lower-cased; none without a filter. */
        public String[] getFilterValues(String separator) {
            List<String> values = new ArrayList<>();
            if (filter != null) {
                for (String value : filter.split(java.util.regex.Pattern.quote(separator))) {
                    if (!value.trim().isEmpty()) {
                        values.add(value.trim().toLowerCase(Locale.ROOT));
                    }
                }
            }
            return values.toArray(new String[0]);
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false);
            return new RowHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            ListItemImpl item = shown.get(position);
            String code = item.getCode();
            holder.title.setText(code == null || code.isEmpty() ? item.getTitle() : code + " - " + item.getTitle());
            StringBuilder detail = new StringBuilder();
            if (expanded) {
                if (item.getSubtitle() != null) {
                    detail.append(item.getSubtitle());
                }
                if (item.getAdditionalContent() != null) {
                    detail.append(detail.length() > 0 ? "\n" : "").append(item.getAdditionalContent());
                }
            } else if (item.getSubtitle() != null) {
                detail.append(item.getSubtitle());
            }
            holder.detail.setText(detail);
            holder.detail.setVisibility(detail.length() > 0 ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(view -> callbacks.onListItemSelected(item));
        }

        static class RowHolder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView detail;

            RowHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(android.R.id.text1);
                detail = itemView.findViewById(android.R.id.text2);
            }
        }
    }
}
