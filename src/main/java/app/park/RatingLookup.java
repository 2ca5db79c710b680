/*
 * Contract returning the average rating for a park code as a boxed Double.
 */
package app.park;

public interface RatingLookup {

    Double getAverageRating(String parkCode);
}
