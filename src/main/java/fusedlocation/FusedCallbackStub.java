/*
 * Empty class implementing k_2 that declares no members of its own.
 */
package fusedlocation;

public final class FusedCallbackStub implements com.google.android.gms.location.k_2 {
}
