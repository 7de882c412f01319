/*
 * Binds a list of item records to inflated card views in a RecyclerView, loading two images with
 * Glide and filling a title and a download count. Each bind also creates an interstitial ad,
 * starts it loading and stores it in one adapter-wide field. A tap on the card shows that ad and
 * opens CategoryTracks once it closes, or opens CategoryTracks at once if no ad has loaded yet.
 * The tapped item's id reaches that screen as the "ID" extra.
 */
package com.syrovik.funnyvideoclips;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Adapter extends RecyclerView.Adapter<Adapter.myViewHolder> {

    Context mcontext;
    ArrayList<item> mData;
    /**
     * Shared by all rows: every onBindViewHolder replaces it, and the click handlers read it only
     * when tapped, so a tap uses the ad created by the most recent bind, not the one created for
     * its own row.
     */
    private InterstitialAd interstitialAd;

    /**
     * The list is kept by reference, so getItemCount and binding follow whatever the caller later
     * adds to or removes from it.
     */
    public Adapter(ArrayList<item> mData, Context context) {
        this.mcontext = context;
        this.mData = mData;
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.card_item, parent, false);

        // The root view gets whatever listener MainActivity's static field holds at the moment
        // this holder is inflated; the card's own tap handler is attached separately on each bind.
        view.setOnClickListener(MainActivity.myOnClickListener);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final myViewHolder holder, final int position) {
        final item categoryData = mData.get(position);
        System.out.println("Hello Item C" + categoryData);
        Glide.with(mcontext).load(categoryData.getBackground()).into(holder.background_img);
        Glide.with(mcontext).load(categoryData.getProfilePhoto()).into(holder.profile_photo);
        holder.tv_title.setText(categoryData.getProfileName());
        // Example: a count of 42 is shown as "42 All Downloads".
        holder.tv_nbFollowers.setText(categoryData.getNbFollowers() + " All Downloads");

        interstitialAd = new InterstitialAd(mcontext);
        interstitialAd.setAdUnitId(mcontext.getString(R.string.admobinterstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        holder.categoryCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The close handler is installed at tap time, so the screen opened after the ad
                // belongs to the tapped row even though the ad object is shared.
                interstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(mcontext, CategoryTracks.class);
                        intent.putExtra("ID", categoryData.getId());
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
                    Intent intent = new Intent(mcontext, CategoryTracks.class);
                    intent.putExtra("ID", categoryData.getId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        System.out.println("Item Count Adapter" + mData.size());
        return mData.size();
    }

    public class myViewHolder extends RecyclerView.ViewHolder {

        ImageView profile_photo;
        TextView tv_title;
        TextView tv_nbFollowers;
        ImageView background_img;
        private CardView categoryCardView;

        public myViewHolder(View itemView) {
            super(itemView);
            categoryCardView = itemView.findViewById(R.id.crad_view_c);
            profile_photo = itemView.findViewById(R.id.profile_img);
            background_img = itemView.findViewById(R.id.cardbackground);
            tv_title = itemView.findViewById(R.id.card_title);
            tv_nbFollowers = itemView.findViewById(R.id.card_nb_follower);
        }
    }
}
