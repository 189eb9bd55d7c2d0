/*
 * Reports whether a Type is a Class whose directly declared interface at the given position, in
 * declaration order, equals clazz. Non-Class types, such as parameterized types, give false, and
 * so does an index past the end.
 */
package app.common

import java.lang.reflect.Type

fun Type.implementsInterfaceAt(index: Int, clazz: Class<*>): Boolean {
    if (this !is Class<*>) return false
    val interfaces = this.interfaces

    if (index >= interfaces.size) return false

    val className = this.interfaces[index]
    if (className != clazz) return false
    return true
}
