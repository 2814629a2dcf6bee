package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil loads: the app module's mapper, which in turn
 * brings in the SDK's and the adapters library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valdevio.bolt.android.DataBinderMapperImpl());
  }
}
