package app.ticket4

import hf.c_2

/**
 * roles defaults to null, so callers must handle null as well as empty.
 */
data class RedispatchList(
    @field:c_2("roles")
    val roles: ArrayList<RedispatchRole>? = null
)
