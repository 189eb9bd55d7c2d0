package id.mit.ineom.m.android.model

/**
 * name, logicScript and value are fixed (logicScript and value may be absent), while index and the three flags can change.
 */
interface EvaluatedComponent {
    val name: String
    val logicScript: String?
    val value: String?
    var index: Int
    var isReadOnly: Boolean
    var isVisible: Boolean
    var isRequired: Boolean
}
