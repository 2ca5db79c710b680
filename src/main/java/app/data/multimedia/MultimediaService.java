/*
 * Loads multimedia as RxJava Singles: a raw fetch by place code, and details for a given list of
 * items.
 */
package app.data.multimedia;

import gov.fendabex.mobileapp.park.data.response.MultimediaData;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface MultimediaService {
  Single fetchMultimedia(String placeCode);

  Single<List<MultimediaData>> getMultimediaDetails(List<MultimediaData> urls);
}
