package androidx.databinding;

/**
 * The data-binding component interface that the data-binding compiler generates for an app. This
 * app's binding adapters are all static, so it declares no getters; the runtime and the binding
 * classes in the tree take it as a type.
 */
public interface DataBindingComponent {
}
