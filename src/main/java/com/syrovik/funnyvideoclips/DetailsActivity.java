/*
 * Shows one clip's picture and title from the "ID", "IMG", "TITLE" and "URL" extras it is started
 * with, and wires three actions: tapping the picture plays the clip in VideoPlayActivity, after an
 * interstitial ad when one has loaded; the share icon sends a YouTube watch link built from the
 * URL extra; the download label only shows a toast. It then fetches the whole clip list over HTTP
 * with Volley, keeps the entries whose C_ID equals this screen's ID and shows them in a two-column
 * grid through TrackAdapter. A banner ad is loaded last.
 */
package com.syrovik.funnyvideoclips;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailsActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by all instances; each onCreate replaces it.
     */
    static View.OnClickListener myOnClickListener;
    Context context;
    Adapter cTrachRecyclerViewAdapter;
    /**
     * Collects every fetched entry whose C_ID differs from cat_id; only cTrackData reaches the
     * grid.
     */
    ArrayList<item_track> cTrackDataTemp = new ArrayList<>();
    ImageView bgimg;
    TextView tvtitle;
    Toolbar toolbar;
    ImageView shareimg;
    TextView download;
    AdView mAdview;
    /**
     * Filled from the launching Intent in onCreate; an extra that was not supplied leaves its
     * field null.
     */
    String cat_url, cat_img, cat_tittle, cat_id;
    private InterstitialAd interstitialAd;
    RecyclerView.Adapter cTrackAdapter;
    RecyclerView.LayoutManager cTrackLayoutManager;
    RecyclerView cTrackRecyclerView;
    ArrayList<item_track> cTrackData;
    RequestQueue cTrackRequestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        bgimg = findViewById(R.id.youtube_player);
        shareimg = findViewById(R.id.img_left_header);
        tvtitle = findViewById(R.id.textViewName);
        download = findViewById(R.id.textViewDate);

        cat_id = getIntent().getStringExtra("ID");
        cat_img = getIntent().getStringExtra("IMG");
        cat_tittle = getIntent().getStringExtra("TITLE");
        cat_url = getIntent().getStringExtra("URL");

        Glide.with(this).load(cat_img).into(bgimg);
        tvtitle.setText(cat_tittle);
        System.out.println("url" + cat_url);

        // Loading starts on create so the ad has time to be ready before the first tap on the
        // picture.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admobinterstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        bgimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The close handler is set on each tap, just before the ad may be shown, so
                // playback follows the ad.
                interstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(DetailsActivity.this, VideoPlayActivity.class);
                        intent.putExtra("URL", cat_url);
                        startActivity(intent);
                        System.out.println("close Ads");
                        // A fresh ad is requested after closing so a later tap has one to show.
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });

                if (interstitialAd.isLoaded()) {
                    System.out.println("load Ads");
                    interstitialAd.show();
                } else {
                    System.out.println("else Ads");
                    Intent intent = new Intent(DetailsActivity.this, VideoPlayActivity.class);
                    intent.putExtra("URL", cat_url);
                    startActivity(intent);
                }

            }
        });

        shareimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=" + cat_url);
                // No space is inserted, so a title "Cats" gives the subject "CatsShare".
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, cat_tittle + "Share");
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, "share"));
            }
        });

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(DetailsActivity.this, "Download Still Not Work On Your Device", Toast.LENGTH_SHORT).show();
            }
        });

        myOnClickListener = new MyOnClickListener(this.context);

        cTrackData = new ArrayList<item_track>();

        cTrackRecyclerView = findViewById(R.id.ctrack_recycler_view);
        // Declares that the grid's own size does not depend on its contents, which lets layout
        // skip re-measuring it when items change.
        cTrackRecyclerView.setHasFixedSize(true);
        cTrackLayoutManager = new GridLayoutManager(context, 2);

        cTrackRecyclerView.setLayoutManager(cTrackLayoutManager);
        cTrackRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The request is asynchronous; the grid has no adapter, and so shows nothing, until
        // onResponse attaches one.
        loadData();

        MobileAds.initialize(this, getString(R.string.admobappid));
        mAdview = findViewById(R.id.adViewdetail);
        mAdview.loadAd(new AdRequest.Builder().build());

    }

    private void loadData() {
        // Volley calls these listeners on the main thread, so onResponse can touch views directly.
        StringRequest request = new StringRequest(Request.Method.GET, "http://www.clips.example/content/funnyvideoclips/video.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray array = new JSONArray(response);

                    // Example: with cat_id "7", an entry whose C_ID is "7" goes into cTrackData
                    // and one whose C_ID is "3" goes into cTrackDataTemp; the comparison is an
                    // exact, case-sensitive string match.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        if (obj.getString("C_ID").equals(cat_id)) {
                            item_track data = new item_track(obj.getString("C_ID"),
                                    obj.getString("IMAGES"),
                                    obj.getString("NAME"),
                                    obj.getString("C_ID"),
                                    obj.getString("URL")
                            );
                            cTrackData.add(data);
                        } else {
                            item_track data = new item_track(obj.getString("C_ID"),
                                    obj.getString("IMAGES"),
                                    obj.getString("NAME"),
                                    obj.getString("C_ID"),
                                    obj.getString("URL")
                            );
                            cTrackDataTemp.add(data);
                        }
                    }
                    // The adapter is attached only after the whole array is read; a JSONException
                    // partway through skips this, and the grid stays empty.
                    cTrackAdapter = new TrackAdapter(cTrackData, DetailsActivity.this);
                    cTrackRecyclerView.setAdapter(cTrackAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures are only printed; the grid stays without an adapter.
                System.out.println("error" + error);
            }
        });
        // loadData creates the queue that onDestroy stops; onCreate calls loadData before
        // onDestroy can run, so the field is set by then.
        cTrackRequestQueue = Volley.newRequestQueue(getApplicationContext());
        cTrackRequestQueue.add(request);

    }

    @Override
    protected void onDestroy() {
        // The queue's dispatcher threads end with the screen.
        cTrackRequestQueue.stop();
        super.onDestroy();
    }

    /**
     * Only stores the Context it is given; its onClick does nothing when a view is clicked.
     */
    private class MyOnClickListener implements View.OnClickListener {


        private final Context context;

        private MyOnClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View v) {
        }

    }

}
