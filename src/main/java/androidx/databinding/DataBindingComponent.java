package androidx.databinding;

/**
 * The component that the data-binding compiler generates for this app; no binding adapter of the app
 * is an instance method, so it declares nothing.
 */
public interface DataBindingComponent {
}
