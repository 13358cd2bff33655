package androidx.databinding;

/** Normally generated: the app binds no adapters, so the component is empty. */
public interface DataBindingComponent {
}
