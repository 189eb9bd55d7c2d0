package id.mit.ineom.m.android.model

/**
 * Implementation of [ChildNode].
 */
data class SimpleChildNode<E>(
  override val id: String,
  override val value: E,
  override val parent: String?,
) : ChildNode<E>
