/*
 * Holds a single shared int constant, revealPropertyIndex.
 */
package app.reveal;

public class RevealConstants {
	public static final int revealPropertyIndex = 2;
}
