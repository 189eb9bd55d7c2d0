/*
 * Each helper reads a delegate's value by binding it to a local delegated property, which calls
 * the delegate's getValue with a null receiver.
 */
package api.adapters

internal fun <T> GenericStringPropertyDelegate<T>.readString(): String {
    val long by this
    return long
}

internal fun <T : Any> StringListDelegate<T>.readStringList(): List<String> {
    val long by this
    return long
}

internal fun DateMillisDelegate.readLong(): Long {
    val longValue by this
    return longValue
}

internal fun StringPropertyDelegate.readStringValue(): String {
    val stringValue by this
    return stringValue
}
