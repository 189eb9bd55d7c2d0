package id.mit.ineom.m.android.model

/**
 * Implementation of [TreeNode].
 */
data class SortedTreeNode<E>(
  override val id: String,
  override val value: E,
  override val children: List<TreeNode<E>>,
) : TreeNode<E>
