package app.mapping;

import java.util.List;

import category.AmenityType;

public interface ListMapper {
    /**
     * Raw List, so the element type is not checked at compile time.
     */
    List map(AmenityType amenityType);
}
