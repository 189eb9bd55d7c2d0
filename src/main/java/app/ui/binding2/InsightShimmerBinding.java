/*
 * Binds a shimmer placeholder layout whose root is a ShimmerFrameLayout, exposing two card
 * containers, a content column and several plain View placeholders. No inflate method is provided,
 * so callers must already hold the view tree and pass its root to bind. bind resolves each child
 * in fixed order and throws naming the first id it cannot find; otherwise it casts the root and
 * builds the binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.mit.ineom.m.android.R;

public final class InsightShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final CardView insightContainerShimmer;

  @NonNull
  public final CardView insightContainerShimmer2;

  @NonNull
  public final LinearLayout shimmerNewsContent;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup and no narrower type
   * is enforced.
   */
  @NonNull
  public final View shimmerNewsTitle;

  @NonNull
  public final View shimmerSubtitle;

  @NonNull
  public final View shimmerSubtitle2;

  @NonNull
  public final View shimmerTitle;

  @NonNull
  public final View shimmerTitle2;

  private InsightShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull CardView insightContainerShimmer, @NonNull CardView insightContainerShimmer2,
      @NonNull LinearLayout shimmerNewsContent, @NonNull View shimmerNewsTitle,
      @NonNull View shimmerSubtitle, @NonNull View shimmerSubtitle2, @NonNull View shimmerTitle,
      @NonNull View shimmerTitle2) {
    this.rootView = rootView;
    this.insightContainerShimmer = insightContainerShimmer;
    this.insightContainerShimmer2 = insightContainerShimmer2;
    this.shimmerNewsContent = shimmerNewsContent;
    this.shimmerNewsTitle = shimmerNewsTitle;
    this.shimmerSubtitle = shimmerSubtitle;
    this.shimmerSubtitle2 = shimmerSubtitle2;
    this.shimmerTitle = shimmerTitle;
    this.shimmerTitle2 = shimmerTitle2;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * No inflation happens here. rootView must already contain every id below as a descendant, since
   * findChildViewById searches the root's children and not the root itself.
   */
  @NonNull
  public static InsightShimmerBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // Lookups run in declaration order, so with both shimmer_subtitle and shimmer_title2 missing,
    // the error names shimmer_subtitle.
    missingId: {
      id = R.id.insight_container_shimmer;
      CardView insightContainerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (insightContainerShimmer == null) {
        break missingId;
      }

      id = R.id.insight_container_shimmer2;
      CardView insightContainerShimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (insightContainerShimmer2 == null) {
        break missingId;
      }

      id = R.id.shimmer_news_content;
      LinearLayout shimmerNewsContent = ViewBindings.findChildViewById(rootView, id);
      if (shimmerNewsContent == null) {
        break missingId;
      }

      id = R.id.shimmer_news_title;
      View shimmerNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerNewsTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_subtitle;
      View shimmerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSubtitle == null) {
        break missingId;
      }

      id = R.id.shimmer_subtitle2;
      View shimmerSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSubtitle2 == null) {
        break missingId;
      }

      id = R.id.shimmer_title;
      View shimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_title2;
      View shimmerTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle2 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a root that is not a
      // ShimmerFrameLayout throws ClassCastException instead of the missing-view error.
      return new InsightShimmerBinding((ShimmerFrameLayout) rootView, insightContainerShimmer,
          insightContainerShimmer2, shimmerNewsContent, shimmerNewsTitle, shimmerSubtitle,
          shimmerSubtitle2, shimmerTitle, shimmerTitle2);
    }
    // Reached only through break; id still holds the last id tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
