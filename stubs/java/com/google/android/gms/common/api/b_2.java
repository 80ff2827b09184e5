// Stands in for Play services' Api under its shrunk name.
package com.google.android.gms.common.api;

public final class b_2 {
}
