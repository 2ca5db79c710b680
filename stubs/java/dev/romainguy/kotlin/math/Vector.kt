// Stand-in for kotlin-math (dev.romainguy.kotlin.math, used by SceneView; not served here): the vector
// types and functions the app calls, computed for real.
@file:Suppress("NOTHING_TO_INLINE")

package dev.romainguy.kotlin.math

import kotlin.math.sqrt

data class Float2(var x: Float = 0.0f, var y: Float = 0.0f) {
    constructor(v: Float) : this(v, v)

    operator fun plus(v: Float2) = Float2(x + v.x, y + v.y)
    operator fun minus(v: Float2) = Float2(x - v.x, y - v.y)
    operator fun times(v: Float) = Float2(x * v, y * v)
    operator fun div(v: Float) = Float2(x / v, y / v)
}

data class Float3(var x: Float = 0.0f, var y: Float = 0.0f, var z: Float = 0.0f) {
    constructor(v: Float) : this(v, v, v)
    constructor(v: Float2, z: Float = 0.0f) : this(v.x, v.y, z)

    operator fun get(index: Int): Float = when (index) {
        0 -> x
        1 -> y
        2 -> z
        else -> throw IllegalArgumentException("index must be in 0..2")
    }

    operator fun set(index: Int, v: Float) {
        when (index) {
            0 -> x = v
            1 -> y = v
            2 -> z = v
            else -> throw IllegalArgumentException("index must be in 0..2")
        }
    }

    operator fun unaryMinus() = Float3(-x, -y, -z)
    operator fun plus(v: Float) = Float3(x + v, y + v, z + v)
    operator fun minus(v: Float) = Float3(x - v, y - v, z - v)
    operator fun times(v: Float) = Float3(x * v, y * v, z * v)
    operator fun div(v: Float) = Float3(x / v, y / v, z / v)
    operator fun plus(v: Float3) = Float3(x + v.x, y + v.y, z + v.z)
    operator fun minus(v: Float3) = Float3(x - v.x, y - v.y, z - v.z)
    operator fun times(v: Float3) = Float3(x * v.x, y * v.y, z * v.z)
    operator fun div(v: Float3) = Float3(x / v.x, y / v.y, z / v.z)

    /**
     * Only the xy swizzle exists here. kotlin-math's Float3 also has the other swizzles and the r,
     * g, b and s, t, p component aliases.
     */
    val xy: Float2 get() = Float2(x, y)
}

data class Float4(var x: Float = 0.0f, var y: Float = 0.0f, var z: Float = 0.0f, var w: Float = 0.0f) {
    constructor(v: Float) : this(v, v, v, v)
    constructor(v: Float3, w: Float = 0.0f) : this(v.x, v.y, v.z, w)

    operator fun get(index: Int): Float = when (index) {
        0 -> x
        1 -> y
        2 -> z
        3 -> w
        else -> throw IllegalArgumentException("index must be in 0..3")
    }

    operator fun set(index: Int, v: Float) {
        when (index) {
            0 -> x = v
            1 -> y = v
            2 -> z = v
            3 -> w = v
            else -> throw IllegalArgumentException("index must be in 0..3")
        }
    }

    operator fun unaryMinus() = Float4(-x, -y, -z, -w)
    operator fun plus(v: Float4) = Float4(x + v.x, y + v.y, z + v.z, w + v.w)
    operator fun minus(v: Float4) = Float4(x - v.x, y - v.y, z - v.z, w - v.w)
    operator fun times(v: Float) = Float4(x * v, y * v, z * v, w * v)
    operator fun div(v: Float) = Float4(x / v, y / v, z / v, w / v)

    val xyz: Float3 get() = Float3(x, y, z)
}

inline operator fun Float.times(v: Float3) = Float3(this * v.x, this * v.y, this * v.z)

inline fun dot(a: Float3, b: Float3) = a.x * b.x + a.y * b.y + a.z * b.z
inline fun dot(a: Float4, b: Float4) = a.x * b.x + a.y * b.y + a.z * b.z + a.w * b.w
inline fun cross(a: Float3, b: Float3) =
    Float3(a.y * b.z - a.z * b.y, a.z * b.x - a.x * b.z, a.x * b.y - a.y * b.x)
inline fun length(v: Float3) = sqrt(dot(v, v))
inline fun length(v: Float4) = sqrt(dot(v, v))
inline fun length2(v: Float3) = dot(v, v)
inline fun distance(a: Float3, b: Float3) = length(a - b)
fun normalize(v: Float3): Float3 {
    val l = 1.0f / length(v)
    return Float3(v.x * l, v.y * l, v.z * l)
}
fun normalize(v: Float4): Float4 {
    val l = 1.0f / length(v)
    return Float4(v.x * l, v.y * l, v.z * l, v.w * l)
}
inline fun abs(v: Float3) = Float3(kotlin.math.abs(v.x), kotlin.math.abs(v.y), kotlin.math.abs(v.z))
inline fun min(a: Float3, b: Float3) = Float3(minOf(a.x, b.x), minOf(a.y, b.y), minOf(a.z, b.z))
inline fun max(a: Float3, b: Float3) = Float3(maxOf(a.x, b.x), maxOf(a.y, b.y), maxOf(a.z, b.z))
inline fun mix(a: Float3, b: Float3, x: Float) = Float3(a.x * (1 - x) + b.x * x, a.y * (1 - x) + b.y * x, a.z * (1 - x) + b.z * x)
