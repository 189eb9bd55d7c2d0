/*
 * Provides random strings and reflection-based field descriptions, where describeFields turns an
 * object's declared fields into FieldInfo rows with splitCamelCase labels and the raw field name
 * as the guide key.
 */
package app.inventory

object DummyDataUtil {
    /**
     * A character class is picked before a character in it, so each digit is likelier than each
     * letter; the default length 10..20 is drawn per call.
     */
    fun randomAlphanumeric(len: Int = IntRange(10, 20).random()): String {
        val charSets = mutableListOf(
            CharRange('a', 'z'),
            CharRange('A', 'Z'),
            CharRange('0', '9'))
        return buildString {
            repeat (len) {
                append("${charSets.random().random()}")
            }
        }
    }

    /**
     * Describe the field names and values
     * @param any: an object that we want to describe
     */
    fun describeFields(any: Any, guideMap: Map<String, String>?): List<FieldInfo> {
        // Only fields declared on the runtime class are read; id and groupId are skipped in any
        // letter case.
        val fields = any::class.java.declaredFields
            .filterNot {
                    it.name.equals("id", ignoreCase = true)
                    || it.name.equals("groupId", ignoreCase = true)
        }
        return fields.map {
            val name = it.name
                .splitCamelCase()
                .joinToString(" ")
            val access = it.isAccessible
            // Access is forced for the read and then restored; a null value becomes an empty
            // string.
            it.isAccessible = true
            val value = "${it.get(any) ?: ""}"
            it.isAccessible = access
            FieldInfo(name, value, guideMap?.get(it.name))
        }
    }

    fun String.splitCamelCase(): List<String> {
        val result = mutableListOf<String>()
        var lastC = 0
        var index = 0
        // each uppercase letter starts a new word
        for (c in this)
        {
            // Example: "serialNumber" splits at the N into "Serial" and "Number".
            if (c.isUpperCase())
            {
                result.add(get(lastC).uppercase() + substring(lastC + 1, index))
                lastC = index
            }
            index++
        }
        val last = get(lastC).uppercase() + substring(lastC + 1, index)
        if (!last.isBlank())
            result.add(last)
        return result
    }
}
