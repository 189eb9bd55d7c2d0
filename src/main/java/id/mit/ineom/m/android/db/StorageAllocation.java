/*
 * Models one storage allocation as a Realm model that is also Parcelable. It carries an id, a
 * quantity, a condition, a list of GoodsStorage entries and a goods query result. writeToParcel
 * writes id, condition, quantity and the storage list in that order, and the Parcel constructor
 * reads them back in the same order. goods is never parcelled, and every constructor resets it to
 * null. The three constructors also leave condition differently: the no-argument one sets it to
 * -1, while the id constructor leaves it at 0.
 */
package id.mit.ineom.m.android.db;

import android.os.Parcel;
import android.os.Parcelable;

import annotations.RuntimeFieldFlag;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.StorageAllocationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.SerializedName;

public class StorageAllocation implements RealmModel, Parcelable, StorageAllocationRealmProxyInterface {
	/**
	 * Used by Android to rebuild instances from a Parcel through the protected constructor, and to
	 * allocate typed arrays.
	 */
	public static final Creator<StorageAllocation> CREATOR = new Creator<StorageAllocation>() {
		@Override
		public StorageAllocation createFromParcel(final Parcel pSource) {
			return new StorageAllocation(pSource);
		}

		@Override
		public StorageAllocation[] newArray(final int pSize) {
			return new StorageAllocation[pSize];
		}
	};

	// ===========================================================
	// Fields
	// ===========================================================

	@RuntimeFieldFlag
	private String id;

	/**
	 * Neither quantity nor condition is range-checked.
	 */
	private int quantity;
	/**
	 * -1 from the no-argument constructor, 0 from the id constructor, and whatever was parcelled
	 * from the Parcel constructor.
	 */
	private int condition;

	/**
	 * Gson maps the JSON key "storage" onto this list, while Realm queries use the field name
	 * goodsStorageList.
	 */
	@SerializedName("storage")
	private RealmList<GoodsStorage> goodsStorageList;
	/**
	 * Set to null by every constructor and excluded from the parcel, so a parcelled copy always
	 * has null goods.
	 */
	private RealmResults<Goods> goods;

	// ===========================================================
	// Constructor
	// ===========================================================

	public StorageAllocation(String id) {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		// condition is not set here and stays at the int default 0, unlike the -1 from the
		// no-argument constructor.
		realmSet$goods(null);
		realmSet$id(id);
	}

	public StorageAllocation() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		realmSet$goods(null);
		// id stays null and quantity stays 0.
		realmSet$condition(-1);
	}

	protected StorageAllocation(Parcel in) {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		realmSet$goods(null);
		// Must read exactly the order writeToParcel writes: id, condition, quantity, then the
		// list.
		realmSet$id(in.readString());
		realmSet$condition(in.readInt());
		realmSet$quantity(in.readInt());
		// An unmanaged instance has no list yet to read the entries into
		realmSet$goodsStorageList(new RealmList<GoodsStorage>());
		// Fills the freshly set list in place, using GoodsStorage.CREATOR to rebuild each entry.
		in.readTypedList(getGoodsStorageList(), GoodsStorage.CREATOR);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public int getCondition() {
		return realmGet$condition();
	}

	public void setCondition(int condition) {
		realmSet$condition(condition);
	}

	public RealmResults<Goods> getGoods() {
		return realmGet$goods();
	}

	public RealmList<GoodsStorage> getGoodsStorageList() {
		return realmGet$goodsStorageList();
	}

	public void setGoodsStorageList(RealmList<GoodsStorage> goodsStorageList) {
		realmSet$goodsStorageList(goodsStorageList);
	}

	public String getId() {
		return realmGet$id();
	}

	public void setId(String id) {
		realmSet$id(id);
	}

	public int getQuantity() {
		return realmGet$quantity();
	}

	public void setQuantity(int quantity) {
		realmSet$quantity(quantity);
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are needed.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order defines the parcel layout; a new field must be added at the same position
		// both here and in the Parcel constructor.
		dest.writeString(realmGet$id());
		dest.writeInt(realmGet$condition());
		dest.writeInt(realmGet$quantity());
		// goods is left out on purpose, and the receiving side gets null.
		dest.writeTypedList(realmGet$goodsStorageList());
	}

	//==============================================================================================
	// Interface Implementation
	//==============================================================================================

	@Override
	public int realmGet$condition() {
		return this.condition;
	}

	/**
	 * Unlike the other accessors, it has no setter pair among the getters; only the constructors
	 * and realmSet$goods assign it.
	 */
	public RealmResults<Goods> realmGet$goods() {
		return this.goods;
	}

	@Override
	public RealmList<GoodsStorage> realmGet$goodsStorageList() {
		return this.goodsStorageList;
	}

	@Override
	public String realmGet$id() {
		return this.id;
	}

	@Override
	public int realmGet$quantity() {
		return this.quantity;
	}

	@Override
	public void realmSet$condition(final int value) {
		this.condition = value;
	}

	public void realmSet$goods(final RealmResults<Goods> value) {
		this.goods = value;
	}

	@Override
	public void realmSet$goodsStorageList(final RealmList<GoodsStorage> value) {
		this.goodsStorageList = value;
	}

	@Override
	public void realmSet$id(final String value) {
		this.id = value;
	}

	@Override
	public void realmSet$quantity(final int value) {
		this.quantity = value;
	}
}
