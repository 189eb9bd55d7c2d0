/*
 * Holds only an id string, with data-class equality on it.
 */
package id.mit.ineom.m.android.model

data class TicketDiagnosticResult(val id: String)
