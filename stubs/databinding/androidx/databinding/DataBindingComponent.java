/*
 * Stand-in for the androidx data binding runtime (no registry serves it). This app binds no custom
 * adapters through a component, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
