package id.mit.ineom.m.android.model

/**
 * Id and parent are non-null Strings; E sets the value's type.
 */
interface ChildNode<E> {
    fun getId(): String
    fun getParent(): String
    fun getValue(): E
}
