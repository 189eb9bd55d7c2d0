/*
 * Holds a genset id with a maintenance month and year, and converts that period into seconds since
 * the epoch.
 */
package id.mit.ineom.m.android.model;

import java.util.Calendar;

public class GensetMaintenance {
    private int gensetId;
    private int maintenancePeriodMonth;
    private int maintenancePeriodYear;

    public int getGensetId() {
        return gensetId;
    }

    /**
     * Starts from the current moment and replaces only the year and month, so day, hour, minute
     * and second come from now. It then divides the milliseconds by 1000. Calendar.MONTH counts
     * from 0, so a stored month of 3 gives April. Any exception is printed and 0 is returned.
     */
    public long getMaintenancePeriodInSecond(){
        long maintenanceTime = 0;
        try{
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, getMaintenancePeriodYear());
            calendar.set(Calendar.MONTH, getMaintenancePeriodMonth());

            maintenanceTime = calendar.getTimeInMillis() / 1000;

        }catch (Exception e){
            e.printStackTrace();
        }
        return maintenanceTime;
    }

    public int getMaintenancePeriodMonth() {
        return maintenancePeriodMonth;
    }

    public int getMaintenancePeriodYear() {
        return maintenancePeriodYear;
    }

    public void setGensetId(int gensetId) {
        this.gensetId = gensetId;
    }

    public void setMaintenancePeriodMonth(int maintenancePeriodMonth) {
        this.maintenancePeriodMonth = maintenancePeriodMonth;
    }

    public void setMaintenancePeriodYear(int maintenancePeriodYear) {
        this.maintenancePeriodYear = maintenancePeriodYear;
    }
}
