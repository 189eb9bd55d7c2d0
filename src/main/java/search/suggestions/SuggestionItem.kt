/*
 * Suggestion entry with value equality on both id and text, and a matching hash code so equal
 * items also hash equally.
 */
package search.suggestions

class SuggestionItem(val id: Int, val suggestionText: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuggestionItem) return false

        if (id != other.id) return false
        if (suggestionText != other.suggestionText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        // Multiplying by 31 before adding folds id and text into one hash, so items that differ in
        // either field usually hash differently.
        result = 31 * result + suggestionText.hashCode()
        return result
    }

    override fun toString(): String {
        return "SuggestionItem(id=$id, suggestionText=$suggestionText)"
    }

}
