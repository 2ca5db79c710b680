/*
 * Contract for turning a single double value into a MappedValue.
 */
package app.mapper;

public interface DoubleMapper {
    MappedValue convert(double value);
}
