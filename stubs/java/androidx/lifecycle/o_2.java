// Stand-in for androidx.lifecycle.LifecycleOwner under its shrunk name: the owner handed to c_2's
// callbacks; none of its members is called.
package androidx.lifecycle;

public interface o_2 {
}
