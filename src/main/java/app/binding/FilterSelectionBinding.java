/*
 * Binds the filter selection bottom sheet layout, rooted in a NestedScrollView, to fields for a
 * shimmer loading placeholder, the filter list, a title, a message and a reset filter text.
 * inflate creates the view tree and hands its root to bind. bind finds the five children in a
 * fixed order and constructs the binding only if all are present; otherwise it throws with the
 * resource name of the first missing id. The binding only holds references and sets no text,
 * adapter or visibility itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import cymelio.res.LayoutIds;
import cymelio.res.ViewIds;

/**
 * Wrapper untuk layout filter selection bottom sheet.
 */
public final class FilterSelectionBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Looked up under container_loading, the same id that TicketExplorerListBinding uses for its
     * loading state.
     */
    @NonNull
    public final ShimmerFrameLayout loadingShimmer;

    @NonNull
    public final RecyclerView filterList;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView resetFilterText;

    private FilterSelectionBinding(
            @NonNull NestedScrollView rootView,
            @NonNull ShimmerFrameLayout loadingShimmer,
            @NonNull RecyclerView filterList,
            @NonNull TextView dialogTitle,
            @NonNull TextView messageText,
            @NonNull TextView resetFilterText
    ) {
        this.rootView = rootView;
        this.loadingShimmer = loadingShimmer;
        this.filterList = filterList;
        this.dialogTitle = dialogTitle;
        this.messageText = messageText;
        this.resetFilterText = resetFilterText;
    }

    @NonNull
    public static FilterSelectionBinding bind(@NonNull View rootView) {
        // Lookups run in this order: loading shimmer, filter list, title, message, reset text. If
        // the first four succeed and txt_reset_filter is absent, id still holds txt_reset_filter
        // when the exception is built.
        int id = ViewIds.container_loading;
        ShimmerFrameLayout loadingShimmer = ViewBindings.findChildViewById(rootView, id);
        if (loadingShimmer != null) {
            id = ViewIds.list_filter_group;
            RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
            if (filterList != null) {
                id = ViewIds.txt_dialog_title;
                TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
                if (dialogTitle != null) {
                    id = ViewIds.txt_message;
                    TextView messageText = ViewBindings.findChildViewById(rootView, id);
                    if (messageText != null) {
                        id = ViewIds.txt_reset_filter;
                        TextView resetFilterText = ViewBindings.findChildViewById(rootView, id);
                        if (resetFilterText != null) {
                            // Throws ClassCastException when the root is not a NestedScrollView.
                            return new FilterSelectionBinding(
                                    (NestedScrollView) rootView,
                                    loadingShimmer,
                                    filterList,
                                    dialogTitle,
                                    messageText,
                                    resetFilterText
                            );
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }

    @NonNull
    public static FilterSelectionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is inflated against parent without attaching, then added manually when
        // requested, so bind sees the same root either way.
        View root = inflater.inflate(LayoutIds.cymelio_fragment_asset_list_filter_selection_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
