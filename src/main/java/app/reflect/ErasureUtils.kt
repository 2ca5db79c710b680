/*
 * Computes the JVM erasure of a Kotlin classifier or type. A class erases to itself, and a type
 * parameter erases through one of its upper bounds, recursing through typeErasure until a class is
 * reached.
 */
package app.reflect

import Qp.v_2
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import mq.A_2
import mq.D_2
import sq.e_2
import sq.f_2

internal fun KClassifier.classifierErasure(): KClass<*> = when (this) {
    is KClass<*> -> this
    is KTypeParameter -> {
        // Prefer an upper bound whose classifier is a class that is neither an interface nor an annotation class
        val upperBound = upperBounds
            .firstOrNull {
                // A bound that doesn't cast to e_2 gives a null classDescriptor and is skipped by
                // this filter.
                val classDescriptor = (it as A_2).m().J0().p() as? e_2
                classDescriptor != null && classDescriptor.i() != f_2.INTERFACE && classDescriptor.i() != f_2.ANNOTATION_CLASS
            }
            ?: v_2.t0(upperBounds)
        // A null bound erases to Any::class.
        upperBound?.typeErasure() ?: Any::class
    }
    else -> throw D_2("Cannot calculate JVM erasure for type: $this")
}

internal fun KType.typeErasure(): KClass<*> =
    classifier?.classifierErasure() ?: throw D_2("Cannot calculate JVM erasure for type: $this")
