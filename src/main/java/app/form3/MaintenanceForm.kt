package app.form3

/** The query state of a maintenance form, as RealmServiceFactory names it. */
typealias MaintenanceForm = FormState
