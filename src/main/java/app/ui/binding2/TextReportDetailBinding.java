/*
 * Provides typed access to the views of the dialog_text_report_detail layout, whose root is a
 * LinearLayoutCompat. The single inflate method inflates that layout and hands its root to bind.
 * bind resolves six children in order and throws an exception naming the first one that is
 * missing. bind can also be called on its own to wrap a root that was inflated elsewhere. Fields
 * are final and set once in the private constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class TextReportDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton shareSummaryButton;

  /**
   * Declared as plain View, so a view of any class with this id passes bind, but no type-specific
   * methods are available through this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CardView draggableIndicator;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView textReport;

  @NonNull
  public final TextView title;

  private TextReportDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton shareSummaryButton, @NonNull View divider,
      @NonNull CardView draggableIndicator, @NonNull TextView subtitle,
      @NonNull TextView textReport, @NonNull TextView title) {
    this.rootView = rootView;
    this.shareSummaryButton = shareSummaryButton;
    this.divider = divider;
    this.draggableIndicator = draggableIndicator;
    this.subtitle = subtitle;
    this.textReport = textReport;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Callers must always choose a parent and an attach flag; passing null with false inflates a
   * detached root.
   */
  @NonNull
  public static TextReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching is requested, so the returned View is
    // the layout root and bind can cast it; at this point the parent, if any, only supplies layout
    // params.
    View root = inflater.inflate(LayoutIds.dialog_text_report_detail, parent, false);
    // When attachToParent is true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextReportDetailBinding bind(@NonNull View rootView) {
    // id always holds the view id looked up last, so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.button_shareSummary;
      AppCompatButton shareSummaryButton = ViewBindings.findChildViewById(rootView, id);
      if (shareSummaryButton == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.draggable_indicator;
      CardView draggableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (draggableIndicator == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.text_report;
      TextView textReport = ViewBindings.findChildViewById(rootView, id);
      if (textReport == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed; a different root type throws
      // ClassCastException here.
      return new TextReportDetailBinding((LinearLayoutCompat) rootView, shareSummaryButton,
          divider, draggableIndicator, subtitle, textReport, title);
    }
    // For example, if only title is absent, the five earlier lookups succeed and the message names
    // title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
