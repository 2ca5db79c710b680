// Stand-in for the Mapbox style Expression (com.mapbox.maps.extension.style.expressions.generated, Mapbox Maps SDK,
// not served here): keeps the operator and its arguments, evaluates nothing.
package com.mapbox.maps.extension.style.expressions.generated

class Expression private constructor(val operator: String, val arguments: List<Any?>) {

    /** The expression as Mapbox style JSON, e.g. ["get","point_count"]. */
    fun toJson(): String = com.google.gson.Gson().toJson(toList())

    /**
     * A literal is serialised as its bare value, lists included, so literal(listOf(1.0, 2.0))
     * gives [1.0,2.0], while the SDK wraps array literals as ["literal", [...]] so they are not
     * read as expressions.
     */
    private fun toList(): Any? = if (operator == "literal") arguments.single()
        else listOf(operator) + arguments.map { if (it is Expression) it.toList() else it }

    override fun equals(other: Any?): Boolean =
        other is Expression && other.operator == operator && other.arguments == arguments

    override fun hashCode(): Int = operator.hashCode() * 31 + arguments.hashCode()

    override fun toString(): String = toJson()

    companion object {
        private fun op(operator: String, vararg args: Any?) = Expression(operator, args.toList())

        @JvmStatic fun all(vararg expressions: Expression) = op("all", *expressions)
        @JvmStatic fun any(vararg expressions: Expression) = op("any", *expressions)
        @JvmStatic fun color(color: Int) = op("to-color", String.format("#%08X", color))
        @JvmStatic fun eq(vararg expressions: Expression) = op("==", *expressions)
        @JvmStatic fun get(key: String) = op("get", key)
        @JvmStatic fun gt(vararg expressions: Expression) = op(">", *expressions)
        @JvmStatic fun has(key: String) = op("has", key)
        @JvmStatic fun interpolate(vararg expressions: Expression) = op("interpolate", *expressions)
        @JvmStatic fun linear() = op("linear")
        @JvmStatic fun literal(value: Double) = op("literal", value)
        @JvmStatic fun literal(value: Long) = op("literal", value)
        @JvmStatic fun literal(value: String) = op("literal", value)
        @JvmStatic fun literal(value: Boolean) = op("literal", value)
        @JvmStatic fun literal(value: List<Any>) = op("literal", value)
        @JvmStatic fun geometryType() = op("geometry-type")
        @JvmStatic fun match(vararg expressions: Expression) = op("match", *expressions)
        @JvmStatic fun number(vararg expressions: Expression) = op("number", *expressions)
        @JvmStatic fun step(vararg expressions: Expression) = op("step", *expressions)
        @JvmStatic fun switchCase(vararg expressions: Expression) = op("case", *expressions)
        @JvmStatic fun toNumber(vararg expressions: Expression) = op("to-number", *expressions)
        @JvmStatic fun toString(vararg expressions: Expression) = op("to-string", *expressions)
        @JvmStatic fun zoom() = op("zoom")
    }
}
