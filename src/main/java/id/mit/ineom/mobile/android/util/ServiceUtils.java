/*
 * Scans ActivityManager's list of running services to count, detect, or detect in the foreground a
 * service given by its fully qualified class name.
 */
package id.mit.ineom.mobile.android.util;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class ServiceUtils {
    private static final HashMap<String, Boolean> runningServiceCounts = new HashMap<>();

    /**
     * Counts every entry whose class name equals cls exactly; the result is zero when none match.
     */
    public static int countRunningService(Context context, String cls){
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int RunningService = 0;
        // On newer Android releases getRunningServices reports only the calling app's own
        // services.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (cls.equals(service.service.getClassName())) {
                RunningService++;
            }
        }
        return RunningService;
    }
    public static boolean isServiceRunning(Context context,String cls) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (cls.equals(service.service.getClassName())) {
                Log.d("Utils", "isServiceIsRunning: " + service);
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike isServiceRunning, keeps scanning past a matching entry that is not foreground, and
     * returns true only when some matching entry is foreground.
     */
    public static boolean isServiceForeground(Context context,String cls) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (cls.equals(service.service.getClassName())) {
                Log.d("Utils", "isServiceIsRunning: " + service);
                if (service.foreground){
                    Log.d("Utils", "isServiceIsRunning_FG: " + service);
                    return true;
                }
            }
        }
        return false;
    }
}
