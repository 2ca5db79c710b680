/*
 * Carries a location request across process boundaries as a safe parcel: a request code, optional
 * LocationRequestParams, a PendingIntent and three binder callbacks. The constructor turns raw
 * IBinders into interfaces through H_2.o and E_2.o, and turns the handler into either a local
 * object or a proxy. writeToParcel writes field ids 1 to 6, and FusedLocationRequestCreator reads
 * them back by the same ids. forPendingIntent builds code 1 and forCallback builds code 2.
 */
package fusedlocation;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.E_2;
import com.google.android.gms.location.F_2;
import com.google.android.gms.location.H_2;
import com.google.android.gms.location.I_2;

public final class FusedLocationRequest extends AbstractSafeParcelable {
   /**
    * Android uses this creator to rebuild instances when a parcel is unmarshalled.
    */
   public static final Parcelable.Creator<FusedLocationRequest> CREATOR = new FusedLocationRequestCreator();
   /**
    * The factories set 1 for a pending-intent request and 2 for a callback request; the creator
    * falls back to 1 when the field is absent.
    */
   final int requestCode;
   final LocationRequestParams request;
   final I_2 locationCallback;
   final PendingIntent pendingIntent;
   final F_2 resultCallback;
   final FusedLocationProviderCallback callbackHandler;

   FusedLocationRequest(int requestCode, LocationRequestParams request, IBinder locationCallback, PendingIntent pendingIntent, IBinder resultCallback, IBinder callbackHandler) {
      this.requestCode = requestCode;
      this.request = request;
      // Null binders stay null, so writeToParcel later writes a null binder for that field.
      this.locationCallback = locationCallback == null ? null : H_2.o(locationCallback);
      this.pendingIntent = pendingIntent;
      this.resultCallback = resultCallback == null ? null : E_2.o(resultCallback);
      Object handler;
      if (callbackHandler == null) {
         handler = null;
      } else {
         // Use the local implementation when in the same process, otherwise wrap the remote binder.
         IInterface localInterface = callbackHandler.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
         // A local object that is not a FusedLocationProviderCallback also falls through to the
         // proxy.
         if (localInterface instanceof FusedLocationProviderCallback) {
            handler = (FusedLocationProviderCallback)localInterface;
         } else {
            handler = new FusedLocationProviderCallbackProxy(callbackHandler);
         }
      }

      this.callbackHandler = (FusedLocationProviderCallback)handler;
   }

   public static FusedLocationRequest forPendingIntent(LocationRequestParams request, PendingIntent pendingIntent, FusedLocationProviderCallback handler) {
      // The handler is cast to IBinder, so the object passed in must also be a binder or the cast
      // throws.
      return new FusedLocationRequest(1, request, null, pendingIntent, null, (IBinder)handler);
   }

   public static FusedLocationRequest forCallback(F_2 callback, FusedLocationProviderCallback handler) {
      // The callback is cast to IBinder; a null handler is allowed and leaves field 6 empty.
      return new FusedLocationRequest(2, null, null, null, (IBinder)callback, handler == null ? null : (IBinder)handler);
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      // The field ids written here must match the switch in FusedLocationRequestCreator, or fields
      // are skipped on read.
      int beginObjectHeader = SafeParcelWriter.beginObjectHeader(out);
      SafeParcelWriter.writeInt(out, 1, this.requestCode);
      SafeParcelWriter.writeParcelable(out, 2, this.request, flags, false);
      I_2 location = this.locationCallback;
      // The interfaces are turned back into binders with asBinder so they can cross the process
      // boundary.
      SafeParcelWriter.writeIBinder(out, 3, location == null ? null : location.asBinder(), false);
      SafeParcelWriter.writeParcelable(out, 4, this.pendingIntent, flags, false);
      F_2 result = this.resultCallback;
      SafeParcelWriter.writeIBinder(out, 5, result == null ? null : result.asBinder(), false);
      FusedLocationProviderCallback handler = this.callbackHandler;
      SafeParcelWriter.writeIBinder(out, 6, handler == null ? null : handler.asBinder(), false);
      // Fills in the block size recorded at the header, which the reader uses to find where this
      // object ends.
      SafeParcelWriter.finishObjectHeader(out, beginObjectHeader);
   }
}
