/*
 * Extends JavaAnnotationOwner with the reflective AnnotatedElement behind a declaration, its
 * annotation list, and lookup of one annotation by FqName.
 */
package reflection;

import java.lang.reflect.AnnotatedElement;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;

public interface AnnotatedDeclaration extends kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner {
    AnnotatedElement getAnnotatedElement();

    List<JavaAnnotation> getAnnotations();

    JavaAnnotation findAnnotation(kotlin.reflect.jvm.internal.impl.name.FqName name);
}
