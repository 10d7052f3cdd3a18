package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates: the app module's mapper, which brings in the mappers of the
 * modules it depends on (rewards, core_android, favourites, uikit, the library's base adapters). Each is named
 * here by class, so that MergedDataBinderMapper loads it when a lookup first misses; a module that is not in the
 * build yet is skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.lorretor.lorsazo_android.DataBinderMapperImpl");
    addMapper("ca.lorsazo.customer.concrete.rewards.DataBinderMapperImpl");
    addMapper("ca.lorsazo.customer.core_android.DataBinderMapperImpl");
    addMapper("ca.lorsazo.customer.favourites.concrete.DataBinderMapperImpl");
    addMapper("ca.lorsazo.customer.uikit.DataBinderMapperImpl");
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
