/*
 * Three constants; their declared order gives ordinals zero to two.
 */
package result

enum class DispatchType {
    Dispatch,
    Redispatch,
    ToTelkom
}
