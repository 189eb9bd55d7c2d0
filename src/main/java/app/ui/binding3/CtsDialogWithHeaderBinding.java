/*
 * Wraps the views of one inflated layout so callers reach its confirm button and scroll view
 * through typed fields instead of repeated id lookups. inflate creates the view tree and hands its
 * root to bind, which looks up each required child by id in a fixed order and only then builds the
 * binding; a missing child ends in a NullPointerException naming that id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.cts.ui.view.ProgressButton;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

/**
 * View binding for the cts_dialog_with_header layout.
 */
public final class CtsDialogWithHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton buttonConfirm;

  @NonNull
  public final NestedScrollView scrollView;

  private CtsDialogWithHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton buttonConfirm, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The covariant return type gives callers a ConstraintLayout without a cast.
    return rootView;
  }

  @NonNull
  public static CtsDialogWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout parameters;
    // when attachToParent is true the view is added here instead, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.cts_dialog_with_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CtsDialogWithHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = ResourceIds.button_confirm;
      ProgressButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = ResourceIds.scrollview;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new CtsDialogWithHeaderBinding((ConstraintLayout) rootView, buttonConfirm, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
