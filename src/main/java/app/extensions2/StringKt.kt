package app.extensions2

import android.os.Build
import android.text.Html
import android.text.Spanned
import api.json.ApiUrls
import g20.p_2

fun String?.containsText(text: String): Boolean {
    // A null receiver never contains anything.
    if (this == null) return false

    return p_2.M(this, text, false, 2, null)
}

fun String.toHtmlSpanned(): Spanned {
    // FROM_HTML_MODE_LEGACY needs API 24 (N). Older devices use the single-argument overload.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(p_2.D(this, "\n", "<br>", false, 4, null), Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(p_2.D(this, "\n", "<br>", false, 4, null))
    }
}

fun CharSequence?.isNullOrEmpty(): Boolean = this == null || this.length == 0

fun String.normalizeText(): String = ApiUrls.wrapUrl(this)
