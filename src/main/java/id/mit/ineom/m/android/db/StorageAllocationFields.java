/*
 * Holds the field names of StorageAllocation for Realm queries. The top-level constants name its
 * own fields. The nested classes hold dotted link paths that reach into fields of the linked Goods
 * and GoodsStorage objects.
 */
package id.mit.ineom.m.android.db;

public final class StorageAllocationFields {
	public static final String CONDITION = "condition";
	public static final String ID = "id";
	public static final String QUANTITY = "quantity";

	/**
	 * $ names the goods link itself; each other constant prefixes "goods." to a Goods field name,
	 * so a query on StorageAllocation can filter on that field of the related Goods.
	 */
	public static final class GOODS {
		public static final String $ = "goods";
		public static final String COMPLETED = "goods.completed";
		public static final String DELIVERY_ORDERS = "goods.deliveryOrders";
		public static final String FINAL_QUANTITY = "goods.finalQuantity";
		public static final String GOODS_ID = "goods.goodsId";
		public static final String GOODS_INTERNAL_ID = "goods.goodsInternalId";
		public static final String GOODS_TASK_ID = "goods.goodsTaskId";
		public static final String ID = "goods.id";
		public static final String NAME = "goods.name";
		public static final String NE_ID = "goods.neId";
		public static final String NE_NAME = "goods.neName";
		public static final String NOTE = "goods.note";
		public static final String PHOTO = "goods.photo";
		public static final String SERVER_SUBMIT_STATUS = "goods.serverSubmitStatus";
		public static final String STORAGE_ALLOCATIONS = "goods.storageAllocations";
		public static final String SUBMITTED = "goods.submitted";
		public static final String VOLUME = "goods.volume";
	}

	/**
	 * Paths through the storage list use the Realm field name goodsStorageList, not the Gson key
	 * "storage", so query strings must use these constants.
	 */
	public static final class GOODS_STORAGE_LIST {
		public static final String $ = "goodsStorageList";
		public static final String ID = "goodsStorageList.id";
		public static final String NAME = "goodsStorageList.name";
		public static final String OCCUPANCY = "goodsStorageList.occupancy";
		public static final String STORAGE_ALLOCATIONS = "goodsStorageList.storageAllocations";
		public static final String STORAGE_ID = "goodsStorageList.storageId";
	}
}
