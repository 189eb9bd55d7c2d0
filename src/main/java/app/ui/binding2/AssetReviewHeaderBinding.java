/*
 * Wraps the asset review header layout. inflate builds the view tree and hands its root to bind.
 * bind finds the single container_header child, binds it as a TextTitleBinding and keeps it
 * alongside the RelativeLayout root. A missing child stops binding with a NullPointerException
 * naming its id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AssetReviewHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding for container_header, so the header's inner views are reached through
   * it rather than by looking them up again.
   */
  @NonNull
  public final TextTitleBinding containerHeader;

  private AssetReviewHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextTitleBinding containerHeader) {
    this.rootView = rootView;
    this.containerHeader = containerHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetReviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetReviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params. Attaching is done
    // by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.layout_form_asset_review_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetReviewHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int viewId;
    missingId: {
      viewId = id.mit.ineom.m.android.ViewIds.container_header;
      View containerHeader = ViewBindings.findChildViewById(rootView, viewId);
      if (containerHeader == null) {
        break missingId;
      }
      // The nested binding finds its own children from the view found above. If it throws, no
      // AssetReviewHeaderBinding is built.
      TextTitleBinding binding_containerHeader = TextTitleBinding.bind(containerHeader);

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new AssetReviewHeaderBinding((RelativeLayout) rootView, binding_containerHeader);
    }
    // Reached only by a break, while viewId still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
