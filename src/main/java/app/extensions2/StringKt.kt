/*
 * Small String helpers: a null-tolerant contains check, HTML rendering that keeps line breaks, an
 * emptiness check on nullable text, and URL wrapping through ApiUrls.
 */
package app.extensions2

import android.os.Build
import android.text.Html
import android.text.Spanned
import api.json.ApiUrls

fun String?.containsText(text: String): Boolean {
    if (this == null) return false

    return this.contains(text)
}

fun String.toHtmlSpanned(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // Newlines become <br> because HTML parsing treats them as plain whitespace.
        Html.fromHtml(this.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this.replace("\n", "<br>"))
    }
}

fun CharSequence?.isNullOrEmpty(): Boolean = this == null || this.length == 0

fun String.normalizeText(): String = ApiUrls.wrapUrl(this)
