/*
 * Binds an already inflated shimmer placeholder whose root is a ShimmerFrameLayout holding 24
 * plain View children. The children come as four numbered copies each of container, priority,
 * role, severity, site name and detail view ids. bind is the only way to obtain an instance, so
 * the layout must be inflated elsewhere and its root passed in. bind looks up all 24 ids in a
 * fixed order that differs from the constructor's parameter order. It returns a binding only when
 * every view is present and otherwise throws, naming the first absent id.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.mit.ineom.m.android.ViewIds;

// Class: InsightShimmerBinding2

public final class InsightShimmerBinding2 implements ViewBinding {
  /**
   * Typed as ShimmerFrameLayout, so getRoot hands callers the shimmer container itself rather than
   * a generic view.
   */
  @NonNull
  private final ShimmerFrameLayout rootLayout;

  /**
   * Each of these fields is typed as View, not a widget subclass, so any widget-specific call
   * needs a cast. detailView21, 212, 213 and 214 map to ids view21, view212, view213 and view214.
   */
  @NonNull
  public final View detailView21;

  @NonNull
  public final View detailView212;

  @NonNull
  public final View detailView213;

  @NonNull
  public final View detailView214;

  /**
   * The unsuffixed field and its 2, 3 and 4 variants map to container_insight, container_insight2
   * and onward. priority, role, severity and siteName follow the same numbering with their own
   * ids, siteName using site_name.
   */
  @NonNull
  public final View insightContainer;

  @NonNull
  public final View insightContainer2;

  @NonNull
  public final View insightContainer3;

  @NonNull
  public final View insightContainer4;

  @NonNull
  public final View priority;

  @NonNull
  public final View priority2;

  @NonNull
  public final View priority3;

  @NonNull
  public final View priority4;

  @NonNull
  public final View role;

  @NonNull
  public final View role2;

  @NonNull
  public final View role3;

  @NonNull
  public final View role4;

  @NonNull
  public final View severity;

  @NonNull
  public final View severity2;

  @NonNull
  public final View severity3;

  @NonNull
  public final View severity4;

  @NonNull
  public final View siteName;

  @NonNull
  public final View siteName2;

  @NonNull
  public final View siteName3;

  @NonNull
  public final View siteName4;

  /**
   * Detail views come first here but are looked up last in bind. Arguments are matched by
   * position, so reordering the parameters must be mirrored in the constructor call at the end of
   * bind.
   */
  private InsightShimmerBinding2(@NonNull ShimmerFrameLayout rootLayout,
      @NonNull View detailView21, @NonNull View detailView212, @NonNull View detailView213,
      @NonNull View detailView214, @NonNull View insightContainer, @NonNull View insightContainer2,
      @NonNull View insightContainer3, @NonNull View insightContainer4, @NonNull View priority,
      @NonNull View priority2, @NonNull View priority3, @NonNull View priority4,
      @NonNull View role, @NonNull View role2, @NonNull View role3, @NonNull View role4,
      @NonNull View severity, @NonNull View severity2, @NonNull View severity3,
      @NonNull View severity4, @NonNull View siteName, @NonNull View siteName2,
      @NonNull View siteName3, @NonNull View siteName4) {
    this.rootLayout = rootLayout;
    this.detailView21 = detailView21;
    this.detailView212 = detailView212;
    this.detailView213 = detailView213;
    this.detailView214 = detailView214;
    this.insightContainer = insightContainer;
    this.insightContainer2 = insightContainer2;
    this.insightContainer3 = insightContainer3;
    this.insightContainer4 = insightContainer4;
    this.priority = priority;
    this.priority2 = priority2;
    this.priority3 = priority3;
    this.priority4 = priority4;
    this.role = role;
    this.role2 = role2;
    this.role3 = role3;
    this.role4 = role4;
    this.severity = severity;
    this.severity2 = severity2;
    this.severity3 = severity3;
    this.severity4 = severity4;
    this.siteName = siteName;
    this.siteName2 = siteName2;
    this.siteName3 = siteName3;
    this.siteName4 = siteName4;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * rootView must be the ShimmerFrameLayout itself, not a parent of it. The children are searched
   * beneath it, and it is cast to the root type once all lookups succeed.
   */
  @NonNull
  public static InsightShimmerBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With 24 sequential checks, the reported id is always the earliest absent one in this
      // order. For example, if both priority3 and view21 are missing, the message names priority3.
      id = ViewIds.container_insight;
      View insightContainer = ViewBindings.findChildViewById(rootView, id);
      if (insightContainer == null) {
        break missingId;
      }

      id = ViewIds.container_insight2;
      View insightContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (insightContainer2 == null) {
        break missingId;
      }

      id = ViewIds.container_insight3;
      View insightContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (insightContainer3 == null) {
        break missingId;
      }

      id = ViewIds.container_insight4;
      View insightContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (insightContainer4 == null) {
        break missingId;
      }

      id = ViewIds.priority;
      View priority = ViewBindings.findChildViewById(rootView, id);
      if (priority == null) {
        break missingId;
      }

      id = ViewIds.priority2;
      View priority2 = ViewBindings.findChildViewById(rootView, id);
      if (priority2 == null) {
        break missingId;
      }

      id = ViewIds.priority3;
      View priority3 = ViewBindings.findChildViewById(rootView, id);
      if (priority3 == null) {
        break missingId;
      }

      id = ViewIds.priority4;
      View priority4 = ViewBindings.findChildViewById(rootView, id);
      if (priority4 == null) {
        break missingId;
      }

      id = ViewIds.role;
      View role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = ViewIds.role2;
      View role2 = ViewBindings.findChildViewById(rootView, id);
      if (role2 == null) {
        break missingId;
      }

      id = ViewIds.role3;
      View role3 = ViewBindings.findChildViewById(rootView, id);
      if (role3 == null) {
        break missingId;
      }

      id = ViewIds.role4;
      View role4 = ViewBindings.findChildViewById(rootView, id);
      if (role4 == null) {
        break missingId;
      }

      id = ViewIds.severity;
      View severity = ViewBindings.findChildViewById(rootView, id);
      if (severity == null) {
        break missingId;
      }

      id = ViewIds.severity2;
      View severity2 = ViewBindings.findChildViewById(rootView, id);
      if (severity2 == null) {
        break missingId;
      }

      id = ViewIds.severity3;
      View severity3 = ViewBindings.findChildViewById(rootView, id);
      if (severity3 == null) {
        break missingId;
      }

      id = ViewIds.severity4;
      View severity4 = ViewBindings.findChildViewById(rootView, id);
      if (severity4 == null) {
        break missingId;
      }

      id = ViewIds.site_name;
      View siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = ViewIds.site_name2;
      View siteName2 = ViewBindings.findChildViewById(rootView, id);
      if (siteName2 == null) {
        break missingId;
      }

      id = ViewIds.site_name3;
      View siteName3 = ViewBindings.findChildViewById(rootView, id);
      if (siteName3 == null) {
        break missingId;
      }

      id = ViewIds.site_name4;
      View siteName4 = ViewBindings.findChildViewById(rootView, id);
      if (siteName4 == null) {
        break missingId;
      }

      // The detail views are checked last, so a missing view21 is reported only when all 20
      // earlier ids were found.
      id = ViewIds.view21;
      View detailView21 = ViewBindings.findChildViewById(rootView, id);
      if (detailView21 == null) {
        break missingId;
      }

      id = ViewIds.view212;
      View detailView212 = ViewBindings.findChildViewById(rootView, id);
      if (detailView212 == null) {
        break missingId;
      }

      id = ViewIds.view213;
      View detailView213 = ViewBindings.findChildViewById(rootView, id);
      if (detailView213 == null) {
        break missingId;
      }

      id = ViewIds.view214;
      View detailView214 = ViewBindings.findChildViewById(rootView, id);
      if (detailView214 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order above. The cast throws
      // ClassCastException if the root is not a ShimmerFrameLayout.
      return new InsightShimmerBinding2((ShimmerFrameLayout) rootView, detailView21, detailView212,
          detailView213, detailView214, insightContainer, insightContainer2, insightContainer3,
          insightContainer4, priority, priority2, priority3, priority4, role, role2, role3, role4,
          severity, severity2, severity3, severity4, siteName, siteName2, siteName3, siteName4);
    }
    // id still holds whichever of the 24 ids broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
