// Stand-in for kotlin-math (dev.romainguy.kotlin.math; not served here): Quaternion and rotation
// orders as the app calls them, computed for real (angles in degrees, as kotlin-math's Euler helpers).
package dev.romainguy.kotlin.math

import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Builds rotation quaternions from an axis and angle, or from Euler angles by multiplying the
 * three single-axis quaternions in the order's yaw, pitch, roll sequence, with angles in degrees.
 * Euler angles come back by turning the normalized quaternion into a rotation matrix and reading
 * its elements with asin and atan2 for the given order, clamping the asin input to [-1, 1].
 */
enum class RotationsOrder(val yaw: VectorComponent, val pitch: VectorComponent, val roll: VectorComponent) {
    XYZ(VectorComponent.X, VectorComponent.Y, VectorComponent.Z),
    XZY(VectorComponent.X, VectorComponent.Z, VectorComponent.Y),
    YXZ(VectorComponent.Y, VectorComponent.X, VectorComponent.Z),
    YZX(VectorComponent.Y, VectorComponent.Z, VectorComponent.X),
    ZXY(VectorComponent.Z, VectorComponent.X, VectorComponent.Y),
    ZYX(VectorComponent.Z, VectorComponent.Y, VectorComponent.X),
}

enum class VectorComponent { X, Y, Z, W, R, G, B, A, S, T, P, Q }

data class Quaternion(var x: Float = 0.0f, var y: Float = 0.0f, var z: Float = 0.0f, var w: Float = 1.0f) {
    constructor(v: Float3, w: Float = 0.0f) : this(v.x, v.y, v.z, w)

    companion object {
        /** [angle] in degrees about [axis]. */
        fun fromAxisAngle(axis: Float3, angle: Float): Quaternion {
            val r = radians(angle) * 0.5f
            val n = normalize(axis)
            val s = sin(r)
            return Quaternion(n.x * s, n.y * s, n.z * s, cos(r))
        }

        /** Euler angles [d] in degrees, applied in [order] (the first letter is the outermost axis). */
        fun fromEuler(d: Float3, order: RotationsOrder = RotationsOrder.ZYX): Quaternion {
            val qx = fromAxisAngle(Float3(1f, 0f, 0f), d.x)
            val qy = fromAxisAngle(Float3(0f, 1f, 0f), d.y)
            val qz = fromAxisAngle(Float3(0f, 0f, 1f), d.z)
            fun q(c: VectorComponent) = when (c) {
                VectorComponent.X -> qx
                VectorComponent.Y -> qy
                else -> qz
            }
            return q(order.yaw) * q(order.pitch) * q(order.roll)
        }
    }

    operator fun unaryMinus() = Quaternion(-x, -y, -z, -w)
    operator fun plus(q: Quaternion) = Quaternion(x + q.x, y + q.y, z + q.z, w + q.w)
    operator fun minus(q: Quaternion) = Quaternion(x - q.x, y - q.y, z - q.z, w - q.w)
    operator fun times(v: Float) = Quaternion(x * v, y * v, z * v, w * v)
    operator fun div(v: Float) = Quaternion(x / v, y / v, z / v, w / v)

    operator fun times(q: Quaternion) = Quaternion(
        w * q.x + x * q.w + y * q.z - z * q.y,
        w * q.y - x * q.z + y * q.w + z * q.x,
        w * q.z + x * q.y - y * q.x + z * q.w,
        w * q.w - x * q.x - y * q.y - z * q.z,
    )

    /** Rotates [v] by this (unit) quaternion. */
    operator fun times(v: Float3): Float3 {
        val p = this * Quaternion(v, 0f) * conjugate(this)
        return Float3(p.x, p.y, p.z)
    }

    val xyz: Float3 get() = Float3(x, y, z)

    fun toEulerAngles(order: RotationsOrder = RotationsOrder.ZYX): Float3 = eulerAngles(this, order)

    fun toMatrix(): Mat4 = rotation(this)
}

fun conjugate(q: Quaternion) = Quaternion(-q.x, -q.y, -q.z, q.w)
fun dot(a: Quaternion, b: Quaternion) = a.x * b.x + a.y * b.y + a.z * b.z + a.w * b.w
fun length(q: Quaternion) = sqrt(dot(q, q))
fun normalize(q: Quaternion) = q / length(q)
fun inverse(q: Quaternion) = conjugate(q) / dot(q, q)

/** Euler angles in degrees; [order] names the axes from the outermost rotation to the innermost. */
fun eulerAngles(q: Quaternion, order: RotationsOrder = RotationsOrder.ZYX): Float3 {
    val m = rotation(normalize(q))
    // m[col][row]; element (row r, col c)
    fun e(r: Int, c: Int) = m[c][r]
    val out = Float3()
    when (order) {
        RotationsOrder.XYZ -> {
            out.y = asin(clamp(e(0, 2), -1f, 1f))
            out.x = atan2(-e(1, 2), e(2, 2)); out.z = atan2(-e(0, 1), e(0, 0))
        }
        RotationsOrder.XZY -> {
            out.z = asin(-clamp(e(0, 1), -1f, 1f))
            out.x = atan2(e(2, 1), e(1, 1)); out.y = atan2(e(0, 2), e(0, 0))
        }
        RotationsOrder.YXZ -> {
            out.x = asin(-clamp(e(1, 2), -1f, 1f))
            out.y = atan2(e(0, 2), e(2, 2)); out.z = atan2(e(1, 0), e(1, 1))
        }
        RotationsOrder.YZX -> {
            out.z = asin(clamp(e(1, 0), -1f, 1f))
            out.x = atan2(-e(1, 2), e(1, 1)); out.y = atan2(-e(2, 0), e(0, 0))
        }
        RotationsOrder.ZXY -> {
            out.x = asin(clamp(e(2, 1), -1f, 1f))
            out.y = atan2(-e(2, 0), e(2, 2)); out.z = atan2(-e(0, 1), e(1, 1))
        }
        RotationsOrder.ZYX -> {
            out.y = asin(-clamp(e(2, 0), -1f, 1f))
            out.x = atan2(e(2, 1), e(2, 2)); out.z = atan2(e(1, 0), e(0, 0))
        }
    }
    return Float3(degrees(out.x), degrees(out.y), degrees(out.z))
}
