// Stand-in for kotlin-math (dev.romainguy.kotlin.math; not served here): Mat4 (column-major, columns
// x, y, z, w) with the operations the app and the SceneView stand-in use, computed for real.
package dev.romainguy.kotlin.math

data class Mat4(
    var x: Float4 = Float4(x = 1.0f),
    var y: Float4 = Float4(y = 1.0f),
    var z: Float4 = Float4(z = 1.0f),
    var w: Float4 = Float4(w = 1.0f),
) {
    companion object {
        fun identity() = Mat4()
    }

    /**
     * This stub takes only integer columns. kotlin-math also indexes by its MatrixColumn enum,
     * which is missing here.
     */
    operator fun get(column: Int): Float4 = when (column) {
        0 -> x
        1 -> y
        2 -> z
        3 -> w
        else -> throw IllegalArgumentException("column must be in 0..3")
    }

    operator fun get(column: Int, row: Int) = get(column)[row]

    val position: Float3 get() = Float3(w.x, w.y, w.z)

    operator fun times(m: Mat4): Mat4 {
        val t = transpose(this)
        return Mat4(
            Float4(dot(t.x, m.x), dot(t.y, m.x), dot(t.z, m.x), dot(t.w, m.x)),
            Float4(dot(t.x, m.y), dot(t.y, m.y), dot(t.z, m.y), dot(t.w, m.y)),
            Float4(dot(t.x, m.z), dot(t.y, m.z), dot(t.z, m.z), dot(t.w, m.z)),
            Float4(dot(t.x, m.w), dot(t.y, m.w), dot(t.z, m.w), dot(t.w, m.w)),
        )
    }

    operator fun times(v: Float4): Float4 {
        val t = transpose(this)
        return Float4(dot(t.x, v), dot(t.y, v), dot(t.z, v), dot(t.w, v))
    }
}

fun transpose(m: Mat4) = Mat4(
    Float4(m.x.x, m.y.x, m.z.x, m.w.x),
    Float4(m.x.y, m.y.y, m.z.y, m.w.y),
    Float4(m.x.z, m.y.z, m.z.z, m.w.z),
    Float4(m.x.w, m.y.w, m.z.w, m.w.w),
)

fun translation(t: Float3) = Mat4(w = Float4(t, 1.0f))

fun scale(s: Float3) = Mat4(Float4(x = s.x), Float4(y = s.y), Float4(z = s.z))

fun rotation(q: Quaternion): Mat4 {
    val n = normalize(q)
    val (x, y, z, w) = n
    return Mat4(
        Float4(1 - 2 * (y * y + z * z), 2 * (x * y + z * w), 2 * (x * z - y * w), 0f),
        Float4(2 * (x * y - z * w), 1 - 2 * (x * x + z * z), 2 * (y * z + x * w), 0f),
        Float4(2 * (x * z + y * w), 2 * (y * z - x * w), 1 - 2 * (x * x + y * y), 0f),
        Float4(0f, 0f, 0f, 1f),
    )
}

/** Rotation quaternion of the upper-left 3x3 of [m] (assumed orthonormal). */
fun quaternion(m: Mat4): Quaternion {
    val trace = m.x.x + m.y.y + m.z.z
    return if (trace > 0) {
        val s = kotlin.math.sqrt(trace + 1.0f) * 2f
        Quaternion((m.y.z - m.z.y) / s, (m.z.x - m.x.z) / s, (m.x.y - m.y.x) / s, 0.25f * s)
    } else if (m.x.x > m.y.y && m.x.x > m.z.z) {
        val s = kotlin.math.sqrt(1.0f + m.x.x - m.y.y - m.z.z) * 2f
        Quaternion(0.25f * s, (m.y.x + m.x.y) / s, (m.z.x + m.x.z) / s, (m.y.z - m.z.y) / s)
    } else if (m.y.y > m.z.z) {
        val s = kotlin.math.sqrt(1.0f + m.y.y - m.x.x - m.z.z) * 2f
        Quaternion((m.y.x + m.x.y) / s, 0.25f * s, (m.z.y + m.y.z) / s, (m.z.x - m.x.z) / s)
    } else {
        val s = kotlin.math.sqrt(1.0f + m.z.z - m.x.x - m.y.y) * 2f
        Quaternion((m.z.x + m.x.z) / s, (m.z.y + m.y.z) / s, 0.25f * s, (m.x.y - m.y.x) / s)
    }
}

/** Right-handed look-at: a transform at [eye] whose -Z faces [target]. */
fun lookAt(eye: Float3, target: Float3, up: Float3 = Float3(y = 1.0f)): Mat4 = lookTowards(eye, target - eye, up)

fun lookTowards(eye: Float3, forward: Float3, up: Float3 = Float3(y = 1.0f)): Mat4 {
    val f = normalize(forward)
    val r = normalize(cross(f, up))
    val u = normalize(cross(r, f))
    return Mat4(Float4(r, 0f), Float4(u, 0f), Float4(-f, 0f), Float4(eye, 1f))
}
