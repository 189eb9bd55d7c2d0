package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

/**
 * Binding of fragment_fpbg_document_selection: the cancel header, the document list and the
 * loading, empty (with refresh) and failed (with retry) states over it.
 */
public final class FragmentFpbgDocumentSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonRefresh;

  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final LinearLayout containerCancel;

  @NonNull
  public final LinearLayout containerEmpty;

  @NonNull
  public final LinearLayout containerFailed;

  @NonNull
  public final LinearLayout containerLoading;

  @NonNull
  public final RecyclerView recyclerviewFbpgDocument;

  private FragmentFpbgDocumentSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonRefresh, @NonNull Button buttonRetry,
      @NonNull LinearLayout containerCancel, @NonNull LinearLayout containerEmpty,
      @NonNull LinearLayout containerFailed, @NonNull LinearLayout containerLoading,
      @NonNull RecyclerView recyclerviewFbpgDocument) {
    this.rootView = rootView;
    this.buttonRefresh = buttonRefresh;
    this.buttonRetry = buttonRetry;
    this.containerCancel = containerCancel;
    this.containerEmpty = containerEmpty;
    this.containerFailed = containerFailed;
    this.containerLoading = containerLoading;
    this.recyclerviewFbpgDocument = recyclerviewFbpgDocument;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFpbgDocumentSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.button_refresh;
      Button buttonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefresh == null) {
        break missingId;
      }
      id = ViewIds.button_retry;
      Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }
      id = ViewIds.container_cancel;
      LinearLayout containerCancel = ViewBindings.findChildViewById(rootView, id);
      if (containerCancel == null) {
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
      id = ViewIds.recyclerview_fbpg_document;
      RecyclerView recyclerviewFbpgDocument = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFbpgDocument == null) {
        break missingId;
      }
      return new FragmentFpbgDocumentSelectionBinding((LinearLayout) rootView, buttonRefresh,
          buttonRetry, containerCancel, containerEmpty, containerFailed, containerLoading,
          recyclerviewFbpgDocument);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
