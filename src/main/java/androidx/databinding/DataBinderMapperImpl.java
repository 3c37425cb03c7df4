package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: what the data-binding compiler generates for an
 * app, merging the app's own mapper (its layouts and binding classes).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.quanofen.mobile.payee.DataBinderMapperImpl());
    }
}
