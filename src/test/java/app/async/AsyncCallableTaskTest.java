/*
 * Checks that AsyncCallableTask delivers its callable's result through the main-looper Handler
 * rather than inline, and that a thrown exception arrives as a null result.
 */
package app.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AsyncCallableTaskTest {
    private final List<Integer> results = new ArrayList<>();

    private void runAndIdle(Callable<Integer> callable) {
        new AsyncCallableTask<>(new Handler(Looper.getMainLooper()), callable, results::add).run();
        // run() has returned, yet nothing is recorded, so delivery must be posted to the paused
        // main looper. Idling the looper then delivers exactly one result.
        assertEquals(0, results.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
    }

    @Test
    public void resultIsPostedToHandler() {
        runAndIdle(() -> 42);
        assertEquals(Integer.valueOf(42), results.get(0));
    }

    @Test
    public void failureIsPostedAsNull() {
        runAndIdle(() -> {
            throw new Exception("boom");
        });
        assertNull(results.get(0));
    }
}
