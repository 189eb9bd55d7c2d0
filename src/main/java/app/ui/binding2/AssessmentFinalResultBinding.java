/*
 * Holds typed references to the views of one layout: a root RelativeLayout plus a RecyclerView, a
 * LinearLayout header, a rating bar and a score TextView. Callers either go through inflate or
 * inflateAttached, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves the four child ids in a fixed order and constructs an instance only when all are found,
 * so a returned binding never holds a null view. Otherwise it throws, naming the first id it could
 * not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

// Class: AssessmentFinalResultBinding

public final class AssessmentFinalResultBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView assessmentDetail;

  @NonNull
  public final LinearLayout assessmentHeader;

  @NonNull
  public final AppCompatRatingBar assessmentRating;

  @NonNull
  public final TextView assessmentScore;

  private AssessmentFinalResultBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView assessmentDetail, @NonNull LinearLayout assessmentHeader,
      @NonNull AppCompatRatingBar assessmentRating, @NonNull TextView assessmentScore) {
    this.rootLayout = rootLayout;
    this.assessmentDetail = assessmentDetail;
    this.assessmentHeader = assessmentHeader;
    this.assessmentRating = assessmentRating;
    this.assessmentScore = assessmentScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AssessmentFinalResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and stays detached.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static AssessmentFinalResultBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which bind needs. A non-null parent still supplies layout params for that root.
    View view = inflater.inflate(LayoutIds.layout_assessment_final_result, parent, false);
    // Callers must pass a non-null parent whenever attachToParent is true, since addView is called
    // on it directly.
    if(attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static AssessmentFinalResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so if both assessment_detil and assessment_rating are absent,
      // the exception names assessment_detil.
      id = ViewIds.assessment_detil;
      RecyclerView assessmentDetail = ViewBindings.findChildViewById(rootView, id);
      if (assessmentDetail == null) {
        break missingId;
      }

      id = ViewIds.assessment_header;
      LinearLayout assessmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (assessmentHeader == null) {
        break missingId;
      }

      id = ViewIds.assessment_rating;
      AppCompatRatingBar assessmentRating = ViewBindings.findChildViewById(rootView, id);
      if (assessmentRating == null) {
        break missingId;
      }

      id = ViewIds.assessment_score;
      TextView assessmentScore = ViewBindings.findChildViewById(rootView, id);
      if (assessmentScore == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Another root type throws ClassCastException here, after
      // all four children were found.
      return new AssessmentFinalResultBinding((RelativeLayout) rootView, assessmentDetail,
          assessmentHeader, assessmentRating, assessmentScore);
    }
    // Reached only through break, so id holds the resource id of the first lookup that returned
    // null. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
