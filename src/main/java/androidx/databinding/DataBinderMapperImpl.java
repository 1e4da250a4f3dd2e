package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's mapper and, through it, those of its modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new net.renvivex.android.bo.activity.DataBinderMapperImpl());
  }
}
