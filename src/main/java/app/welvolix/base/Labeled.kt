/*
 * A contract for objects that give a display string through getLabel.
 */
package app.welvolix.base

interface Labeled {

    fun getLabel(): String

}
