/*
 * Builds the member lookup from a Java class, keeping only members that pass the supplied filter.
 * Methods, Java fields and record components are indexed by name once at construction. The
 * function and property name sets are rebuilt from the class on each read, while field names come
 * from the stored map.
 */
package jvm.members

import kotlin.reflect.jvm.internal.impl.name.Name as f_2
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass as g_2
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaLoadingKt
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMember as q_2
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod as r_2

open class JavaClassMemberScope(
    private val jClass: g_2,
    private val memberFilter: (q_2) -> Boolean
) : ClassMemberScope {
    /**
     * Methods must pass the filter and must not be reported by isObjectMethodInInterface, a test
     * that applies only to methods.
     */
    private val membersAccessor: (r_2) -> Boolean = { m -> memberFilter(m) && !JavaLoadingKt.isObjectMethodInInterface(m) }

    /**
     * Grouped rather than keyed, so overloads sharing a name stay together in one list.
     */
    private val functionsByName =
        jClass.methods.asSequence().filter(membersAccessor).groupBy { it.name }

    /**
     * Properties come from Java fields; associateBy keeps the last field when two share a name.
     */
    private val propertiesByName =
        jClass.fields.asSequence().filter(memberFilter).associateBy { it.name }

    /**
     * Fields here are record components, not Java fields.
     */
    private val fieldsByName =
        jClass.recordComponents.filter(memberFilter).associateBy { it.name }

    override val functionNames: Set<f_2>
        get() = jClass.methods.asSequence().filter(membersAccessor).mapTo(mutableSetOf()) { it.name }

    override fun getFieldByName(name: f_2) = fieldsByName[name]

    override fun getPropertyByName(name: f_2) = propertiesByName[name]

    override val fieldNames: Set<f_2>
        get() = fieldsByName.keys

    override val propertyNames: Set<f_2>
        get() = jClass.fields.asSequence().filter(memberFilter).mapTo(mutableSetOf()) { it.name }

    /**
     * Unknown names give an empty list, not null.
     */
    override fun getFunctionsByName(name: f_2) = functionsByName[name] ?: emptyList()
}
