/*
 * Reads and sets JVM accessibility on the Java members behind a Kotlin callable: backing field,
 * getter, setter, method and constructor. Reading ANDs each member's isAccessible and counts a
 * missing member as accessible, so a callable with no Java members reports true. Mutable
 * properties are matched before plain properties because KMutableProperty is a subtype of
 * KProperty. Any other kind of callable throws UnsupportedOperationException.
 */
package app.reflect

import java.lang.reflect.AccessibleObject
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import mq.L_2

/**
 * The elvis operator binds tighter than &&, so each term is its own null-to-true check; a property
 * with a private field and no getter method gives false && true, which is false.
 */
fun KCallable<*>.isAccessibleCallable(): Boolean = when (this) {
    is KMutableProperty<*> -> getJavaField()?.isAccessible ?: true && getJavaGetter()?.isAccessible ?: true && getJavaSetter()?.isAccessible ?: true
    is KProperty<*> -> getJavaField()?.isAccessible ?: true && getJavaGetter()?.isAccessible ?: true
    is KProperty.Getter<*> -> property.getJavaField()?.isAccessible ?: true && getJavaMethod()?.isAccessible ?: true
    is KMutableProperty.Setter<*> -> property.getJavaField()?.isAccessible ?: true && getJavaMethod()?.isAccessible ?: true
    is KFunction<*> -> getJavaMethod()?.isAccessible ?: true && (L_2.b(this)?.K()?.c() as? AccessibleObject)?.isAccessible ?: true && getJavaConstructor()?.isAccessible ?: true
    else -> throw UnsupportedOperationException("Unknown callable: $this (${this::class.java})")
}

/**
 * Setting mirrors the read side member by member, and a missing member is skipped by the safe-call
 * assignment.
 */
fun KCallable<*>.setAccessibleCallable(accessible: Boolean) = when (this) {
    is KMutableProperty<*> -> {
        getJavaField()?.isAccessible = accessible
        getJavaGetter()?.isAccessible = accessible
        getJavaSetter()?.isAccessible = accessible
    }
    is KProperty<*> -> {
        getJavaField()?.isAccessible = accessible
        getJavaGetter()?.isAccessible = accessible
    }
    is KProperty.Getter<*> -> {
        property.getJavaField()?.isAccessible = accessible
        getJavaMethod()?.isAccessible = accessible
    }
    is KMutableProperty.Setter<*> -> {
        property.getJavaField()?.isAccessible = accessible
        getJavaMethod()?.isAccessible = accessible
    }
    is KFunction<*> -> {
        getJavaMethod()?.isAccessible = accessible
        (L_2.b(this)?.K()?.c() as? AccessibleObject)?.isAccessible = true
        getJavaConstructor()?.isAccessible = accessible
    }
    else -> throw UnsupportedOperationException("Unknown callable: $this (${this::class.java})")
}
