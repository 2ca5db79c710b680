package app.rendering

import app.geometry.Float2
import app.geometry.Vector3
import app.geometry.VectorMath
import com.google.android.filament.Box
import com.google.android.filament.Engine
import com.google.android.filament.IndexBuffer
import com.google.android.filament.RenderableManager
import com.google.android.filament.VertexBuffer
import kotlin.math.cos
import kotlin.math.sin

class CylinderMesh private constructor(
    primitiveType: RenderableManager.PrimitiveType,
    vertices: List<Vertex>,
    vertexBuffer: VertexBuffer,
    indices: List<List<Int>>,
    indexBuffer: IndexBuffer,
    offsets: List<Int?>,
    boundingBox: Box,
    private val radius: Float,
    private val height: Float,
    private val center: Vector3,
    private val sides: Int
) : Mesh(
    primitiveType,
    vertices,
    vertexBuffer,
    indices,
    indexBuffer,
    offsets,
    boundingBox
) {
    class Builder : Mesh.Builder(RenderableManager.PrimitiveType.TRIANGLES) {

        private var radius: Float = DEFAULT_RADIUS
        private var height: Float = DEFAULT_HEIGHT
        private var center: Vector3 = DEFAULT_CENTER
        private var sides: Int = DEFAULT_SIDES

        /**
         * Sets the radius of the cylinder in modeling space.
         * (Think about the 2D circles that compose the cylinder.)
         */
        fun setRadius(radius: Float): Builder {
            this.radius = radius
            return this
        }

        /** Sets the height of the cylinder along the y-axis in modeling space. */
        fun setHeight(height: Float): Builder {
            this.height = height
            return this
        }

        /** (Optional) Sets the center of the cylinder centered at an origin in modeling space. */
        fun setCenter(center: Vector3): Builder {
            this.center = center
            return this
        }

        /** (Optional) Sets the number of sides representing the circle. */
        fun setSides(sides: Int): Builder {
            this.sides = sides
            return this
        }

        fun build(engine: Engine): CylinderMesh {
            // vertices and indices must be set before buildWith, and create reads them back.
            vertices = createCylinder(radius, height, center, sides)
            indices = buildIndices(sides)
            return buildWith(engine, ::create)
        }

        private fun create(
            vertexBuffer: VertexBuffer,
            indexBuffer: IndexBuffer,
            offsets: List<Int?>,
            boundingBox: Box
        ): CylinderMesh{
            return CylinderMesh(
                primitiveType,
                vertices,
                vertexBuffer,
                indices,
                indexBuffer,
                offsets,
                boundingBox,
                radius,
                height,
                center,
                sides
            )
        }
    }

    public companion object {
        private const val DEFAULT_RADIUS: Float = 1.0f
        private const val DEFAULT_HEIGHT: Float = 2.0f
        private val DEFAULT_CENTER: Vector3 = Vector3(0.0f)
        private const val DEFAULT_SIDES: Int = 24

        /// Use to create a new cylinder given a radius, height, center, and number of sides.
        ///
        /// - parameter radius: The radius of the cylinder in modeling space.
        /// - parameter height: The height of the cylinder along the y-axis in modeling space.
        /// - parameter center: The center of the cylinder centered at an origin in modeling space.
        /// - parameter sides: The number of sides representing the circle.
        ///
        /// - returns: The vertices of the cylinder.
        ///
        fun createCylinder(
            radius: Float,
            height: Float,
            center: Vector3,
            sides: Int
        ): List<Vertex> {
            val vertices = mutableListOf<Vertex>()
            val halfHeight = height / 2
            // With the default 24 sides, theta is 2π / 24, about 0.2618 rad (15°).
            val theta: Float = (2 * Math.PI).toFloat() / sides

            var topSideRing = mutableListOf<Vertex>()
            var bottomCapRing = mutableListOf<Vertex>()
            var topCapRing = mutableListOf<Vertex>()

            var index = 0
            var angle = 0.0f
            // The <= bound gives sides + 1 vertices per ring. The last one repeats the first
            // position with u = 1.0, so texture coordinates do not wrap across the seam.
            while (index <= sides) {
                // triangle strip for sides
                var modelPosition = Vector3(
                    x = cos(angle) * radius,
                    y = -halfHeight,
                    z = sin(angle) * radius
                )
                modelPosition = Vector3(
                    x = modelPosition.x + center.x,
                    y = modelPosition.y + center.y,
                    z = modelPosition.z + center.z
                )

                var modelNormal = VectorMath.normalize(
                    Vector3(x = cos(angle), y = 0.0f, z = sin(angle))
                )
                vertices.add(
                    Vertex(
                        modelPosition,
                        modelNormal,
                        Float2(
                            x = index.toFloat() * (1.0f / sides),
                            y = 0.0f
                        )
                    )
                )

                // bottom cap
                modelNormal = Vector3(y = -1.0f)
                bottomCapRing.add(
                    Vertex(
                        modelPosition,
                        modelNormal,
                        Float2(x = index.toFloat() * (1.0f / sides), y = 0.0f)
                    )
                )

                // triangle strip for sides
                modelPosition = Vector3(
                    x = cos(angle) * radius,
                    y = halfHeight,
                    z = sin(angle) * radius
                )
                modelPosition = Vector3(
                    x = modelPosition.x + center.x,
                    y = modelPosition.y + center.y,
                    z = modelPosition.z + center.z
                )
                modelNormal = VectorMath.normalize(
                    Vector3(x = cos(angle), y = 0.0f, z = sin(angle))
                )
                topSideRing.add(
                    Vertex(
                        modelPosition,
                        modelNormal,
                        Float2(x = index * (1.0f / sides), y = 1.0f)
                    )
                )

                // top cap
                modelNormal = Vector3(y = 1.0f)
                topCapRing.add(
                    Vertex(
                        modelPosition,
                        modelNormal,
                        Float2(
                            x = (cos(angle) + 1.0f) / 2,
                            y = (sin(angle) + 1.0f) / 2
                        )
                    )
                )

                angle += theta
                index += 1
            }
            // The vertex layout for n sides is: bottom side ring 0..n, top side ring n+1..2n+1,
            // bottom cap center 2(n+1), bottom cap ring, top cap center 3n+4, then top cap ring.
            // With 24 sides that is 0–24, 25–49, 50, 51–75, 76, 77–101, for 102 vertices in all.
            vertices.addAll(topSideRing)

            val topCenterIndex = vertices.size
            var position = Vector3(y = -halfHeight)
            position = Vector3(
                x = center.x + position.x,
                y = center.y + position.y,
                z = center.z + position.z
            )
            var normal = Vector3(y = -1.0f)
            // Cap centers take the middle of the texture, (0.5, 0.5).
            vertices.add(Vertex(position, normal, Float2(0.5f, 0.5f)))
            vertices.addAll(bottomCapRing)

            position = Vector3(y = halfHeight)
            position = Vector3(
                x = center.x + position.x,
                y = center.y + position.y,
                z = center.z + position.z
            )
            normal = Vector3(y = 1.0f)
            vertices.add(Vertex(position, normal, Float2(0.5f, 0.5f)))
            vertices.addAll(topCapRing)

            return vertices
        }


        /**
         * Returns the indices of the faces of a cylinder, one list per side:
         * two triangles for the side quad, one for the bottom cap and one for the top cap.
         */
        fun buildIndices(sides: Int): List<List<Int>> {
            val cylinderIndices = mutableListOf<List<Int>>()
            // Each list holds 12 indices for side i: two side triangles, then one bottom-cap and
            // one top-cap triangle.
            for (i in 0 until sides) {
                // first vertex of the bottom cap, its center
                val ringOffset = 2 * (sides + 1)
                // center of the top cap
                val topCenterIndex = ringOffset + sides + 2
                cylinderIndices.add(
                    listOf(
                        // side quad, first triangle
                        i, i + sides + 2, i + 1,
                        // side quad, second triangle
                        i, i + sides + 1, i + sides + 2,
                        // bottom cap
                        ringOffset, ringOffset + i + 1, ringOffset + i + 2,
                        // top cap
                        topCenterIndex, topCenterIndex + i + 2, topCenterIndex + i + 1
                    )
                )
            }

            return cylinderIndices

        }

    }

}
