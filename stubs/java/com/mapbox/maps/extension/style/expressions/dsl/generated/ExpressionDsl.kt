// Stand-in for the Mapbox style expression DSL (com.mapbox.maps.extension.style.expressions.dsl.generated, Mapbox
// Maps SDK, not served here): the top-level builders the app calls.
@file:JvmName("ExpressionDslKt")
package com.mapbox.maps.extension.style.expressions.dsl.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression

fun geometryType(): Expression = Expression.geometryType()
fun get(key: String): Expression = Expression.get(key)
fun literal(value: Double): Expression = Expression.literal(value)
fun literal(value: Long): Expression = Expression.literal(value)
fun literal(value: String): Expression = Expression.literal(value)
fun literal(value: Boolean): Expression = Expression.literal(value)
fun literal(value: List<Any>): Expression = Expression.literal(value)
