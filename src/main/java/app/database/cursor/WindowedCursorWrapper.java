/*
 * Lets a cursor whose innermost layer is a windowed cursor act as a CrossProcessCursor. The
 * constructor peels CursorWrapper layers to find that windowed cursor and keeps it. Ordinary reads
 * still go through the outer cursor that was passed in, while window access, window filling and
 * move notifications go straight to the inner cursor.
 */
package app.database.cursor;

import android.database.AbstractWindowedCursor;
import android.database.CrossProcessCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.CursorWrapper;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public final class WindowedCursorWrapper extends CursorWrapper implements CrossProcessCursor {
    public final AbstractWindowedCursor windowedCursor;

    public WindowedCursorWrapper(Cursor cursor) {
        super(cursor);
        int count = 0;
        Cursor baseCursor = cursor;
        // Unwrap at most 10 nested CursorWrapper layers
        while (count < 10 && baseCursor instanceof CursorWrapper) {
            baseCursor = ((CursorWrapper) baseCursor).getWrappedCursor();
            count++;
        }
        // If ten layers are peeled and the result is still a wrapper, or the innermost cursor is
        // not windowed, construction fails with an IllegalArgumentException that names its class.
        if (baseCursor instanceof AbstractWindowedCursor) {
            windowedCursor = (AbstractWindowedCursor) baseCursor;
        } else {
            throw new IllegalArgumentException ("Unknown type: " + baseCursor.getClass().getName());
        }
    }

    @Override
    @ResultIgnorabilityUnspecified
    public CursorWindow getWindow() {
        return windowedCursor.getWindow();
    }

    @Override public void fillWindow(int position, CursorWindow window) {
        windowedCursor.fillWindow(position, window);
    }

    @Override
    @ResultIgnorabilityUnspecified
    public boolean onMove(int oldPosition, int newPosition) {
        return windowedCursor.onMove(oldPosition, newPosition);
    }

    /**
     * Returns the innermost windowed cursor rather than the cursor given to the constructor, so
     * unwrapping this object skips any layers in between.
     */
    @Override public Cursor getWrappedCursor() {
        return windowedCursor;
    }
}
