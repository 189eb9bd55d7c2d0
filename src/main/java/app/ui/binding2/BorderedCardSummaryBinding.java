/*
 * Binds the bordered summary card layout: the root MaterialCardView, a filter button with its
 * label, a subtitle, a title and a RecyclerView for summary groups. inflate builds the tree and
 * hands it to bind, which resolves the children in declaration order. A missing child ends the
 * lookup with a NullPointerException naming its resource id. The root appears twice, as the
 * private rootView returned by getRoot and as the public card field.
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

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

@SuppressWarnings("all")
public final class BorderedCardSummaryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView buttonFilter;

  @NonNull
  public final TextView filterLabel;

  /**
   * Refers to the same object as rootView, so changing this view changes the root returned by
   * getRoot.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final RecyclerView summaryGroupRecycler;

  @NonNull
  public final TextView title;

  private BorderedCardSummaryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView buttonFilter, @NonNull TextView filterLabel,
      @NonNull MaterialCardView card, @NonNull TextView subtitle,
      @NonNull RecyclerView summaryGroupRecycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonFilter = buttonFilter;
    this.filterLabel = filterLabel;
    this.card = card;
    this.subtitle = subtitle;
    this.summaryGroupRecycler = summaryGroupRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BorderedCardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; the false flag means the inflater returns the
    // new root, which addView attaches below when requested.
    View root = inflater.inflate(LayoutIds.item_bordered_card_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BorderedCardSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.button_filter;
      MaterialCardView buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      // The filterLabel field is looked up through the id filte_label, so the id and the field
      // name must be kept matched separately when renaming.
      id = ViewIds.filte_label;
      TextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the card, whose id belongs to the
      // root itself, is taken by casting rootView instead. No null check is needed, but a root
      // that is not a MaterialCardView throws ClassCastException.
      MaterialCardView card = (MaterialCardView) rootView;

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.summary_group_recycler;
      RecyclerView summaryGroupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (summaryGroupRecycler == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BorderedCardSummaryBinding((MaterialCardView) rootView, buttonFilter, filterLabel,
          card, subtitle, summaryGroupRecycler, title);
    }
    // getResourceName turns the numeric id left over from the failed step into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
