/*
 * Single-method callback, usable as a lambda, receiving response data.
 */
package app.maintenance

fun interface LoopjResponseCallback {
    fun onResponse(responseData: LoopjResponseData, isSuccess: Boolean, localCode: Int)
}
