/*
 * Stand-in for androidx.databinding:databinding-runtime (not served here). The generated component
 * interface; this app declares no instance binding adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
