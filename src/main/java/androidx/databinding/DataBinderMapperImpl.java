package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates by name; the Android Gradle plugin generates it in each
 * app. It hands every lookup to the app's root mapper, whose dependencies bring in the others.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.renviren.android.satellitetracker.app.DataBinderMapperImpl());
    }
}
