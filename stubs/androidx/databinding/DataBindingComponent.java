// Stand-in for androidx.databinding:databinding-runtime (not served): the component interface.
package androidx.databinding;

/**
 * Holder of binding adapters. The app declares no adapters, so the generated code only passes the
 * component through.
 */
public interface DataBindingComponent {
}
