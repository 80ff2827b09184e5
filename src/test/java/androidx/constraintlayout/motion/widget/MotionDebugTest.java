/*
 * Checks MotionLayout's Debug helpers and Key copying under Robolectric. The class sits in the
 * same package as Debug, Key and MotionLayout, so it uses them without imports, and TestKey is the
 * smallest concrete Key that lets clone be tested.
 */
package androidx.constraintlayout.motion.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.motion.utils.ViewSpline;
import androidx.constraintlayout.widget.ConstraintAttribute;

import java.util.HashMap;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MotionDebugTest {
    @Test
    public void namesCallersAndResources() {
        // The pattern fixes the calling file and method but accepts any digits after the colon, so
        // moving the call keeps the test passing.
        assertTrue(Debug.getLocation(), Debug.getLocation().matches("\\.\\(MotionDebugTest\\.java:\\d+\\) namesCallersAndResources\\(\\)"));
        assertTrue(Debug.getLoc(), Debug.getLoc().matches("\\.\\(MotionDebugTest\\.java:\\d+\\)"));
        Context context = RuntimeEnvironment.getApplication();
        // android.R.id.content names the "content" entry; -1 gives "UNKNOWN", and an id with no
        // resource gives "?" followed by its number.
        assertEquals("content", Debug.getName(context, android.R.id.content));
        assertEquals("UNKNOWN", Debug.getName(context, -1));
        assertEquals("?12345", Debug.getName(context, 12345));
        View view = new View(context);
        // A new View has no id set, so it reports "UNKNOWN" until setId gives it a named one.
        assertEquals("UNKNOWN", Debug.getName(view));
        view.setId(android.R.id.content);
        assertEquals("content", Debug.getName(view));
        MotionLayout layout = new MotionLayout(context);
        // A state of -1 reads as "UNDEFINED"; any other id is named like a resource.
        assertEquals("UNDEFINED", Debug.getState(-1, layout));
        assertEquals("content", Debug.getState(android.R.id.content, layout));
    }

    @Test
    public void keyFrameCopiesItsPlaceAndReadsNumbers() {
        Key source = new TestKey();
        source.framePosition = 40;
        source.targetId = 7;
        source.targetString = "linear";
        source.customConstraints = new HashMap<String, ConstraintAttribute>();
        Key copy = source.clone();
        assertEquals(40, copy.framePosition);
        assertEquals(7, copy.targetId);
        assertEquals("linear", copy.targetString);
        // assertSame shows that clone shares the source's custom attribute map rather than copying
        // it, so changes to the map show in both keys.
        assertSame(source.customConstraints, copy.customConstraints);
        assertEquals(0.5f, Key.toFloat(0.5f), 0f);
        // toFloat takes both a Float and an Integer; the zero delta demands exact values.
        assertEquals(3f, Key.toFloat(3), 0f);
    }

    private static final class TestKey extends Key {
        @Override
        public void addValues(HashMap<String, ViewSpline> splines) {
        }

        @Override
        public Key clone() {
            // Filling a fresh TestKey from this one through copy is what carries over the frame
            // position, target id and target string checked above.
            return new TestKey().copy(this);
        }

        @Override
        public void getAttributeNames(HashSet<String> attributes) {
        }

        @Override
        public void load(Context context, AttributeSet attrs) {
        }
    }
}
