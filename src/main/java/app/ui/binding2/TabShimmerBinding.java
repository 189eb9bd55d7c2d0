package app.ui.binding2;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The included loading placeholder of the tabs; it binds no views of its own. */
public final class TabShimmerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private TabShimmerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabShimmerBinding bind(@NonNull View rootView) {
    return new TabShimmerBinding(rootView);
  }
}
