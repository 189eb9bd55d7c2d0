/*
 * Binds the views of item_e_mom_task, whose root is a SwipeRevealLayout, to typed fields. inflate
 * builds the layout and passes its root to bind. bind finds each required child in a fixed order
 * and throws naming the first absent id; otherwise it stores every reference through the private
 * constructor. swipeContainer and getRoot refer to the same root object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.R;
import id.mit.ineom.m.android.ui.common.SwipeRevealLayout;

public final class EMomTaskBinding2 implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final MaterialCardView actionDelete;

  @NonNull
  public final TextView caption;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView date;

  /**
   * The field name differs from the id it is filled from, ic_time. The lookup in bind goes by that
   * id.
   */
  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final MaterialCardView mainContainer;

  /**
   * Alias of the root view, filled by a cast in bind rather than an id lookup.
   */
  @NonNull
  public final SwipeRevealLayout swipeContainer;

  @NonNull
  public final TextView title;

  private EMomTaskBinding2(@NonNull SwipeRevealLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull MaterialCardView actionDelete,
      @NonNull TextView caption, @NonNull CheckBox checkbox, @NonNull TextView date,
      @NonNull ImageView timeIcon, @NonNull MaterialCardView mainContainer,
      @NonNull SwipeRevealLayout swipeContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.actionDelete = actionDelete;
    this.caption = caption;
    this.checkbox = checkbox;
    this.date = date;
    this.timeIcon = timeIcon;
    this.mainContainer = mainContainer;
    this.swipeContainer = swipeContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EMomTaskBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Attaching happens by addView only when attachToParent is set,
    // and binding follows in both cases.
    View root = inflater.inflate(R.layout.item_e_mom_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EMomTaskBinding2 bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.action_container;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.action_delete;
      MaterialCardView actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The layout must declare ic_time for this lookup to succeed, whatever the field is called.
      id = R.id.ic_time;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.main_container;
      MaterialCardView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // Taken by cast because the child search never matches the root itself. A root that is not a
      // SwipeRevealLayout throws ClassCastException here.
      SwipeRevealLayout swipeContainer = (SwipeRevealLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new EMomTaskBinding2((SwipeRevealLayout) rootView, actionContainer, actionDelete,
          caption, checkbox, date, timeIcon, mainContainer, swipeContainer, title);
    }
    // For example, if every view through main_container is found but title is not, id holds
    // title's id and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
