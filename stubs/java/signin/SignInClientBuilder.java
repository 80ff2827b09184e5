// Stands in for Play services' sign-in client builder.
package signin;

public final class SignInClientBuilder {
}
