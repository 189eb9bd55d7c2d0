package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import id.mit.ineom.m.android.LayoutIds;

/** fragment_main_approval_review_item (ApprovalReviewItemFragment2's view); its caller reads only the root. */
public final class ApprovalReviewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ApprovalReviewItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovalReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return new ApprovalReviewItemBinding((FrameLayout) inflater.inflate(LayoutIds.fragment_main_approval_review_item, null, false));
  }
}
