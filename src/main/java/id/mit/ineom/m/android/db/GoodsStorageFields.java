/*
 * Field-name strings for a goods storage record: four top-level names and a nested group for
 * fields inside its storageAllocations list.
 */
package id.mit.ineom.m.android.db;

public final class GoodsStorageFields {

	public static final String STORAGE_ID = "storageId";
	public static final String ID = "id";
	public static final String NAME = "name";
	public static final String OCCUPANCY = "occupancy";

	public static final class STORAGE_ALLOCATIONS {

		/**
		 * $ is the bare list name; the other constants put it and a dot in front of a name to
		 * reach fields of each list element.
		 */
		public static final String $ = "storageAllocations";

		public static final String ID = "storageAllocations.id";
		public static final String CONDITION = "storageAllocations.condition";
		public static final String GOODS = "storageAllocations.goods";
		public static final String QUANTITY = "storageAllocations.quantity";
		public static final String GOODS_STORAGE_LIST = "storageAllocations.goodsStorageList";

	}
}
