package app.ui.binding3;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The included empty-list block; it binds no views of its own. */
public final class EmptyListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private EmptyListBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListBinding bind(@NonNull View rootView) {
    return new EmptyListBinding(rootView);
  }
}
