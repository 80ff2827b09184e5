package com.google.android.material.internal;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Runnable that, when run, asks the input method manager to show the keyboard for the stored view.
 */
public final class w_2 implements Runnable {
    public final View c;

    @Override // java.lang.Runnable
    public final void run() {
        View v = c;
        ((InputMethodManager) v.getContext().getSystemService("input_method")).showSoftInput(v, 1);
    }

    public w_2(EditText view) {
        this.c = view;
    }
}
