package app.sheet

import android.os.Parcelable

/**
 * What a NotificationOptionDialogFragment shows above its buttons. Subclasses are Parcelable so
 * they travel in the fragment arguments under "extra_notification_options".
 */
abstract class NotificationOption : Parcelable {

    abstract fun getTitle(): String?

    abstract fun getMessage(): String?

    abstract fun isDismissOnTouchOutside(): Boolean

    abstract fun getIllustrationImage(): Int?
}
