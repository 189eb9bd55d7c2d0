/*
 * Contract for registering an event callback and a role callback, each under a string id.
 */
package app.callbacks3

interface ActivityCallbackRegistry {
    fun registerEventCallback(idCallback: String, activityEventCallback: CodeCallback)
    fun registerRoleCallback(idCallback: String, activityChangeRoleCallback: OnDialogDismissListener)
}
