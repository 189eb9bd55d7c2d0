/*
 * Field-name constants matching AssetAdditionalSurveyPicture's three fields, so query code can
 * refer to them without repeating literals.
 */
package id.mit.ineom.m.android.db;

/**
 * QUERY HELPER FOR {@link AssetAdditionalSurveyPicture}
 */
public final class AssetAdditionalSurveyPictureFields {
    public static final String INTERNAL_ID               = "internalId";
    public static final String SURVEY_PICTURE_BEFORE     = "surveyPictureBefore";
    public static final String SURVEY_PICTURE_PROGRESS   = "surveyPictureProgress";
}
