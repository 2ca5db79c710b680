package app.theme2

import com.mapbox.bindgen.Value

data class ThemeValue(val value: Value) {

    /**
     * Data class equality compares the wrapped Value, so only the marker string counts as INITIAL.
     */
    fun isNotInitial(): Boolean {
        return this != INITIAL
    }

    companion object {
        /**
         * Marker value that stands for a theme which has not been set.
         */
        val INITIAL = ThemeValue(Value.valueOf("ThemeValue.INITIAL"))

        val DEFAULT = ThemeValue("default")
        val FADED = ThemeValue("faded")
        val MONOCHROME = ThemeValue("monochrome")
    }

    constructor(value: String) : this(Value(value))

}
