/*
 * Declares the accessors for an asset record stored through Realm. Each persisted field has a
 * realmGet$ reader and a realmSet$ writer of the same type, and the implementing classes decide
 * where the values live. The fields are plain values (String, int, boolean, Date), single links to
 * other model objects such as Site, Company, Asset and AssetFlag, and RealmList collections of
 * RealmString, DynamicProps and DralaRioGroup. A caller changes a field only through its setter
 * and reads it back through the getter of the same name.
 */
package io.realm;

import id.mit.ineom.m.android.db.Asset;
import id.mit.ineom.m.android.db.AssetExistenceStatus;
import id.mit.ineom.m.android.db.AssetFlag;
import id.mit.ineom.m.android.db.AssetOwnership;
import id.mit.ineom.m.android.db.AssetPhoto;
import id.mit.ineom.m.android.db.DralaRioGroup;
import id.mit.ineom.m.android.db.DynamicProps;
import id.mit.ineom.m.android.db.RealmString;
import id.mit.ineom.m.android.db.Site;
import id.mit.ineom.m.android.model.Company;

import java.util.Date;

public interface AssetRealmInterface2 {

    /**
     * assetId uses a primitive int, as every int and boolean accessor here does, so these fields
     * cannot hold null. The String, Date and object-typed accessors can carry null.
     */
    public int realmGet$assetId();
    public void realmSet$assetId(int value);

    public String realmGet$assetSerialNumber();
    public void realmSet$assetSerialNumber(String value);

    /**
     * Alternate serial numbers are RealmString objects in a RealmList rather than plain Strings,
     * so callers read each entry through the RealmString type.
     */
    public RealmList<RealmString> realmGet$alternateAssetSerialNumbers();
    public void realmSet$alternateAssetSerialNumbers(RealmList<RealmString> value);

    public String realmGet$name();
    public void realmSet$name(String value);

    public String realmGet$brandName();
    public void realmSet$brandName(String value);

    public String realmGet$detail();
    public void realmSet$detail(String value);

    public String realmGet$neId();
    public void realmSet$neId(String value);

    public String realmGet$neName();
    public void realmSet$neName(String value);

    public String realmGet$id();
    public void realmSet$id(String value);

    public String realmGet$originSiteCode();
    public void realmSet$originSiteCode(String value);

    /**
     * originSite links to a Site object, while originSiteCode and originSiteName are separate
     * String fields; nothing in this contract keeps them consistent with one another.
     */
    public Site realmGet$originSite();
    public void realmSet$originSite(Site value);

    public Company realmGet$owner();
    public void realmSet$owner(Company value);

    public AssetOwnership realmGet$ownership();
    public void realmSet$ownership(AssetOwnership value);

    public AssetPhoto realmGet$assetPhoto();
    public void realmSet$assetPhoto(AssetPhoto value);

    public String realmGet$flag();
    public void realmSet$flag(String value);

    public String realmGet$remark();
    public void realmSet$remark(String value);

    public String realmGet$code();
    public void realmSet$code(String value);

    public boolean realmGet$isSynchronized();
    public void realmSet$isSynchronized(boolean value);

    public boolean realmGet$readOnly();
    public void realmSet$readOnly(boolean value);

    /**
     * mappingTo links one Asset to another Asset, so records can point at each other and links can
     * form chains.
     */
    public Asset realmGet$mappingTo();
    public void realmSet$mappingTo(Asset value);

    public String realmGet$partId();
    public void realmSet$partId(String value);

    public String realmGet$assetBarcode();
    public void realmSet$assetBarcode(String value);

    public String realmGet$neId2();
    public void realmSet$neId2(String value);

    public String realmGet$sapEqpNumber();
    public void realmSet$sapEqpNumber(String value);

    public boolean realmGet$flagAfterPhoto();
    public void realmSet$flagAfterPhoto(boolean value);

    public boolean realmGet$isRepresentObject();
    public void realmSet$isRepresentObject(boolean value);

    public String realmGet$flagAssetIdRollback();
    public void realmSet$flagAssetIdRollback(String value);

    public String realmGet$rejectionNote();
    public void realmSet$rejectionNote(String value);

    public boolean realmGet$isTemporary();
    public void realmSet$isTemporary(boolean value);

    public AssetExistenceStatus realmGet$assetStatus();
    public void realmSet$assetStatus(AssetExistenceStatus value);

    public String realmGet$source();
    public void realmSet$source(String value);

    public Date realmGet$assetDate();
    public void realmSet$assetDate(Date value);

    public String realmGet$teldeMex();
    public void realmSet$teldeMex(String value);

    public String realmGet$originSiteName();
    public void realmSet$originSiteName(String value);

    public boolean realmGet$isNeedRevalidate();
    public void realmSet$isNeedRevalidate(boolean value);

    public String realmGet$taxonomy();
    public void realmSet$taxonomy(String value);

    /**
     * dynamicProps and dralaRioGroups are read and replaced as a whole RealmList through these
     * accessors, not element by element.
     */
    public RealmList<DynamicProps> realmGet$dynamicProps();
    public void realmSet$dynamicProps(RealmList<DynamicProps> value);

    /**
     * Five location levels share one shape, from location1 to location5: a String value paired
     * with an int id for each level.
     */
    public String realmGet$location1();
    public void realmSet$location1(String value);

    public int realmGet$location1Id();
    public void realmSet$location1Id(int value);

    public String realmGet$location2();
    public void realmSet$location2(String value);

    public int realmGet$location2Id();
    public void realmSet$location2Id(int value);

    public String realmGet$location3();
    public void realmSet$location3(String value);

    public int realmGet$location3Id();
    public void realmSet$location3Id(int value);

    public String realmGet$location4();
    public void realmSet$location4(String value);

    public int realmGet$location4Id();
    public void realmSet$location4Id(int value);

    public String realmGet$location5();
    public void realmSet$location5(String value);

    public int realmGet$location5Id();
    public void realmSet$location5Id(int value);

    public RealmList<DralaRioGroup> realmGet$dralaRioGroups();
    public void realmSet$dralaRioGroups(RealmList<DralaRioGroup> value);

    public String realmGet$checkListLogicScript();
    public void realmSet$checkListLogicScript(String value);

    public AssetFlag realmGet$assetFlag();
    public void realmSet$assetFlag(AssetFlag value);

    public String realmGet$neCatalogGroup();
    public void realmSet$neCatalogGroup(String value);
}
