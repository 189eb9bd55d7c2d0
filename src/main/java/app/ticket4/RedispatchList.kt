/*
 * Gson-mapped wrapper around the nullable list of redispatch roles read from the "roles" JSON key.
 */
package app.ticket4

import com.google.gson.annotations.SerializedName

data class RedispatchList(
    @field:SerializedName("roles")
    val roles: ArrayList<RedispatchRole>? = null
)
