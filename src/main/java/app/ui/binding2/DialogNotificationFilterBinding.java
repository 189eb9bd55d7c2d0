/*
 * Inflates or wraps the dialog_notification_filter layout, whose root is a RelativeLayout, and
 * exposes its title, tag list, reset text and filter label as typed fields. bind casts the root
 * first, then looks up four children by ID in order and throws on the first one absent. The root
 * view is stored twice, as rootView and as dialogLayout, so both fields and getRoot return one
 * object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Generated-style ViewBinding class for the layout resource named dialog_notification_filter.
 */
public final class DialogNotificationFilterBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. bind passes the root for both, and no child lookup is made for this
   * field.
   */
  public final RelativeLayout dialogLayout;

  public final TextView dialogTitle;

  public final RecyclerView notificationTagRecycler;

  public final TextView resetText;

  public final TextView filterLabel;

  /**
   * Always called with rootView and dialogLayout equal, so code may use either field
   * interchangeably.
   */
  private DialogNotificationFilterBinding(RelativeLayout rootView, RelativeLayout dialogLayout,
      TextView dialogTitle, RecyclerView notificationTagRecycler, TextView resetText,
      TextView filterLabel) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.dialogTitle = dialogTitle;
    this.notificationTagRecycler = notificationTagRecycler;
    this.resetText = resetText;
    this.filterLabel = filterLabel;
  }

  @Override
  
  public RelativeLayout getRoot() {
    return rootView;
  }

  
  public static DialogNotificationFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it. The
    // root is inflated unattached so root is the layout's own top view.
    View root = inflater.inflate(LayoutIds.dialog_notification_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike a cast made after the lookups, this cast comes first. A root that is not a
   * RelativeLayout throws ClassCastException before any missing child could be reported.
   */
  public static DialogNotificationFilterBinding bind(View rootView) {
    // The root view itself serves as both the root and the dialog layout.
    RelativeLayout self = (RelativeLayout) rootView;
    int id;
    missingId: {
      // The four IDs are tried in alphabetical order. Example: with text_reset absent, the message
      // names text_reset and tv_filter_label is never looked up.
      id = ViewIds.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = ViewIds.notification_tag_recycler;
      RecyclerView notificationTagRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notificationTagRecycler == null) {
        break missingId;
      }

      id = ViewIds.text_reset;
      TextView resetText = ViewBindings.findChildViewById(rootView, id);
      if (resetText == null) {
        break missingId;
      }

      id = ViewIds.tv_filter_label;
      TextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      // self goes in twice, filling both rootView and dialogLayout.
      return new DialogNotificationFilterBinding(self, self, dialogTitle,
          notificationTagRecycler, resetText, filterLabel);
    }
    // id still holds the ID whose lookup returned null, because each break happens right after
    // that ID's lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
