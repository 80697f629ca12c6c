/*
 * Binds a list of match records to rows that show two team names, two flag images loaded by
 * Picasso, a date and a watch button. Tapping the button loads a Facebook Audience Network
 * interstitial kept in one field shared by every row, and shows it once it loads. When the ad is
 * dismissed or fails to load, LiveCricketVideoActivity starts with the row's url as the "url"
 * extra.
 */
package tech.vallalor.cricket.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import tech.vallalor.cricket.LiveCricketVideoActivity;
import tech.vallalor.cricket.R;
import tech.vallalor.cricket.model.Data_Store_Class;

public class LiveTvAdapter extends RecyclerView.Adapter<LiveTvAdapter.ViewHolder> {
    private Context mcontext;
    private ArrayList<Data_Store_Class> dataStoreClasses;
    private OnItemClickListener mListener;
    /**
     * These hold the most recently bound row's values, and each bind overwrites them, so they need
     * not match the row being tapped.
     */
    String name1;
    String name2;
    String imageurl_1;
    String imageurl_2;
    String date;
    /**
     * The click callbacks read the local final url captured in onBindViewHolder, not this field.
     */
    String url, yid;
    /**
     * Every row uses this one instance, and it is created on tap rather than at bind time.
     */
    private InterstitialAd interstitialAd;


    public void setOnItemClickListener(LiveTvAdapter.OnItemClickListener mListener) {
        this.mListener = mListener;

    }

    /**
     * The adapter keeps the caller's list and reads it directly, so the list must be non-null and
     * later changes show only after the adapter is notified.
     */
    public LiveTvAdapter(Context mcontext, ArrayList<Data_Store_Class> dataStoreClasses) {
        this.mcontext = mcontext;
        this.dataStoreClasses = dataStoreClasses;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout's params apply.
        View v = LayoutInflater.from(mcontext).inflate(R.layout.cricket_videoview, viewGroup, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveTvAdapter.ViewHolder viewHolder, int i) {

        Data_Store_Class dsc = dataStoreClasses.get(i);
        name1 = dsc.getTeamName_1();
        name2 = dsc.getTeamName_2();
        imageurl_1 = dsc.getImageUrl_1();
        imageurl_2 = dsc.getImageUrl_2();
        // Final so the anonymous listeners capture this row's url, which means the tap opens the
        // stream for the row bound here even after later binds overwrite the fields.
        final String url = dsc.getUrl();
        date = dsc.getDate();
        yid = dsc.getYitid();

        viewHolder.Team_name1.setText(name1);
        viewHolder.Team_name2.setText(name2);
        viewHolder.txtDate.setText(date);
        // fit() waits until the ImageView is measured and scales the image to its size, and
        // centerInside keeps the whole flag visible.
        Picasso.get().load(imageurl_1).fit().centerInside().into(viewHolder.mImageView);
        Picasso.get().load(imageurl_2).fit().centerInside().into(viewHolder.mImageview2);
        // A new listener replaces the one from whichever row this recycled holder showed before.
        viewHolder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show an interstitial first; the stream opens when it is dismissed or fails to load.
                // A later tap destroys it, so only the last tapped row opens.
                if (interstitialAd != null) interstitialAd.destroy();
                interstitialAd = new InterstitialAd(mcontext, "YOUR_PLACEMENT_ID");
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        Intent intent = new Intent(mcontext, LiveCricketVideoActivity.class);
                        intent.putExtra("url", url);
                        mcontext.startActivity(intent);

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // On load failure the user still reaches the video, after a short toast.
                        Toast.makeText(mcontext, " Premium User : No Video Ad ", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mcontext, LiveCricketVideoActivity.class);
                        intent.putExtra("url", url);
                        mcontext.startActivity(intent);
                    }

                    // Because the ad shows as soon as it loads, the video opens only after the
                    // user closes it.
                    @Override
                    public void onAdLoaded(Ad ad) {
                        ((InterstitialAd) ad).show();

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                // Loading is asynchronous, and the listener callbacks above decide what happens
                // next.
                interstitialAd.loadAd();

            }

        });


    }

    @Override
    public int getItemCount() {
        return dataStoreClasses.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding only sets content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImageView;
        public ImageView mImageview2;

        public TextView Team_name1;
        public TextView Team_name2;
        public TextView txtDate;
        Button button;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mImageView = itemView.findViewById(R.id.first_country_flag);
            mImageview2 = itemView.findViewById(R.id.second_country_flag);

            Team_name1 = itemView.findViewById(R.id.first_country_name);
            Team_name2 = itemView.findViewById(R.id.second_country_name);
            txtDate = itemView.findViewById(R.id.Date);
            button = itemView.findViewById(R.id.watch_live);
        }
    }

    /**
     * Position-based callback stored by setOnItemClickListener.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
