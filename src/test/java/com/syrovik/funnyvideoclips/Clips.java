/*
 * serve binds ClipsServer to the port named in the JVM property http.proxyPort. waitFor alternates
 * sleeping with idling the paused main looper. Volley posts its responses to that looper, so
 * without these idle calls no listener would ever run. card binds a row into a new holder, and
 * cards reads the title and count views of each bound row.
 */
package com.syrovik.funnyvideoclips;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import clips.ClipsServer;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * Serves a folder as www.clips.example, waits on the paused main looper, and reads the cards of a
 * list through its adapter.
 */
final class Clips {

    static HttpServer serve(Path folder) throws IOException {
        // The property must be set: a missing one gives a null Integer, and unboxing it to int
        // throws NullPointerException.
        return ClipsServer.start(folder, Integer.getInteger("http.proxyPort"));
    }

    /** Serves folder while a test class runs. */
    static ExternalResource serving(String folder) {
        return new ExternalResource() {
            private HttpServer server;

            @Override
            protected void before() throws IOException {
                server = serve(Paths.get(folder));
            }

            @Override
            protected void after() {
                server.stop(0);
            }
        };
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked first, so one that already holds returns at once. Otherwise at
        // most 500 rounds of 20 ms, about 10 s, pass before the wait fails.
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 500) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until the list has its adapter, then returns the adapter. */
    static RecyclerView.Adapter loaded(RecyclerView list) throws InterruptedException {
        waitFor(() -> list.getAdapter() != null);
        return list.getAdapter();
    }

    /** The card the adapter binds at position, as the list would show it. */
    static View card(RecyclerView list, int position) throws InterruptedException {
        RecyclerView.Adapter adapter = loaded(list);
        // A new holder is bound instead of an on-screen child, so a list that was never laid out
        // can still be read.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Each card's title and count. */
    static List<String> cards(RecyclerView list) throws InterruptedException {
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < loaded(list).getItemCount(); i++) {
            View card = card(list, i);
            cards.add(((TextView) card.findViewById(R.id.card_title)).getText() + " | "
                    + ((TextView) card.findViewById(R.id.card_nb_follower)).getText());
        }
        return cards;
    }
}
