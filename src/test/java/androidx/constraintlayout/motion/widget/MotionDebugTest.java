package androidx.constraintlayout.motion.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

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
        assertTrue(a_2.a(), a_2.a().matches("\\.\\(MotionDebugTest\\.java:\\d+\\) namesCallersAndResources\\(\\)"));
        assertTrue(a_2.b(), a_2.b().matches("\\.\\(MotionDebugTest\\.java:\\d+\\)"));
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("content", a_2.c(context, android.R.id.content));
        assertEquals("UNKNOWN", a_2.c(context, -1));
        assertEquals("?12345", a_2.c(context, 12345));
        View view = new View(context);
        assertEquals("UNKNOWN", a_2.d(view));
        view.setId(android.R.id.content);
        assertEquals("content", a_2.d(view));
        MotionLayout layout = new MotionLayout(context);
        assertEquals("UNDEFINED", a_2.e(-1, layout));
        assertEquals("content", a_2.e(android.R.id.content, layout));
    }

    @Test
    public void keyFrameCopiesItsPlaceAndReadsNumbers() {
        d_2 source = new Key();
        source.a_5 = 40;
        source.b = 7;
        source.c = "linear";
        source.d = new HashMap<String, ConstraintAttribute>();
        d_2 copy = source.clone();
        assertEquals(40, copy.a_5);
        assertEquals(7, copy.b);
        assertEquals("linear", copy.c);
        assertSame(source.d, copy.d);
        assertEquals(0.5f, d_2.g(0.5f), 0f);
        assertEquals(3f, d_2.g(3), 0f);
    }

    private static final class Key extends d_2 {
        @Override
        public void a(HashMap<String, q.d_2> splines) {
        }

        @Override
        public d_2 clone() {
            return new Key().c(this);
        }

        @Override
        public void d(HashSet<String> attributes) {
        }

        @Override
        public void e(Context context, AttributeSet attrs) {
        }
    }
}
