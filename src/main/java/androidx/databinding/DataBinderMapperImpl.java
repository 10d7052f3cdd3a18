package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates: the app module's mapper, which brings in the mappers of the
 * modules it depends on (rewards, core_android, favourites, uikit, the library's base adapters). Each is named
 * here by package (MergedDataBinderMapper appends ".DataBinderMapperImpl"), so that it loads each when a lookup
 * first misses; a module that is not in the build yet is skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.lorretor.lorsazo_android");
    addMapper("ca.lorsazo.customer.concrete.rewards");
    addMapper("ca.lorsazo.customer.core_android");
    addMapper("ca.lorsazo.customer.favourites.concrete");
    addMapper("ca.lorsazo.customer.uikit");
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
