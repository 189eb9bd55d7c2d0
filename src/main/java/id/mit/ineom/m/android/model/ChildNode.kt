package id.mit.ineom.m.android.model

/**
 * Id is a non-null String, parent is null for a root; E sets the value's type.
 */
interface ChildNode<E> {
    val id: String
    val parent: String?
    val value: E
}
