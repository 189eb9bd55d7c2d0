/*
 * Holds typed references to the fifteen child views of the item_dashboard_table layout, whose root
 * is a CardView, so callers reach each view through a field instead of repeating id lookups. An
 * instance comes from inflate, which builds the view tree and hands its root to bind, or from bind
 * called directly on a tree that already exists. bind looks the children up by id one after
 * another and reaches the private constructor only when every lookup found a view, so no field of
 * a built binding is null. The first lookup that finds nothing ends the search with a
 * NullPointerException naming that id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ItemDashboardTableBinding implements ViewBinding {
  /**
   * The view bind was called with, kept as a CardView; getRoot hands it out, and every child field
   * comes from a lookup beneath it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final ImageView buttonIcon;

  @NonNull
  public final LinearLayout detailShowHideButton;

  @NonNull
  public final ConstraintLayout footnoteContainer;

  @NonNull
  public final TextView footnoteText;

  /**
   * Typed as a CardView even though its name reads like an image; the illustration_image lookup
   * result is assigned to this type, so a view of another class under that id makes bind fail with
   * a ClassCastException.
   */
  @NonNull
  public final CardView illustrationImage;

  /**
   * Kept as a plain View, so the layout may use any view class under the indicator id without
   * breaking bind.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final LinearLayout nextColumnButton;

  @NonNull
  public final ImageView nextColumnIcon;

  @NonNull
  public final LinearLayout prevColumnButton;

  @NonNull
  public final ImageView prevColumnIcon;

  @NonNull
  public final RecyclerView tableDataRecycler;

  @NonNull
  public final TextView tableSubtitle;

  @NonNull
  public final TextView tableTitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way in, and bind calls it only after all fifteen lookups returned
   * non-null views.
   */
  private ItemDashboardTableBinding(@NonNull CardView rootView, @NonNull ImageView alertIcon,
      @NonNull ImageView buttonIcon, @NonNull LinearLayout detailShowHideButton,
      @NonNull ConstraintLayout footnoteContainer, @NonNull TextView footnoteText,
      @NonNull CardView illustrationImage, @NonNull View indicator,
      @NonNull LinearLayout nextColumnButton, @NonNull ImageView nextColumnIcon,
      @NonNull LinearLayout prevColumnButton, @NonNull ImageView prevColumnIcon,
      @NonNull RecyclerView tableDataRecycler, @NonNull TextView tableSubtitle,
      @NonNull TextView tableTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.buttonIcon = buttonIcon;
    this.detailShowHideButton = detailShowHideButton;
    this.footnoteContainer = footnoteContainer;
    this.footnoteText = footnoteText;
    this.illustrationImage = illustrationImage;
    this.indicator = indicator;
    this.nextColumnButton = nextColumnButton;
    this.nextColumnIcon = nextColumnIcon;
    this.prevColumnButton = prevColumnButton;
    this.prevColumnIcon = prevColumnIcon;
    this.tableDataRecycler = tableDataRecycler;
    this.tableSubtitle = tableSubtitle;
    this.tableTitle = tableTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false: the inflater still uses it to create fitting
    // layout params, but returns the inflated root rather than the parent, and that root is the
    // view bind has to receive.
    View root = inflater.inflate(LayoutIds.item_dashboard_table, parent, false);
    // When true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardTableBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and lands on the error path with id still
    // set to the lookup that failed. Example: if the layout has alert_icon through
    // footnote_container but no footnote_text, five lookups run, the fifth breaks, and the message
    // names footnote_text.
    missingId: {
      id = ViewIds.alert_icon;
      // findChildViewById searches the children of rootView rather than the root itself and yields
      // null when none carries the id, which is the only signal each check below tests.
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = ViewIds.button_icon;
      ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = ViewIds.detail_show_hide_button;
      LinearLayout detailShowHideButton = ViewBindings.findChildViewById(rootView, id);
      if (detailShowHideButton == null) {
        break missingId;
      }

      id = ViewIds.footnote_container;
      ConstraintLayout footnoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (footnoteContainer == null) {
        break missingId;
      }

      id = ViewIds.footnote_text;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = ViewIds.illustration_image;
      CardView illustrationImage = ViewBindings.findChildViewById(rootView, id);
      if (illustrationImage == null) {
        break missingId;
      }

      id = ViewIds.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds.next_column_button;
      LinearLayout nextColumnButton = ViewBindings.findChildViewById(rootView, id);
      if (nextColumnButton == null) {
        break missingId;
      }

      id = ViewIds.next_column_icon;
      ImageView nextColumnIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextColumnIcon == null) {
        break missingId;
      }

      id = ViewIds.prev_column_button;
      LinearLayout prevColumnButton = ViewBindings.findChildViewById(rootView, id);
      if (prevColumnButton == null) {
        break missingId;
      }

      id = ViewIds.prev_column_icon;
      ImageView prevColumnIcon = ViewBindings.findChildViewById(rootView, id);
      if (prevColumnIcon == null) {
        break missingId;
      }

      id = ViewIds.table_data_recycler;
      RecyclerView tableDataRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tableDataRecycler == null) {
        break missingId;
      }

      id = ViewIds.table_subtitle;
      TextView tableSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tableSubtitle == null) {
        break missingId;
      }

      id = ViewIds.table_title;
      TextView tableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tableTitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to CardView only here, so a root of another class passes every child
      // lookup and then fails with a ClassCastException.
      return new ItemDashboardTableBinding((CardView) rootView, alertIcon, buttonIcon,
          detailShowHideButton, footnoteContainer, footnoteText, illustrationImage, indicator,
          nextColumnButton, nextColumnIcon, prevColumnButton, prevColumnIcon, tableDataRecycler,
          tableSubtitle, tableTitle, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
