/*
 * Plain checked exception built by wrapping another exception or from a message.
 */
package id.mit.ineom.android.obj

class AppException:Exception {
    constructor(exception: Exception): super(exception)
    constructor(message: String): super(message)
}
