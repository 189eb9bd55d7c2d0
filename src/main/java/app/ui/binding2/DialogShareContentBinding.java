package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.R;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.common.BottomSheetHeader;

/**
 * Holds the views of the dialog_share_content layout (the ticket's copy/share sheet: header, the
 * section check list, share and copy buttons).
 */
public final class DialogShareContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomSheetHeader header;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final AppCompatButton shareButton;

  @NonNull
  public final AppCompatButton copyButton;

  private DialogShareContentBinding(@NonNull LinearLayout rootView, @NonNull BottomSheetHeader header,
      @NonNull RecyclerView contentRecycler, @NonNull AppCompatButton shareButton,
      @NonNull AppCompatButton copyButton) {
    this.rootView = rootView;
    this.header = header;
    this.contentRecycler = contentRecycler;
    this.shareButton = shareButton;
    this.copyButton = copyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_share_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.header;
      BottomSheetHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.content_recycler;
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = ViewIds.share_button;
      AppCompatButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.copy_button;
      AppCompatButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      return new DialogShareContentBinding((LinearLayout) rootView, header, contentRecycler,
          shareButton, copyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
