package app.ui.binding2;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The included empty-list block; it binds no views of its own. */
public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private EmptyViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    return new EmptyViewBinding(rootView);
  }
}
