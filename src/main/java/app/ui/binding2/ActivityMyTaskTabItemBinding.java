/*
 * Binds the activity_my_task_tab_item layout, a LinearLayout root holding a rounded icon, its text
 * and a title, into typed public fields. Either inflate overload creates the view tree and passes
 * it to bind. bind looks up the three children by id in a fixed order and builds the binding only
 * when all three are found. Otherwise it throws with the name of the first missing id.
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

import id.mit.ineom.m.android.ViewIds;

/** A View Binding class for the {@code R.layout.activity_my_task_tab_item} layout file. */
public final class ActivityMyTaskTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout roundedIcon;

  @NonNull
  public final TextView roundedIconText;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the same object that getRoot returns, cast a second time in bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ActivityMyTaskTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout roundedIcon, @NonNull TextView roundedIconText,
      @NonNull TextView titleText, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.roundedIcon = roundedIcon;
    this.roundedIconText = roundedIconText;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTaskTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTaskTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent for layout params but does not attach. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.activity_my_task_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTaskTabItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception.
    int id;
    // The labelled block lets a failed lookup skip the return. id keeps the value of the lookup
    // that failed.
    missingId: {
      id = ViewIds.activity_my_task_tab_rounded_icon;
      LinearLayout roundedIcon = ViewBindings.findChildViewById(rootView, id);
      if (roundedIcon == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_tab_rounded_icon_txt;
      TextView roundedIconText = ViewBindings.findChildViewById(rootView, id);
      if (roundedIconText == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_tab_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is not looked up by id; it is the passed view itself, so a root that is not a
      // LinearLayout fails here with a ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ActivityMyTaskTabItemBinding((LinearLayout) rootView, roundedIcon, roundedIconText,
          titleText, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
