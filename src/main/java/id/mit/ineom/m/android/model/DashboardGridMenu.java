/*
 * Builds dashboard grid items holding an icon, title, badge count and count color, plus an
 * optional code and section set later through setters. The static create methods start every item
 * at count 0 and hand out count colors in turn from a fixed palette. The palette position is one
 * static counter shared by every caller. Passing resetColors, or calling either reset method,
 * starts the sequence again from the first color.
 */
package id.mit.ineom.m.android.model;

import app.res.ColorRes;

import id.mit.ineom.m.android.ResourceCenter;

public class DashboardGridMenu {
    private int count;
    private int icon;
    private String title;
    private String code;
    private int countColor;
    private ResourceCenter.ResourceCenterSection fragmentState;

    public DashboardGridMenu() {
    }

    public DashboardGridMenu(int icon, int count, String title, int countColor) {
        this.icon = icon;
        this.count = count;
        this.title = title;
        this.countColor = countColor;
    }

    public String getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public int getCountColor() {
        return countColor;
    }

    public ResourceCenter.ResourceCenterSection getFragmentState() {
        return fragmentState;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCountColor(int countColor) {
        this.countColor = countColor;
    }

    public void setFragmentState(ResourceCenter.ResourceCenterSection fragmentState) {
        this.fragmentState = fragmentState;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Index of the next palette entry to hand out. It only grows until a reset sets it back to 0,
     * and the modulo in create keeps reads inside the array.
     */
    private static int lastCountColorPosition = 0;

    private static final int[] countColors = {
            ColorRes.mt_color,
            ColorRes.corrective_color,
            ColorRes.incident_color,
            ColorRes.t_support_color,
            ColorRes.backup_power_color,
            ColorRes.fuel_refill_new_color2,
            ColorRes.inbuilding_payment_color,
            ColorRes.fuel_record_color,
            ColorRes.material_green_500,
            ColorRes.report_problem_color,
            ColorRes.security_payment_new_color2,
            ColorRes.fuel_refill_color,
            ColorRes.fuel_record_color,
            ColorRes.site_info_color,
            ColorRes.vandalism_color,
    };

    /**
     * Does the same as startColorGeneration: after either call, the next create gets the first
     * palette color.
     */
    public static void endColorGeneration() {
        lastCountColorPosition = 0;
    }

    public static void startColorGeneration() {
        lastCountColorPosition = 0;
    }

    /**
     * The position is read and then incremented, and the modulo wraps it. With 15 palette entries,
     * the 16th call after a reset reads index 15 % 15 = 0, which is the first color again.
     */
    public static DashboardGridMenu create(int icon, String title, boolean resetColors) {
        if (resetColors) {
            startColorGeneration();
        }
        return new DashboardGridMenu(icon, 0, title, countColors[lastCountColorPosition++ % countColors.length]);
    }

    /**
     * Keeps the current palette position, so successive calls continue the color sequence.
     */
    public static DashboardGridMenu create(int icon, String title) {
        return create(icon, title, false);
    }
}
