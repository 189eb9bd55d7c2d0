package jvm.members

import b10.f_2
import s00.n
import s00.r_2
import s00.w_2

interface ClassMemberScope {
    val functionNames: Set<f_2>
    fun getFieldByName(name: f_2): w_2?
    fun getPropertyByName(name: f_2): n?
    val fieldNames: Set<f_2>
    val propertyNames: Set<f_2>
    /**
     * Returns a collection because overloads share one name.
     */
    fun getFunctionsByName(name: f_2): Collection<r_2>

    /**
     * Shared scope with no members: names are empty sets, single lookups return null, function
     * lookups an empty list.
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
