package jvm.members

import b10.f_2
import c00.c1_2
import c00.m1_2
import c00.t1_2
import c00.z0_2
import app.javaannotations.k_2
import jvm.members.t0_2
import s00.r_2

abstract class JavaStaticClassScope(c: k_2) : t0_2(c) {
    override fun O(): c1_2? = null
    /**
     * The given types pass straight through; the other arguments are always null, false and an
     * empty list.
     */
    override fun Y(
        method: r_2,
        methodTypeParameters: List<m1_2>,
        returnType: t10.t0_2,
        valueParameters: List<t1_2>,
    ): t0_2.a_2 = t0_2.a_2(returnType, null, valueParameters, methodTypeParameters, false, emptyList())

    /**
     * Adds nothing to result, whatever the name.
     */
    override fun C(name: f_2, result: MutableCollection<z0_2>) {}
}
