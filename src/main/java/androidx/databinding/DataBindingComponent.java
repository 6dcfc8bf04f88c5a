package androidx.databinding;

/** The app's binding component; the data binding compiler would generate it. It holds no adapters. */
public interface DataBindingComponent {
}
