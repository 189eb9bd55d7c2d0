/*
 * Binds a smaller action dialog whose ScrollView root holds two rows, delete and detail. Each row
 * is a RelativeLayout container with an ImageView. inflate creates the tree from its dialog layout
 * and delegates to bind. bind fetches both containers and then both images, throws on the first
 * one that is absent, and builds the binding only when all four are present.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

public final class TicketRelationActionDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout containerDelete;

  @NonNull
  public final RelativeLayout containerDetail;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageDetail;

  /**
   * Argument order is containers before images, with delete before detail in each pair. The call
   * in bind follows the same order, and swapping two arguments of the same type would still
   * compile.
   */
  private TicketRelationActionDialogBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout containerDelete, @NonNull RelativeLayout containerDetail,
      @NonNull ImageView imageDelete, @NonNull ImageView imageDetail) {
    this.rootView = rootView;
    this.containerDelete = containerDelete;
    this.containerDetail = containerDetail;
    this.imageDelete = imageDelete;
    this.imageDetail = imageDetail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketRelationActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root suitable layout params. When
    // attachToParent is true, parent must also be non-null.
    View root = inflater.inflate(LayoutIds.dialog_ticket_relation_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketRelationActionDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each id is set before its lookup, so with container_detail absent the message names
    // container_detail even if image_delete is also absent.
    missingId: {
      id = ResourceIds.container_delete;
      RelativeLayout containerDelete = ViewBindings.findChildViewById(rootView, id);
      if (containerDelete == null) {
        break missingId;
      }

      id = ResourceIds.container_detail;
      RelativeLayout containerDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerDetail == null) {
        break missingId;
      }

      id = ResourceIds.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = ResourceIds.image_detail;
      ImageView imageDetail = ViewBindings.findChildViewById(rootView, id);
      if (imageDetail == null) {
        break missingId;
      }

      return new TicketRelationActionDialogBinding((ScrollView) rootView, containerDelete,
          containerDetail, imageDelete, imageDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
