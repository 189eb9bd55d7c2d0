package id.mit.ineom.android.obj;

/**
 * Receives the actions taken on the rows of a physical's detail list. EATPUtils only passes it on
 * to the list's adapter; no caller in the tree invokes a member of it yet.
 */
public interface PhysicalActionListener {
}
