/*
 * Forwards each call unchanged to the matching factory on model.Value, so callers can build null,
 * key, number, string, list, boolean or builder-made values through one object.
 */
package app.attributes

import model.Value

object ValueFactory {
    fun nullValue(): Value = Value.nullValue()

    fun fromKey(key: String): Value = Value.fromKey(key)

    fun fromDouble(value: Double): Value = Value.fromDouble(value)

    fun fromString(value: String): Value = Value.fromString(value)

    fun fromList(value: List<*>): Value = Value.fromList(value)

    fun fromBoolean(value: Boolean): Value = Value.fromBoolean(value)

    fun fromBuilder(block: (Value.Builder) -> Unit): Value = Value.fromBuilder(block)
}
