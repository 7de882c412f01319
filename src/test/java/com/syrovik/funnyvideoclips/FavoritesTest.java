/*
 * Drives the favorite heart on the clip cards of category 1 and reads FavoriteDbHelper back as
 * id|name|url|image lines. Each test expects an empty favorite table when it starts, and only the
 * helper test does without the server. Snackbar text is read after idling the main looper.
 */
package com.syrovik.funnyvideoclips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ivbaranov.mfb.MaterialFavoriteButton;
import com.syrovik.funnyvideoclips.data.FavoriteDbHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The heart on a clip card of category 1 of the sample, and the favorite table behind it. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    @ClassRule
    public static final ExternalResource SAMPLE = Clips.serving("stubs/clips");

    private static CategoryTracks cats() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryTracks.class).putExtra("ID", "1");
        return Robolectric.buildActivity(CategoryTracks.class, intent).setup().get();
    }

    private static MaterialFavoriteButton heart(View card) {
        return card.findViewById(R.id.favourite_button);
    }

    private static String snackbar(CategoryTracks activity) {
        // Idles 500 ms of main-looper time so the snackbar is in the view tree before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    private static List<String> rows(FavoriteDbHelper db) {
        List<String> rows = new ArrayList<>();
        for (item_track f : db.getAllFavorites()) {
            rows.add(f.getId() + "|" + f.getProfileName() + "|" + f.getUrl() + "|" + f.getBackground());
        }
        return rows;
    }

    @Test
    public void heartAddsThenRemovesFavorite() throws Exception {
        CategoryTracks tracks = cats();
        // The test clicks the real on-screen heart, so it needs laid-out children rather than
        // Clips.card copies.
        Clips.waitFor(() -> tracks.recyclerView.getChildCount() > 0);
        MaterialFavoriteButton heart = heart(tracks.recyclerView.getChildAt(0));
        FavoriteDbHelper db = new FavoriteDbHelper(tracks);

        heart.performClick();
        // The stored id is "1" because clips carry their category id. The name, URL and image come
        // from the clicked card.
        assertEquals(Arrays.asList("1|Cat falls off the sofa|cat0001|" + BrowseTest.IMAGES + "red.png"), rows(db));
        assertEquals("Added to Favorite", snackbar(tracks));

        // A second click on the same heart deletes the row again.
        heart.performClick();
        assertEquals(Collections.emptyList(), rows(db));
        assertEquals("Removed from Favorite", snackbar(tracks));
    }

    @Test
    public void recycledCardShowsItsRowsHeartAndSavesNothing() throws Exception {
        CategoryTracks tracks = cats();
        FavoriteDbHelper db = new FavoriteDbHelper(tracks);
        // The stored id is 1 like that of every clip in category 1, yet only the Cat vs box card
        // at position 1 must show a filled heart.
        db.addFavorite(new item_track("1", "i", "Cat vs box", "1", "u"));
        RecyclerView.Adapter adapter = Clips.loaded(tracks.recyclerView);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(tracks.recyclerView, 0);
        adapter.bindViewHolder(holder, 0);
        // Rebinding one holder at positions 0, 1 and 0 checks that each bind sets the heart from
        // the table instead of keeping the previous state.
        adapter.bindViewHolder(holder, 1);
        assertTrue(heart(holder.itemView).isFavorite());
        adapter.bindViewHolder(holder, 0);
        assertFalse(heart(holder.itemView).isFavorite());
        // Binding must not write: the table holds only the row added by hand.
        assertEquals(Arrays.asList("1|Cat vs box|u|i"), rows(db));
    }

    @Test
    public void helperAddsListsDeletesOpensAndCloses() {
        FavoriteDbHelper db = new FavoriteDbHelper(RuntimeEnvironment.getApplication());
        db.addFavorite(new item_track("1", "a.png", "Cat", "1", "cat1"));
        db.addFavorite(new item_track("2", "b.png", "Dog", "2", "dog1"));
        // Deleting an id that has no row changes nothing.
        db.deleteFavorite("9");
        assertEquals(Arrays.asList("1|Cat|cat1|a.png", "2|Dog|dog1|b.png"), rows(db));
        db.open();
        // After close, the helper must still serve the next delete and listing.
        db.close();
        db.deleteFavorite("1");
        assertEquals(Arrays.asList("2|Dog|dog1|b.png"), rows(db));
    }
}
