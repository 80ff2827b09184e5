package androidx.activity;

/**
 * String helpers the compiler generated for concatenations, under the name the shrinker gave them.
 */
public final class e_2 {
    public static String g(String prefix, int value) {
        return prefix + value;
    }

    public static String x(String first, String second) {
        return first + second;
    }

    public static String k(String first, String second, String third) {
        return first + second + third;
    }
}
