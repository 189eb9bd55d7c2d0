package id.mit.ineom.m.android.model

/**
 * Data for node.
 *
 * @property id key for this node.
 * @property value actual data inside this node.
 */
interface TreeNode<E> {
  val id: String
  val value: E
  /**
   * Typed as Collection so implementations may narrow it; SortedTreeNode uses List.
   */
  val children: Collection<TreeNode<E>>
}
