package app.model4

import androidx.annotation.DrawableRes

/**
 * One entry of the attachment menu (MenuAdapter): the code reported on tap, its caption and its
 * icon (none leaves the icon view as it is).
 */
data class AttachmentOption(
    val code: String?,
    val title: String?,
    @DrawableRes val icon: Int?,
)
