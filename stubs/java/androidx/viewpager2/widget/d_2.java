// Stands in for ML Kit's vision log event builder (shrunk into this name): the event kind and the
// image info it carries.
package androidx.viewpager2.widget;

public final class d_2 {
    public final int a;
    public Object c;

    public d_2(int kind) {
        a = kind;
    }
}
