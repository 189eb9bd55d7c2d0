/*
 * Declares every persisted asset property as an accessor pair in Realm's realmGet$/realmSet$
 * naming. Each getter from groupId down to properties has a setter of the same name and type, and
 * the setters are listed in the same order. The values are of three kinds: plain text and
 * primitives, single links to other model objects such as PhysicalGroup, PhysicalItemLocation,
 * Company and AssetVersion, and RealmList collections of child records. An interface holds no
 * state, so any link between two properties has to come from the implementing class.
 */
package io.realm;

import id.mit.ineom.m.android.db.AssetAdditionalData;
import id.mit.ineom.m.android.db.AssetConfigPhoto;
import id.mit.ineom.m.android.db.AssetExistenceStatus;
import id.mit.ineom.m.android.db.AssetOwnership;
import id.mit.ineom.m.android.db.AssetPosition;
import id.mit.ineom.m.android.db.AssetSwitchPair;
import id.mit.ineom.m.android.db.AssetVersion;
import id.mit.ineom.m.android.db.BandConfig;
import id.mit.ineom.m.android.db.CellsConfig;
import id.mit.ineom.m.android.db.DynamicProps;
import id.mit.ineom.m.android.db.PhotoModel;
import id.mit.ineom.m.android.db.PhysicalGroup;
import id.mit.ineom.m.android.db.PhysicalItemLocation;
import id.mit.ineom.m.android.model.Company;

public interface AssetRealmInterface {
    String realmGet$groupId();

    String realmGet$code();

    String realmGet$neId();

    String realmGet$assetId();

    String realmGet$name();

    String realmGet$detail();

    String realmGet$surveySN();

    /**
     * Unlike completed and the other boolean getters that follow, valid, scanned and newAsset are
     * String-typed, so they can return null as well as any text.
     */
    String realmGet$valid();

    String realmGet$scanned();

    String realmGet$newAsset();

    /**
     * Boolean getters return primitives, so they cannot report an unset value as null the way the
     * String properties can.
     */
    boolean realmGet$completed();

    boolean realmGet$isTangible();

    boolean realmGet$createdOffline();

    String realmGet$neName();

    /**
     * The linked PhysicalGroup and the plain physicalGroupName are two separate properties with
     * their own setters, and this interface does not derive one from the other.
     */
    PhysicalGroup realmGet$physicalGroup2();

    String realmGet$physicalGroupName();

    /**
     * Locations are five fixed single-link slots rather than a list, so each added level would
     * need its own new getter and setter.
     */
    PhysicalItemLocation realmGet$location1();

    PhysicalItemLocation realmGet$location2();

    PhysicalItemLocation realmGet$location3();

    PhysicalItemLocation realmGet$location4();

    PhysicalItemLocation realmGet$location5();

    Company realmGet$companyOwner();

    String realmGet$brandName();

    String realmGet$neStatus();

    AssetOwnership realmGet$ownershipStatus();

    String realmGet$assetUpdated();

    AssetExistenceStatus realmGet$existenceStatus();

    boolean realmGet$isNeLevel();

    String realmGet$surveyPicture();

    String realmGet$oldSurveyPicture();

    String realmGet$oldSurveyPictureFar();

    String realmGet$surveyPictureFar();

    /**
     * partName1 to partName4 are likewise fixed, numbered slots of plain text.
     */
    String realmGet$partName1();

    String realmGet$partName2();

    String realmGet$partName3();

    String realmGet$partName4();

    String realmGet$assetCategory5Numbering();

    /**
     * id is an int, while internalId further down is a long, and the two are declared as distinct
     * properties.
     */
    int realmGet$id();

    String realmGet$assetRejectionNote();

    /**
     * The category codes are declared in the order 1, 2, 4, 3, 5. Callers reach each one by name,
     * so this order carries no meaning.
     */
    String realmGet$assetCategoryCode1();

    String realmGet$assetCategoryCode2();

    String realmGet$assetCategoryCode4();

    String realmGet$assetCategoryCode3();

    String realmGet$assetCategoryCode5();

    String realmGet$dralaRioGroup();

    String realmGet$partShortName();

    int realmGet$index();

    String realmGet$hiddenFields();

    int realmGet$surveyId();

    int realmGet$flag();

    String realmGet$partGroup();

    String realmGet$neCatalogGroupName();

    String realmGet$neCatalogGroup();

    String realmGet$neCatalog();

    String realmGet$evidencePhotoSN();

    String realmGet$referenceId();

    String realmGet$partCategory4Group();

    boolean realmGet$isEditable();

    boolean realmGet$isHqCameraEnabled();

    String realmGet$surveyNote();

    String realmGet$assetPhysicalGroupCode();

    String realmGet$assetCondition();

    boolean realmGet$isRepresentingObject();

    String realmGet$surveyBarcode();

    String realmGet$poNumber();

    int realmGet$ticketId();

    AssetPosition realmGet$installationPosition();

    boolean realmGet$deleted();

    AssetSwitchPair realmGet$switchPair();

    /**
     * lastUpdated is a raw long, and this interface fixes neither its unit nor its starting point.
     */
    long realmGet$lastUpdated();

    boolean realmGet$selectedSwitchSn();

    boolean realmGet$materialIsExcluded();

    String realmGet$materialGroup();

    String realmGet$materialJobType();

    int realmGet$materialQuantity();

    String realmGet$materialNote();

    int realmGet$materialId();

    int realmGet$materialMinimumChild();

    /**
     * List-valued properties come back as RealmList, and their setters take a whole RealmList
     * rather than single elements.
     */
    RealmList<BandConfig> realmGet$bandConfigs();

