/*
 * Binds a ConstraintLayout row holding a printer icon and two text views, named by their fields as
 * a MAC address and a name. inflate creates the row against the given parent, attaches it only
 * when asked, and then hands the root to bind. bind requires all three views and reports the first
 * missing one by resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * There is no parent-less inflate overload here, so a parent argument, possibly null, is always
 * passed.
 */
public final class AvailablePrinterItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView iconPrinter;

    public final TextView macAddressText;

    public final TextView nameText;

    private AvailablePrinterItemBinding(ConstraintLayout rootView, ImageView iconPrinter,
        TextView macAddressText, TextView nameText) {
        this.rootView = rootView;
        this.iconPrinter = iconPrinter;
        this.macAddressText = macAddressText;
        this.nameText = nameText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater is never asked to attach, so the returned binding always wraps the row itself.
     * Attaching with addView happens afterwards and needs a non-null parent.
     */
    public static AvailablePrinterItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(cymelio.res.LayoutIds.cymelio_item_available_printer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AvailablePrinterItemBinding bind(View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // Lookups run icon, then MAC address, then name; a layout missing both text views is
        // reported as text_mac_address.
        missingId: {
            id = cymelio.res.ViewIds.image_icon_printer;
            ImageView iconPrinter = ViewBindings.findChildViewById(rootView, id);
            if (iconPrinter == null) {
                break missingId;
            }

            id = cymelio.res.ViewIds.text_mac_address;
            TextView macAddressText = ViewBindings.findChildViewById(rootView, id);
            if (macAddressText == null) {
                break missingId;
            }

            id = cymelio.res.ViewIds.text_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            return new AvailablePrinterItemBinding((ConstraintLayout) rootView, iconPrinter,
                macAddressText, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
