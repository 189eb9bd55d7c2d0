/*
 * Binds one related_ticket_site_asset_item view. The LinearLayout root holds the TextViews
 * assetBarcode, assetName and assetSn plus two separator views. bind looks up the five children in
 * a nested chain and throws naming the first one missing. inflate takes a parent explicitly and
 * delegates to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * A view binder for the {@code related_ticket_site_asset_item.xml} layout file.
 *
 * @see RelatedTicketSiteAssetItemBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see RelatedTicketSiteAssetItemBinding#bind(View)
 */
@SuppressWarnings("unused")
public final class RelatedTicketSiteAssetItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView assetBarcode;

    @NonNull
    public final TextView assetName;

    @NonNull
    public final TextView assetSn;

    /**
     * The type is plain View, so a view of any widget class under bottom_separator passes the
     * assignment; topSeparator is typed the same way.
     */
    @NonNull
    public final View bottomSeparator;

    @NonNull
    public final View topSeparator;

    private RelatedTicketSiteAssetItemBinding(@NonNull final LinearLayout root,
                                              @NonNull final TextView assetBarcode, @NonNull final TextView assetName,
                                              @NonNull final TextView assetSn, @NonNull final View bottomSeparator,
                                              @NonNull final View topSeparator) {
        this.root = root;
        this.assetBarcode = assetBarcode;
        this.assetName = assetName;
        this.assetSn = assetSn;
        this.bottomSeparator = bottomSeparator;
        this.topSeparator = topSeparator;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static RelatedTicketSiteAssetItemBinding bind(@NonNull final View source) {
        // id holds the id currently being looked up. Example: if asset_barcode and asset_name are
        // found but asset_sn is not, id equals ViewIds.asset_sn when the chain falls through, and
        // the separators are never looked up.
        int id;
        id = ViewIds.asset_barcode;
        final TextView assetBarcode = ViewBindings.findChildViewById(source, id);
        if (assetBarcode != null) {
            id = ViewIds.asset_name;
            final TextView assetName = ViewBindings.findChildViewById(source, id);
            if (assetName != null) {
                id = ViewIds.asset_sn;
                final TextView assetSn = ViewBindings.findChildViewById(source, id);
                if (assetSn != null) {
                    id = ViewIds.bottom_separator;
                    final View bottomSeparator = ViewBindings.findChildViewById(source, id);
                    if (bottomSeparator != null) {
                        id = ViewIds.top_separator;
                        final View topSeparator = ViewBindings.findChildViewById(source, id);
                        if (topSeparator != null) {
                            // The cast to LinearLayout comes only after all five lookups succeed,
                            // so a missing child is reported before a wrong root type could
                            // surface.
                            return new RelatedTicketSiteAssetItemBinding((LinearLayout) source, assetBarcode, assetName,
                                    assetSn, bottomSeparator, topSeparator);
                        }
                    }
                }
            }
        }

        // This line is reached only after a null lookup, and the saved id is turned into its
        // resource name for the message.
        final String name = source.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static RelatedTicketSiteAssetItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so that the returned view is the LinearLayout root itself, which
        // bind casts.
        final View view = inflater.inflate(LayoutIds.related_ticket_site_asset_item, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
