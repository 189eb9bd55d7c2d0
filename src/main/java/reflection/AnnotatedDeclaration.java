package reflection;

import java.lang.reflect.AnnotatedElement;
import java.util.List;

public interface AnnotatedDeclaration extends s00.d_2 {
    AnnotatedElement getAnnotatedElement();

    List<AnnotationDescriptor> getAnnotations();

    /**
     * Looks up one annotation of this declaration by its name.
     */
    AnnotationDescriptor findAnnotation(b10.c_2 name);
}
