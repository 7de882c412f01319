/*
 * In one run, the server rule starts before start() and stops after it. cards waits about 10 s for
 * the list and fails with "timed out" if nothing loads.
 */
package com.syrovik.funnyvideoclips;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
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
    @ClassRule
    public static final ExternalResource SERVER = Clips.serving(System.getProperty("clips.dir", "stubs/clips"));

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        for (String card : Clips.cards(main.recyclerView)) {
            System.out.println("CARD " + card);
        }
    }
}
