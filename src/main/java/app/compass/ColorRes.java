/*
 * Color resource IDs held as int compile-time constants; Java copies each value into every class
 * that reads it, so changing one needs those classes recompiled.
 */
package app.compass;

public final class ColorRes {
	public static final int background = 2131099711;
	public static final int hromatka_black = 2131100446;
	public static final int hromatka_blue = 2131100447;
	public static final int hromatka_green = 2131100448;
	public static final int hromatka_red = 2131100449;
	public static final int hromatka_white = 2131100450;
	public static final int hromatka_yellow = 2131100451;
	public static final int blue_solid = 2131099794;
	public static final int grey_light = 2131100442;
	public static final int grey = 2131100421;
}
