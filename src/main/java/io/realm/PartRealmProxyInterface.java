package io.realm;

/**
 * Accessor pairs for a part's persisted fields, which its proxy PartRealmProxy overrides.
 */
public interface PartRealmProxyInterface {
    String realmGet$assetGroupCode();
    int realmGet$assetGroupId();
    String realmGet$assetGroupName();
    String realmGet$brandName();
    String realmGet$code();
    String realmGet$detail();
    int realmGet$id();
    String realmGet$name();
    String realmGet$partCategory1Code();
    int realmGet$partCategory1Id();
    String realmGet$partCategory1Name();
    String realmGet$partCategory2Code();
    int realmGet$partCategory2Id();
    String realmGet$partCategory2Name();
    String realmGet$partCategory3Code();
    int realmGet$partCategory3Id();
    String realmGet$partCategory3Name();
    String realmGet$partCategory4Code();
    int realmGet$partCategory4Id();
    String realmGet$partCategory4Name();
    String realmGet$partCategory5Code();
    int realmGet$partCategory5Id();
    String realmGet$partCategory5Name();
    String realmGet$properties();
    RealmList realmGet$surveyQuestions();
    void realmSet$assetGroupCode(String assetGroupCode);
    void realmSet$assetGroupId(int assetGroupId);
    void realmSet$assetGroupName(String assetGroupName);
    void realmSet$brandName(String brandName);
    void realmSet$code(String code);
    void realmSet$detail(String detail);
    void realmSet$id(int id);
    void realmSet$name(String name);
    void realmSet$partCategory1Code(String partCategory1Code);
    void realmSet$partCategory1Id(int partCategory1Id);
    void realmSet$partCategory1Name(String partCategory1Name);
    void realmSet$partCategory2Code(String partCategory2Code);
    void realmSet$partCategory2Id(int partCategory2Id);
    void realmSet$partCategory2Name(String partCategory2Name);
    void realmSet$partCategory3Code(String partCategory3Code);
    void realmSet$partCategory3Id(int partCategory3Id);
    void realmSet$partCategory3Name(String partCategory3Name);
    void realmSet$partCategory4Code(String partCategory4Code);
    void realmSet$partCategory4Id(int partCategory4Id);
    void realmSet$partCategory4Name(String partCategory4Name);
    void realmSet$partCategory5Code(String partCategory5Code);
    void realmSet$partCategory5Id(int partCategory5Id);
    void realmSet$partCategory5Name(String partCategory5Name);
    void realmSet$properties(String properties);
    void realmSet$surveyQuestions(RealmList<id.mit.ineom.m.android.db.AssetAdditionalData> surveyQuestions);
}
