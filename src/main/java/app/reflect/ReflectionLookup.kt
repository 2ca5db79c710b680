/*
 * Maps between Kotlin reflection objects and the Java constructors, methods and fields behind
 * them, in both directions. The Kotlin-to-Java lookups go through L_2 and cast the result to the
 * expected Java type, yielding null when the cast fails. The Java-to-Kotlin lookups scan candidate
 * Kotlin members and return the one whose Java counterpart equals the receiver, so they rely on
 * the Kotlin-to-Java functions.
 */
package app.reflect

import Lq.a_2
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import jq.x_2
import kq.d_2
import mq.A_2
import mq.L_2
import mq.t_2
import xq.f_2
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.KType

/**
 * This reads the same value as getJavaMethod; the safe cast decides which of the two returns
 * non-null.
 */
fun KFunction<*>.getJavaConstructor(): Constructor<*>? =
    L_2.b(this)?.I()?.c() as? java.lang.reflect.Constructor<*>

fun KProperty<*>.getJavaField(): Field? = L_2.d(this)?.T()

fun KProperty<*>.getJavaGetter(): Method? = getter.getJavaMethod()

fun KFunction<*>.getJavaMethod(): Method? = L_2.b(this)?.I()?.c() as? Method

fun KMutableProperty<*>.getJavaSetter(): Method? = setter.getJavaMethod()

fun KType.javaType(): Type = (this as A_2).f() ?: x_2.f(this)

private fun Member.memberKotlinClass(): KDeclarationContainer? = when (f_2.c.a(this.declaringClass)?.b()?.c()) {
    // Only the file facade and multifile kinds yield a container; any other kind, or a null
    // lookup, yields null.
    a_2.a_3.FILE_FACADE, a_2.a_3.MULTIFILE_CLASS, a_2.a_3.MULTIFILE_CLASS_PART ->
        t_2(this.declaringClass)
    else -> null
}

/**
 * Matches by equality of the Java constructor, so a constructor that has no Kotlin counterpart
 * returns null.
 */
fun Constructor<*>.constructorKotlinFunction(): KFunction<*>? = this.declaringClass.kotlin.constructors.find { it.getJavaConstructor() == this }

fun Method.methodKotlinFunction(): KFunction<*>? {
    // Static methods are first looked up as top-level functions on the facade container; if one is
    // found, its search result is returned even when that result is null.
    if (Modifier.isStatic(this.modifiers)) {
        this.memberKotlinClass()?.let { kotlinClass ->
            return kotlinClass.members.filterIsInstance<KFunction<*>>().find { it.getJavaMethod() == this }
        }
        // Look for a companion function with the same name, parameter types and return type
        d_2.a(this.declaringClass.kotlin)?.let { companionClass ->
            d_2.d(companionClass).firstOrNull { function ->
                function.getJavaMethod()?.let {
                    // Parameter arrays are compared by content, since == on two arrays would
                    // compare references.
                    it.name == this.name && it.parameterTypes.contentEquals(this.parameterTypes) && it.returnType == this.returnType
                } ?: false
            }?.let { return it }
        }
    }
    // Instance methods, and static ones not found above, are matched against d_2.d of the
    // declaring class.
    return d_2.d(this.declaringClass.kotlin).find { it.getJavaMethod() == this }
}

fun Field.fieldKotlinProperty(): KProperty<*>? {
    // Synthetic fields return null without any search.
    if (this.isSynthetic) return null

    this.memberKotlinClass()?.let { kotlinClass ->
        return kotlinClass.members.filterIsInstance<KProperty<*>>().find { it.getJavaField() == this }
    }
    return d_2.e(this.declaringClass.kotlin).find { it.getJavaField() == this }
}
