/*
 * Wraps the dialog_group_approval_rejection_note layout, exposing its ConstraintLayout root plus a
 * TabLayout and a ViewPager2. inflate builds the tree, can attach it to a parent, and passes it to
 * bind. bind requires both child IDs, tablayout then viewpager, and throws on the first one
 * missing. Linking the tabs to the pager is left to callers.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Implements ViewBinding so generic code can obtain the ConstraintLayout root through getRoot().
 */
public final class GroupApprovalRejectionNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private GroupApprovalRejectionNoteBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GroupApprovalRejectionNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupApprovalRejectionNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout's own root, which
    // bind casts. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(LayoutIds.dialog_group_approval_rejection_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupApprovalRejectionNoteBinding bind(@NonNull View rootView) {
    int id;
    // If tablayout is absent, viewpager is never looked up, and id still names tablayout in the
    // exception below.
    missingId: {
      id = ViewIds.tablayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.viewpager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other class
      // throws ClassCastException here.
      return new GroupApprovalRejectionNoteBinding((ConstraintLayout) rootView, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
