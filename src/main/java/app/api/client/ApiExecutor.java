/*
 * Performs a call on a client, reporting through the listener; may throw `RemoteException`.
 */
package app.api.client;

import android.os.RemoteException;

public interface ApiExecutor<T, U> {
    void execute(com.google.android.gms.common.api.Api.Client client, Object listener) throws RemoteException;
}
