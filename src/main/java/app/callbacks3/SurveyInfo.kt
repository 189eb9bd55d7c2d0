/*
 * Read-only survey details: survey id and barcode, plus optional NE, physical group, picture and
 * catalog fields.
 */
package app.callbacks3

interface SurveyInfo {
    val neName: String?
    val surveyId: Int
    val neId: String?
    val surveyBarcode: String
    val assetPhysicalgroupCode: String?
    val surveyPicture: String?
    val surveyPictureFar: String?
    val neCatalog: String?
    val neCatalogGroup: String?
}
