/*
 * Downloads category.php with Volley on start and turns every row into an item, then attaches one
 * Adapter over the whole list once the loop has finished. The list has no adapter before that.
 * Volley runs the response listener on the main thread, so it may touch recyclerView directly.
 * Failures of the request or of the JSON are only printed, which leaves the screen empty.
 */
package com.syrovik.funnyvideoclips;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher: one card per category of category.php. A card opens its CategoryTracks.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Shared by the row roots of Adapter and TrackAdapter.
     */
    static View.OnClickListener myOnClickListener;
    RecyclerView recyclerView;
    RequestQueue queue;
    ArrayList<item> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadData();
    }

    private void loadData() {
        StringRequest request = new StringRequest(Request.Method.GET, "http://www.clips.example/content/funnyvideoclips/category.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        // All five keys are required: a row that lacks one throws, stops the loop
                        // and skips setAdapter, though earlier rows stay in data. DOWNLOADS
                        // becomes the card's count, so Cats with 120 shows "120 All Downloads".
                        data.add(new item(obj.getString("ID"),
                                obj.getString("IMAGES"),
                                obj.getString("ICON"),
                                obj.getString("NAME"),
                                obj.getString("DOWNLOADS")));
                    }
                    recyclerView.setAdapter(new Adapter(data, MainActivity.this));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Nothing else happens on failure: the request is not retried and the list keeps a
                // null adapter.
                System.out.println("error" + error);
            }
        });
        // Each new activity builds its own queue on the application context, and onDestroy stops
        // that queue.
        queue = Volley.newRequestQueue(getApplicationContext());
        queue.add(request);
    }

    @Override
    protected void onDestroy() {
        // The queue's dispatcher threads end with the screen.
        queue.stop();
        super.onDestroy();
    }
}
