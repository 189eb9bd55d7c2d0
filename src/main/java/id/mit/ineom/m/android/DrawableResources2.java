/*
 * Holds a fixed set of integer ids as public constants. The values rise by exactly one from each
 * field to the next, in the order the fields are declared. Nothing in the class computes or checks
 * them, so any added entry must keep that sequence by hand. All fields are static and final, so
 * callers read them directly without creating an instance, and the values cannot be reassigned at
 * runtime.
 */
package id.mit.ineom.m.android;

public final class DrawableResources2 {
    public static final int books                       = 2131755008;
    public static final int ic_apps_launcher            = 2131755009;
    public static final int ic_apps_launcher_foreground = 2131755010;
    public static final int ic_apps_launcher_round      = 2131755011;
    public static final int ic_launcher                 = 2131755012;
    public static final int ic_launcher_fanelia         = 2131755013;
    public static final int ic_launcher_fanelia_new     = 2131755014;
    public static final int ic_launcher_belrolin           = 2131755015;
    public static final int ic_launcher_foreground      = 2131755016;
    public static final int ic_launcher_nice            = 2131755017;
    public static final int ic_launcher_nice_foreground = 2131755018;
    public static final int ic_launcher_nice_round      = 2131755019;
    public static final int ic_launcher_tsel            = 2131755020;
    public static final int ic_nice_launcher_v2         = 2131755021;
    public static final int ic_nice_launcher_v2_foreground = 2131755022;
    public static final int ic_nice_launcher_v2_round   = 2131755023;
    public static final int ic_nice_launcher_v3_foreground = 2131755024;
    public static final int ic_nice_launcher_v3_round   = 2131755025;
    public static final int ic_nice_logo_launcher       = 2131755026;
    public static final int ic_nice_logo_launcher_foreground = 2131755027;
    public static final int ic_nice_logo_launcher_round = 2131755028;
    public static final int questionnaire               = 2131755029;
}
