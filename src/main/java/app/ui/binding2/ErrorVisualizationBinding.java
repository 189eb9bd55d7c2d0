package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.R;

/** Views of the included error block: its refresh button. */
public final class ErrorVisualizationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnRefresh;

  private ErrorVisualizationBinding(@NonNull View rootView, @NonNull Button btnRefresh) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorVisualizationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      return new ErrorVisualizationBinding(rootView, btnRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
