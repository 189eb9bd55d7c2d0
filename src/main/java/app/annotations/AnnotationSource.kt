package app.annotations

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile
import java.lang.annotation.Annotation

/**
 * Represents the source element of an annotation.
 *
 * Its source file is always [SourceFile.NO_SOURCE_FILE].
 *
 * @property annotation The annotation instance that this source element represents.
 */
class AnnotationSource(val annotation: Annotation) : SourceElement {
    override fun getContainingFile(): SourceFile = SourceFile.NO_SOURCE_FILE
}
