package app.snackbar;

/**
 * The content of a transient bottom bar, which the fade listeners animate in and out.
 */
public interface ContentLayoutHolder {
}
