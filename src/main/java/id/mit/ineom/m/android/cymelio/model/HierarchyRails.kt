/*
 * Extension helpers for a list of hierarchy rails: add a site rail at the front, read page ids
 * from the end, or drop a leading site rail.
 */
package id.mit.ineom.m.android.cymelio.model

import ticket.Site2

fun List<HierarchyRail>.prependSiteRails(site: Site2) =
  listOf(HierarchyRail.fromSite(site)) + this

val List<HierarchyRail>.lastPageId
  get() = last().pageId

val List<HierarchyRail>.previousPageId
  get() = if (size > 1) this[lastIndex - 1].pageId else null

// Removes the leading site rail, if there is one
fun List<HierarchyRail>.dropSiteRail(): List<HierarchyRail> {
  // An empty list makes first() throw NoSuchElementException.
  if (first() !is HierarchyRail.SiteRail) {
    return this
  }
  return drop(1)
}
