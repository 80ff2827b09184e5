// Stands in for material's ContentViewCallback: the content of a transient bottom bar, which the
// fade listeners animate in and out.
package com.google.android.material.snackbar;

public interface ContentViewCallback {
}
