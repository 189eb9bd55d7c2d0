/*
 * Sealed marker interface with no members, so it carries no data.
 */
package id.mit.ineom.m.android.model

sealed interface LabelPrintStyle
