/*
 * Binds the child views of the layout referenced by LayoutIds.layout_administration_list_item to
 * typed public fields. The layout root is a ConstraintLayout, and two of the fields are FlowLayout
 * containers. inflate needs an explicit parent choice because no parent-less overload exists here.
 * It inflates the layout and hands the root to bind, which checks six ids in sequence and builds
 * the object only if all of them resolve. If any id does not resolve, no binding is returned and a
 * NullPointerException naming the first absent id is thrown.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import org.apmem.tools.layouts.FlowLayout;

public final class AdministrationListItemBinding implements ViewBinding {
    /**
     * Returned by getRoot as a ConstraintLayout. The cast in bind fixes this type, so binding a
     * root of another type fails there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView administrationType;

    @NonNull
    public final TextView cluster;

    @NonNull
    public final TextView label;

    @NonNull
    public final LinearLayout moreButton;

    /**
     * Together with tagContainer, this field is typed as the FlowLayout from the imported layout
     * library, so the XML element with this id must be that class or a subclass for the cast in
     * bind to succeed.
     */
    @NonNull
    public final FlowLayout statusContainer;

    @NonNull
    public final FlowLayout tagContainer;

    /**
     * Only bind calls this, and only once all six child views are non-null. That is why every
     * public field can carry the NonNull annotation.
     */
    private AdministrationListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView administrationType, @NonNull TextView cluster,
            @NonNull TextView label, @NonNull LinearLayout moreButton,
            @NonNull FlowLayout statusContainer, @NonNull FlowLayout tagContainer) {
        this.rootView = rootView;
        this.administrationType = administrationType;
        this.cluster = cluster;
        this.label = label;
        this.moreButton = moreButton;
        this.statusContainer = statusContainer;
        this.tagContainer = tagContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdministrationListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so the returned view is the item root. It is
        // then added to parent by hand if requested, which throws if attachToParent is true but
        // parent is null.
        View root = inflater.inflate(LayoutIds.layout_administration_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdministrationListItemBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup so that, after the break below, it names the view that
        // was not found. Example: if cluster and label are both missing, the chain stops at
        // cluster and the message reports cluster.
        missingId: {
            id = ViewIds.administration_type;
            TextView administrationType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (administrationType != null) {
                id = ViewIds.cluster;
                TextView cluster = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (cluster != null) {
                    id = ViewIds.label;
                    TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (label != null) {
                        id = ViewIds.more_button;
                        LinearLayout moreButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (moreButton != null) {
                            id = ViewIds.status_container;
                            FlowLayout statusContainer = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
                            if (statusContainer != null) {
                                id = ViewIds.tag_container;
                                FlowLayout tagContainer = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
                                if (tagContainer != null) {
                                    // The root must be a ConstraintLayout here. A root of another
                                    // type throws ClassCastException even when all six children
                                    // were found.
                                    return new AdministrationListItemBinding((ConstraintLayout) rootView, administrationType, cluster, label, moreButton, statusContainer, tagContainer);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Only reached through the break, so id is the one that failed. getResourceName turns it
        // into a readable resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
