/*
 * Declares an empty final class with no fields or methods.
 */
package id.mit.ineom.m.android.model.form;

public final class FormPlaceholder {
}
