// Stands in for Play services' resolve-account response: its connection result zaa and account
// accessor zab.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

public final class zav {
    private final ConnectionResult connectionResult;
    private final IAccountAccessor accountAccessor;

    public zav(ConnectionResult connectionResult, IAccountAccessor accountAccessor) {
        this.connectionResult = connectionResult;
        this.accountAccessor = accountAccessor;
    }

    public ConnectionResult zaa() {
        return connectionResult;
    }

    public IAccountAccessor zab() {
        return accountAccessor;
    }
}
