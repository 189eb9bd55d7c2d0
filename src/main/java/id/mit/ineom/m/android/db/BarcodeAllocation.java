/*
 * Models one stored barcode allocation as a Realm object: a barcode number tied to a ticket, a
 * user, a category and a physical item, with active and used flags and four long date fields. Each
 * public getter and setter forwards to the matching realmGet$ or realmSet$ method instead of
 * touching the field, so a Realm-generated proxy subclass can override that pair and read or write
 * the database row. An unmanaged instance simply uses the plain fields below. Callers should
 * always use the public accessors, never the fields, or a managed object will show stale values.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmObject;
import io.realm.BarcodeAllocationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class BarcodeAllocation extends RealmObject implements BarcodeAllocationRealmProxyInterface {

    /**
     * These snake_case keys do not match any persisted field name here (those are camelCase and
     * are listed in BarcodeAllocationFields), so they are not usable as query field names against
     * this class.
     */
    public static final String BARCODE_TICKET = "barcode_ticket";
    public static final String BARCODE_NUMBER = "barcode_number";
    public static final String BARCODE_EXPIRED = "barcode_expireddate";
    public static final String BARCODE_MIN_ALLOCATION = "min_barcode_allocation";
    public static final String BARCODE_ID = "barcode_id";
    public static final String BARCODE_USER = "barcode_user";
    public static final String BARCODE_SCOPE = "barcode_scope";

    /**
     * Persisted columns. Each one has a getter/setter pair and a realmGet$/realmSet$ pair, so
     * adding a field needs all four plus a matching constant in BarcodeAllocationFields for
     * queries.
     */
    private boolean active;
    private int category1Id;
    /**
     * The long date fields hold 0 on an unmanaged object until they are set.
     */
    private long expiredDate;
    /**
     * number and physicalItemId are references and may be null; the int and boolean fields cannot
     * be null and start at 0 and false.
     */
    private String number;
    private String physicalItemId;
    private long requestDate;
    private long returnDate;
    private int ticketId;
    private boolean used;
    private long usedDate;
    private int userId;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public BarcodeAllocation() {
        // This is true only for the generated proxy subclass, and injecting the object context
        // there ties the instance to its Realm before any accessor runs; new BarcodeAllocation()
        // skips it and stays unmanaged until it is copied into a Realm.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters delegate instead of reading fields. On a managed proxy, isActive() therefore returns
     * the row's active column even though this class's active field was never set.
     */
    public boolean isActive() {
        return realmGet$active();
    }

    public int getCategory1Id() {
        return realmGet$category1Id();
    }

    public long getExpiredDate() {
        return realmGet$expiredDate();
    }

    public String getNumber() {
        return realmGet$number();
    }

    public String getPhysicalItemId() {
        return realmGet$physicalItemId();
    }

    public long getRequestDate() {
        return realmGet$requestDate();
    }

    public long getReturnDate() {
        return realmGet$returnDate();
    }

    public int getTicketId() {
        return realmGet$ticketId();
    }

    public boolean isUsed() {
        return realmGet$used();
    }

    public long getUsedDate() {
        return realmGet$usedDate();
    }

    public int getUserId() {
        return realmGet$userId();
    }

    public void setActive(boolean active) {
        realmSet$active(active);
    }

    public void setCategory1Id(int category1Id) {
        realmSet$category1Id(category1Id);
    }

    public void setExpiredDate(long expiredDate) {
        realmSet$expiredDate(expiredDate);
    }

    public void setNumber(String number) {
        realmSet$number(number);
    }

    public void setPhysicalItemId(String physicalItemId) {
        realmSet$physicalItemId(physicalItemId);
    }

    public void setRequestDate(long requestDate) {
        realmSet$requestDate(requestDate);
    }

    public void setReturnDate(long returnDate) {
        realmSet$returnDate(returnDate);
    }

    public void setTicketId(int ticketId) {
        realmSet$ticketId(ticketId);
    }

    public void setUsed(boolean used) {
        realmSet$used(used);
    }

    public void setUsedDate(long usedDate) {
        realmSet$usedDate(usedDate);
    }

    public void setUserId(int userId) {
        realmSet$userId(userId);
    }

    /**
     * These are the interface methods that a proxy overrides. On this base class they are plain
     * field reads and writes, used while the object is unmanaged.
     */
    @Override
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public int realmGet$category1Id() {
        return category1Id;
    }

    @Override
    public long realmGet$expiredDate() {
        return expiredDate;
    }

    @Override
    public String realmGet$number() {
        return number;
    }

    @Override
    public String realmGet$physicalItemId() {
        return physicalItemId;
    }

    @Override
    public long realmGet$requestDate() {
        return requestDate;
    }

    @Override
    public long realmGet$returnDate() {
        return returnDate;
    }

    @Override
    public int realmGet$ticketId() {
        return ticketId;
    }

    @Override
    public boolean realmGet$used() {
        return used;
    }

    @Override
    public long realmGet$usedDate() {
        return usedDate;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    /**
     * The setters follow the same split. On a managed proxy they write to the row, which Realm
     * allows only inside a write transaction.
     */
    @Override
    public void realmSet$active(boolean active) {
        this.active = active;
    }

    @Override
    public void realmSet$category1Id(int category1Id) {
        this.category1Id = category1Id;
    }

    @Override
    public void realmSet$expiredDate(long expiredDate) {
        this.expiredDate = expiredDate;
    }

    @Override
    public void realmSet$number(String number) {
        this.number = number;
    }

    @Override
    public void realmSet$physicalItemId(String physicalItemId) {
        this.physicalItemId = physicalItemId;
    }

    @Override
    public void realmSet$requestDate(long requestDate) {
        this.requestDate = requestDate;
    }

    @Override
    public void realmSet$returnDate(long returnDate) {
        this.returnDate = returnDate;
    }

    @Override
    public void realmSet$ticketId(int ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    public void realmSet$used(boolean used) {
        this.used = used;
    }

    @Override
    public void realmSet$usedDate(long usedDate) {
        this.usedDate = usedDate;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }
}
