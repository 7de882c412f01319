package com.syrovik.funnyvideoclips;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host: serves the folder clips.dir (the sample by default)
 * as www.clips.example, launches MainActivity and prints each category card once the list has
 * loaded. Not a test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        HttpServer server = Clips.serve(Paths.get(System.getProperty("clips.dir", "stubs/clips")));
        try {
            MainActivity main = Robolectric.setupActivity(MainActivity.class);
            for (String card : Clips.cards(main.recyclerView)) {
                System.out.println("CARD " + card);
            }
        } finally {
            server.stop(0);
        }
    }
}
