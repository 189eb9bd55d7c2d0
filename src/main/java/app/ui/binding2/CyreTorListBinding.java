/*
 * Binds the layout fragment_asset_selection_non_group_list, whose root is a FrameLayout, to typed
 * references for a RecyclerView and a message block made of a LinearLayout with title and subtitle
 * TextViews. inflate builds the view tree and hands it to bind. bind resolves the four children in
 * a fixed order and creates the instance only if every one is present. Unlike the base container
 * binding, there is no single-argument inflate overload here.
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

/**
 * All fields are final and set once in the private constructor, so an instance always refers to
 * the views of one inflated tree.
 */
public final class CyreTorListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView messageSubtitle;

  @NonNull
  public final TextView messageTitle;

  private CyreTorListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout messageLayout,
      @NonNull TextView messageSubtitle, @NonNull TextView messageTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.messageLayout = messageLayout;
    this.messageSubtitle = messageSubtitle;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CyreTorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params. The root is attached by
    // addView below when requested, and that path needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_asset_selection_non_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CyreTorListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The RecyclerView is looked up under the id activity_asset_selection_list, so renaming that
      // id in the layout breaks this lookup rather than a recycler_view one.
      id = ViewIds.activity_asset_selection_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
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

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new CyreTorListBinding((FrameLayout) rootView, recyclerView, messageLayout,
          messageSubtitle, messageTitle);
    }
    // Suppose the list and message_layout are found but message_subtitle is not: id still equals
    // ViewIds.message_subtitle, and that resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
