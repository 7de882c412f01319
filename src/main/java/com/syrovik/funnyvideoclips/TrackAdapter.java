/*
 * Binds item_track records to card_track views: each card shows a background image, a shortened
 * name and a download count, opens DetailsActivity with the record's id, image, name and URL after
 * an interstitial ad when one is ready, and carries a favorite toggle backed by FavoriteDbHelper.
 * On each bind the adapter opens the database, checks by name whether the record is already
 * stored, sets the toggle to match, and only then attaches a handler that adds the record or
 * deletes it by id when the user flips the toggle. Several fields are shared by all rows and
 * overwritten per bind or per tap.
 */
package com.syrovik.funnyvideoclips;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovik.funnyvideoclips.data.FavoriteDbHelper;
import com.bumptech.glide.Glide;
import com.github.ivbaranov.mfb.MaterialFavoriteButton;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.myViewHolder> {

    Context mcontext;
    ArrayList<item_track> mData;
    /**
     * Staging slot for saveFavorite: a toggle handler puts its own row's record here and then
     * calls saveFavorite, which writes whatever the slot holds.
     */
    private item_track favorites = new item_track();
    /**
     * Open only inside onBindViewHolder, between getWritableDatabase and helper.close(); Exists
     * reads it, so it must be called inside that window.
     */
    private SQLiteDatabase mdb;
    /**
     * Shared by all rows and replaced on every bind; a tap shows the ad created by the most recent
     * bind.
     */
    private InterstitialAd interstitialAd;
    private FavoriteDbHelper favoriteDbHelper;
    /**
     * Holds the name of the most recently bound row.
     */
    String name;

    public TrackAdapter(ArrayList<item_track> mData, Context context) {
        this.mcontext = context;
        this.mData = mData;
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.card_track, parent, false);

        view.setOnClickListener(MainActivity.myOnClickListener);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final myViewHolder holder, final int position) {
        final item_track categoryData = mData.get(position);
        System.out.println("Hello Item C" + categoryData);
        Glide.with(mcontext).load(categoryData.getBackground()).into(holder.background_img);
        String profileName = categoryData.getProfileName();
        // Keeps at most 15 characters and always appends "...": "Funny cat compilation" becomes
        // "Funny cat compi...", and "Dogs" becomes "Dogs...".
        holder.tv_title.setText(profileName.substring(0, Math.min(15, profileName.length())) + "...");
        holder.tv_nbFollowers.setText(categoryData.getNbFollowers() + " All Downloads");

        interstitialAd = new InterstitialAd(mcontext);
        interstitialAd.setAdUnitId(mcontext.getString(R.string.admobinterstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        holder.categoryCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Installed at tap time so the screen opened after the ad carries the tapped row's
                // data.
                interstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(mcontext, DetailsActivity.class);
                        intent.putExtra("ID", categoryData.getId());
                        intent.putExtra("IMG", categoryData.getBackground());
                        intent.putExtra("TITLE", categoryData.getProfileName());
                        intent.putExtra("URL", categoryData.getUrl());
                        // NEW_TASK is set because the start goes through the stored Context, which
                        // may not be an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mcontext.startActivity(intent);
                        System.out.println("close Ads");
                        // A new ad is requested after closing so a later tap has one to show.
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });

                if (interstitialAd.isLoaded()) {
                    System.out.println("load Ads");
                    interstitialAd.show();
                } else {
                    System.out.println("else Ads");
                    Intent intent = new Intent(mcontext, DetailsActivity.class);
                    intent.putExtra("ID", categoryData.getId());
                    intent.putExtra("IMG", categoryData.getBackground());
                    intent.putExtra("TITLE", categoryData.getProfileName());
                    intent.putExtra("URL", categoryData.getUrl());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(intent);
                }

            }
        });

        // A new helper per bind; the database stays open only long enough for Exists.
        FavoriteDbHelper helper = new FavoriteDbHelper(mcontext);
        mdb = helper.getWritableDatabase();

        name = categoryData.getProfileName();

        // Membership is decided by the stored fname column matching this row's name.
        boolean checkexist = Exists(name);
        helper.close();
        // The previous row's listener is dropped, so restoring this row's state reaches no listener.
        holder.materialFavoriteButton.setOnFavoriteChangeListener(null);
        // Both branches attach handlers with the same add and remove behavior; they differ only in
        // the toggle's starting state and the capitalization of the messages.
        if (checkexist == true) {
            holder.materialFavoriteButton.setFavorite(true);

            holder.materialFavoriteButton.setOnFavoriteChangeListener(new MaterialFavoriteButton.OnFavoriteChangeListener() {
                @Override
                public void onFavoriteChanged(MaterialFavoriteButton buttonView, boolean favorite) {
                    if (favorite) {
                        // Order matters: the slot must hold this row's record before saveFavorite
                        // reads it.
                        favorites = categoryData;
                        saveFavorite();
                        Snackbar.make(buttonView, "Added to favorite", Snackbar.LENGTH_SHORT).show();
                    } else {
                        favoriteDbHelper = new FavoriteDbHelper(mcontext);
                        // Removal goes through a new helper and is keyed by the record's id.
                        favoriteDbHelper.deleteFavorite(categoryData.getId());
                        Snackbar.make(buttonView, "Removed from favorite", Snackbar.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            holder.materialFavoriteButton.setFavorite(false);
            holder.materialFavoriteButton.setOnFavoriteChangeListener(new MaterialFavoriteButton.OnFavoriteChangeListener() {
                @Override
                public void onFavoriteChanged(MaterialFavoriteButton buttonView, boolean favorite) {
                    if (favorite) {
                        favorites = categoryData;
                        saveFavorite();
                        Snackbar.make(buttonView, "Added to Favorite", Snackbar.LENGTH_SHORT).show();
                    } else {
                        favoriteDbHelper = new FavoriteDbHelper(mcontext);
                        favoriteDbHelper.deleteFavorite(categoryData.getId());
                        Snackbar.make(buttonView, "Removed from Favorite", Snackbar.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Creates a new helper on each call and passes it the current favorites value, so callers must
     * set favorites first.
     */
    public void saveFavorite() {

        favoriteDbHelper = new FavoriteDbHelper(mcontext);
        System.out.println("fcc" + favorites);
        favoriteDbHelper.addFavorite(favorites);
    }

    /**
     * Queries the "favorite" table for rows whose fname equals the given name, limited to "1" so
     * at most one row is fetched, and reports whether that row exists; the name is bound as a
     * selection argument rather than pasted into the SQL. Example: "Cats" with a stored row gives
     * a count of 1 and true; no match gives 0 and false.
     */
    public boolean Exists(String name) {
        String[] columns = {
                "_id",
                "fid",
                "fname",
                "furl",
                "fimage"
        };


        String slection = "fname =?";
        String[] args = {name};


        Cursor cursor = mdb.query("favorite", columns, slection, args, null, null, null, "1");
        boolean exist = (cursor.getCount() > 0);
        // The cursor is closed before returning so the query's resources are released while the
        // database is still open.
        cursor.close();
        return exist;
    }

    @Override
    public int getItemCount() {

        return mData.size();
    }

    public class myViewHolder extends RecyclerView.ViewHolder {

        ImageView profile_photo;
        TextView tv_title;
        TextView tv_nbFollowers;
        ImageView background_img;

        private CardView categoryCardView;
        private MaterialFavoriteButton materialFavoriteButton;

        public myViewHolder(View itemView) {
            super(itemView);
            categoryCardView = itemView.findViewById(R.id.crad_view_c);
            background_img = itemView.findViewById(R.id.cardbackground);
            tv_title = itemView.findViewById(R.id.card_title);
            tv_nbFollowers = itemView.findViewById(R.id.card_nb_follower);
            // Looked up per holder; onBindViewHolder resets its listener and state on every bind,
            // since holders are reused for other rows.
            materialFavoriteButton = itemView.findViewById(R.id.favourite_button);

        }

    }
}
