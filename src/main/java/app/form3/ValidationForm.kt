package app.form3

/** The query state of a form's field values, as RealmServiceFactory names it. */
typealias ValidationForm = FormState2
