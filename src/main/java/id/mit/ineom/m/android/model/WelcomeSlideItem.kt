package id.mit.ineom.m.android.model

import androidx.annotation.DrawableRes

/**
 * One page of the welcome slides (app.ticket.WelcomeSlides), shown by app.ui4.WelcomeSlideAdapter.
 */
data class WelcomeSlideItem(
    val title: String,
    val description: String,
    @DrawableRes val icon: Int
) {
    /** The adapter reads the icon under this name. */
    val imageResourceId: Int
        get() = icon
}
