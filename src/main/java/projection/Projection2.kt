/*
 * Wraps a map-library Value as a projection setting that is compared and hashed only by that
 * Value. It offers four shared constants: an initial marker, a null value, and two built from
 * ProjectionMode entries.
 */
package projection

import com.mapbox.bindgen.Value
import da.ProjectionMode

class Projection2(val value: Value) {

    /**
     * Compares by identity, so a separate instance holding the same Value equals INITIAL yet still
     * returns true here.
     */
    val isNotInitial: Boolean
        get() = this !== INITIAL

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Projection2) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "Projection(value=$value)"
    }

    /**
     * Builds a map Value that holds the mode's value under the key "name".
     */
    private constructor(mode: ProjectionMode) : this(
        Value.valueOf(
            hashMapOf("name" to Value(mode.value)),
        ),
    )

    companion object {
        @JvmField
        val INITIAL = Projection2(Value.valueOf("Projection.INITIAL"))

        @JvmField
        val NULL = Projection2(Value.nullValue())

        @JvmField
        val PRIMARY = Projection2(ProjectionMode.PRIMARY)

        @JvmField
        val SECONDARY = Projection2(ProjectionMode.SECONDARY)
    }
}
