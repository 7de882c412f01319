/*
 * Downloads the whole clip list from video.php with Volley, keeps only the rows whose C_ID matches
 * cat_id, and then hands them to a TrackAdapter. The grid therefore has no adapter until a
 * response has been parsed. onCreate must set cat_id before loadData runs, because the response
 * listener compares every row against it. A network error or malformed JSON leaves the grid
 * without an adapter and is only printed.
 */
package com.syrovik.funnyvideoclips;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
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
 * Shows, in a two-column grid, the clips of video.php whose C_ID equals the ID extra.
 */
public class CategoryTracks extends AppCompatActivity {
    RecyclerView recyclerView;
    RequestQueue queue;
    ArrayList<item_track> data = new ArrayList<>();
    String cat_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_tracks);
        // If the extra is missing, cat_id is null, no row matches, and the grid gets an adapter
        // with no items.
        cat_id = getIntent().getStringExtra("ID");
        recyclerView = findViewById(R.id.track_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        loadData();
    }

    private void loadData() {
        StringRequest request = new StringRequest(Request.Method.GET, "http://www.clips.example/content/funnyvideoclips/video.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        // getString turns a numeric C_ID into text, so 1 and "1" both match the
                        // extra "1". A row without C_ID throws and ends the whole loop.
                        if (obj.getString("C_ID").equals(cat_id)) {
                            // The count passed fourth is the C_ID again, so each card of category
                            // 1 reads "1 All Downloads". A row missing IMAGES, NAME or URL throws
                            // here: earlier rows stay in data, but the adapter is never set.
                            data.add(new item_track(obj.getString("C_ID"),
                                    obj.getString("IMAGES"),
                                    obj.getString("NAME"),
                                    obj.getString("C_ID"),
                                    obj.getString("URL")));
                        }
                    }
                    recyclerView.setAdapter(new TrackAdapter(data, CategoryTracks.this));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("error" + error);
            }
        });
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
