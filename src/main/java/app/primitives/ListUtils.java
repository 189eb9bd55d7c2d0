/*
 * Wraps int arrays as fixed-size List<Integer> views and provides small int helpers for saturating
 * a long and clamping to a range. asList returns Collections.emptyList() for a zero-length array
 * and otherwise an IntArrayList that reads and writes straight through to the array it was given.
 * The view's search methods use the private range scans, which return absolute array indexes; the
 * view turns these into list positions by subtracting its start.
 */
package app.primitives;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class ListUtils extends PrimitiveUtils {
	public static List<Integer> asList(int... backingArray) {
		if (backingArray.length == 0) {
			return Collections.emptyList();
		}
		return new IntArrayList(backingArray);
	}

	/**
	 * Out-of-range values pin to the nearest bound instead of wrapping: 3_000_000_000L gives
	 * Integer.MAX_VALUE, where a plain (int) cast would give a negative number.
	 */
	public static int saturatedCast(long value) {
		if (value > Integer.MAX_VALUE) {
			return Integer.MAX_VALUE;
		}
		if (value < Integer.MIN_VALUE) {
			return Integer.MIN_VALUE;
		}
		return (int) value;
	}

	/**
	 * Throws IllegalArgumentException when min exceeds max; otherwise clamp(15, 0, 10) takes
	 * max(15, 0) = 15, then min(15, 10) = 10.
	 */
	public static int clamp(int value, int min, int max) {
		Preconditions.checkArgument(min <= max,
				"min (%s) must be less than or equal to max (%s)", min, max);
		return Math.min(Math.max(value, min), max);
	}

	private static int indexOfRange(int[] array, int target, int start, int end) {
		for (int i = start; i < end; i++) {
			if (array[i] == target) {
				return i;
			}
		}
		return -1;
	}

	private static int lastIndexOfRange(int[] array, int target, int start, int end) {
		for (int i = end - 1; i >= start; i--) {
			if (array[i] == target) {
				return i;
			}
		}
		return -1;
	}

	// Fixed-size list view over a range of an int array
	private static class IntArrayList extends AbstractList<Integer> implements
			RandomAccess, Serializable {

		/**
		 * start is inclusive and end exclusive; a view never has start == end because asList and
		 * subList return Collections.emptyList() for empty ranges, and isEmpty and toString depend
		 * on that.
		 */
		final int[] array;
		final int start;
		final int end;

		IntArrayList(int[] array) {
			this(array, 0, array.length);
		}

		IntArrayList(int[] array, int start, int end) {
			this.array = array;
			this.start = start;
			this.end = end;
		}

		@Override
		public Integer get(int index) {
			Preconditions.checkElementIndex(index, size());
			return Integer.valueOf(array[start + index]);
		}

		@Override
		public boolean contains(Object target) {
			return target instanceof Integer
					&& indexOfRange(array, ((Integer) target).intValue(), start, end) != -1;
		}

		@Override
		public Integer set(int index, Integer element) {
			Preconditions.checkElementIndex(index, size());
			int oldValue = array[start + index];
			// Stores into the shared backing array, so the change shows in the caller's int[] and
			// in every view over it; a null element is rejected before anything is written.
			array[start + index] = Preconditions.checkNotNull(element);
			return Integer.valueOf(oldValue);
		}

		@Override
		public boolean equals(Object object) {
			if (object == this) {
				return true;
			}
			if (object instanceof IntArrayList) {
				IntArrayList that = (IntArrayList) object;
				int size = size();
				if (that.size() != size) {
					return false;
				}
				for (int i = 0; i < size; i++) {
					if (array[start + i] != that.array[that.start + i]) {
						return false;
					}
				}
				return true;
			}
			return super.equals(object);
		}

		@Override
		public int hashCode() {
			int result = 1;
			for (int i = start; i < end; i++) {
				result = 31 * result + identity(array[i]);
			}
			return result;
		}

		@Override
		public int indexOf(Object target) {
			if (target instanceof Integer) {
				// Example: a view with start = 1 over {5, 7, 9, 7} finds 7 at array index 1 and
				// returns position 0; lastIndexOf finds index 3 and returns 2.
				int i = indexOfRange(array, (Integer) target, start, end);
				if (i >= 0) {
					return i - start;
				}
			}
			return -1;
		}

		@Override
		public boolean isEmpty() {
			return false;
		}

		@Override
		public int lastIndexOf(Object target) {
			if (target instanceof Integer) {
				int i = lastIndexOfRange(array, (Integer) target, start, end);
				if (i >= 0) {
					return i - start;
				}
			}
			return -1;
		}

		@Override
		public int size() {
			return end - start;
		}

		@Override
		public List<Integer> subList(int fromIndex, int toIndex) {
			Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
			// A zero-length range yields the empty list, which keeps the non-empty rule; any other
			// range shares this array, offset by this view's start.
			if (fromIndex == toIndex) {
				return Collections.emptyList();
			}
			return new IntArrayList(array, start + fromIndex, start + toIndex);
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder(size() * 5);
			builder.append('[').append(array[start]);
			for (int i = start + 1; i < end; i++) {
				builder.append(", ").append(array[i]);
			}
			return builder.append(']').toString();
		}
	}
	
	public static int identity(int value) {
		return value;
	}
}
