package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.LoadingShimmerBinding;
import app.ui.binding.RetryStateBinding;
import id.mit.ineom.m.android.R;
import id.mit.ineom.m.android.ViewIds;

/**
 * Binds the entity field page (fragment_update_center_edit_entity_field): the field groups in
 * their scroll view and the empty, error and loading states.
 */
public final class FragmentUpdateCenterEditEntityFieldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyStateBinding containerEmpty;

  @NonNull
  public final RetryStateBinding containerError;

  @NonNull
  public final LinearLayout containerGroups;

  @NonNull
  public final LoadingShimmerBinding containerLoading;

  @NonNull
  public final ScrollView scrollview;

  private FragmentUpdateCenterEditEntityFieldBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyStateBinding containerEmpty, @NonNull RetryStateBinding containerError,
      @NonNull LinearLayout containerGroups, @NonNull LoadingShimmerBinding containerLoading,
      @NonNull ScrollView scrollview) {
    this.rootView = rootView;
    this.containerEmpty = containerEmpty;
    this.containerError = containerError;
    this.containerGroups = containerGroups;
    this.containerLoading = containerLoading;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateCenterEditEntityFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.container_empty;
      View containerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (containerEmpty == null) {
        break missingId;
      }
      EmptyStateBinding containerEmptyBinding = EmptyStateBinding.bind(containerEmpty);
      id = ViewIds.container_error;
      View containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }
      RetryStateBinding containerErrorBinding = RetryStateBinding.bind(containerError);
      id = R.id.container_groups;
      LinearLayout containerGroups = ViewBindings.findChildViewById(rootView, id);
      if (containerGroups == null) {
        break missingId;
      }
      id = ViewIds.container_loading;
      View containerLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }
      LoadingShimmerBinding containerLoadingBinding = LoadingShimmerBinding.bind(containerLoading);
      id = ViewIds.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }
      return new FragmentUpdateCenterEditEntityFieldBinding((FrameLayout) rootView,
          containerEmptyBinding, containerErrorBinding, containerGroups, containerLoadingBinding,
          scrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
