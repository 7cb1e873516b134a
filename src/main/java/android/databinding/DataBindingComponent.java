package android.databinding;

/**
 * The component every binding class is built with. The data binding compiler would generate it
 * with one getter per instance binding adapter; the app's bindings use static adapters only, so it
 * has no members.
 */
public interface DataBindingComponent {
}
