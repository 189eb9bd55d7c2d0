package io.realm;

import id.mit.ineom.m.android.db.AssetNNumberParam;
import id.mit.ineom.m.android.db.AssetNSelectionParam;
import id.mit.ineom.m.android.db.AssetNTextParam;

/** Accessors of the DynamicProps fields, as Realm's annotation processor generates them for the model. */
public interface DynamicPropsRealmProxyInterface {
    String realmGet$evaluator();
    String realmGet$extraDataJson();
    int realmGet$index();
    boolean realmGet$isVisible();
    int realmGet$key();
    String realmGet$label();
    String realmGet$localId();
    AssetNNumberParam realmGet$numberParam();
    AssetNSelectionParam realmGet$selectionParam();
    AssetNTextParam realmGet$textParam();
    String realmGet$type();
    String realmGet$unit();
    String realmGet$value();
    void realmSet$evaluator(String evaluator);
    void realmSet$extraDataJson(String extra_data);
    void realmSet$index(int index);
    void realmSet$isVisible(boolean isVisible);
    void realmSet$key(int key);
    void realmSet$label(String label);
    void realmSet$localId(String localId);
    void realmSet$numberParam(AssetNNumberParam numberParam);
    void realmSet$selectionParam(AssetNSelectionParam selectionParam);
    void realmSet$textParam(AssetNTextParam textParam);
    void realmSet$type(String type);
    void realmSet$unit(String unit);
    void realmSet$value(String value);
}
