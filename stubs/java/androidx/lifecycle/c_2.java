// Stand-in for androidx.lifecycle.DefaultLifecycleObserver under its shrunk name: a is onStart
// (foreground), e is onStop (background); both do nothing unless overridden.
package androidx.lifecycle;

public interface c_2 {
    default void a(o_2 owner) {
    }

    default void e(o_2 owner) {
    }
}
