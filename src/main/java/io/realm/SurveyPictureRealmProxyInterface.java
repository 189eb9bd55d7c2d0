/*
 * Declares get and set accessors for two string picture properties, before and progress, and a
 * long internal identifier.
 */
package io.realm;

public interface SurveyPictureRealmProxyInterface {
  public String realmGet$surveyPictureBefore();
  public void realmSet$surveyPictureBefore(String value);
  public String realmGet$surveyPictureProgress();
  public void realmSet$surveyPictureProgress(String value);
  public long realmGet$internalId();
  public void realmSet$internalId(long value);
}
