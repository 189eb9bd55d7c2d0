package api.adapters

/**
 * A form layout field sent either as one string or as a list of strings; StringOrListAdapter
 * reads both forms into the list.
 */
class FormLayout(val items: List<String>)
