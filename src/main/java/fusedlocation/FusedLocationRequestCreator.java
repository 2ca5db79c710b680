/*
 * Rebuilds a FusedLocationRequest from a safe parcel. It reads the object header to learn where
 * the block ends, then reads fields by id until that point, skipping any id it does not know. The
 * raw binders go to the constructor, which wraps them into interfaces.
 */
package fusedlocation;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FusedLocationRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      int end = SafeParcelReader.validateObjectHeader(in);
      // Absent fields keep these defaults: the request code is 1 and the other values are null.
      int requestCode = 1;
      LocationRequestParams request = null;
      IBinder locationCallback = null;
      PendingIntent pendingIntent = null;
      IBinder resultCallback = null;
      IBinder callbackHandler = null;

      // Fields may arrive in any order; if an id repeats, the later value overwrites the earlier
      // one.
      while(in.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(in);
         switch(SafeParcelReader.getFieldId(header)) {
         case 1:
            requestCode = SafeParcelReader.readInt(in, header);
            break;
         case 2:
            request = (LocationRequestParams)SafeParcelReader.createParcelable(in, header, LocationRequestParams.CREATOR);
            break;
         case 3:
            locationCallback = SafeParcelReader.readIBinder(in, header);
            break;
         case 4:
            pendingIntent = (PendingIntent)SafeParcelReader.createParcelable(in, header, PendingIntent.CREATOR);
            break;
         case 5:
            resultCallback = SafeParcelReader.readIBinder(in, header);
            break;
         case 6:
            callbackHandler = SafeParcelReader.readIBinder(in, header);
            break;
         default:
            // Skipping unknown ids keeps extra fields from breaking the read.
            SafeParcelReader.skipUnknownField(in, header);
         }
      }

      // Throws if the read position does not land exactly on the end recorded in the header.
      SafeParcelReader.ensureAtEnd(in, end);
      return new FusedLocationRequest(requestCode, request, locationCallback, pendingIntent, resultCallback, callbackHandler);
   }

   @Override
   public final Object[] newArray(int size) {
      // Used by Android when unmarshalling arrays of requests.
      return new FusedLocationRequest[size];
   }
}
