/*
 * Feeds a RecyclerView with one card per LiveScore, showing both team flags and short names, the
 * batting side's score and overs, the match number, the status and the series. onCreateViewHolder
 * inflates the row and keeps the parent's context, which the click handlers later use for ads,
 * dialogs and navigation. onBindViewHolder derives the display strings from the list entry, hands
 * them to ViewHolder.setLiveScore, picks a click handler by whether the entry has a miniscore, and
 * starts a scale-in animation. For a match with a miniscore, a tap loads an interstitial ad and,
 * once the ad is dismissed or fails, opens ScoreBoardActivity with the scorecard packed into
 * intent extras. For a match without one, the tap shows a dialog with the match status instead.
 */
package tech.vallalor.cricket.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.squareup.picasso.Picasso;

import java.util.List;

import tech.vallalor.cricket.R;
import tech.vallalor.cricket.ScoreBoardActivity;
import tech.vallalor.cricket.live_score.LiveScore;

/**
 * Binds LiveScore entries to livescore_item cards and routes taps either through an interstitial
 * ad to the scoreboard screen or to an info dialog.
 */
public class LiveScoreRecyclerAdapter extends RecyclerView.Adapter<LiveScoreRecyclerAdapter.ViewHolder> {

    /**
     * The adapter's only data source; position i in onBindViewHolder and in the tap callbacks
     * indexes straight into it.
     */
    private List<LiveScore> liveScoreList;

    /**
     * Scratch values for the row being bound. score, overs and batTeam are set on both branches of
     * the miniscore check before they are read, so a row never shows another row's values;
     * batTeamId is set and read only when a miniscore exists.
     */
    private String batTeamId, score, overs, batTeam;
    /**
     * Replaced by a new builder on every tap of a row without a miniscore.
     */
    private AlertDialog.Builder alert;
    /**
     * Set in onCreateViewHolder, which RecyclerView always calls before any bind, so it is ready
     * for every click handler; all ads, toasts, dialogs and intents use it.
     */
    private Context mContext;
    /**
     * One ad object shared by all rows; it stays null until the first tap on a row that has a
     * miniscore.
     */
    private InterstitialAd interstitialAd;

