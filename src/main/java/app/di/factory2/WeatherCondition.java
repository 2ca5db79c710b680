/*
 * Singleton condition whose text form is "Weather". Every WeatherCondition compares equal and
 * returns one fixed hash code, so equals and hashCode agree, and the private constructor leaves
 * INSTANCE as the only value.
 */
package app.di.factory2;

public final class WeatherCondition implements img.IsCondition {
    public static final WeatherCondition INSTANCE = new WeatherCondition();

    private WeatherCondition() {}

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WeatherCondition)) return false;
        else return true;
    }

    @Override
    public int hashCode() {
        return -1223414094;
    }

    @Override
    public String toString() {
        return "Weather";
    }
}
