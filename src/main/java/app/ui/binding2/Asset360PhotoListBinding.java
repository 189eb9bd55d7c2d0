/*
 * Binds a layout whose root is a FrameLayout to typed references for four required views: a
 * LinearLayout, two text views and a RecyclerView. inflate builds the tree and passes it to bind.
 * bind looks the views up by id in a fixed order and either returns a filled instance or throws on
 * the first one that is absent. After construction the references are fixed and no further lookups
 * happen.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class Asset360PhotoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerMessage;

  @NonNull
  public final TextView messageSubtitle;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final RecyclerView recyclerviewImage;

  /**
   * Private, so every instance comes from bind after all four lookups have succeeded.
   */
  private Asset360PhotoListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerMessage, @NonNull TextView messageSubtitle,
      @NonNull TextView messageTitle, @NonNull RecyclerView recyclerviewImage) {
    this.rootView = rootView;
    this.containerMessage = containerMessage;
    this.messageSubtitle = messageSubtitle;
    this.messageTitle = messageTitle;
    this.recyclerviewImage = recyclerviewImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Asset360PhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can derive layout params for the root. Attaching is left to
    // the next step and happens only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_asset360_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Asset360PhotoListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out past the return, so the lines after this block run only when a
    // view is missing. If message_subtitle and message_title are both absent, message_subtitle is
    // reported because it is checked first.
    missingId: {
      id = ViewIds.container_message;
      LinearLayout containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = ViewIds.message_subtitle;
      TextView messageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (messageSubtitle == null) {
        break missingId;
      }

      id = ViewIds.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = ViewIds.recyclerview_image;
      RecyclerView recyclerviewImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewImage == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException, even when every
      // child was found.
      return new Asset360PhotoListBinding((FrameLayout) rootView, containerMessage, messageSubtitle,
          messageTitle, recyclerviewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
