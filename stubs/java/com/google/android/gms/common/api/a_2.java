// Stands in for Play services' Api holder under its shrunk name, with its client interface e_2
// (a connect-capable API client: isConnected a, required scopes b, account access c, sign-out d,
// disconnect with reason e, requiresSignIn f, min apk version h, isConnecting i, available features
// j, endpoint k, last disconnect message l, connect m, disconnect n, providesSignIn o).
package com.google.android.gms.common.api;

import app.api.client.SignOutListener;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.c_2;
import com.google.android.gms.common.internal.h_2;

import java.util.Set;

public final class a_2 {
    public interface e_2 {
        boolean a();

        Set<Scope> b();

        void c(h_2 accessor, Set<Scope> scopes);

        void d(SignOutListener listener);

        void e(String reason);

        boolean f();

        int h();

        boolean i();

        Feature[] j();

        String k();

        String l();

        void m(c_2.c_3 callbacks);

        void n();

        boolean o();
    }
}
