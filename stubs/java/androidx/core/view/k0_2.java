// Stands in for androidx.core's ViewPropertyAnimatorCompat under its shrunk name, the value type of
// ViewCompat's animator map c0_2.a.
package androidx.core.view;

public final class k0_2 {
}
