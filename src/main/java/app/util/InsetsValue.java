/*
 * Value type for four integer insets, with equality, hashing and conversion to and from
 * android.graphics.Insets. The of and fromInsets factories return the shared EMPTY instance when
 * all four sides are zero and a new object otherwise. The public constructor always allocates, so
 * compare values with equals rather than identity.
 */
package app.util;

import android.graphics.Insets;

public final class InsetsValue {
    public static final InsetsValue EMPTY = new InsetsValue(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsValue(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static InsetsValue of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new InsetsValue(left, top, right, bottom);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The exact class is required to match; because the class is final, this behaves like an
        // instanceof check that also rejects null.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        InsetsValue insets = (InsetsValue) object;
        if (bottom != insets.bottom) {
            return false;
        }
        if (left != insets.left) {
            return false;
        }
        if (right != insets.right) {
            return false;
        }
        return top == insets.top;
    }

    @Override
    public final int hashCode() {
        // Combines the four sides in left, top, right, bottom order with multiplier 31, using the
        // same fields that equals compares. For example, (1,2,3,4) gives ((1*31+2)*31+3)*31+4 =
        // 31810.
        return  ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    public static InsetsValue fromInsets(Insets insets) {
        // Going through of keeps a platform Insets with all sides zero mapped to the shared EMPTY
        // instance.
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public static final class InsetsFactory {
        public static Insets of(int left, int top, int right, int bottom) {
            // Delegates to the platform Insets.of, which needs API level 29 or higher.
            return Insets.of(left, top, right, bottom);
        }
    }

    public final Insets toInsets() {
        return InsetsFactory.of(left, top, right, bottom);
    }

    @Override
    public final String toString() {
        return "Insets{left=" + left
                + ", top=" + top
                + ", right=" + right
                + ", bottom=" + bottom
                + '}';
    }
}
