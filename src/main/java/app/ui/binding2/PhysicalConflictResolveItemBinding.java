/*
 * Binds the twelve required child views of the layout referenced by
 * LayoutIds.layout_physical_conflict_resolve_item2, with a LinearLayout root. By name, most fields
 * come in my/their or mine/server pairs: title containers, text values, photos and no-image
 * layouts. There are also a text comparison layout and an image comparison layout. The class only
 * finds and holds these views. No method here sets their content or visibility, so callers choose
 * which views to fill and show. inflate passes the new root to bind. bind resolves every id in a
 * fixed chain and constructs the binding only when all twelve are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class PhysicalConflictResolveItemBinding implements ViewBinding {
    /**
     * Root LinearLayout returned by getRoot. Its type is enforced by the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerMyTitle;

    @NonNull
    public final LinearLayout containerTheirTitle;

    @NonNull
    public final ImageView imageCompareIcon;

    /**
     * This is the only RelativeLayout among the fields. The lookup in bind casts to
     * RelativeLayout, so changing the XML element type requires changing this field and that cast
     * together.
     */
    @NonNull
    public final RelativeLayout imageValueComparisonLayout;

    @NonNull
    public final LinearLayout mineNoImageLayout;

    /**
     * minePhoto and serverPhoto are typed as ImageView. mineNoImageLayout and serverNoImageLayout
     * are separate LinearLayouts found by their own ids. The binding keeps all four and leaves it
     * to callers to decide how they are used.
     */
    @NonNull
    public final ImageView minePhoto;

    @NonNull
    public final LinearLayout serverNoImageLayout;

    @NonNull
    public final ImageView serverPhoto;

    @NonNull
    public final TextView textMyValue;

    @NonNull
    public final TextView textTheirValue;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final LinearLayout textValueComparisonLayout;

    /**
     * Reached only from bind, after all twelve lookups returned non-null, so no field of a
     * constructed instance is null.
     */
    private PhysicalConflictResolveItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containerMyTitle, @NonNull LinearLayout containerTheirTitle,
            @NonNull ImageView imageCompareIcon,
            @NonNull RelativeLayout imageValueComparisonLayout,
            @NonNull LinearLayout mineNoImageLayout, @NonNull ImageView minePhoto,
            @NonNull LinearLayout serverNoImageLayout, @NonNull ImageView serverPhoto,
            @NonNull TextView textMyValue, @NonNull TextView textTheirValue,
            @NonNull TextView textTitle, @NonNull LinearLayout textValueComparisonLayout) {
        this.rootView = rootView;
        this.containerMyTitle = containerMyTitle;
        this.containerTheirTitle = containerTheirTitle;
        this.imageCompareIcon = imageCompareIcon;
        this.imageValueComparisonLayout = imageValueComparisonLayout;
        this.mineNoImageLayout = mineNoImageLayout;
        this.minePhoto = minePhoto;
        this.serverNoImageLayout = serverNoImageLayout;
        this.serverPhoto = serverPhoto;
        this.textMyValue = textMyValue;
        this.textTheirValue = textTheirValue;
        this.textTitle = textTitle;
        this.textValueComparisonLayout = textValueComparisonLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhysicalConflictResolveItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the result is the item root, then added to parent
        // only on request. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(LayoutIds.layout_physical_conflict_resolve_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhysicalConflictResolveItemBinding bind(@NonNull View rootView) {
        int id;
        // Twelve lookups nest in field order. Each assigns id first, so when one returns null the
        // break leaves id naming that view. Example: with a hierarchy lacking server_photo and
        // text_title, the eight earlier lookups succeed, server_photo returns null, and the error
        // names server_photo. text_title is never checked.
        missingId: {
            id = ViewIds.container_my_title;
            LinearLayout containerMyTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerMyTitle != null) {
                id = ViewIds.container_their_title;
                LinearLayout containerTheirTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (containerTheirTitle != null) {
                    id = ViewIds.image_compare_icon;
                    ImageView imageCompareIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageCompareIcon != null) {
                        id = ViewIds.image_value_comparison_layout;
                        RelativeLayout imageValueComparisonLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (imageValueComparisonLayout != null) {
                            id = ViewIds.mine_no_image_layout;
                            LinearLayout mineNoImageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (mineNoImageLayout != null) {
                                id = ViewIds.mine_photo;
                                ImageView minePhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (minePhoto != null) {
                                    id = ViewIds.server_no_image_layout;
                                    LinearLayout serverNoImageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (serverNoImageLayout != null) {
                                        id = ViewIds.server_photo;
                                        ImageView serverPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (serverPhoto != null) {
                                            id = ViewIds.text_my_value;
                                            TextView textMyValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textMyValue != null) {
                                                id = ViewIds.text_their_value;
                                                TextView textTheirValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textTheirValue != null) {
                                                    id = ViewIds.text_title;
                                                    TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textTitle != null) {
                                                        id = ViewIds.text_value_comparison_layout;
                                                        LinearLayout textValueComparisonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (textValueComparisonLayout != null) {
                                                            // The root cast requires a LinearLayout. The twelve
                                                            // child casts each require the matching widget type,
                                                            // so a type change in the XML surfaces here or at
                                                            // the corresponding lookup as ClassCastException.
                                                            return new PhysicalConflictResolveItemBinding((LinearLayout) rootView, containerMyTitle, containerTheirTitle, imageCompareIcon, imageValueComparisonLayout, mineNoImageLayout, minePhoto, serverNoImageLayout, serverPhoto, textMyValue, textTheirValue, textTitle, textValueComparisonLayout);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only after the break, so id is the first unresolved one. Its resource name
        // becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
