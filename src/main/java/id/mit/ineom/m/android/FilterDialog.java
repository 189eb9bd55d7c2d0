/*
 * Shows a DialogFragment with one keyword section per category added through addCategory, in the
 * order they were added. The positive button gathers each category's keywords from its adapter,
 * along with whether every category has all keywords checked, and hands both to the
 * FilterListener. The negative button only dismisses. onDismiss notifies an optional
 * DismissListener. Categories and the filter listener must be set before the dialog is shown and
 * confirmed.
 */
package id.mit.ineom.m.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui4.FilterKeywordAdapter;

import id.mit.ineom.m.android.model.FilterKeyword;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import palette.ColorIds;

public class FilterDialog extends DialogFragment {
    private final List<FilterDialogListener> categories = new ArrayList<>();
    private FilterListener filterListener;
    private DismissListener dismissListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Each category's view is built when the dialog is created, which also creates that
        // category's adapter.
        View content = getLayoutInflater().inflate(LayoutIds.dialog_filter, null);
        LinearLayout layout = content.findViewById(ViewIds.layout);

        for (FilterDialogListener category : categories) {
            layout.addView(FilterDialogListener.viewOf(category));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(StringIds.text_filter).setView(content)
                .setPositiveButton(StringIds.text_filter, (dialogInterface, i) -> confirmFilters(dialogInterface, i))
                .setNegativeButton(StringIds.alert_button_cancel, (dialogInterface, i) -> dismissDialog(dialogInterface, i));
        return builder.create();
    }

    private void confirmFilters(DialogInterface dialogInterface, int i) {
        ArrayList<FilterKeyword> filterKeywords = new ArrayList<>();
        // Starts true, so a single category without every keyword checked makes it false. With no
        // categories it stays true and the keyword list is empty.
        boolean allSelected = true;
        for (FilterDialogListener category : categories) {
            if (!category.isAllSelected()) allSelected = false;
            filterKeywords.addAll(category.getKeywords());
        }

        // filterListener is not null-checked, so setFilterListener must be called before the user
        // confirms.
        filterListener.apply(filterKeywords, dialogInterface, allSelected);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public void addCategory(FilterDialogListener filterDialogListener) {
        // Sorts once at add time, so keywords added to the category afterwards keep their
        // insertion order.
        filterDialogListener.sortKeywords();
        this.categories.add(filterDialogListener);
    }

    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public interface FilterListener {
        void apply(ArrayList<FilterKeyword> filterKeywords, DialogInterface dialog, boolean allSelected);
    }

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Owns one category's keywords, its grid adapter and the select-all toggle views that
     * buildView fills in.
     */
    public static class FilterDialogListener {
        private final ArrayList<FilterKeyword> keywords = new ArrayList<>();
        /**
         * Held weakly, so get() can return null once the context is collected, and the calls that
         * use it would then throw.
         */
        private final WeakReference<Context> context;
        private final String title;
        private FilterKeywordAdapter adapter;
        private int columns = 3;
        private LinearLayout btnSelectAll;
        private ImageView ivSelectAll;

        public FilterDialogListener(Context context, String category, int columns) {
            this.context = new WeakReference<>(context);
            this.title = category;
            this.columns = columns;
        }

        static View viewOf(FilterDialogListener l) {
            return l.buildView();
        }

        private View buildView() {
            // The adapter is created before the empty check, so getKeywords and isAllSelected
            // still work for a category with no keywords.
            adapter = new FilterKeywordAdapter(keywords, context.get(), this);

            // An empty category gets a blank View and leaves btnSelectAll and ivSelectAll null, so
            // updateToggleIcon must not be called for it.
            if (keywords.size() < 1) return new View(context.get());

            View content = LayoutInflater.from(context.get()).inflate(LayoutIds.dialog_category_filter, null);
            TextView label = content.findViewById(ViewIds.tv_label);
            RecyclerView keywordsList = content.findViewById(ViewIds.list_keywords);
            btnSelectAll = content.findViewById(ViewIds.btn_all_keyword);
            ivSelectAll = content.findViewById(ViewIds.iv_select_all);
            // The title is upper-cased and passed as the format argument of the label string.
            label.setText(context.get().getString(StringIds.activity_physical_check_filter_by, title.toUpperCase()));
            keywordsList.setLayoutManager(new GridLayoutManager(context.get(), this.columns));
            keywordsList.setAdapter(adapter);
            // Sets the icon to match the adapter's state when the view is shown.
            updateToggleIcon(adapter.areAllChecked());
            btnSelectAll.setOnClickListener(v -> onToggleAll(v));

            return content;
        }

        private void onToggleAll(View view) {
            // When only some keywords are checked, the toggle checks all of them. Only a fully
            // checked list is cleared.
            if (adapter.areAllChecked()) {
                adapter.uncheckAll();
            } else {
                adapter.checkAll();
            }

            updateToggleIcon(adapter.areAllChecked());
        }

        public void addKeyword(FilterKeyword keyword) {
            this.keywords.add(keyword);
        }

        /**
         * Swaps both the drawable and its tint, green when checked and grey when not.
         */
        public void updateToggleIcon(boolean checked) {
            if (checked) {
                ivSelectAll.setImageDrawable(context.get().getResources().getDrawable(DrawableIds.ic_toggle_on));
                ImageViewCompat.setImageTintList(ivSelectAll, ColorStateList.valueOf(context.get().getResources().getColor(ColorIds.green_600)));
            } else {
                ivSelectAll.setImageDrawable(context.get().getResources().getDrawable(DrawableIds.ic_toggle_off));
                ImageViewCompat.setImageTintList(ivSelectAll, ColorStateList.valueOf(context.get().getResources().getColor(ColorIds.grey_600)));
            }
        }

        public ArrayList<FilterKeyword> getKeywords() {
            // Returns the adapter's list rather than the keywords field, and it fails if buildView
            // has not yet created the adapter.
            return adapter.getFilterKeywords();
        }

        public boolean isAllSelected() {
            return adapter.areAllChecked();
        }

        public void sortKeywords() {
            // Sorts ascending by the compareTo of getKeyword().
            Collections.sort(this.keywords, (o1, o2) -> o1.getKeyword().compareTo(o2.getKeyword()));
        }
    }
}
