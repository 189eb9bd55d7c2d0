/*
 * Binds the picture-adapter row layout, whose root is a LinearLayoutCompat, to four typed child
 * fields. inflate inflates the layout and passes the root to bind. bind looks up
 * content_container, image_arrow, title and title_container in that order and builds the binding
 * only when all four are found. Otherwise it throws with the first missing id's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

public final class ActivityPicAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityPicAdapterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout contentContainer, @NonNull ImageView imageArrow,
      @NonNull TextView title, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.imageArrow = imageArrow;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the inflated root is not attached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below so that the returned value is always this layout's
    // root, not the parent.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.activity_pic_adapter, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The label lets all four lookups share one error path after the block; a successful pass
    // returns from inside it.
    missingId: {
      id = ViewIds.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat; any other root type fails
      // here with ClassCastException even though every child was found.
      return new ActivityPicAdapterBinding((LinearLayoutCompat) rootView, contentContainer,
          imageArrow, title, titleContainer);
    }
    // Reached only after a break, so id holds the first of the four ids whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
