/*
 * Test helper shared by the activity tests. start() serves the sample files once per test JVM and
 * registers Picasso's provider for each test. The await methods poll the main looper so that
 * Volley and Retrofit replies can reach the UI.
 */
package tech.vallalor.cricket;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

import feedhost.FeedServer;

/**
 * Starts the feed stand-in with the sample feed in stubs/, and waits for the app's replies.
 */
final class Feed {

    /**
     * Static, so FeedServer starts only for the first test in the JVM; later tests reuse the
     * running server.
     */
    private static boolean started;

    private Feed() {
    }

    /**
     * The feed stand-in, and Picasso's provider, which Robolectric does not create from the manifest.
     */
    static void start() throws IOException {
        if (!started) {
            FeedServer.start(Paths.get("stubs/feed").toAbsolutePath());
            started = true;
        }
        // Registered on every call, not guarded by started, because each Robolectric test gets a
        // fresh application.
        Robolectric.setupContentProvider(PicassoProvider.class, "tech.vallalor.cricket.com.squareup.picasso");
    }

    /**
     * Runs the main looper until the condition holds, for ten seconds at most.
     */
    static void await(Callable<Boolean> condition) throws Exception {
        // Each round runs the looper tasks due within 20 ms of its clock, checks the condition,
        // then sleeps 50 ms of real time so network threads can reply; 200 rounds of 50 ms set the
        // limit.
        for (int i = 0; i < 200; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the feed's reply did not arrive");
    }

    /**
     * Waits until the list shows its first row through an adapter of the given class.
     */
    static void awaitRows(final RecyclerView list, final Class<?> adapter) throws Exception {
        // Row 0 must also be laid out, so an empty list never satisfies this wait.
        await(() -> adapter.isInstance(list.getAdapter()) && list.findViewHolderForAdapterPosition(0) != null);
    }

    /**
     * The next activity that the given one starts, once its ad has reported.
     */
    static Intent started(final Activity activity) throws Exception {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // peek only looks, so the wait leaves the intent in place; getNextStartedActivity then
        // removes it from the queue.
        return shadowOf(activity).getNextStartedActivity();
    }
}
