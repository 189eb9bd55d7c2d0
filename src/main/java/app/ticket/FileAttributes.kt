/*
 * Holds a file's name, extension, size and size unit, each nullable.
 */
package app.ticket

data class FileAttributes(val fileName:String?, val fileExtension: String?, val fileSize:Double?, val unit:String?) {

}
