/*
 * Holds two public, non-final statics that any code can write, shared across the process.
 */
package app.camera;

public class CaptureSettings {
	public static boolean enabled = true;
	public static String defaultValue = "";

	public CaptureSettings() {
	}
}
