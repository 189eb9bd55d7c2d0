/*
 * A tree node for a maintenance summary, holding a label, a count, a level and its child nodes.
 * The four constants name the levels from form down to collection, but nothing here checks that a
 * child's level follows its parent's.
 */
package id.mit.ineom.m.android.model;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceSummaryItem
{
	public static final int FORM_LEVEL = 0;
	public static final int FORM_OVERVIEW_LEVEL = 1;
	public static final int COLLECTION_GROUP_LEVEL = 2;
	public static final int COLLECTION_LEVEL = 3;
	
	private String label;
	private int count;
	private int level;
	private ArrayList<MaintenanceSummaryItem> children;

	public MaintenanceSummaryItem(int level, String label)
	{
		this.level = level;
		this.label = label;
		children = new ArrayList<>();
	}
	
	/**
	 * Leaves the label null and the level at 0, which equals FORM_LEVEL.
	 */
	public MaintenanceSummaryItem()
	{
		children = new ArrayList<>();
	}
	
	public List<MaintenanceSummaryItem> getChildren()
	{
		// Returns the live internal list, so callers can add children through it directly.
		return children;
	}
	
	public int getCount()
	{
		return count;
	}
	
	public String getLabel()
	{
		return label;
	}
	
	public int getLevel()
	{
		return level;
	}
	
	public void setChildren(List<MaintenanceSummaryItem> children)
	{
		// Copies the given list, so later changes to the caller's list do not reach this node. A
		// null argument throws here.
		this.children = new ArrayList<>(children);
	}

	public void setCount(int count)
	{
		this.count = count;
	}
	
	public void setLabel(String label)
	{
		this.label = label;
	}

	public void setLevel(int level)
	{
		this.level = level;
	}
}
