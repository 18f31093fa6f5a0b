package androidx.databinding;

/**
 * The data binding compiler generates this interface in each app (a getter per class that holds
 * instance @BindingAdapter methods); databinding-runtime compiles against it but does not ship it.
 * The app has no instance binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
