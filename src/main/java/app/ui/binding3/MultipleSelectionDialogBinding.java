/*
 * Wraps a view tree inflated from LayoutIds.dialog_multiple_selection_list, rooted at a
 * LinearLayout, and exposes nine required descendants as final fields. Four of them
 * (container_empty, container_error, container_loading and line_separator) are stored as the
 * nested bindings returned by StateIllustrationBinding, RetryViewBinding, ShimmerBinding and
 * PlaceholderBinding. inflate builds the tree and passes it to bind. bind either returns a
 * populated instance or throws a NullPointerException naming the first id it could not find, so
 * every looked-up view is non-null by the time the constructor runs.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultipleSelectionDialogBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the return type to LinearLayout so
   * callers need no cast.
   */
  private final LinearLayout rootView;

  public final ChipGroup chipGroup;

  public final LinearLayout containerChipGroup;

  /**
   * Holds the nested binding rather than the raw view; the same holds for containerError,
   * containerLoading and lineSeparator, so their inner views are reached through those bindings.
   */
  public final StateIllustrationBinding containerEmpty;

  public final RetryViewBinding containerError;

  public final ShimmerBinding containerLoading;

  public final FrameLayout containerSuccess;

  public final HorizontalScrollView horizontalChipGroup;

  public final PlaceholderBinding lineSeparator;

  public final RecyclerView recyclerFilterItemList;

  /**
   * Only bind calls this, after every lookup has succeeded, so outside code cannot create an
   * instance with a missing view.
   */
  private MultipleSelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull LinearLayout containerChipGroup,
      @NonNull StateIllustrationBinding containerEmpty, @NonNull RetryViewBinding containerError,
      @NonNull ShimmerBinding containerLoading, @NonNull FrameLayout containerSuccess,
      @NonNull HorizontalScrollView horizontalChipGroup,
      @NonNull PlaceholderBinding lineSeparator,
      @NonNull RecyclerView recyclerFilterItemList) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.containerChipGroup = containerChipGroup;
    this.containerEmpty = containerEmpty;
    this.containerError = containerError;
    this.containerLoading = containerLoading;
    this.containerSuccess = containerSuccess;
    this.horizontalChipGroup = horizontalChipGroup;
    this.lineSeparator = lineSeparator;
    this.recyclerFilterItemList = recyclerFilterItemList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent; the
    // parent, if given, still supplies layout parameters, and attaching is done separately below.
    View root = inflater.inflate(LayoutIds.dialog_multiple_selection_list, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the tree goes through the same bind checks, so inflate fails exactly as
    // bind does on an incomplete layout.
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("deprecation")
  public static MultipleSelectionDialogBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name
    int id;
    // Lookups stop at the first null and run in alphabetical order of the field names. For
    // example, if container_error and recycler_filterItemList are both absent, only
    // container_error is reported, as the fourth of nine lookups; the other five are never
    // attempted.
    missingId: {
      id = ResourceIds.chipGroup;
      // A view with this id but of another class throws ClassCastException at the cast, not the
      // NullPointerException below.
      ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = ResourceIds.container_chipGroup;
      LinearLayout containerChipGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerChipGroup == null) {
        break missingId;
      }

      id = ResourceIds.container_empty;
      View containerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (containerEmpty == null) {
        break missingId;
      }
      // The nested bind is reached only after the null check; container_error, container_loading
      // and line_separator follow the same find, check and then bind sequence.
      StateIllustrationBinding binding_containerEmpty = StateIllustrationBinding.bind(containerEmpty);

      id = ResourceIds.container_error;
      View containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }
      RetryViewBinding binding_containerError = RetryViewBinding.bind(containerError);

      id = ResourceIds.container_loading;
      View containerLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }
      ShimmerBinding binding_containerLoading = ShimmerBinding.bind(containerLoading);

      id = ResourceIds.container_success;
      FrameLayout containerSuccess = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerSuccess == null) {
        break missingId;
      }

      id = ResourceIds.horizontal_chipGroup;
      HorizontalScrollView horizontalChipGroup = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (horizontalChipGroup == null) {
        break missingId;
      }

      id = ResourceIds.line_separator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }
      PlaceholderBinding binding_lineSeparator = PlaceholderBinding.bind(lineSeparator);

      id = ResourceIds.recycler_filterItemList;
      RecyclerView recyclerFilterItemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilterItemList == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type fails here even
      // when all nine lookups succeeded.
      return new MultipleSelectionDialogBinding((LinearLayout) rootView, chipGroup,
          containerChipGroup, binding_containerEmpty, binding_containerError, binding_containerLoading,
          containerSuccess, horizontalChipGroup, binding_lineSeparator, recyclerFilterItemList);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
