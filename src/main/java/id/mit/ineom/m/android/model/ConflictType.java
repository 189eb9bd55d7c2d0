/*
 * Lists the two conflict kinds, photo and text; the enum is package-private, so only this package
 * can use it.
 */
package id.mit.ineom.m.android.model;

enum ConflictType {
    PHOTO,
    TEXT
}
