/*
 * Checks two failure paths of list loading: no server answering, and a clip row that lacks keys.
 * No class-wide server rule is set. The second test serves its own temporary folder and stops it
 * in finally, so the port is free again.
 */
package com.syrovik.funnyvideoclips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerErrorTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void mainListStaysEmptyWhenServerDoesNotAnswer() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The wait gives Volley time to fail. idle then runs the posted error, which sets no
        // adapter.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.recyclerView.getAdapter());
    }

    @Test
    public void clipRowMissingKeyEndsParsingWithoutAdapter() throws Exception {
        Path folder = temp.getRoot().toPath();
        Files.createDirectories(folder.resolve("content/funnyvideoclips"));
        // Row two lacks IMAGES and URL, so parsing keeps row one, throws on row two and never
        // reaches row three. The result is one row and no adapter.
        Files.writeString(folder.resolve("content/funnyvideoclips/video.php"),
                "[{\"C_ID\": \"1\", \"NAME\": \"a\", \"IMAGES\": \"i\", \"URL\": \"u\"}, {\"C_ID\": \"1\", \"NAME\": \"b\"},"
                        + " {\"C_ID\": \"1\", \"NAME\": \"c\", \"IMAGES\": \"i\", \"URL\": \"u\"}]");
        HttpServer server = Clips.serve(folder);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("ID", "1");
            DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
            // Waits on the data, since the adapter never appears.
            Clips.waitFor(() -> !activity.cTrackData.isEmpty());
            assertEquals(1, activity.cTrackData.size());
            assertNull(activity.cTrackRecyclerView.getAdapter());
        } finally {
            server.stop(0);
        }
    }
}
