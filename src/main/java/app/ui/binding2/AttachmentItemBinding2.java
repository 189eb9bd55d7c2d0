/*
 * Wraps an inflated attachment-item layout rooted in a FrameLayout and holds three of its child
 * views in final fields. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks each child up by id and either constructs the binding or throws a
 * NullPointerException naming the first id it cannot find. The constructor is private, so the
 * static methods are the only way to get an instance.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class AttachmentItemBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView attachmentItemFilename;

  @NonNull
  public final ImageView attachmentItemIcon;

  @NonNull
  public final LinearLayout attachmentView;

  private AttachmentItemBinding2(@NonNull FrameLayout rootView,
      @NonNull TextView attachmentItemFilename, @NonNull ImageView attachmentItemIcon,
      @NonNull LinearLayout attachmentView) {
    this.rootView = rootView;
    this.attachmentItemFilename = attachmentItemFilename;
    this.attachmentItemIcon = attachmentItemIcon;
    this.attachmentView = attachmentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the root. Attaching happens
    // in the addView below, and a true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(LayoutIds.layout_attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static AttachmentItemBinding2 bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = ViewIds.attachment_item_filename;
      // findChildViewById searches beneath rootView, not rootView itself. A rootView that is not a
      // ViewGroup therefore fails here, and the error names attachment_item_filename.
      TextView attachmentItemFilename = ViewBindings.findChildViewById(rootView, id);
      if (attachmentItemFilename == null) {
        break missingId;
      }

      id = ViewIds.attachment_item_icon;
      ImageView attachmentItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentItemIcon == null) {
        break missingId;
      }

      id = ViewIds.attachment_view;
      LinearLayout attachmentView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException after
      // all three lookups succeed.
      return new AttachmentItemBinding2((FrameLayout) rootView, attachmentItemFilename,
          attachmentItemIcon, attachmentView);
    }
    // id still holds the lookup that failed, so a missing icon leaves ViewIds.attachment_item_icon
    // here. getResourceName turns that id into the package:type/name form used in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
