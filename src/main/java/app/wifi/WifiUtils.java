/*
 * Holds one pure mapping from barcode format numbers to constants, with no state of its own.
 */
package app.wifi;

/**
 * The barcode format number check the detection result and its verifier use.
 */
public final class WifiUtils {
    private WifiUtils() {
    }

    /**
     * Maps a barcode format number to its constant: 0 (unknown format) gives 1, the single-bit
     * format flags 1, 2, 4 ... 4096 give 2 to 14. Any other number gives 0, which is not a format.
     */
    public static int forNumber(int number) {
        if (number == 0) {
            return 1;
        }
        if (number < 0 || number > 4096 || Integer.bitCount(number) != 1) {
            return 0;
        }
        // A single-bit flag gives its bit index plus two, e.g. 256 is bit 8 and so gives 10.
        return Integer.numberOfTrailingZeros(number) + 2;
    }
}
