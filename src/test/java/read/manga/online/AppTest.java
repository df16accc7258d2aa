/*
 * Base for the Robolectric tests. Before each test it starts MangaSourceServer at the app's
 * source_url, and after each test it stops it. waitFor polls asynchronous results, and HARBOR is a
 * shared sample header.
 */
package read.manga.online;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import read.manga.free.R;
import read.manga.online.core.models.MangaHeader;
import source.MangaSourceServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final MangaHeader HARBOR = new MangaHeader(1, "Blue Harbor", "manga/1");
    final Application app = RuntimeEnvironment.getApplication();
    HttpServer server;

    @Before
    public void startSource() throws Exception {
        server = MangaSourceServer.start(app.getString(R.string.source_url));
    }

    @After
    public void stopSource() {
        // stop(0) shuts the server down without waiting for open exchanges.
        server.stop(0);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 20 ms of real sleep plus 20 ms of main-looper time, about 2 seconds
        // in all. This lets background threads finish and their posted UI work run.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Fails the test if the condition is still false after the last round.
        assertTrue(done.getAsBoolean());
    }
}
