package app.map.style

import android.os.Parcel
import com.mapbox.bindgen.Value

// Stores a [Value] in a [Parcel] as its JSON form.
internal object ValueParcelHelper {
  /**
   * Throws if the stored string is null or is not valid JSON.
   */
  fun readValue(parcel: Parcel): Value = Value.fromJson(parcel.readString()!!).value!!
  fun Value.writeValue(
    parcel: Parcel,
    flags: Int,
  ) = parcel.writeString(toJson())
}
