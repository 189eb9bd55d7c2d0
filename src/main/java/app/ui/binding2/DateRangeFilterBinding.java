/*
 * Binds the views of the item_dashboard_filter_date_range layout. It has matching start-date and
 * end-date groups, each made of a container, a label, a MaterialAutoCompleteTextView value field,
 * and a helper row with an image and a text. inflate produces the layout root and hands it to
 * bind, which resolves the twelve children in turn, end-date group first, and passes them to the
 * private constructor. A failed lookup stops the whole bind, so a binding exists only when both
 * groups are complete.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;

import id.mit.ineom.m.android.R;

public final class DateRangeFilterBinding implements ViewBinding {
  /**
   * Layout root; bind casts it to ConstraintLayout, so a layout with another root type cannot be
   * bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout endDateFilterContainer;

  @NonNull
  public final TextView endDateFilterLabel;

  /**
   * Typed as the material-edittext auto-complete view; bind casts the found view to this type on
   * assignment, so a different widget under that id throws ClassCastException.
   */
  @NonNull
  public final MaterialAutoCompleteTextView endDateFilterValue;

  @NonNull
  public final RelativeLayout endDateHelperContainer;

  @NonNull
  public final ImageView endDateHelperIcon;

  @NonNull
  public final TextView endDateHelperText;

  /**
   * Start-group counterpart of endDateFilterContainer, bound from the start_date_container id.
   */
  @NonNull
  public final LinearLayout startDateContainer;

  @NonNull
  public final TextView startDateFilterLabel;

  @NonNull
  public final MaterialAutoCompleteTextView startDateFilterValue;

  @NonNull
  public final RelativeLayout startDateHelperContainer;

  /**
   * Start-group counterpart of endDateHelperIcon, bound from the start_date_helper_image id.
   */
  @NonNull
  public final ImageView startDateHelperImage;

  @NonNull
  public final TextView startDateHelperText;

  /**
   * Private so only bind builds instances, after all twelve views were found.
   */
  private DateRangeFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout endDateFilterContainer, @NonNull TextView endDateFilterLabel,
      @NonNull MaterialAutoCompleteTextView endDateFilterValue,
      @NonNull RelativeLayout endDateHelperContainer, @NonNull ImageView endDateHelperIcon,
      @NonNull TextView endDateHelperText, @NonNull LinearLayout startDateContainer,
      @NonNull TextView startDateFilterLabel,
      @NonNull MaterialAutoCompleteTextView startDateFilterValue,
      @NonNull RelativeLayout startDateHelperContainer, @NonNull ImageView startDateHelperImage,
      @NonNull TextView startDateHelperText) {
    this.rootView = rootView;
    this.endDateFilterContainer = endDateFilterContainer;
    this.endDateFilterLabel = endDateFilterLabel;
    this.endDateFilterValue = endDateFilterValue;
    this.endDateHelperContainer = endDateHelperContainer;
    this.endDateHelperIcon = endDateHelperIcon;
    this.endDateHelperText = endDateHelperText;
    this.startDateContainer = startDateContainer;
    this.startDateFilterLabel = startDateFilterLabel;
    this.startDateFilterValue = startDateFilterValue;
    this.startDateHelperContainer = startDateHelperContainer;
    this.startDateHelperImage = startDateHelperImage;
    this.startDateHelperText = startDateHelperText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateRangeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the layout root; attaching, when
    // requested, happens by hand below.
    View root = inflater.inflate(R.layout.item_dashboard_filter_date_range, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateRangeFilterBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out with id still set to the id just tried; only a full run reaches the
    // return inside the block.
    missingId: {
      // The end container is looked up under the id end_date_filer_container, so the layout must
      // keep that exact id or this first check reports it missing.
      id = R.id.end_date_filer_container;
      LinearLayout endDateFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (endDateFilterContainer == null) {
        break missingId;
      }

      id = R.id.end_date_filter_label;
      TextView endDateFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (endDateFilterLabel == null) {
        break missingId;
      }

      id = R.id.end_date_filter_value;
      // The generic lookup result is cast to MaterialAutoCompleteTextView at this assignment,
      // which is where a wrong widget type would fail.
      MaterialAutoCompleteTextView endDateFilterValue = ViewBindings.findChildViewById(rootView, id);
      if (endDateFilterValue == null) {
        break missingId;
      }

      id = R.id.end_date_helper_container;
      RelativeLayout endDateHelperContainer = ViewBindings.findChildViewById(rootView, id);
      if (endDateHelperContainer == null) {
        break missingId;
      }

      id = R.id.end_date_helper_icon;
      ImageView endDateHelperIcon = ViewBindings.findChildViewById(rootView, id);
      if (endDateHelperIcon == null) {
        break missingId;
      }

      id = R.id.end_date_helper_text;
      TextView endDateHelperText = ViewBindings.findChildViewById(rootView, id);
      if (endDateHelperText == null) {
        break missingId;
      }

      id = R.id.start_date_container;
      LinearLayout startDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (startDateContainer == null) {
        break missingId;
      }

      id = R.id.start_date_filter_label;
      TextView startDateFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (startDateFilterLabel == null) {
        break missingId;
      }

      id = R.id.start_date_filter_value;
      MaterialAutoCompleteTextView startDateFilterValue = ViewBindings.findChildViewById(rootView, id);
      if (startDateFilterValue == null) {
        break missingId;
      }

      id = R.id.start_date_helper_container;
      RelativeLayout startDateHelperContainer = ViewBindings.findChildViewById(rootView, id);
      if (startDateHelperContainer == null) {
        break missingId;
      }

      id = R.id.start_date_helper_image;
      ImageView startDateHelperImage = ViewBindings.findChildViewById(rootView, id);
      if (startDateHelperImage == null) {
        break missingId;
      }

      id = R.id.start_date_helper_text;
      TextView startDateHelperText = ViewBindings.findChildViewById(rootView, id);
      if (startDateHelperText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException after every lookup has passed.
      return new DateRangeFilterBinding((ConstraintLayout) rootView, endDateFilterContainer,
          endDateFilterLabel, endDateFilterValue, endDateHelperContainer, endDateHelperIcon,
          endDateHelperText, startDateContainer, startDateFilterLabel, startDateFilterValue,
          startDateHelperContainer, startDateHelperImage, startDateHelperText);
    }
    // Example: if the start group lacks its helper text, the eleven earlier lookups pass, id is
    // R.id.start_date_helper_text, and the exception carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
