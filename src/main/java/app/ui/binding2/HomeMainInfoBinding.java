/*
 * Binds a home main info item whose root is itself a MaterialCardView. inflate creates the layout
 * and calls bind. bind looks up six child views and reuses the root as mainCard instead of
 * searching for it. A missing child ends bind with a NullPointerException naming its id, so any
 * binding returned has all seven fields set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.ViewIds;

/**
 * Strict ViewBinding for R.layout.item_home_main_info.
 */
public final class HomeMainInfoBinding implements ViewBinding {

  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView button;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView datasourceSignature;

  /**
   * Same object as rootView; bind fills both from the root.
   */
  @NonNull
  public final MaterialCardView mainCard;

  @NonNull
  public final RecyclerView mainInfoRecycler;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private HomeMainInfoBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView button,
      @NonNull TextView buttonText, @NonNull TextView datasourceSignature,
      @NonNull MaterialCardView mainCard, @NonNull RecyclerView mainInfoRecycler,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.buttonText = buttonText;
    this.datasourceSignature = datasourceSignature;
    this.mainCard = mainCard;
    this.mainInfoRecycler = mainInfoRecycler;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_home_main_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.button;
      MaterialCardView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = ViewIds.datasource_signature;
      TextView datasourceSignature = ViewBindings.findChildViewById(rootView, id);
      if (datasourceSignature == null) {
        break missingId;
      }

      // The root card is taken by cast instead of by lookup because findChildViewById searches
      // only beneath the root. The cast runs after three lookups have passed, so a root that is
      // not a MaterialCardView throws ClassCastException only when those three views exist.
      MaterialCardView mainCard = (MaterialCardView) rootView;

      // The remaining lookups keep the field order, so id at a break names the first missing view
      // among them.
      id = ViewIds.main_info_recycler;
      RecyclerView mainInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainInfoRecycler == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HomeMainInfoBinding((MaterialCardView) rootView, button, buttonText,
          datasourceSignature, mainCard, mainInfoRecycler, subtitle, title);
    }
    // Only a break reaches here; id then holds the failed lookup, which getResourceName turns into
    // readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
