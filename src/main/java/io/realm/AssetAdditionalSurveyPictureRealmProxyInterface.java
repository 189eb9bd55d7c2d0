package io.realm;

/** Accessors of the AssetAdditionalSurveyPicture fields that its proxy AssetAdditionalSurveyPictureRealmProxy overrides. */
public interface AssetAdditionalSurveyPictureRealmProxyInterface {
    long realmGet$internalId();
    void realmSet$internalId(long value);
    String realmGet$surveyPictureBefore();
    void realmSet$surveyPictureBefore(String value);
    String realmGet$surveyPictureProgress();
    void realmSet$surveyPictureProgress(String value);
}
