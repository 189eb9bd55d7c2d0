/*
 * Gives typed access to a summary card layout whose root is a MaterialCardView, holding a line
 * chart, an icon and four text views. inflate creates the tree and passes it to bind. bind looks
 * up the six children in a fixed order and returns a complete binding, or throws an exception
 * naming the first ID it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class MiniLineSummaryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A LineChart from the charting library in use, so the layout must declare this exact chart
   * class under line_chart; otherwise the typed assignment in bind fails.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView mainInfo;

  @NonNull
  public final TextView subInfo;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView summaryIcon;

  @NonNull
  public final TextView summaryTitle;

  private MiniLineSummaryBinding(@NonNull MaterialCardView rootView, @NonNull LineChart lineChart,
      @NonNull TextView mainInfo, @NonNull TextView subInfo, @NonNull TextView subtitle,
      @NonNull ImageView summaryIcon, @NonNull TextView summaryTitle) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.mainInfo = mainInfo;
    this.subInfo = subInfo;
    this.subtitle = subtitle;
    this.summaryIcon = summaryIcon;
    this.summaryTitle = summaryTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniLineSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(LayoutIds.item_mini_line_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniLineSummaryBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // The checks stop at the first null. If sub_info and summary_title are both missing, the error
    // names sub_info.
    missingId: {
      id = ViewIds.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = ViewIds.main_info;
      TextView mainInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
        break missingId;
      }

      id = ViewIds.sub_info;
      TextView subInfo = ViewBindings.findChildViewById(rootView, id);
      if (subInfo == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.summary_icon;
      ImageView summaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (summaryIcon == null) {
        break missingId;
      }

      id = ViewIds.summary_title;
      TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      // Four of the arguments are TextViews in a row (mainInfo, subInfo, subtitle, summaryTitle).
      // Their order must match the constructor, because a swap compiles but binds the wrong text.
      // The root must be a MaterialCardView, or the cast throws.
      return new MiniLineSummaryBinding((MaterialCardView) rootView, lineChart, mainInfo, subInfo,
          subtitle, summaryIcon, summaryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
