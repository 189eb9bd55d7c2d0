/*
 * Holds a final class that declares no fields, methods or constructors.
 */
package app.dashboard2;

public final class FaneliaConstants {
}
