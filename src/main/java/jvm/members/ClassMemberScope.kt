/*
 * Declares a name-keyed lookup over a class's functions, fields and properties, each with a set of
 * names and a getter per name, plus a singleton that answers every query with nothing.
 */
package jvm.members

import kotlin.reflect.jvm.internal.impl.name.Name as f_2
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField as n
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod as r_2
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaRecordComponent as w_2

interface ClassMemberScope {
    val functionNames: Set<f_2>
    fun getFieldByName(name: f_2): w_2?
    fun getPropertyByName(name: f_2): n?
    val fieldNames: Set<f_2>
    val propertyNames: Set<f_2>
    fun getFunctionsByName(name: f_2): Collection<r_2>

    /**
     * Gives null for single lookups, an empty list for functions and a new empty set from each
     * name property.
     */
    object EmptyClassMemberScope : ClassMemberScope {
        override val functionNames: Set<f_2> get() = setOf()
        override fun getFieldByName(name: f_2) = null
        override fun getPropertyByName(name: f_2) = null
        override val fieldNames: Set<f_2> get() = setOf()
        override val propertyNames: Set<f_2> get() = setOf()
        override fun getFunctionsByName(name: f_2) = listOf<r_2>()
    }
}
