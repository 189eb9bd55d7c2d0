/*
 * Binds the fragment_registered_user_list layout: a CoordinatorLayout root holding a
 * swipe-to-refresh user list, a scroll container, and an illustration with title and caption
 * texts. inflate creates the tree and passes it to bind. bind finds each of the seven children by
 * ID and builds the binding once all are present, or throws NullPointerException naming the first
 * one absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * View binding for the {@code fragment_registered_user_list} layout.
 */
public final class RegisteredUserListBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ImageView illustrationImage;

  /**
   * The RelativeLayout found under image_illustration. illustrationImage is the separate ImageView
   * found under illustration_image; the two names refer to distinct views.
   */
  public final RelativeLayout imageIllustration;

  /**
   * A child found by ID rather than the root, so binding fails if the layout lacks it.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView registeredUserRecycler;

  public final NestedScrollView scrollContainer;

  public final TextView textCaption;

  public final TextView textTitle;

  private RegisteredUserListBinding(CoordinatorLayout rootView,
      ImageView illustrationImage, RelativeLayout imageIllustration,
      SwipeRefreshLayout refreshLayout, RecyclerView registeredUserRecycler,
      NestedScrollView scrollContainer, TextView textCaption,
      TextView textTitle) {
    this.rootView = rootView;
    this.illustrationImage = illustrationImage;
    this.imageIllustration = imageIllustration;
    this.refreshLayout = refreshLayout;
    this.registeredUserRecycler = registeredUserRecycler;
    this.scrollContainer = scrollContainer;
    this.textCaption = textCaption;
    this.textTitle = textTitle;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static RegisteredUserListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the CoordinatorLayout itself is returned and parent
    // only contributes layout parameters. addView attaches the root afterwards when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_registered_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegisteredUserListBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = ViewIds.illustration_image;
      ImageView illustrationImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (illustrationImage == null) {
        break missingId;
      }

      id = ViewIds.image_illustration;
      RelativeLayout imageIllustration = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageIllustration == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.registered_user_recycler;
      RecyclerView registeredUserRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (registeredUserRecycler == null) {
        break missingId;
      }

      id = ViewIds.scroll_container;
      NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewIds.text_caption;
      TextView textCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCaption == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a CoordinatorLayout throws
      // ClassCastException only after every child was found.
      return new RegisteredUserListBinding((CoordinatorLayout) rootView, illustrationImage,
          imageIllustration, refreshLayout, registeredUserRecycler, scrollContainer, textCaption,
          textTitle);
    }
    // Builds the message from the resource name of the ID that failed, so the text identifies the
    // view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
