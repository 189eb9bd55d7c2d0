/*
 * An abstract base for list rows that adds a count and an advanced-mode flag to the ListItemInfo
 * contract, leaving the title, subtitle, code, list id and extra content to subclasses. Its nested
 * comparator orders rows numerically when both titles parse as ints, and by plain string order
 * otherwise.
 */
package id.mit.ineom.m.android.model;

import java.util.Comparator;

import app.callbacks3.ListItemInfo;

public abstract class ListItemImpl implements ListItemInfo
{
	/**
	 * Starts at -1 until setCount is called, which lets callers tell an unset count from a real
	 * zero.
	 */
	private int count = -1;
	private boolean advancedMode = false;

	public int getCount()
	{
		return count;
	}

	public boolean isAdvancedMode()
	{
		return advancedMode;
	}

	public abstract String getAdditionalContent();

	public abstract String getCode();

	@Override
	public abstract String getListId();

	public abstract String getSubtitle();

	@Override
	public abstract String getTitle();

	public void setAdvancedMode(boolean advancedMode)
	{
		this.advancedMode = advancedMode;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	public static class ListItemSortComparator implements Comparator<ListItemImpl>
	{
		@Override
		public int compare(ListItemImpl lhs, ListItemImpl rhs)
		{
			try
			{
				// Both titles must parse for numeric order; for example, "9" and "10" compare as 9
				// < 10, whereas as strings "10" would sort first.
				int lhsNumber = Integer.parseInt(lhs.getTitle());
				int rhsNumber = Integer.parseInt(rhs.getTitle());

				// Compares directly rather than returning lhsNumber - rhsNumber, which could overflow for large
				// values of opposite sign.
				if (lhsNumber > rhsNumber)
					return 1;
				else if (lhsNumber < rhsNumber)
					return -1;
				else
					return 0;
			}
			catch (NumberFormatException e)
			{
				// Reached when either title is not an int; for example, "2" against "a" falls back
				// to String.compareTo, which places "2" first.
				return lhs.getTitle().compareTo(rhs.getTitle());
			}
		}
	}
}
