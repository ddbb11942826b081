/*
 * Counts the runs of a UdiTask subclass while advancing every non-main Robolectric looper, and
 * asserts a rerun after 1000 ms, another 2000 ms later, and a last run once the udi property is
 * set.
 */
package app.udi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UdiTaskTest {
    int runs;
    Thread thread;

    @Test
    public void runsAgainUntilUdiIsThere() throws Exception{
        new UdiTask(){
            public void invoke(){ runs++; thread = Thread.currentThread(); super.invoke(); }
        }.invoke();
        idle(999); assertEquals(1, runs);
        // Run 2 comes at exactly 1000 ms, because 999 ms was not enough and one more millisecond
        // is.
        idle(1); assertEquals(2, runs);
        idle(2000); assertEquals(3, runs);
        System.setProperty("udi", "x");
        idle(3000); assertEquals(4, runs);
        // thread holds the thread of the last run, which must end within 9000 ms.
        thread.join(9000); assertEquals(false, thread.isAlive());
    }

    void idle(long ms){
        for (Looper l : ShadowLooper.getAllLoopers())
            if (l != Looper.getMainLooper()) shadowOf(l).idleFor(Duration.ofMillis(ms));
    }
}
