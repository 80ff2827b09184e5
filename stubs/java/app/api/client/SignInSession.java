// Stands in for Play services' SignInCoordinator: the sign-in client, the scopes asked for and
// the callbacks told of the outcome.
package app.api.client;

import java.util.Set;

import signin.SignInClientBuilder;

public final class SignInSession {
    public static SignInClientBuilder clientBuilder;
    public final com.google.android.gms.common.api.Api.Client signInClient;
    public final Set scopes;
    public final SignInCallbacks callbacks;

    public SignInSession(com.google.android.gms.common.api.Api.Client signInClient, Set scopes, SignInCallbacks callbacks) {
        this.signInClient = signInClient;
        this.scopes = scopes;
        this.callbacks = callbacks;
    }
}
