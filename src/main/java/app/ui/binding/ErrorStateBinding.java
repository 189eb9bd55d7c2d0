package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.R;

/** Views of the failed-state block that screens include under their own id: its retry buttons, and the title and
 *  message texts of the blocks that have them (the asset search's). */
public final class ErrorStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final Button retryButton;

  @Nullable
  public final TextView title;

  @Nullable
  public final TextView message;

  private ErrorStateBinding(@NonNull View rootView, @NonNull Button actionButton, @NonNull Button btnRetry, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.btnRetry = btnRetry;
    this.retryButton = retryButton;
    this.title = rootView.findViewById(R.id.text_failed_title);
    this.message = rootView.findViewById(R.id.text_failed_subtitle);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new ErrorStateBinding(rootView, actionButton, btnRetry, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
