/*
 * Adds the app module's own data-binding mapper to the merged mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new gov.fendabex.mobileapp.DataBinderMapperImpl());
  }
}
