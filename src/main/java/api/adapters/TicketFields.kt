package api.adapters

import java.util.Date

/*
 * The values TicketDeltaAdapter sends for changed ticket fields: a code (a lookup's code or name),
 * a text, a list of texts or a date. A required field left empty is sent as "" rather than null.
 */

class CodeField(val code: String?, val required: Boolean)

class TextField(val text: String?, val required: Boolean)

class ListField(val items: List<String>?)

class DateField(val date: Date?)

fun codeValue(field: CodeField): String? = field.code ?: if (field.required) "" else null

fun textValue(field: TextField): String? = field.text ?: if (field.required) "" else null

/** An absent list is sent as an empty one. */
fun listValue(field: ListField): List<String> = field.items.orEmpty()

/** Dates travel as epoch milliseconds. */
fun dateValue(field: DateField): Long? = field.date?.time
