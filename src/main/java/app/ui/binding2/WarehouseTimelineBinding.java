/*
 * Gives typed access to the views of the warehouse timeline fragment layout, whose root is a
 * FrameLayout. inflate builds LayoutIds.fragment_warehouse_timeline and passes the root to bind.
 * bind looks up five children by ID and stores them through the private constructor. It sets no
 * visibility, so choosing among the empty, error and loading containers and the list is left to
 * the caller. A missing child stops binding with an exception naming its ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WarehouseTimelineBinding implements ViewBinding {
  /**
   * The root, reached through getRoot. It is cast to FrameLayout only after every lookup succeeds.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * One of three LinearLayout containers that bind stores as found. None of them is shown or
   * hidden here.
   */
  @NonNull
  public final LinearLayout containerEmpty;

  @NonNull
  public final LinearLayout containerError;

  @NonNull
  public final LinearLayout containerLoading;

  @NonNull
  public final AppCompatImageView imageIllustration;

  /**
   * Stored without an adapter or layout manager being set by this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private WarehouseTimelineBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerEmpty, @NonNull LinearLayout containerError,
      @NonNull LinearLayout containerLoading, @NonNull AppCompatImageView imageIllustration,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.containerEmpty = containerEmpty;
    this.containerError = containerError;
    this.containerLoading = containerLoading;
    this.imageIllustration = imageIllustration;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehouseTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the fragment's root view rather than the parent. The optional attach
    // follows as a separate step.
    View root = inflater.inflate(LayoutIds.fragment_warehouse_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before it runs. A null result therefore leaves the block with id naming
   * the missing view, and any later lookups are skipped.
   */
  @NonNull
  public static WarehouseTimelineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.container_empty;
      LinearLayout containerEmpty = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (containerEmpty == null) {
        break missingId;
      }

      id = ViewIds.container_error;
      LinearLayout containerError = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }

      id = ViewIds.container_loading;
      LinearLayout containerLoading = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }

      id = ViewIds.image_illustration;
      AppCompatImageView imageIllustration = ViewBindings.<AppCompatImageView>findChildViewById(rootView, id);
      if (imageIllustration == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.<RecyclerView>findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new WarehouseTimelineBinding((FrameLayout) rootView, containerEmpty, containerError,
          containerLoading, imageIllustration, recyclerView);
    }
    // For example, if image_illustration is absent, the message carries its resource name and
    // recyclerView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
