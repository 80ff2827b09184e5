// Stands in for androidx.core's OnApplyWindowInsetsListener under its shrunk name.
package androidx.core.view;

import android.view.View;

public interface s_2 {
    p0_2 b(View view, p0_2 insets);
}