    /**
     * The list is kept as given; RecyclerView only sees later changes to it after one of the
     * adapter's notify methods is called.
     */
    public LiveScoreRecyclerAdapter(List<LiveScore> liveScoreList) {
        this.liveScoreList = liveScoreList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself, while passing the
        // parent still gives the row correct layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.livescore_item, parent, false);
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        // Values used by the click listeners are held in final locals so the anonymous classes can
        // read them after this method returns.
        final String datapath = liveScoreList.get(i).getDatapath();
        final String team1ImgId = liveScoreList.get(i).getTeam1().getId();
        final String team2ImgId = liveScoreList.get(i).getTeam2().getId();
        // The flag URL puts the team id between a fixed prefix and a "_50.png" suffix; for a team
        // id of 2 the path ends in team_2_50.png.
        final String imgTeam1 = "http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + team1ImgId + "_50.png";
        final String imgTeam2 = "http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + team2ImgId + "_50.png";
        final String nameTeam1 = liveScoreList.get(i).getTeam1().getSName();
        final String nameTeam2 = liveScoreList.get(i).getTeam2().getSName();

        // A miniscore carries the live batting figures; without one the row shows blank score and
        // overs, and the tap leads to the info dialog below.
        if (liveScoreList.get(i).getMiniscore() != null){
            batTeamId = liveScoreList.get(i).getMiniscore().getBatteamid();
            score = liveScoreList.get(i).getMiniscore().getBatteamscore();
            overs = liveScoreList.get(i).getMiniscore().getOvers();

            // The batting side is found by id. If team1's id is 2 and batteamid is 2, team1's
            // short name is used; any other id, including one matching neither team, picks team2.
            if (batTeamId.equals(team1ImgId)){
                batTeam = liveScoreList.get(i).getTeam1().getSName();
            }else{
                batTeam = liveScoreList.get(i).getTeam2().getSName();
            }

        }else {
            // Blank values here make the score line below come out as a single space.
            score = "";
            overs = "";
            batTeam = "";
        }

        final String mnum = liveScoreList.get(i).getHeader().getMnum();
        final String status = liveScoreList.get(i).getHeader().getStatus();
        final String srs = liveScoreList.get(i).getSrs();

        // The row's score line joins the batting side and its score, e.g. "IND" and "150/3" give
        // "IND 150/3".
        final String teamName = batTeam +" "+ score;

        // setLiveScore needs all display strings at once, so this call has to come after the
        // miniscore branch has filled score, overs and batTeam.
        holder.setLiveScore(imgTeam1, imgTeam2, nameTeam1, nameTeam2, teamName, overs, mnum, status, srs);

        final String type = liveScoreList.get(i).getHeader().getType();
        final String endDate = liveScoreList.get(i).getHeader().getEnddt();
         // The listener is set again on every bind because RecyclerView reuses holders; skipping
         // this would leave a reused card with the previous match's handler.
         if (liveScoreList.get(i).getMiniscore() != null){
             holder.cvLiveScore.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // A new ad object is made on every tap, using the context taken from the
                     // parent in onCreateViewHolder. It destroys the last tap's, so only the last
                     // tapped row opens.
                     if (interstitialAd != null) interstitialAd.destroy();
                     // The ad is built with the stored context, so it belongs to the screen that
                     // hosts the RecyclerView.
                     interstitialAd = new InterstitialAd(mContext, "YOUR_FACEBOOK_PLACEMENT_ID");
                     // Set listeners for the Interstitial Ad
                     interstitialAd.setAdListener(new InterstitialAdListener() {
                         @Override
                         public void onInterstitialDisplayed(Ad ad) {
                             // Interstitial displayed callback
                         }

                         // Navigation waits until the user closes the ad; the scorecard values are
                         // read at that moment from the entry at position i.
                         @Override
                         public void onInterstitialDismissed(Ad ad) {
                             // Interstitial dismissed callback

                             final String teamName;
                             // Every getter chain here reads miniscore and its striker,
                             // nonStriker, bowler and nsbowler objects.
                             final String crr = liveScoreList.get(i).getMiniscore().getCrr();
                             final String rrr = liveScoreList.get(i).getMiniscore().getRrr();
                             final String runs = liveScoreList.get(i).getMiniscore().getStriker().getRuns();
                             final String balls = liveScoreList.get(i).getMiniscore().getStriker().getBalls();
                             final String fours = liveScoreList.get(i).getMiniscore().getStriker().getFours();
                             final String sixes = liveScoreList.get(i).getMiniscore().getStriker().getSixes();
                             final String strikerName = liveScoreList.get(i).getMiniscore().getStriker().getFullName();
                             // The bowling team's score is sent under the TERGET key.
                             final String target = liveScoreList.get(i).getMiniscore().getBowlteamscore();

                             // These locals, like teamName above, shadow the adapter fields of the
                             // same names, so the intent never uses the values of whichever row
                             // was bound last.
                             final String score;
                             final String overs;

                             final String nRuns = liveScoreList.get(i).getMiniscore().getNonStriker().getRuns();
                             final String nBalls = liveScoreList.get(i).getMiniscore().getNonStriker().getBalls();
                             final String nFours = liveScoreList.get(i).getMiniscore().getNonStriker().getFours();
                             final String nSixes = liveScoreList.get(i).getMiniscore().getNonStriker().getSixes();
                             final String nonStrikerName = liveScoreList.get(i).getMiniscore().getNonStriker().getFullName();

                             final String bRuns = liveScoreList.get(i).getMiniscore().getBowler().getRuns();
                             final String bMaidens = liveScoreList.get(i).getMiniscore().getBowler().getMaidens();
                             final String bWickets = liveScoreList.get(i).getMiniscore().getBowler().getWicket();
                             final String bOvers = liveScoreList.get(i).getMiniscore().getBowler().getOvers();
                             final String bBowlerName = liveScoreList.get(i).getMiniscore().getBowler().getFullName();

                             final String nbRuns = liveScoreList.get(i).getMiniscore().getNsbowler().getRuns();
                             final String nbMaidens = liveScoreList.get(i).getMiniscore().getNsbowler().getMaidens();
                             final String nbWickets = liveScoreList.get(i).getMiniscore().getNsbowler().getWicket();
                             final String nbOvers = liveScoreList.get(i).getMiniscore().getNsbowler().getOvers();
                             final String nbBowlerName = liveScoreList.get(i).getMiniscore().getNsbowler().getFullName();


                             final String team1Id = liveScoreList.get(i).getTeam1().getId();
                             final String batTeamID = liveScoreList.get(i).getMiniscore().getBatteamid();
                             // Same id test as in bind, but here the full team name is used
                             // instead of the short one; score and overs come from the miniscore
                             // on both branches.
                             if (batTeamID.equals(team1Id)){
                                 teamName = liveScoreList.get(i).getTeam1().getFName();
                                 score = liveScoreList.get(i).getMiniscore().getBatteamscore();
                                 overs = liveScoreList.get(i).getMiniscore().getOvers();
                             }else {
                                 teamName = liveScoreList.get(i).getTeam2().getFName();
                                 score = liveScoreList.get(i).getMiniscore().getBatteamscore();
                                 overs = liveScoreList.get(i).getMiniscore().getOvers();
                             }

                             // The receiving activity can only find each value under these exact
                             // key strings, spellings included, so renaming a key here means
                             // changing it where it is read as well.
                             Intent intent = new Intent(mContext, ScoreBoardActivity.class);
                             intent.putExtra("DATAPATH", datapath);
                             intent.putExtra("FLAG1", imgTeam1);
                             intent.putExtra("FLAG2", imgTeam2);
                             intent.putExtra("TEAM_NAME", teamName);

                             intent.putExtra("TEAM1", nameTeam1);
                             intent.putExtra("TEAM2", nameTeam2);

                             intent.putExtra("TYPE", type);
                             intent.putExtra("END_DATA", endDate);
                             intent.putExtra("SCORE", score); // batting team score
                             intent.putExtra("OVERS", overs); // batting team overs
                             intent.putExtra("CRR", crr); //CURRENT RUN RATE
                             intent.putExtra("RRR", rrr);// REQUIRE RUN RATE

                             intent.putExtra("STATUS", status);
                             intent.putExtra("RUN", runs);
                             intent.putExtra("BALL", balls);
                             intent.putExtra("FOUR", fours);
                             intent.putExtra("SIX", sixes);
                             intent.putExtra("STTIKER", strikerName);
                             intent.putExtra("TERGET", target);

                             intent.putExtra("NON_STTIKER", nonStrikerName);
                             intent.putExtra("N_RUN", nRuns);
                             intent.putExtra("N_BALL", nBalls);
                             intent.putExtra("N_FOUR", nFours);
                             intent.putExtra("N_SIX", nSixes);

                             intent.putExtra("BOLLER", bBowlerName);
                             intent.putExtra("M_MDN", bMaidens);
                             intent.putExtra("B_RUN", bRuns);
                             intent.putExtra("B_WICKETS", bWickets);
                             intent.putExtra("B_OVERS", bOvers);

                             intent.putExtra("nBOLLER", nbBowlerName);
                             intent.putExtra("nM_MDN", nbMaidens);
                             intent.putExtra("nB_RUN", nbRuns);
                             intent.putExtra("nB_WICKETS", nbWickets);
                             intent.putExtra("nB_OVERS", nbOvers);

                             // The activity is started from the stored context, the one taken from
                             // the RecyclerView's parent.
                             mContext.startActivity(intent);
                         }

                         @Override
                         public void onError(Ad ad, AdError adError) {
                             // On an ad error the user sees a toast with the ad library's message,
                             // and then the same scoreboard intent is built and started, so a
                             // failed ad never blocks the scoreboard.
                             Toast.makeText(mContext, "Error: interstitialAd "
                                             + adError.getErrorMessage(),
                                     Toast.LENGTH_LONG)
                                     .show();
                             // Ad error callback

                             final String teamName;
                             // This block repeats the dismissal path value for value; any change
                             // to the extras has to be made in both callbacks to keep the two
                             // routes alike.
                             final String crr = liveScoreList.get(i).getMiniscore().getCrr();
                             final String rrr = liveScoreList.get(i).getMiniscore().getRrr();
                             final String runs = liveScoreList.get(i).getMiniscore().getStriker().getRuns();
                             final String balls = liveScoreList.get(i).getMiniscore().getStriker().getBalls();
                             final String fours = liveScoreList.get(i).getMiniscore().getStriker().getFours();
                             final String sixes = liveScoreList.get(i).getMiniscore().getStriker().getSixes();
                             final String strikerName = liveScoreList.get(i).getMiniscore().getStriker().getFullName();
                             final String target = liveScoreList.get(i).getMiniscore().getBowlteamscore();

                             final String score;
                             final String overs;

                             final String nRuns = liveScoreList.get(i).getMiniscore().getNonStriker().getRuns();
                             final String nBalls = liveScoreList.get(i).getMiniscore().getNonStriker().getBalls();
                             final String nFours = liveScoreList.get(i).getMiniscore().getNonStriker().getFours();
                             final String nSixes = liveScoreList.get(i).getMiniscore().getNonStriker().getSixes();
                             final String nonStrikerName = liveScoreList.get(i).getMiniscore().getNonStriker().getFullName();

                             final String bRuns = liveScoreList.get(i).getMiniscore().getBowler().getRuns();
                             final String bMaidens = liveScoreList.get(i).getMiniscore().getBowler().getMaidens();
                             final String bWickets = liveScoreList.get(i).getMiniscore().getBowler().getWicket();
                             final String bOvers = liveScoreList.get(i).getMiniscore().getBowler().getOvers();
                             final String bBowlerName = liveScoreList.get(i).getMiniscore().getBowler().getFullName();

                             final String nbRuns = liveScoreList.get(i).getMiniscore().getNsbowler().getRuns();
                             final String nbMaidens = liveScoreList.get(i).getMiniscore().getNsbowler().getMaidens();
                             final String nbWickets = liveScoreList.get(i).getMiniscore().getNsbowler().getWicket();
                             final String nbOvers = liveScoreList.get(i).getMiniscore().getNsbowler().getOvers();
                             final String nbBowlerName = liveScoreList.get(i).getMiniscore().getNsbowler().getFullName();


                             final String team1Id = liveScoreList.get(i).getTeam1().getId();
                             final String batTeamID = liveScoreList.get(i).getMiniscore().getBatteamid();
                             if (batTeamID.equals(team1Id)){
                                 teamName = liveScoreList.get(i).getTeam1().getFName();
                                 score = liveScoreList.get(i).getMiniscore().getBatteamscore();
                                 overs = liveScoreList.get(i).getMiniscore().getOvers();
                             }else {
                                 teamName = liveScoreList.get(i).getTeam2().getFName();
                                 score = liveScoreList.get(i).getMiniscore().getBatteamscore();
                                 overs = liveScoreList.get(i).getMiniscore().getOvers();
                             }

                             Intent intent = new Intent(mContext, ScoreBoardActivity.class);
                             intent.putExtra("DATAPATH", datapath);
                             intent.putExtra("FLAG1", imgTeam1);
                             intent.putExtra("FLAG2", imgTeam2);
                             intent.putExtra("TEAM_NAME", teamName);

                             intent.putExtra("TEAM1", nameTeam1);
                             intent.putExtra("TEAM2", nameTeam2);

                             intent.putExtra("TYPE", type);
                             intent.putExtra("END_DATA", endDate);
                             intent.putExtra("SCORE", score);
                             intent.putExtra("OVERS", overs);
                             intent.putExtra("CRR", crr); //CURRENT RUN RATE
                             intent.putExtra("RRR", rrr);// REQUIRE RUN RATE

                             intent.putExtra("STATUS", status);
                             intent.putExtra("RUN", runs);
                             intent.putExtra("BALL", balls);
                             intent.putExtra("FOUR", fours);
                             intent.putExtra("SIX", sixes);
                             intent.putExtra("STTIKER", strikerName);
                             intent.putExtra("TERGET", target);

                             intent.putExtra("NON_STTIKER", nonStrikerName);
                             intent.putExtra("N_RUN", nRuns);
                             intent.putExtra("N_BALL", nBalls);
                             intent.putExtra("N_FOUR", nFours);
                             intent.putExtra("N_SIX", nSixes);

                             intent.putExtra("BOLLER", bBowlerName);
                             intent.putExtra("M_MDN", bMaidens);
                             intent.putExtra("B_RUN", bRuns);
                             intent.putExtra("B_WICKETS", bWickets);
                             intent.putExtra("B_OVERS", bOvers);

                             intent.putExtra("nBOLLER", nbBowlerName);
                             intent.putExtra("nM_MDN", nbMaidens);
                             intent.putExtra("nB_RUN", nbRuns);
                             intent.putExtra("nB_WICKETS", nbWickets);
                             intent.putExtra("nB_OVERS", nbOvers);

                             mContext.startActivity(intent);
                         }

                         // The ad is shown as soon as it loads; the cast is needed because the
                         // callback gives only the base Ad type.
                         @Override
                         public void onAdLoaded(Ad ad) {
                             // Ad loaded callback
                             ((InterstitialAd) ad).show();
                         }

                         @Override
                         public void onAdClicked(Ad ad) {
                             // Ad clicked callback
                         }

                         @Override
                         public void onLoggingImpression(Ad ad) {
                             // Ad impression logged callback
                         }
                     });
                     // Loading is asynchronous, so nothing opens on the tap itself; the scoreboard
                     // appears only through onInterstitialDismissed or onError.
                     interstitialAd.loadAd();
                 }
             });

         }

         else {

             // Rows without a miniscore open no scoreboard, since the scorecard extras would have
             // no data to read.
             holder.cvLiveScore.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // A fresh builder per tap keeps the message tied to the status captured for
                     // this row.
                     alert = new AlertDialog.Builder(mContext);
                     alert.setTitle("Info");
                     // The status text follows the fixed note after one blank line.
                     alert.setMessage("Match not start yet.\n\n"+status);
                     alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                         @Override
                         public void onClick(DialogInterface dialog, int which) {
                             // The OK button only closes the dialog; no other action follows.
                             dialog.cancel();
                         }
                     });

                     AlertDialog alertDialog = alert.create();
                     alertDialog.show();
                 }
             });
         }

        // Runs on every bind, so recycled rows scrolled back into view animate in again too.
        setScaleAnimation(holder.mView);
    }

    /**
     * Length of the row's scale-in animation in milliseconds.
     */
    private static final int SCALE_DURATION = 800;

    /**
     * Scales the row up from zero to full size over SCALE_DURATION milliseconds.
     */
    private void setScaleAnimation(View view) {
        // The pivot x is half the row's own width, while the pivot y is half the parent's height
        // measured from the row's top; with a 1000px-tall parent the row grows from a point 500px
        // below its own top edge.
        ScaleAnimation anim = new ScaleAnimation(
                0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_PARENT, 0.5f
        );
        // Without a set duration the animation would run for zero time and the row would simply
        // appear at full size.
        anim.setDuration(SCALE_DURATION);
        view.startAnimation(anim);
    }

    @Override
    public int getItemCount() {
        // The row count always matches the list's current size, so bind positions stay within
        // range.
        return liveScoreList.size();
    }

    /**
     * Holds one card's views; onBindViewHolder reads cvLiveScore to attach the tap handler and
     * mView to start the animation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View mView;
        CardView cvLiveScore;
        ImageView ivTeam1, ivTeam2;
        TextView tvTeam1, tvTeam2, tvBatTeamScore, tvOvers, tvMnum, tvStatus, tvSrc;

        /**
         * Only the card is looked up here because the tap handler needs it before any data is set.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            cvLiveScore = mView.findViewById(R.id.cvLiveScore);
        }

        public void setLiveScore(String imageUrl1, String imageUrl2, String team1Name, String team2Name, String batTeamScore, String overs, String matchNum, String status, String series){
            // The image and text views are looked up again on every setLiveScore call, that is, on
            // every bind.
            ivTeam1 = mView.findViewById(R.id.ivTeam1);
            ivTeam2 = mView.findViewById(R.id.ivTeam2);

            tvTeam1 = mView.findViewById(R.id.tvTeam1);
            tvTeam2 = mView.findViewById(R.id.tvTeam2);
            tvBatTeamScore = mView.findViewById(R.id.tvBatTeamScore);
            tvOvers = mView.findViewById(R.id.tvOvers);
            tvMnum = mView.findViewById(R.id.tvMnum);
            tvStatus = mView.findViewById(R.id.tvStatus);
            tvSrc = mView.findViewById(R.id.tvSrc);

            // load image of team1
            Picasso.get().
                    load(imageUrl1).
                    placeholder(R.drawable.default_flag).
                    fit().
                    into(ivTeam1);

            // load image of team2
            Picasso.get().
                    load(imageUrl2).
                    placeholder(R.drawable.default_flag).
                    fit().
                    into(ivTeam2);

            // Team names arrive as short names, and batTeamScore is the joined "team score" line
            // built in onBindViewHolder.
            tvTeam1.setText(team1Name);
            tvTeam2.setText(team2Name);
            tvBatTeamScore.setText(batTeamScore);
            tvOvers.setText(overs);
            tvMnum.setText(matchNum);
            tvStatus.setText(status);
            tvSrc.setText(series);
        }
    }

}
