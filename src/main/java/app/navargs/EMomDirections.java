/*
 * Builds the argument-free navigation action that opens the task reminder dialog from the eMoM
 * screen.
 */
package app.navargs;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import id.mit.ineom.m.android.ViewIds;

public class EMomDirections {
    public static NavDirections openReminderDialogAction() {
        return new ActionOnlyNavDirections(ViewIds.action_e_mom_open_task_reminder_dialog);
    }
}
