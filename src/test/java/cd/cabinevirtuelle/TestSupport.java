package cd.cabinevirtuelle;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import app.cabine.database.DatabaseHolder;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

/** Shared test plumbing: fresh singletons, work off the main thread, waiting for AsyncTasks. */
public final class TestSupport {

    public interface Condition {
        boolean holds() throws Exception;
    }

    private TestSupport() {
    }

    /** Forgets the process-wide singletons, as a new process would. */
    public static void reset() {
        DatabaseHolder.instance = null;
        FirebaseFirestore.resetForTests();
        FirebaseDatabase.resetForTests();
        FirebaseAuth.resetForTests();
    }

    /** Runs Room work off the main thread, as the app's AsyncTasks do. */
    public static <T> T background(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /** Waits for the AsyncTasks queued so far, then shows what they posted. */
    public static void drainTasks() throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
        waitFor(done::get);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (AsyncTasks, Tasks and listeners), 5 s at most. */
    public static void waitFor(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 5 s");
            }
            Thread.sleep(10);
        }
    }
}
