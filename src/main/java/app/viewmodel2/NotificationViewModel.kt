package app.viewmodel2

import androidx.lifecycle.ViewModel
import id.mit.ineom.m.android.db.helper.RealmHelper

/**
 * View model of the notification settings and detail screens, created by AppViewModelFactory.
 */
class NotificationViewModel(private val realmHelper: RealmHelper) : ViewModel()
