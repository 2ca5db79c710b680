// Stand-in for kotlin-math (dev.romainguy.kotlin.math; not served here): scalar helpers, computed for real.
package dev.romainguy.kotlin.math

const val PI = 3.1415926536f
const val HALF_PI = PI * 0.5f
const val TWO_PI = PI * 2.0f
const val FPI = PI

fun degrees(v: Float) = v * (180.0f / PI)
fun radians(v: Float) = v * (PI / 180.0f)
fun clamp(x: Float, min: Float, max: Float) = if (x < min) min else (if (x > max) max else x)
fun mix(a: Float, b: Float, x: Float) = a * (1.0f - x) + b * x
