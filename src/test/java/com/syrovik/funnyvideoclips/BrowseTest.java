/*
 * Runs the three screens against the sample folder, which is served once for the whole class. The
 * tests click cards and follow the started intents into the next activity. Cards are read through
 * Clips, which waits for each list's adapter.
 */
package com.syrovik.funnyvideoclips;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Arrays;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Browsing the sample that the clips server stand-in serves. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    static final String IMAGES = "http://www.clips.example/content/funnyvideoclips/images/";
    @ClassRule
    public static final ExternalResource SAMPLE = Clips.serving("stubs/clips");

    @Test
    public void mainShowsOneCardPerCategory() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The order follows the rows of category.php, and a count of 0 is still shown.
        assertEquals(Arrays.asList("Cats | 120 All Downloads", "Dogs | 75 All Downloads", "Babies | 0 All Downloads"),
                Clips.cards(main.recyclerView));
    }

    @Test
    public void categoryCardOpensItsClips() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Clips.card(main.recyclerView, 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryTracks.class.getName(), intent.getComponent().getClassName());
        // Card 0 is Cats, and its ID value travels as the extra that CategoryTracks filters on.
        assertEquals("1", intent.getStringExtra("ID"));

        CategoryTracks tracks = Robolectric.buildActivity(CategoryTracks.class, intent).setup().get();
        // Titles longer than 15 characters are cut to 15, and "..." is always appended: "Cat falls
        // off the sofa" gives "Cat falls off t..." and "Cat vs box" gives "Cat vs box...". Each
        // count is the category id, here 1.
        assertEquals(Arrays.asList("Cat falls off t... | 1 All Downloads", "Cat vs box... | 1 All Downloads",
                "Kitten sneezes ... | 1 All Downloads"), Clips.cards(tracks.recyclerView));
    }

    @Test
    public void clipCardOpensDetailsWithItsCategory() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryTracks.class).putExtra("ID", "2");
        CategoryTracks tracks = Robolectric.buildActivity(CategoryTracks.class, intent).setup().get();
        Clips.card(tracks.recyclerView, 1).performClick();
        Intent details = shadowOf(tracks).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // The ID extra is the category id 2, not a clip number. TITLE keeps the full name, and URL
        // holds the bare video id.
        assertEquals(Arrays.asList("2", IMAGES + "red.png", "Puppy", "dog0002"), Arrays.asList(details.getStringExtra("ID"),
                details.getStringExtra("IMG"), details.getStringExtra("TITLE"), details.getStringExtra("URL")));

        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, details).setup().get();
        // DetailsActivity lists the clips of that same category, both of them in category 2.
        assertEquals(Arrays.asList("Dog meets a mir... | 2 All Downloads", "Puppy... | 2 All Downloads"),
                Clips.cards(activity.cTrackRecyclerView));
    }
}
