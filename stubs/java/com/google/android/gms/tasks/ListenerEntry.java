// Stands in for Play services' task listener entry: told once that its task finished.
package com.google.android.gms.tasks;

public interface ListenerEntry {
    void onComplete(Task task);
}
