// Stands in for ML Kit's vision log event builder (shrunk into this name): the image info it
// carries (nothing here reads the event kind).
package androidx.viewpager2.widget;

public final class d_2 {
    public Object c;

    public d_2(int kind) {
    }
}
