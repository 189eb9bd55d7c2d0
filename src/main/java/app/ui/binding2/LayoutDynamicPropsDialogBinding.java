/*
 * Binds a dialog body of four LinearLayout sections, compass, dravazo, props and tools, inside a
 * ScrollView root. inflate builds the tree from the layout resource and passes the root to bind.
 * bind must find all four sections by id before it returns a binding. A missing section stops the
 * remaining lookups and raises a NullPointerException naming it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

/**
 * A view binding class for the item `layout_dynamic_props_dialog.xml` layout file.
 * The view binder provides type-safe references to the subviews.
 */
public final class LayoutDynamicPropsDialogBinding implements ViewBinding {

    /**
     * The ScrollView root; each of the four containers is resolved by searching below it.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout containerCompass;

    @NonNull
    public final LinearLayout containerDravazo;

    @NonNull
    public final LinearLayout containerProps;

    @NonNull
    public final LinearLayout containerTools;

    private LayoutDynamicPropsDialogBinding(
            @NonNull ScrollView rootView,
            @NonNull LinearLayout containerCompass,
            @NonNull LinearLayout containerDravazo,
            @NonNull LinearLayout containerProps,
            @NonNull LinearLayout containerTools) {
        this.rootView = rootView;
        this.containerCompass = containerCompass;
        this.containerDravazo = containerDravazo;
        this.containerProps = containerProps;
        this.containerTools = containerTools;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDynamicPropsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the ScrollView itself, which bind casts.
        // When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.layout_dynamic_props_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDynamicPropsDialogBinding bind(@NonNull View rootView) {
        // Holds the id currently searched. Lookups run compass, dravazo, props, tools, so
        // with several missing the earliest is reported.
        int id;
        missingId:
        {
            id = ViewIds.container_compass;
            // A missing id makes findChildViewById return null rather than throw, and that null
            // triggers the break.
            LinearLayout containerCompass = ViewBindings.findChildViewById(rootView, id);
            if (containerCompass == null) {
                break missingId;
            }

            id = ViewIds.container_dravazo;
            LinearLayout containerDravazo = ViewBindings.findChildViewById(rootView, id);
            if (containerDravazo == null) {
                break missingId;
            }

            id = ViewIds.container_props;
            LinearLayout containerProps = ViewBindings.findChildViewById(rootView, id);
            if (containerProps == null) {
                break missingId;
            }

            id = ViewIds.container_tools;
            LinearLayout containerTools = ViewBindings.findChildViewById(rootView, id);
            if (containerTools == null) {
                break missingId;
            }


            // Reached only with all four sections non-null. The cast requires the root to be a
            // ScrollView.
            return new LayoutDynamicPropsDialogBinding((ScrollView) rootView, containerCompass, containerDravazo, containerProps, containerTools);
        }
        // For example, if container_props is absent, id was last set to ViewIds.container_props,
        // so that name goes into the message and container_tools is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
