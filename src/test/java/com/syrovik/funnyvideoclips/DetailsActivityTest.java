/*
 * Opens DetailsActivity with the four extras a clip card sends and checks its header actions:
 * playing, sharing and downloading. No server is started, so the checks rest only on those extras
 * and on the intents the clicks start.
 */
package com.syrovik.funnyvideoclips;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    private DetailsActivity open() {
        // ID carries a category id, as CategoryTracks' cards send it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("ID", "1").putExtra("IMG", "http://www.clips.example/a.png")
                .putExtra("TITLE", "Cats").putExtra("URL", "abc123");
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    @Test
    public void showsTitleAndImagePlaysVideo() {
        DetailsActivity activity = open();
        assertEquals("Cats", ((TextView) activity.findViewById(R.id.textViewName)).getText().toString());

        // The play control starts VideoPlayActivity, which appends the URL extra to the embed
        // prefix.
        activity.findViewById(R.id.youtube_player).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        WebView webView = player.findViewById(R.id.webview);
        assertEquals("https://www.youtube.com/embed/abc123", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void shareStartsChooserWithTextAndSubject() {
        DetailsActivity activity = open();
        // img_left_header is the share control, and the intent it starts is a chooser wrapping
        // ACTION_SEND.
        activity.findViewById(R.id.img_left_header).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Sharing sends the watch page of the same video id as text. The subject is the title with
        // "Share" appended and no space between them.
        assertEquals("https://www.youtube.com/watch?v=abc123", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("CatsShare", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void downloadShowsToast() {
        // The download control is textViewDate, and the test expects this toast from it.
        open().findViewById(R.id.textViewDate).performClick();
        assertEquals("Download Still Not Work On Your Device", ShadowToast.getTextOfLatestToast());
    }
}
