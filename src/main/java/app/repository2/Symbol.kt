/*
 * Declares a file-private class wrapping a single private string.
 */
package app.repository2

private class Symbol(private val symbol: String)