    RealmList<CellsConfig> realmGet$cellsConfigs();

    RealmList<AssetAdditionalData> realmGet$additionalData();

    RealmList<PhotoModel> realmGet$additionalPhotos();

    /**
     * version is a single AssetVersion link, unlike the list-valued properties around it.
     */
    AssetVersion realmGet$version();

    RealmList<AssetConfigPhoto> realmGet$configPhotos();

    long realmGet$internalId();

    RealmList<DynamicProps> realmGet$properties();


    /**
     * The setters follow in the same order as the getters above, with one per property and the
     * matching parameter type.
     */
    void realmSet$groupId(String str);

    void realmSet$code(String str);

    void realmSet$neId(String str);

    void realmSet$assetId(String str);

    void realmSet$name(String str);

    void realmSet$detail(String str);

    void realmSet$surveySN(String str);

    void realmSet$valid(String str);

    void realmSet$scanned(String str);

    void realmSet$newAsset(String str);

    /**
     * Primitive setters such as this one cannot take null. Passing a null Boolean would throw
     * NullPointerException while unboxing, before the call is made.
     */
    void realmSet$completed(boolean z);

    void realmSet$isTangible(boolean z);

    void realmSet$createdOffline(boolean z);

    void realmSet$neName(String str);

    /**
     * Reference-typed setters accept null as far as the signature goes, and what null does to the
     * link is up to the implementing class.
     */
    void realmSet$physicalGroup2(PhysicalGroup physicalGroup2);

    void realmSet$physicalGroupName(String str);

    void realmSet$location1(PhysicalItemLocation physicalItemLocation);

    void realmSet$location2(PhysicalItemLocation physicalItemLocation);

    void realmSet$location3(PhysicalItemLocation physicalItemLocation);

    void realmSet$location4(PhysicalItemLocation physicalItemLocation);

    void realmSet$location5(PhysicalItemLocation physicalItemLocation);

    void realmSet$companyOwner(Company company);

    void realmSet$brandName(String str);

    void realmSet$neStatus(String str);

    void realmSet$ownershipStatus(AssetOwnership assetOwnership);

    void realmSet$assetUpdated(String str);

    void realmSet$existenceStatus(AssetExistenceStatus assetExistenceStatus);

    void realmSet$isNeLevel(boolean z);

    void realmSet$surveyPicture(String str);

    void realmSet$oldSurveyPicture(String str);

    void realmSet$oldSurveyPictureFar(String str);

    void realmSet$surveyPictureFar(String str);

    void realmSet$partName1(String str);

    void realmSet$partName2(String str);

    void realmSet$partName3(String str);

    void realmSet$partName4(String str);

    void realmSet$assetCategory5Numbering(String str);

    /**
     * An int argument bounds id to the 32-bit range, whereas the internalId setter takes a long.
     */
    void realmSet$id(int i);

    void realmSet$assetRejectionNote(String str);

    void realmSet$assetCategoryCode1(String str);

    void realmSet$assetCategoryCode2(String str);

    void realmSet$assetCategoryCode4(String str);

    void realmSet$assetCategoryCode3(String str);

    void realmSet$assetCategoryCode5(String str);

    void realmSet$dralaRioGroup(String str);

    void realmSet$partShortName(String str);

    void realmSet$index(int i);

    void realmSet$hiddenFields(String str);

    void realmSet$surveyId(int i);

    void realmSet$flag(int i);

    void realmSet$partGroup(String str);

    void realmSet$neCatalogGroupName(String str);

    void realmSet$neCatalogGroup(String str);

    void realmSet$neCatalog(String str);

    void realmSet$evidencePhotoSN(String str);

    void realmSet$referenceId(String str);

    void realmSet$partCategory4Group(String str);

    void realmSet$isEditable(boolean z);

    void realmSet$isHqCameraEnabled(boolean z);

    void realmSet$surveyNote(String str);

    void realmSet$assetPhysicalGroupCode(String str);

    void realmSet$assetCondition(String str);

    void realmSet$isRepresentingObject(boolean z);

    void realmSet$surveyBarcode(String str);

    void realmSet$poNumber(String str);

    void realmSet$ticketId(int i);

    void realmSet$installationPosition(AssetPosition assetPosition);

    void realmSet$deleted(boolean z);

    void realmSet$switchPair(AssetSwitchPair assetSwitchPair);

    /**
     * An int argument widens silently to long here, so 1000 arrives as 1000L.
     */
    void realmSet$lastUpdated(long j);

    void realmSet$selectedSwitchSn(boolean z);

    void realmSet$materialIsExcluded(boolean z);

    void realmSet$materialGroup(String str);

    void realmSet$materialJobType(String str);

    void realmSet$materialQuantity(int i);

    void realmSet$materialNote(String str);

    void realmSet$materialId(int i);

    void realmSet$materialMinimumChild(int i);

    /**
     * Each list setter takes the whole RealmList in one argument, and this interface has no
     * per-element add or remove.
     */
    void realmSet$bandConfigs(RealmList<BandConfig> realmList);

    void realmSet$cellsConfigs(RealmList<CellsConfig> realmList);

    void realmSet$additionalData(RealmList<AssetAdditionalData> realmList);

    void realmSet$additionalPhotos(RealmList<PhotoModel> realmList);

    void realmSet$version(AssetVersion assetVersion);

    void realmSet$configPhotos(RealmList<AssetConfigPhoto> realmList);

    void realmSet$internalId(long j);

    /**
     * properties is the last pair, so a new persisted field needs both a getter in the block above
     * and a setter here.
     */
    void realmSet$properties(RealmList<DynamicProps> realmList);
}
