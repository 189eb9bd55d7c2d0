/*
 * Single stateless instance standing for a JSON value whose content is ignored.
 */
package app.ticket2

object EmptyObject
