/*
 * Empty class implementing a_2 that declares no members of its own.
 */
package fusedlocation;

public final class GeofenceCallbackStub implements com.google.android.gms.location.a_2 {
}
