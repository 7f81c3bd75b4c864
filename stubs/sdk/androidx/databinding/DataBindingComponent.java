// Stand-in for androidx data binding runtime (androidx.databinding:databinding-runtime), which no
// registry here serves; the annotations and Observable come from the served databinding-common:
// the interface the compiler normally generates for binding adapters that need an instance. This
// app declares no such adapter, so it has no methods.
package androidx.databinding;

public interface DataBindingComponent {
}
