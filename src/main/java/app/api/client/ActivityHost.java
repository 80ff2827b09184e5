/*
 * Gives access to an Activity and a way to start activities for a result.
 */
package app.api.client;

import android.app.Activity;
import android.content.Intent;

public interface ActivityHost {
    void startActivityForResult(Intent intent, int requestCode);

    Activity getActivity();
}
