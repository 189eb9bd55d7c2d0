package app.discuss

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.format.DateUtils
import java.util.Date

// Declared nowhere in the tree; written from MessageAdapter, their only caller.

/** Opens [url] (a link tapped in a message) in whatever app views it. */
fun Context.openUrl(url: String) {
    val target = if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url"
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
}

/** Opens an email client chooser (an email address tapped in a message). */
fun Context.shareByEmail() {
    startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), "Send email"))
}

/** The day of [date] relative to today ("Today", "Yesterday", else the date). */
fun formatRelativeDay(date: Date): String =
    DateUtils.getRelativeTimeSpanString(date.time, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString()
