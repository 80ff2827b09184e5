/*
 * Binder stub registered under the status-callback interface descriptor. Transaction 1 reads a
 * Status, requires the parcel to be fully consumed, and settles the subclass's completion source
 * with `TRUE` or the matching exception. Other codes return false. The subclass must be a
 * `StatusCallback`, or the cast throws.
 */
package app.api.client;

import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseStub;
import binder.ParcelHelper;
import client.StatusCallback;

import com.google.android.gms.common.api.Status;

public abstract class StatusCallbackStub extends BaseStub {
    public StatusCallbackStub() {
        super("com.google.android.gms.common.api.internal.IStatusCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) throws RemoteException {
        // Transaction 1 carries the Status of the finished call
        if (code == 1) {
            Status status = (Status) ParcelHelper.readTyped(parcel, Status.CREATOR);
            ParcelHelper.ensureConsumed(parcel);
            StatusCallback callback = (StatusCallback) this;
            NoOpLogger.deliverResult(status, Boolean.TRUE, callback.completionSource);
            return true;
        }
        return false;
    }
}
