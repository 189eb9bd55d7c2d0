/*
 * Builds NavDirections for two navigation actions, one carrying an EMom and one carrying a User
 * array. Static factories return empty builders, chained setters fill a private argument map, and
 * getArguments converts that map into a Bundle with a null entry for each unset key.
 */
package id.mit.ineom.m.android.nice.ui.e_mom;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.User;
import id.mit.ineom.m.android.model.emom.EMom;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class EMomListActions {
  public static ListToCreateAction newListToCreateAction(
      ) {
    return new ListToCreateAction();
  }

  public static ShowAttendeesAction newShowAttendeesAction(
      ) {
    return new ShowAttendeesAction();
  }

  public static class ListToCreateAction implements NavDirections {
    /**
     * Records whether setMomData was called through key presence, so an explicit null still counts
     * as set.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so only newListToCreateAction can create one.
     */
    private ListToCreateAction(
        ) {
    }

    @SuppressWarnings("unchecked")
    public ListToCreateAction setMomData(
        EMom momData) {
      this.arguments.put("momData", momData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Picks Parcelable or Serializable from the EMom class rather than the value; a null value
      // always goes through putParcelable, and a class that is neither throws
      // UnsupportedOperationException.
      if (this.arguments.containsKey("momData")) {
        EMom momData = (EMom) this.arguments.get("momData");
        if (Parcelable.class.isAssignableFrom(EMom.class) || momData == null) {
          __outBundle.putParcelable("momData", Parcelable.class.cast(momData));
        } else if (Serializable.class.isAssignableFrom(EMom.class)) {
          __outBundle.putSerializable("momData", Serializable.class.cast(momData));
        } else {
          throw new UnsupportedOperationException(EMom.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // There is no default object, so an unset momData becomes a null entry under the same key.
        __outBundle.putSerializable("momData", null);
      }
      return __outBundle;
    }

    /**
     * Equality and hashing both include this id.
     */
    @Override
    public int getActionId() {
      return ViewIds.action_e_mom_list_to_create;
    }

    @SuppressWarnings("unchecked")
    public EMom getMomData() {
      return (EMom) this.arguments.get("momData");
    }

    /**
     * Has no int argument to unbox, so unlike the position-based directions it works before any
     * setter is called.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ListToCreateAction that = (ListToCreateAction) object;
      // Key presence is checked before values, so set-to-null and never-set are not equal.
      if (this.arguments.containsKey("momData") != that.arguments.containsKey("momData")) {
        return false;
      }
      if (getMomData() != null ? !getMomData().equals(that.getMomData()) : that.getMomData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Seeded with 1 and multiplied by 31 per field: with no momData the result is 31 * 31 plus the
     * action id, that is 961 plus the id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMomData() != null ? getMomData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEMomListToCreate(actionId=" + getActionId() + "){"
          + "momData=" + getMomData()
          + "}";
    }
  }

  /**
   * Matches the ShowAttendeesAction built by EMomActions in arguments and action id, but it is a
   * distinct class, so instances of the two never compare equal.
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
      // Missing attendees are written as a null parcelable array, so the key is always present.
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
      // Element-based hash: a null or unset array contributes 0, giving 961 plus the action id.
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
