/*
 * Binds the views of one change-log row rooted at a LinearLayout, among them an ExpandableLayout
 * for details. inflate builds the row from LayoutIds.item_change_log and passes it to bind. bind
 * resolves the nine required children by id and either returns a holder that references them or
 * throws with the name of the first absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import net.cachapa.expandablelayout.ExpandableLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChangeLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout btnDownload;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView collapseIndicator;

  @NonNull
  public final CardView containerIcon;

  @NonNull
  public final ExpandableLayout expandableDetail;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final MaterialCardView mainContainer;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView title;

  /**
   * Private and unchecked: only bind calls it, and only after every lookup has returned a view.
   */
  private ItemChangeLogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnDownload,
      @NonNull TextView caption, @NonNull ImageView collapseIndicator,
      @NonNull CardView containerIcon, @NonNull ExpandableLayout expandableDetail,
      @NonNull ImageView imageIcon, @NonNull MaterialCardView mainContainer,
      @NonNull TextView textMessage, @NonNull TextView title) {
    this.rootLayout = rootView;
    this.btnDownload = btnDownload;
    this.caption = caption;
    this.collapseIndicator = collapseIndicator;
    this.containerIcon = containerIcon;
    this.expandableDetail = expandableDetail;
    this.imageIcon = imageIcon;
    this.mainContainer = mainContainer;
    this.textMessage = textMessage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates against parent for its layout params without attaching, then adds the row itself when
   * attachToParent is true; a null parent in that case throws NullPointerException at addView.
   */
  @NonNull
  public static ItemChangeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_change_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only in the constructor call, so a root of another type
   * throws ClassCastException only after all nine lookups succeed.
   */
  @NonNull
  public static ItemChangeLogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.btn_download;
      LinearLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = ViewIds.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ViewIds.collapse_indicator;
      ImageView collapseIndicator = ViewBindings.findChildViewById(rootView, id);
      if (collapseIndicator == null) {
        break missingId;
      }

      // The search covers only the views below rootView, so only this row's view is found, even if
      // other layouts use the same id.
      id = ViewIds.container_icon;
      CardView containerIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerIcon == null) {
        break missingId;
      }

      id = ViewIds.expandable_detail;
      ExpandableLayout expandableDetail = ViewBindings.findChildViewById(rootView, id);
      if (expandableDetail == null) {
        break missingId;
      }

      id = ViewIds.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      MaterialCardView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = ViewIds.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemChangeLogBinding((LinearLayout) rootView, btnDownload, caption,
          collapseIndicator, containerIcon, expandableDetail, imageIcon, mainContainer,
          textMessage, title);
    }
    // id still holds the lookup that came back null; for example, when only the final lookup
    // fails, the message names ViewIds.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
