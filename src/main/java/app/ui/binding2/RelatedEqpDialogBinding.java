/*
 * Binds a dialog layout whose LinearLayout root holds a Lottie animation view, a RecyclerView and
 * a TextView, each exposed as a final field. inflate creates the layout and hands its root to
 * bind. bind resolves the three children by ID and throws an exception naming the first one it
 * cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class RelatedEqpDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView notFoundText;

  private RelatedEqpDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull RecyclerView list,
      @NonNull TextView notFoundText) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.list = list;
    this.notFoundText = notFoundText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedEqpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater still uses parent to build layout params but returns
    // the dialog root itself. That root is then added to parent by hand when asked.
    View root = inflater.inflate(LayoutIds.layout_related_eqp_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedEqpDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id holding the first missing view's
    // ID for the message below.
    missingId: {
      id = ViewIds.loading_container;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = ViewIds.rv_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.text_not_found;
      TextView notFoundText = ViewBindings.findChildViewById(rootView, id);
      if (notFoundText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new RelatedEqpDialogBinding((LinearLayout) rootView, loadingAnimation, list,
          notFoundText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
