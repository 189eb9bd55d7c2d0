package app.events

/**
 * The query a form's field values are looked up by (FormFields and the states built on it).
 */
interface FormQueryData
