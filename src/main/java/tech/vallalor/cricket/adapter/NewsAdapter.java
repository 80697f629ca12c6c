/*
 * Binds news items to cards that show a headline, a release date and a large image loaded by
 * Picasso. Tapping a card loads a Facebook Audience Network interstitial kept in one field shared
 * by every card, and shows it once it loads. When the ad is dismissed or fails to load,
 * NewsDetails starts with the item's id as "news_id" and its large image url as "news_img_xlarge".
 * The view holder caches each card's views, so binding only sets content and the click listener.
 */
package tech.vallalor.cricket.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import tech.vallalor.cricket.NewsDetails;
import tech.vallalor.cricket.R;
import tech.vallalor.cricket.model.NewsItem;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsAdapterViewHolder> {
    Context mContext;
    private ArrayList<NewsItem> newsItems;
    /**
     * One ad instance serves the whole list and is replaced on each tap.
     */
    private InterstitialAd interstitialAd;

    /**
     * The given list is the data source and must be non-null, since getItemCount calls size on it.
     */
    public NewsAdapter(Context context, ArrayList<NewsItem> newsList) {
        mContext = context;
        newsItems = newsList;
    }

    @NonNull
    @Override
    public NewsAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the card itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.news_item, viewGroup, false);
        return new NewsAdapterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsAdapterViewHolder newsAdapterViewHolder, int i) {
        // The item, id and img_url_xLarge are final so the click callbacks capture this position's
        // values at bind time.
        final NewsItem newsItem = newsItems.get(i);
        final String id = newsItem.getId();
        newsItem.getImg();
        final String img_url_xLarge = newsItem.getImg_large();
        String headline = newsItem.getHeadline();
        String newsReleaseDate = newsItem.getNewsReleaseDate();

        newsAdapterViewHolder.txt_news_headline.setText(headline);
        newsAdapterViewHolder.txt_release_date.setText(newsReleaseDate);
        // The large image url drives both this thumbnail and the image passed on to NewsDetails.
        Picasso.get().load(img_url_xLarge).fit().centerInside().into(newsAdapterViewHolder.img_news);

        // Reattached on every bind so that a recycled card opens the item now bound to it, not the
        // one it showed before.
        newsAdapterViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show an interstitial first; the details open when it is dismissed or fails to load.
                // A later tap destroys it, so only the last tapped card opens.
                if (interstitialAd != null) interstitialAd.destroy();
                interstitialAd = new InterstitialAd(mContext, "YOUR_PLACEMENT_ID");
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Both extras come from the values captured when this card was bound.
                        Intent intent = new Intent(mContext, NewsDetails.class);
                        intent.putExtra("news_id", id);
                        intent.putExtra("news_img_xlarge", img_url_xLarge);
                        mContext.startActivity(intent);

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Even with no ad available, the details still open after the toast.
                        Toast.makeText(mContext, "Error : interstitial ", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mContext, NewsDetails.class);
                        intent.putExtra("news_id", id);
                        intent.putExtra("news_img_xlarge", img_url_xLarge);
                        mContext.startActivity(intent);

                    }

                    // Showing the ad on load means the details open only after the user closes it.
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
                // Loading is asynchronous, and the callbacks above run later.
                interstitialAd.loadAd();
            }
        });
    }

    @Override
    public int getItemCount() {
        return newsItems.size();
    }

    /**
     * Caches the card's views so findViewById runs once per inflated card, not on every bind.
     */
    public class NewsAdapterViewHolder extends RecyclerView.ViewHolder {
        ImageView img_news;
        TextView txt_news_headline;
        TextView txt_release_date;
        CardView cardView;

        public NewsAdapterViewHolder(@NonNull View itemView) {
            super(itemView);

            img_news = itemView.findViewById(R.id.news_img_list);
            txt_news_headline = itemView.findViewById(R.id.txt_news_heading_news);
            txt_release_date = itemView.findViewById(R.id.txt_news_item_release_date);
            cardView = itemView.findViewById(R.id.card_news);
        }
    }
}
