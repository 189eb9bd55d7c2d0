/*
 * Builds NavDirections objects for three navigation actions: two carry an EMomPoint and a
 * position, and one carries a User array. Callers get a builder from a static factory, fill it
 * with chained setters that store values in a private map, and hand it to navigation, which reads
 * getActionId and getArguments. getArguments turns the map into a Bundle, writing a default for
 * each unset key so that the destination always finds every key.
 */
package id.mit.ineom.m.android.nice.ui.e_mom;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.User;
import id.mit.ineom.m.android.model.emom.EMomPoint;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class EMomActions {
  /**
   * Each factory returns an empty builder, so no argument is required up front.
   */
  public static OpenAgreementAction newOpenAgreementAction(
      ) {
    return new OpenAgreementAction();
  }

  public static OpenTaskAction newOpenTaskAction(
      ) {
    return new OpenTaskAction();
  }

  public static ShowAttendeesAction newShowAttendeesAction(
      ) {
    return new ShowAttendeesAction();
  }

  public static class OpenAgreementAction implements NavDirections {
    /**
     * Keyed by argument name; the presence of a key, not its value, records whether the setter was
     * called, so setting null still counts as set.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the factory methods of the outer class.
     */
    private OpenAgreementAction(
        ) {
    }

    /**
     * Returns this so that setters can be chained, e.g.
     * newOpenAgreementAction().setMomPoint(p).setPosition(3).
     */
    @SuppressWarnings("unchecked")
    public OpenAgreementAction setMomPoint(
        EMomPoint momPoint) {
      this.arguments.put("momPoint", momPoint);
      return this;
    }

    @SuppressWarnings("unchecked")
    public OpenAgreementAction setPosition(
        int position) {
      this.arguments.put("position", position);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Chooses how to store the point by checking the EMomPoint class rather than the instance:
      // Parcelable first, then Serializable, and otherwise it throws.
      if (this.arguments.containsKey("momPoint")) {
        EMomPoint momPoint = (EMomPoint) this.arguments.get("momPoint");
        // A null value takes the parcelable path whatever the class is, since null can be cast to
        // Parcelable.
        if (Parcelable.class.isAssignableFrom(EMomPoint.class) || momPoint == null) {
          __outBundle.putParcelable("momPoint", Parcelable.class.cast(momPoint));
        } else if (Serializable.class.isAssignableFrom(EMomPoint.class)) {
          __outBundle.putSerializable("momPoint", Serializable.class.cast(momPoint));
        } else {
          throw new UnsupportedOperationException(EMomPoint.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset point is still written as a null entry, so the key is present in the Bundle.
        __outBundle.putSerializable("momPoint", null);
      }
      if (this.arguments.containsKey("position")) {
        __outBundle.putInt("position", (Integer) this.arguments.get("position"));
      } else {
        // An unset position becomes -1 in the Bundle; for example, a direction built with only
        // setMomPoint yields position -1.
        __outBundle.putInt("position", -1);
      }
      return __outBundle;
    }

    /**
     * Identifies the navigation action; equals and hashCode both include it.
     */
    @Override
    public int getActionId() {
      return ViewIds.action_e_mom_open_agreement;
    }

    @SuppressWarnings("unchecked")
    public EMomPoint getMomPoint() {
      return (EMomPoint) this.arguments.get("momPoint");
    }

    /**
     * Unboxes the stored Integer, so calling it before setPosition throws NullPointerException;
     * hashCode, toString and equals reach it as well, unlike getArguments, which falls back to -1.
     */
    @SuppressWarnings("unchecked")
    public int getPosition() {
      return (Integer) this.arguments.get("position");
    }

    /**
     * Two directions are equal when they set the same keys with equal values and share the action
     * id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OpenAgreementAction that = (OpenAgreementAction) object;
      // Compares key presence first, so a direction with momPoint explicitly set to null differs
      // from one where it was never set.
      if (this.arguments.containsKey("momPoint") != that.arguments.containsKey("momPoint")) {
        return false;
      }
      if (getMomPoint() != null ? !getMomPoint().equals(that.getMomPoint()) : that.getMomPoint() != null) {
        return false;
      }
      if (this.arguments.containsKey("position") != that.arguments.containsKey("position")) {
        return false;
      }
      if (getPosition() != that.getPosition()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the point, the position and the action id with multiplier 31 from a seed of 1: with no
     * point and position 2, the result is 31 * 963 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMomPoint() != null ? getMomPoint().hashCode() : 0);
      result = 31 * result + getPosition();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEMomOpenAgreement(actionId=" + getActionId() + "){"
          + "momPoint=" + getMomPoint()
          + ", position=" + getPosition()
          + "}";
    }
  }

  /**
   * Same arguments, defaults and equality rules as OpenAgreementAction; only the action id and the
   * name in toString differ.
   */
  public static class OpenTaskAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private OpenTaskAction(
        ) {
    }

    @SuppressWarnings("unchecked")
    public OpenTaskAction setMomPoint(
        EMomPoint momPoint) {
      this.arguments.put("momPoint", momPoint);
      return this;
    }

    @SuppressWarnings("unchecked")
    public OpenTaskAction setPosition(
        int position) {
      this.arguments.put("position", position);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("momPoint")) {
        EMomPoint momPoint = (EMomPoint) this.arguments.get("momPoint");
        if (Parcelable.class.isAssignableFrom(EMomPoint.class) || momPoint == null) {
          __outBundle.putParcelable("momPoint", Parcelable.class.cast(momPoint));
        } else if (Serializable.class.isAssignableFrom(EMomPoint.class)) {
          __outBundle.putSerializable("momPoint", Serializable.class.cast(momPoint));
        } else {
          throw new UnsupportedOperationException(EMomPoint.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outBundle.putSerializable("momPoint", null);
      }
      if (this.arguments.containsKey("position")) {
        __outBundle.putInt("position", (Integer) this.arguments.get("position"));
      } else {
        __outBundle.putInt("position", -1);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ViewIds.action_e_mom_open_task;
    }

    @SuppressWarnings("unchecked")
    public EMomPoint getMomPoint() {
      return (EMomPoint) this.arguments.get("momPoint");
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      return (Integer) this.arguments.get("position");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OpenTaskAction that = (OpenTaskAction) object;
      if (this.arguments.containsKey("momPoint") != that.arguments.containsKey("momPoint")) {
        return false;
      }
      if (getMomPoint() != null ? !getMomPoint().equals(that.getMomPoint()) : that.getMomPoint() != null) {
        return false;
      }
      if (this.arguments.containsKey("position") != that.arguments.containsKey("position")) {
        return false;
      }
      if (getPosition() != that.getPosition()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMomPoint() != null ? getMomPoint().hashCode() : 0);
      result = 31 * result + getPosition();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEMomOpenTask(actionId=" + getActionId() + "){"
          + "momPoint=" + getMomPoint()
          + ", position=" + getPosition()
          + "}";
    }
  }

  /**
   * Carries a single User array, so it has no -1 default and no unboxing step.
   */
  public static class ShowAttendeesAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ShowAttendeesAction(
        ) {
    }

    @SuppressWarnings("unchecked")
    public ShowAttendeesAction setAttendees(
        User[] attendees) {
      // Keeps the caller's array by reference, not a copy.
      this.arguments.put("attendees", attendees);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Written with putParcelableArray directly, which compiles only because User is Parcelable;
      // an unset array is stored as null.
      if (this.arguments.containsKey("attendees")) {
        User[] attendees = (User[]) this.arguments.get("attendees");
        __outBundle.putParcelableArray("attendees", attendees);
      } else {
        __outBundle.putParcelableArray("attendees", null);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ViewIds.action_e_mom_show_attendees;
    }

    @SuppressWarnings("unchecked")
    public User[] getAttendees() {
      return (User[]) this.arguments.get("attendees");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ShowAttendeesAction that = (ShowAttendeesAction) object;
      if (this.arguments.containsKey("attendees") != that.arguments.containsKey("attendees")) {
        return false;
      }
      if (getAttendees() != null ? !getAttendees().equals(that.getAttendees()) : that.getAttendees() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Arrays.hashCode hashes the elements and gives 0 for a null or unset array, so an unset
      // array yields 961 plus the action id.
      result = 31 * result + (Arrays.hashCode(getAttendees()));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEMomShowAttendees(actionId=" + getActionId() + "){"
          + "attendees=" + getAttendees()
          + "}";
    }
  }

}
