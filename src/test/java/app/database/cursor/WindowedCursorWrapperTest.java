/*
 * Tests that WindowedCursorWrapper reaches through nested CursorWrapper layers to the SQLite
 * cursor underneath. It exposes that cursor as getWrappedCursor() and serves its CursorWindow.
 * Input is refused with IllegalArgumentException when no windowed cursor is found within ten
 * layers.
 */
package app.database.cursor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WindowedCursorWrapperTest {
    @Test
    public void reachesTheWindowedCursorThroughWrappers() {
        // A null path creates an in-memory database, so nothing is written to disk.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (v TEXT)");
        db.execSQL("INSERT INTO t (v) VALUES (?)", new Object[] {"a"});
        Cursor base = db.rawQuery("SELECT v FROM t", null);
        WindowedCursorWrapper wrapper = new WindowedCursorWrapper(wrap(base, 2));
        assertSame(base, wrapper.getWrappedCursor());
        // The SQLite cursor fills its window only once it moves, so the move comes before
        // getWindow().
        wrapper.moveToFirst();
        assertNotNull(wrapper.getWindow());
        assertEquals("a", wrapper.getWindow().getString(0, 0));
        wrapper.close();
        db.close();
    }

    @Test
    public void unwrapsAtMostTenLayersAndRejectsCursorsWithNoWindow() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        Cursor base = db.rawQuery("SELECT 1", null);
        // Ten wrappers are still unwrapped. Eleven go past the limit, and a MatrixCursor has no
        // window at all; both are rejected.
        assertSame(base, new WindowedCursorWrapper(wrap(base, 10)).getWrappedCursor());
        for (Cursor input : new Cursor[] {wrap(base, 11), new MatrixCursor(new String[] {"v"})}) {
            try {
                new WindowedCursorWrapper(input);
                fail("accepted " + input);
            } catch (IllegalArgumentException expected) {
                // no window to expose
            }
        }
        base.close();
        db.close();
    }

    /**
     * Nests the cursor the given number of times. With times 0 it is returned unchanged.
     */
    private static Cursor wrap(Cursor cursor, int times) {
        for (int i = 0; i < times; i++) {
            cursor = new CursorWrapper(cursor);
        }
        return cursor;
    }
}
