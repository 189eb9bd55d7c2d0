/*
 * Supplies a Context and an Activity and receives byte trigger codes, with or without an attached
 * value.
 */
package app.callbacks3

import android.app.Activity
import android.content.Context

interface TriggerHost {
    val context : Context
    val activity : Activity

    fun onTrigger(triggerCode : Byte)
    fun onTrigger(triggerCode : Byte,value : Any)
}
