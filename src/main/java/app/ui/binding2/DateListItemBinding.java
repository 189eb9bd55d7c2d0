/*
 * Binds a date list item: a ConstraintLayout root with a plain View for the range background, a
 * CardView and two TextViews. inflate creates the tree and delegates to bind. bind looks up the
 * four children in order and returns a binding that holds all of them, or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * ViewBinding for {@code item_date_list}.
 */
public final class DateListItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as a plain View, so only methods of View are available on it without a
   * cast.
   */
  @NonNull
  public final View bgRangeSelected;

  @NonNull
  public final CardView container;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView textDay;

  private DateListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bgRangeSelected,
      @NonNull CardView container, @NonNull TextView date, @NonNull TextView textDay) {
    this.rootView = rootView;
    this.bgRangeSelected = bgRangeSelected;
    this.container = container;
    this.date = date;
    this.textDay = textDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. The real attach is the addView call below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_date_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure path: any break skips the return and reaches the
    // throw with id still set to the id that failed. For example, if date is absent the message
    // names date, and text_day is never searched.
    missingId: {
      id = ViewIds.bg_range_selected;
      View bgRangeSelected = ViewBindings.findChildViewById(rootView, id);
      if (bgRangeSelected == null) {
        break missingId;
      }

      id = ViewIds.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = ViewIds.text_day;
      TextView textDay = ViewBindings.findChildViewById(rootView, id);
      if (textDay == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed, so a missing
      // child is reported before a wrong root type would be.
      return new DateListItemBinding((ConstraintLayout) rootView, bgRangeSelected, container, date,
          textDay);
    }
    // The message is the fixed prefix joined to the resource name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
