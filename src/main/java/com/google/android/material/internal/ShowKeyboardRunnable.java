/*
 * Deferred request that shows the soft keyboard for an EditText through the input method manager.
 * Being a Runnable, it can be posted and run later.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Runnable that, when run, asks the input method manager to show the keyboard for the stored view.
 */
public final class ShowKeyboardRunnable implements Runnable {
    public final View view;

    /**
     * SHOW_IMPLICIT flags the request as not directly asked for by the user.
     */
    @Override // java.lang.Runnable
    public final void run() {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public ShowKeyboardRunnable(EditText view) {
        this.view = view;
    }
}
