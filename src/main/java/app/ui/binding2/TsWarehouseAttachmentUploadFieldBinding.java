/*
 * Binds the child views of the layout referenced by
 * LayoutIds.layout_ts_warehouse_attachment_upload_field_item, which has a ConstraintLayout root.
 * The children are a MaterialEditText, two ImageViews, a ProgressBar and a title TextView. inflate
 * creates the hierarchy, optionally adds it to a parent, and calls bind. bind resolves the five
 * ids in sequence and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException with the name of the first missing id. The class only holds references and
 * changes none of the views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rengwuxian.materialedittext.MaterialEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class TsWarehouseAttachmentUploadFieldBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as MaterialEditText from the imported library. The element with id edittext_field must
     * be that class or a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final MaterialEditText editTextField;

    @NonNull
    public final ImageView imageAction;

    @NonNull
    public final ImageView imageUploadSuccess;

    /**
     * Looked up by the id progressbar, whose spelling differs from this field's name.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textTitle;

    /**
     * Private, so bind is the only place instances come from, and it calls this only when all five
     * views were found.
     */
    private TsWarehouseAttachmentUploadFieldBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialEditText editTextField, @NonNull ImageView imageAction,
            @NonNull ImageView imageUploadSuccess, @NonNull ProgressBar progressBar,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.editTextField = editTextField;
        this.imageAction = imageAction;
        this.imageUploadSuccess = imageUploadSuccess;
        this.progressBar = progressBar;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TsWarehouseAttachmentUploadFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the result is the field root. It is then added to
        // parent if requested, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.layout_ts_warehouse_attachment_upload_field_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TsWarehouseAttachmentUploadFieldBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup so the failure path can name it. If image_action and
        // progressbar are both missing, the chain stops at image_action and only that id is
        // reported.
        missingId: {
            id = ViewIds.edittext_field;
            MaterialEditText editTextField = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
            if (editTextField != null) {
                id = ViewIds.image_action;
                ImageView imageAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageAction != null) {
                    id = ViewIds.image_upload_success;
                    ImageView imageUploadSuccess = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageUploadSuccess != null) {
                        id = ViewIds.progressbar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = ViewIds.text_title;
                            TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textTitle != null) {
                                // The root must be a ConstraintLayout. Any other root type throws
                                // ClassCastException here.
                                return new TsWarehouseAttachmentUploadFieldBinding((ConstraintLayout) rootView, editTextField, imageAction, imageUploadSuccess, progressBar, textTitle);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Only the break leads here, so id names the unresolved view. Its resource name is
        // appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
