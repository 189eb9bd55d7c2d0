/*
 * Wraps an OkHttp ResponseBody in a ProgressiveDownloader by passing the body to its constructor.
 */
package app.common

import app.download.ProgressiveDownloader
import okhttp3.ResponseBody

fun ResponseBody.wrapSource(): ProgressiveDownloader {
    return ProgressiveDownloader(this)
}
