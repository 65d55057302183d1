/*
 * Stand-in for the app-level mapper that the data-binding build step generates: it holds the app's
 * mapper, which brings in those of its dependencies.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garsafen.chat.DataBinderMapperImpl());
  }
}
