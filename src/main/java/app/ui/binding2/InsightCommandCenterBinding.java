/*
 * Gives typed, non-null access to the five required views of the item_insight_command_center
 * layout, whose root is a CardView. inflate creates the tree and optionally adds it to a parent
 * before delegating to bind. bind finds each child by id in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.R;

public final class InsightCommandCenterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout containerInsight;

  @NonNull
  public final TextView insightTitle;

  /**
   * A RecyclerView found by rv_status; it has no adapter until the calling code sets one.
   */
  @NonNull
  public final RecyclerView rvStatus;

  /**
   * Bound from the id named tv, not from an id spelled like the field, so renaming that id in the
   * layout breaks this lookup.
   */
  @NonNull
  public final TextView statusText;

  /**
   * Private, so bind is the only way to obtain an instance; it just stores the views it is given.
   */
  private InsightCommandCenterBinding(@NonNull CardView rootView, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout containerInsight, @NonNull TextView insightTitle,
      @NonNull RecyclerView rvStatus, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.containerInsight = containerInsight;
    this.insightTitle = insightTitle;
    this.rvStatus = rvStatus;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InsightCommandCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_insight_command_center, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsightCommandCenterBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      // If both checkbox and tv are missing, only checkbox is reported, because it is looked up
      // first.
      id = R.id.checkbox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.container_insight;
      ConstraintLayout containerInsight = ViewBindings.findChildViewById(rootView, id);
      if (containerInsight == null) {
        break missingId;
      }

      id = R.id.insight_title;
      TextView insightTitle = ViewBindings.findChildViewById(rootView, id);
      if (insightTitle == null) {
        break missingId;
      }

      id = R.id.rv_status;
      RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast happens only after all five lookups succeed, so a root of the wrong type with a
      // missing child reports the missing id instead of a ClassCastException.
      return new InsightCommandCenterBinding((CardView) rootView, checkBox, containerInsight,
          insightTitle, rvStatus, statusText);
    }
    // id holds the value of the lookup that failed; its resource name becomes the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
