package api.json

/**
 * Declaration order sets ordinal(); inserting entries before the last shifts later ordinals.
 */
enum class DesignMode {
    DESIGN_DEFAULT,

    /** aka UI 1.1 Design */
    DESIGN_FLOW_UI_1_1,
}
