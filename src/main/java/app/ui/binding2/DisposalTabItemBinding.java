/*
 * Binds the activity_disposal_tab_item layout, a LinearLayout root with a rounded icon container,
 * its text and a tab title. bind looks up the three children in order and stops at the first
 * missing one, throwing an exception that names it. Otherwise it builds an instance in which
 * rootLayout and rootView are the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DisposalTabItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout roundedIcon;

  @NonNull
  public final TextView roundedIconText;

  @NonNull
  public final TextView tabTitle;

  /**
   * Not found by a child lookup: this is the root view itself, cast in bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private DisposalTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout roundedIcon, @NonNull TextView roundedIconText,
      @NonNull TextView tabTitle, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.roundedIcon = roundedIcon;
    this.roundedIconText = roundedIconText;
    this.tabTitle = tabTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisposalTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, so the returned view is the tab item itself.
    // Attaching happens below only when asked for, and then parent must not be null.
    View root = inflater.inflate(LayoutIds.activity_disposal_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisposalTabItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup can name it.
    int id;
    missingId: {
      // Lookups run roundedIcon, roundedIconText, then tabTitle, and only the first absent one is
      // reported.
      id = ViewIds.activity_my_task_tab_rounded_icon;
      LinearLayout roundedIcon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (roundedIcon == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_tab_rounded_icon_txt;
      TextView roundedIconText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roundedIconText == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_tab_title;
      TextView tabTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // The cast happens after the lookups, so a missing child is reported before a wrong root
      // type could raise ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new DisposalTabItemBinding((LinearLayout) rootView, roundedIcon, roundedIconText,
          tabTitle, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
