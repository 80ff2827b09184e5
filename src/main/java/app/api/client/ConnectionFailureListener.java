/*
 * Callback that receives the `ConnectionResult` of a failed connection.
 */
package app.api.client;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionResult connectionResult);
}
