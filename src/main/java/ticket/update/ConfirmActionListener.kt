package ticket.update

/**
 * Implemented by the screen that hosts a ticket's form fields (the ticket list and detail
 * activities, the WFM bottom sheets, the relation filter). FormFieldView looks it up from its
 * enclosing fragment, else from its activity.
 */
interface ConfirmActionListener
