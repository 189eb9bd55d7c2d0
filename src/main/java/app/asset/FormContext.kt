/*
 * Carries form settings: an optional asset and edit and hqCapture flags, both false by default.
 */
package app.asset

import app.asset2.AssetLocationNode

data class FormContext(
    val editMode: Boolean = false,
    val asset: AssetLocationNode? = null,
    val hqCaptureMode: Boolean = false,
)
