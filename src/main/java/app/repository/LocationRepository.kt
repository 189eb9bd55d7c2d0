package app.repository

/**
 * The device location source that the clock-in screen holds (LocationTrackerImpl).
 */
interface LocationRepository
