/*
 * Empty abstract base class that declares no fields or methods for subclasses.
 */
package gov.fendabex.mobileapp.data.repository.parks;

public abstract class BaseParkRepository {

}
