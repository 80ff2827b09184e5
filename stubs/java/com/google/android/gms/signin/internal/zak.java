// Stands in for Play services' sign-in response: its connection result zaa and resolve-account
// response zab.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;

public final class zak {
    private final ConnectionResult connectionResult;
    private final zav resolveAccountResponse;

    public zak(ConnectionResult connectionResult, zav resolveAccountResponse) {
        this.connectionResult = connectionResult;
        this.resolveAccountResponse = resolveAccountResponse;
    }

    public ConnectionResult zaa() {
        return connectionResult;
    }

    public zav zab() {
        return resolveAccountResponse;
    }
}
