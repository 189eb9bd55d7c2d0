package io.realm;

/** Accessors of the WorkingPermitFile fields that its proxy WorkingPermitFileRealmProxy overrides. */
public interface WorkingPermitFileRealmInterface {
    String realmGet$filePath();
    void realmSet$filePath(String value);
    String realmGet$statusCode();
    void realmSet$statusCode(String value);
    String realmGet$fileType();
    void realmSet$fileType(String value);
    String realmGet$siteOperator();
    void realmSet$siteOperator(String value);
    String realmGet$executorName();
    void realmSet$executorName(String value);
    String realmGet$workscope();
    void realmSet$workscope(String value);
    boolean realmGet$isUploaded();
    void realmSet$isUploaded(boolean value);
    double realmGet$latitude();
    void realmSet$latitude(double value);
    double realmGet$longitude();
    void realmSet$longitude(double value);
    int realmGet$workingPermitId();
    void realmSet$workingPermitId(int value);
    long realmGet$timeStamp();
    void realmSet$timeStamp(long value);
}
