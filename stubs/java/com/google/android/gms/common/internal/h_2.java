// Stands in for Play services' IAccountAccessor under its shrunk name.
package com.google.android.gms.common.internal;

public interface h_2 {
}
