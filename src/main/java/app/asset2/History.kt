package app.asset2

import ticket.Site2

/** Where an asset was last recorded: the site that holds it. */
data class History(val site: Site2)
