/*
 * Binds an attachment block layout: a ConstraintLayout root with two Barriers, a block title, a
 * file-pick container, a MaterialEditText document input, a delete image, a category Spinner and
 * two title texts. inflate builds the tree and passes it to bind, which resolves all nine children
 * in a fixed order and throws for the first missing id, so a returned instance never holds a null
 * field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class TicketAttachmentItem implements ViewBinding {

    private final ConstraintLayout root;

    /**
     * A ConstraintLayout helper that draws nothing, yet bind still requires barrier_category to
     * exist in the layout or it throws.
     */
    public final Barrier categoryBarrier;

    public final Barrier headerBarrier;

    public final TextView blockTitle;

    public final LinearLayout filePickContainer;

    /**
     * A MaterialEditText from the rengwuxian library rather than a platform EditText, so the
     * layout must declare that widget under edittext_document.
     */
    public final MaterialEditText documentInput;

    public final ImageView deleteImage;

    /**
     * A platform Spinner; bind attaches no adapter, so its items come from whatever adapter
     * callers set.
     */
    public final Spinner categorySpinner;

    public final TextView categoryTitle;

    public final TextView documentTitle;

    private TicketAttachmentItem(ConstraintLayout root, Barrier categoryBarrier,
        Barrier headerBarrier, TextView blockTitle, LinearLayout filePickContainer,
        MaterialEditText documentInput, ImageView deleteImage, Spinner categorySpinner,
        TextView categoryTitle, TextView documentTitle) {
        this.root = root;
        this.categoryBarrier = categoryBarrier;
        this.headerBarrier = headerBarrier;
        this.blockTitle = blockTitle;
        this.filePickContainer = filePickContainer;
        this.documentInput = documentInput;
        this.deleteImage = deleteImage;
        this.categorySpinner = categorySpinner;
        this.categoryTitle = categoryTitle;
        this.documentTitle = documentTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The only inflate overload. The parent is passed for layout params, and attachToParent true
     * needs a non-null parent because addView is called on it.
     */
    public static TicketAttachmentItem inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.layout_ticket_relation_warehouse_additional_attachment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is typed by its variable, so a view of the wrong class under a matching id
     * throws ClassCastException at that assignment instead of the missing-view message.
     */
    public static TicketAttachmentItem bind(View rootView) {
        // Look up each required child in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            Barrier categoryBarrier = ViewBindings.findChildViewById(rootView, ViewIds.barrier_category);
            if (categoryBarrier == null) {
                id = ViewIds.barrier_category;
                break missingId;
            }

            Barrier headerBarrier = ViewBindings.findChildViewById(rootView, ViewIds.barrier_header);
            if (headerBarrier == null) {
                id = ViewIds.barrier_header;
                break missingId;
            }

            TextView blockTitle = ViewBindings.findChildViewById(rootView, ViewIds.block_title);
            if (blockTitle == null) {
                id = ViewIds.block_title;
                break missingId;
            }

            // The layout id is container_image_pick_file while the field is filePickContainer, so
            // trace it in the layout by the id.
            LinearLayout filePickContainer = ViewBindings.findChildViewById(rootView, ViewIds.container_image_pick_file);
            if (filePickContainer == null) {
                id = ViewIds.container_image_pick_file;
                break missingId;
            }

            MaterialEditText documentInput = ViewBindings.findChildViewById(rootView, ViewIds.edittext_document);
            if (documentInput == null) {
                id = ViewIds.edittext_document;
                break missingId;
            }

            ImageView deleteImage = ViewBindings.findChildViewById(rootView, ViewIds.image_delete);
            if (deleteImage == null) {
                id = ViewIds.image_delete;
                break missingId;
            }

            Spinner categorySpinner = ViewBindings.findChildViewById(rootView, ViewIds.spinner_category);
            if (categorySpinner == null) {
                id = ViewIds.spinner_category;
                break missingId;
            }

            TextView categoryTitle = ViewBindings.findChildViewById(rootView, ViewIds.text_title_category);
            if (categoryTitle == null) {
                id = ViewIds.text_title_category;
                break missingId;
            }

            TextView documentTitle = ViewBindings.findChildViewById(rootView, ViewIds.text_title_document);
            if (documentTitle == null) {
                id = ViewIds.text_title_document;
                break missingId;
            }

            // Argument order mirrors the constructor, and the two Barriers and three TextViews
            // share types, so a swap would compile yet wire the wrong view to a field.
            return new TicketAttachmentItem((ConstraintLayout) rootView, categoryBarrier,
                headerBarrier, blockTitle, filePickContainer, documentInput, deleteImage,
                categorySpinner, categoryTitle, documentTitle);
        }
        // Reached only through a break, with id holding the first absent view's constant, and
        // getResourceName gives its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
