package app.maintenance

/**
 * Rules by form type id (FormStore.toFormTypeId: 100 default, 101 other, 201 ETSA).
 */
object FormTypeRules {
    private const val FORM_TYPE_ETSA = 201

    /**
     * ETSA forms go through approval (etsarequestapproval, etsapmapproval), so a submitted one stays
     * open until it is approved; other forms close on submission.
     */
    fun requiresApproval(formTypeId: Int): Boolean = formTypeId == FORM_TYPE_ETSA
}
