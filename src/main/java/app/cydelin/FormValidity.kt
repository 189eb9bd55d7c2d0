/*
 * A list is valid when every required item is Attached. Optional items pass, and so does an empty
 * list.
 */
package app.cydelin

import id.mit.ineom.android.obj.AttachmentFieldState

fun List<TsFormValidityState>.isValid() : Boolean =
    fold(true) { acc, statefulTsFormValidityConfig ->
        acc && if(statefulTsFormValidityConfig.config.isRequired)
            statefulTsFormValidityConfig.state is AttachmentFieldState.Attached
        else
            true
    }
