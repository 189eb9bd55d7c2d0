/*
 * Holds one shared Moshi instance, built with default settings on first access.
 */
package app.ticket2

import com.squareup.moshi.Moshi as v_2

object MoshiProvider {
    val moshi: v_2 by lazy { createMoshi() }

    private fun createMoshi(): v_2 {
        return v_2.Builder().build()
    }
}
