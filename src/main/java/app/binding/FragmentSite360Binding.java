package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding3.EmptyListBinding;
import cymelio.res.LayoutIds;
import cymelio.res.ViewIds;

/** The 360 location view: the panorama's container, its empty block and its loading view. */
public final class FragmentSite360Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyListBinding layoutEmpty;

  @NonNull
  public final View loadingView;

  @NonNull
  public final FrameLayout mainContainer;

  private FragmentSite360Binding(@NonNull FrameLayout rootView, @NonNull EmptyListBinding layoutEmpty,
      @NonNull View loadingView, @NonNull FrameLayout mainContainer) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.loadingView = loadingView;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSite360Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSite360Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.cymelio_fragment_site_360_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSite360Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.container_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      return new FragmentSite360Binding((FrameLayout) rootView, EmptyListBinding.bind(layoutEmpty),
          loadingView, mainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
