package app.data.multimedia;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface MultimediaService {
  /**
   * Raw Single. The emitted type is not declared here, so callers must cast.
   */
  Single fetchMultimedia(String placeCode);

  Single getMultimediaDetails(List urls);
}
