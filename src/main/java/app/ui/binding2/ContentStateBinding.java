/*
 * Collects the ten child views of an already inflated layout into final fields so callers can
 * reach them without id lookups. Only bind creates instances: it finds each child under the given
 * root, stops at the first one that is absent and throws, and otherwise hands them all to the
 * private constructor. There is no inflate method, so the caller must inflate or include the
 * layout elsewhere and pass its root in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

public final class ContentStateBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout; bind casts the passed view to this type, so a
   * root of any other type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonRefresh;

  @NonNull
  public final AppCompatButton buttonRetry;

  @NonNull
  public final RelativeLayout containerCancel;

  @NonNull
  public final FrameLayout containerContent;

  @NonNull
  public final LinearLayout containerEmpty;

  @NonNull
  public final LinearLayout containerFailed;

  @NonNull
  public final LinearLayout containerLoading;

  @NonNull
  public final RecyclerView recyclerviewFbpgDocument;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textTitle;

  /**
   * Only bind calls this, after every lookup succeeded, so no field is ever null.
   */
  private ContentStateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buttonRefresh, @NonNull AppCompatButton buttonRetry,
      @NonNull RelativeLayout containerCancel, @NonNull FrameLayout containerContent,
      @NonNull LinearLayout containerEmpty, @NonNull LinearLayout containerFailed,
      @NonNull LinearLayout containerLoading, @NonNull RecyclerView recyclerviewFbpgDocument,
      @NonNull TextView textCancel, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonRefresh = buttonRefresh;
    this.buttonRetry = buttonRetry;
    this.containerCancel = containerCancel;
    this.containerContent = containerContent;
    this.containerEmpty = containerEmpty;
    this.containerFailed = containerFailed;
    this.containerLoading = containerLoading;
    this.recyclerviewFbpgDocument = recyclerviewFbpgDocument;
    this.textCancel = textCancel;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the layout's root view itself: lookups search beneath rootView, and the final cast
   * requires rootView to be a RelativeLayout.
   */
  @NonNull
  public static ContentStateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any break leaves the block with id set to the lookup that just failed, skipping the return
    // and falling through to the error code.
    missingId: {
      id = ViewIds.button_refresh;
      AppCompatButton buttonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefresh == null) {
        break missingId;
      }

      id = ViewIds.button_retry;
      AppCompatButton buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = ViewIds.container_cancel;
      RelativeLayout containerCancel = ViewBindings.findChildViewById(rootView, id);
      if (containerCancel == null) {
        break missingId;
      }

      id = ViewIds.container_content;
      FrameLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = ViewIds.container_empty;
      LinearLayout containerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (containerEmpty == null) {
        break missingId;
      }

      id = ViewIds.container_failed;
      LinearLayout containerFailed = ViewBindings.findChildViewById(rootView, id);
      if (containerFailed == null) {
        break missingId;
      }

      id = ViewIds.container_loading;
      LinearLayout containerLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }

      // If recyclerview_fbpg_document and text_title are both absent, only
      // recyclerview_fbpg_document is named, because the block is left before text_title is looked
      // up.
      id = ViewIds.recyclerview_fbpg_document;
      RecyclerView recyclerviewFbpgDocument = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFbpgDocument == null) {
        break missingId;
      }

      id = ViewIds.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order; buttonRefresh and buttonRetry
      // share a type, as do the three LinearLayout containers, so a swap would compile and bind
      // the wrong view.
      return new ContentStateBinding((RelativeLayout) rootView, buttonRefresh, buttonRetry,
          containerCancel, containerContent, containerEmpty, containerFailed, containerLoading,
          recyclerviewFbpgDocument, textCancel, textTitle);
    }
    // Converts the integer id into its full resource name for the message; this runs only on the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
