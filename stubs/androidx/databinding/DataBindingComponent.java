// Stands in for the AndroidX data-binding runtime (androidx.databinding.DataBindingComponent).
// The app declares no binding adapters of its own, so the component it passes around carries no
// getters; mappers and bindings receive it and hand it on unchanged.
package androidx.databinding;

public interface DataBindingComponent {
}
