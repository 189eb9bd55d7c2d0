@file:JvmName("TextLinksKt")

package app.discuss

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import android.widget.TextView
import id.mit.ineom.mobile.android.util.TextUtils2

/** Action code given to the link callback for a web address. */
const val ACTION_OPEN_BROWSER = "chat.action.open.browser"

/** Action code given to the link callback for an email address. */
const val ACTION_OPEN_EMAIL = "chat.action.open.email"

/**
 * Shows [text] with its web and email addresses clickable; a click calls [onLink] with the
 * address and its action code.
 */
fun TextView.linkifyText(context: Context, text: String, onLink: (content: String, action: String) -> Unit) {
    val spannable = SpannableString(text)
    fun mark(matcher: java.util.regex.Matcher, action: String) {
        while (matcher.find()) {
            val content = matcher.group()
            val start = matcher.start()
            val end = matcher.end()
            if (spannable.getSpans(start, end, ClickableSpan::class.java).isNotEmpty()) continue
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onLink(content, action)
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    // Emails first, so the host part of an address is not also taken for a web address.
    mark(Patterns.EMAIL_ADDRESS.matcher(text), ACTION_OPEN_EMAIL)
    mark(Patterns.WEB_URL.matcher(text), ACTION_OPEN_BROWSER)
    this.text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}

@JvmName("linkifyTextOf")
fun linkifyText(textView: TextView, context: Context, text: String, onLink: (content: String, action: String) -> Unit) =
    textView.linkifyText(context, text, onLink)

/** Each space-separated word capitalised, the rest lower case (TextUtils2.toTitleCase). */
fun String.toTitleCase(): String = TextUtils2.toTitleCase(this)

/** Whether this text is a web address (Patterns.WEB_URL), as the launcher and the link lists check before opening it. */
fun String.isValidUrl(): Boolean = Patterns.WEB_URL.matcher(this).matches()
