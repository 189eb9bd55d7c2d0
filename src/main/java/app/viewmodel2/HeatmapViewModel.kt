package app.viewmodel2

import androidx.lifecycle.ViewModel

/**
 * View model of the general-purpose map screens (heatmap layers and their location search),
 * created by AppViewModelFactory.
 */
class HeatmapViewModel : ViewModel()
