package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.progress.progressview.ProgressView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.R;

/**
 * Binds item_dashboard_grid_progress_chart: the half pie cell of a four-column insight grid
 * (InsightAdapter3's HalfPieCardHolder). Declared nowhere in the tree; written from that holder.
 */
public final class DashboardProgressChartBinding implements ViewBinding {
  private final CardView rootView;
  public final TextView titleText;
  public final TextView subtitleText;
  public final ProgressView progressView;
  public final TextView mainInfoText;

  private DashboardProgressChartBinding(CardView rootView) {
    this.rootView = rootView;
    this.titleText = rootView.findViewById(R.id.title_text);
    this.subtitleText = rootView.findViewById(R.id.subtitle_text);
    this.progressView = rootView.findViewById(R.id.progress_view);
    this.mainInfoText = rootView.findViewById(R.id.main_info_text);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardProgressChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_dashboard_grid_progress_chart, parent, false);
    if (attachToParent) parent.addView(root);
    return new DashboardProgressChartBinding((CardView) root);
  }
}
