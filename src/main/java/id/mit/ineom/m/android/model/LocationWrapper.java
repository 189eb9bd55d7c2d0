/*
 * Wraps a Physical.Location with a checked flag and a mutable item counter. Equality and the hash
 * code come only from the wrapped location, so two wrappers of equal locations match in sets and
 * lists whatever their checked state or count. buildingCompare sorts wrappers by location name
 * through toString.
 */
package id.mit.ineom.m.android.model;

import java.util.Comparator;

public class LocationWrapper
{
	private final Physical.Location location;
	private boolean isChecked;
	private int itemCount = 0;

	public LocationWrapper(Physical.Location location)
	{
		this.location = location;
	}

	/**
	 * Decrements first and returns the new value, with no lower bound, so a count of 0 becomes -1.
	 */
	public int decrease()
	{
		return --itemCount;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Requires an exact class match, so a subclass instance never equals a plain wrapper.
		if (obj != null && getClass() == obj.getClass())
			return (((LocationWrapper) obj).getLocation().equals(location));
		else
			return false;
	}

	public int getItemCount()
	{
		return itemCount;
	}

	public Physical.Location getLocation()
	{
		return location;
	}

	@Override
	public int hashCode()
	{
		return location.hashCode();
	}

	public int increase()
	{
		return ++itemCount;
	}

	public boolean isChecked()
	{
		return isChecked;
	}

	public void setChecked(boolean isChecked)
	{
		this.isChecked = isChecked;
	}

	public void setItemCount(int itemCount)
	{
		this.itemCount = itemCount;
	}

	@Override
	public String toString()
	{
		return location.getName();
	}

	/**
	 * A shared static comparator that orders by the location name with case-sensitive
	 * String.compareTo.
	 */
	public static Comparator<LocationWrapper> buildingCompare = new Comparator<LocationWrapper>()
	{
		@Override
		public int compare(LocationWrapper lhs, LocationWrapper rhs)
		{
			return lhs.toString().compareTo(rhs.toString());
		}
	};
}
