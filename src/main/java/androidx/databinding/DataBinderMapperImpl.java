package androidx.databinding;

/**
 * The app's merged mapper, the one DataBindingUtil asks: the app module's mapper and, through
 * MergedDataBinderMapper.addMapper, every mapper its collectDependencies() names.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralveria.server.ctslink.DataBinderMapperImpl());
    }
}
