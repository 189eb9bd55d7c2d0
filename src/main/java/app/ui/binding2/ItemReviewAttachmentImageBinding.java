/*
 * Exposes the LinearLayout root of the item_review_attachment_image layout, together with a
 * RecyclerView and a label TextView, as typed fields. inflate builds the tree and passes the root
 * to bind. bind finds both children by id and throws a NullPointerException naming the first one
 * that is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ItemReviewAttachmentImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView attachmentRecycler;

  @NonNull
  public final TextView label;

  private ItemReviewAttachmentImageBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView attachmentRecycler, @NonNull TextView label) {
    this.root = root;
    this.attachmentRecycler = attachmentRecycler;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReviewAttachmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without being attached, then added explicitly. A null parent is
    // therefore acceptable only when attachToParent is false.
    View root = inflater.inflate(LayoutIds.item_review_attachment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewAttachmentImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The recycler is searched first. If it is missing, id still equals
    // ViewIds.attachment_recycler, label is never looked up, and the message names the recycler.
    missingId: {
      id = ViewIds.attachment_recycler;
      RecyclerView attachmentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRecycler == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even when both children
      // were found.
      return new ItemReviewAttachmentImageBinding((LinearLayout) rootView, attachmentRecycler,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
