/*
 * Wraps a string as a Url, either resolved through UrlHelper or built as an https address with
 * AppState.appVersion as host.
 */
package api.json

@JvmInline
value class Url(val url: String) {
   companion object {
       fun toAbsoluteUrl(url: String): Url {
           val builtUrl = UrlHelper.getAbsoluteUrl(url)
           return Url(builtUrl)
       }
       fun buildServerUrl(url:String): Url {
           val pureUrl = "https://${AppState.appVersion}/${url}"
           return Url(pureUrl)
       }
   }
}
