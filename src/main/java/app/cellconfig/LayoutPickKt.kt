/*
 * Private helpers on a grouped-list binding that each pick the near or far variant of a view: an
 * image container, message container, icon container, image, icon, progress bar or message text.
 * true selects the near view and false the far one. Each helper applies !! to the view it picks,
 * so a missing view throws a NullPointerException at once.
 */
package app.cellconfig

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.binding2.VellaRioGroupedListBinding

/**
 * Code that passes the same isNear flag to several of these helpers gets the views of one side
 * only, never a mix of near and far.
 */
private fun VellaRioGroupedListBinding.pickImageContainer(isNear: Boolean): LinearLayout =
    (if (isNear) containerImageNear
    else containerImageFar)!!

private fun VellaRioGroupedListBinding.pickMessageContainer(isNear: Boolean): LinearLayout =
    (if (isNear) containerImageNearMessage
    else containerImageFarMessage)!!

private fun VellaRioGroupedListBinding.pickMessageIconContainer(isNear: Boolean): LinearLayout =
    (if (isNear) containerImageNearMessageIcon
    else containerImageFarMessageIcon)!!

private fun VellaRioGroupedListBinding.pickImageView(isNear: Boolean): ImageView =
    (if (isNear) imageNear
    else imageFar)!!

private fun VellaRioGroupedListBinding.pickIconImageView(isNear: Boolean): ImageView =
    (if (isNear) imageImageNearIcon
    else imageImageFarIcon)!!

private fun VellaRioGroupedListBinding.pickProgressBar(isNear: Boolean): ProgressBar =
    (if (isNear) progressBarImageNear
    else progressBarImageFar)!!

/**
 * Returns the near or far message text for isNear.
 */
private fun VellaRioGroupedListBinding.pickTextView(isNear: Boolean): TextView =
    (if (isNear) textImageNearMessage
    else textImageFarMessage)!!
