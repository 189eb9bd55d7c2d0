package app.component

import app.events.FormField2

/**
 * Component that reports its events to the [app.listener.ItemListener] given through [setCallback].
 */
interface CallbackComponent : FormField2, CallbackHolder
