/*
 * Wraps the app's own mapper in a merged mapper, so binding lookups for the app's layouts reach
 * it.
 */
package androidx.databinding;

/**
 * What the data binding compiler would generate: DataBindingUtil loads this class by name and
 * reaches the app's mapper through it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new app.databinding.DataBinderMapperImpl());
    }
}
