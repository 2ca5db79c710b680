/*
 * Single-method contract that turns an AmenityType into a list of strings.
 */
package app.mapping;

import java.util.List;

import category.AmenityType;

public interface ListMapper {
    List<String> map(AmenityType amenityType);
}
