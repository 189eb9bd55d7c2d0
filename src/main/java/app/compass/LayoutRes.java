/*
 * Layout resource IDs for inflate calls, inlined into callers at compile time; EmptyFragment
 * inflates fragment_empty.
 */
package app.compass;

public final class LayoutRes {
	public static final int activity_compass = 2131558526;
	public static final int fragment_compass = 2131559269;
	public static final int activity_sensor = 2131558769;
	public static final int fragment_empty = 2131559317;
	public static final int activity_dravazo		= 2131558595;
	public static final int page_calibrate		= 2131560225;
	public static final int page_dravazo		= 2131560226;
}
