/*
 * Forms a base for lazy Java scopes that have no dispatch receiver, take method signatures as
 * given and add no properties beyond the declared ones; subclasses supply the rest of the scope
 * behavior.
 */
package jvm.members

import kotlin.reflect.jvm.internal.impl.name.Name as f_2
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor as c1_2
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as m1_2
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor as t1_2
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor as z0_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext as k_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope as t0_2
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod as r_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType

abstract class JavaStaticClassScope(c: k_2) : t0_2(c, null) {
    override fun getDispatchReceiverParameter(): c1_2? = null
    /**
     * Builds the signature straight from the inputs: the return type, value parameters and type
     * parameters pass through unchanged, with null as the second argument, a false flag and an
     * empty list, so nothing is adjusted.
     */
    override fun resolveMethodSignature(
        method: r_2,
        methodTypeParameters: List<m1_2>,
        returnType: KotlinType,
        valueParameters: List<t1_2>,
    ): t0_2.MethodSignatureData = t0_2.MethodSignatureData(returnType, null, valueParameters, methodTypeParameters, false, emptyList())

    /**
     * Leaves the result untouched, so only declared properties appear.
     */
    override fun computeNonDeclaredProperties(name: f_2, result: MutableCollection<z0_2>) {}
}
