package id.mit.ineom.m.android.db;

public final class BarcodeAllocationFields
{
	public static final String ACTIVE = "active";
	public static final String CATEGORY1_ID = "category1Id";
	public static final String EXPIRED_DATE = "expiredDate";
	public static final String NUMBER = "number";
	public static final String PHYSICAL_ITEM_ID = "physicalItemId";
	public static final String REQUEST_DATE = "requestDate";
	public static final String RETURN_DATE = "returnDate";
	public static final String TICKET_ID = "ticketId";
	public static final String USED = "used";
	public static final String USED_DATE = "usedDate";
	public static final String USER_ID = "userId";
}
