/*
 * Shows one live scorecard built from values passed in the launching Intent: the match header,
 * team flags and names, score, run rates and status, the two batsmen and the two bowlers. onCreate
 * reads every extra as a string and puts it straight into its view. It also derives strike rates
 * and bowling economies, so the sender must supply RUN, BALL, B_RUN, B_OVERS, nB_RUN and nB_OVERS
 * as numbers. A banner ad loads at the end of onCreate, and goFullScore loads an interstitial
 * whose dismissal or failure opens FullScoreActivity with the stored data path; onDestroy releases
 * both ads.
 */
package tech.vallalor.cricket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.squareup.picasso.Picasso;

public class ScoreBoardActivity extends AppCompatActivity {
    private TextView tvType, tvEnddt, batting_team_name, first_country_name, second_country_name, total_team_run, total_over, current_run_rate, required_run_rate, wining_text;
    private TextView tvRun, tvBall, tvFour, tvSix, tvSR;
    private TextView strike_player, target_run, none_strike_player;
    private TextView tvNrun, tvNball, tvNfour, tvnSix, tvNsr;
    private TextView bowler_name, tvBovers, tvBmdn, tvBrun, tvBwekts, tvBeco;
    private TextView tvnonBollar, tvNonBollarMedians, tvNonBollarRun, tvNonBollarWeikts, tvNonBollarOver, tvNonBollarEco;
    private ImageView ivFlag1, ivFlag2;

    /**
     * Raw Intent extras kept as strings; only the run, ball and over counts among them are parsed.
     */
    private String flag1, flag2, batTeamName, team1Name, team2Name, type, enddt;
    private String score, crr, rrr, overs, status, run, ball, four, six, striker, target, nonStriker, nRun, nBall, nFour, nSix;
    private String bowler, maidens, b_run, b_wickets, b_overs;
    private String nbowler, nmaidens, nb_run, nb_wickets, nb_overs;
    /**
     * Striker's runs per 100 balls, assigned even when the ball count is zero, though only shown
     * when it is positive.
     */
    private double sr;
    private double Nsr;
    private AdView adView;
    private LinearLayout adContainer;
    /**
     * Recreated on each goFullScore call and null until the first tap, which is why onDestroy
     * checks it.
     */
    private InterstitialAd interstitialAd;
    /**
     * Taken from DATAPATH and passed on unchanged to FullScoreActivity.
     */
    private String datapath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_live_score);

        ivFlag2 = findViewById(R.id.ivFlag2);
        ivFlag1 = findViewById(R.id.ivFlag1);
        tvType = findViewById(R.id.tvType);
        tvEnddt = findViewById(R.id.tvEnddt);
        batting_team_name = findViewById(R.id.batting_team_name);
        first_country_name = findViewById(R.id.first_country_name);
        second_country_name = findViewById(R.id.second_country_name);
        total_team_run = findViewById(R.id.total_team_run);
        total_over = findViewById(R.id.total_over);
        current_run_rate = findViewById(R.id.current_run_rate);
        required_run_rate = findViewById(R.id.required_run_rate);
        wining_text = findViewById(R.id.wining_text);

        tvRun = findViewById(R.id.tvRun);
        tvBall = findViewById(R.id.tvBall);
        tvFour = findViewById(R.id.tvFour);
        tvSix = findViewById(R.id.tvSix);
        tvSR = findViewById(R.id.tvSR);

        strike_player = findViewById(R.id.strike_player);
        target_run = findViewById(R.id.target_run);
        none_strike_player = findViewById(R.id.none_strike_player);

        tvNrun = findViewById(R.id.tvNrun);
        tvNball = findViewById(R.id.tvNball);
        tvNfour = findViewById(R.id.tvNfour);
        tvnSix = findViewById(R.id.tvnSix);
        tvNsr = findViewById(R.id.tvNsr);

        bowler_name = findViewById(R.id.bowler_name);
        tvBovers = findViewById(R.id.tvBovers);
        tvBmdn = findViewById(R.id.tvBmdn);
        tvBrun = findViewById(R.id.tvBrun);
        tvBwekts = findViewById(R.id.tvBwekts);
        tvBeco = findViewById(R.id.tvBeco);

        tvnonBollar = findViewById(R.id.tvnonBollar);
        tvNonBollarMedians = findViewById(R.id.tvNonBollarMedians);
        tvNonBollarRun = findViewById(R.id.tvNonBollarRun);
        tvNonBollarWeikts = findViewById(R.id.tvNonBollarWeikts);
        tvNonBollarEco = findViewById(R.id.tvNonBollarEco);
        tvNonBollarOver = findViewById(R.id.tvNonBollarOver);

        // Keys must match the sender exactly, spellings such as STTIKER, TERGET and BOLLER
        // included; an absent key yields null, which setText shows as empty text.
        datapath = getIntent().getStringExtra("DATAPATH");
        flag1 = getIntent().getStringExtra("FLAG1");
        flag2 = getIntent().getStringExtra("FLAG2");
        team1Name = getIntent().getStringExtra("TEAM1");
        team2Name = getIntent().getStringExtra("TEAM2");
        batTeamName = getIntent().getStringExtra("TEAM_NAME");
        type = getIntent().getStringExtra("TYPE");
        enddt = getIntent().getStringExtra("END_DATA");

        score = getIntent().getStringExtra("SCORE");
        overs = getIntent().getStringExtra("OVERS");
        crr = getIntent().getStringExtra("CRR");
        rrr = getIntent().getStringExtra("RRR");

        status = getIntent().getStringExtra("STATUS");

        run = getIntent().getStringExtra("RUN");
        ball = getIntent().getStringExtra("BALL");
        four = getIntent().getStringExtra("FOUR");
        six = getIntent().getStringExtra("SIX");

        striker = getIntent().getStringExtra("STTIKER");
        target = getIntent().getStringExtra("TERGET");
        nonStriker = getIntent().getStringExtra("NON_STTIKER");

        nRun = getIntent().getStringExtra("N_RUN");
        nBall = getIntent().getStringExtra("N_BALL");
        nFour = getIntent().getStringExtra("N_FOUR");
        nSix = getIntent().getStringExtra("N_SIX");

        bowler = getIntent().getStringExtra("BOLLER");
        maidens = getIntent().getStringExtra("M_MDN");
        b_run = getIntent().getStringExtra("B_RUN");
        b_wickets = getIntent().getStringExtra("B_WICKETS");
        b_overs = getIntent().getStringExtra("B_OVERS");

        nbowler = getIntent().getStringExtra("nBOLLER");
        nmaidens = getIntent().getStringExtra("nM_MDN");
        nb_run = getIntent().getStringExtra("nB_RUN");
        nb_wickets = getIntent().getStringExtra("nB_WICKETS");
        nb_overs = getIntent().getStringExtra("nB_OVERS");

        // RUN and BALL are parsed outside the try below, so a missing or non-numeric value makes
        // onCreate throw instead of just leaving the strike rate blank.
        int iRun = Integer.parseInt(run);
        int iBall = Integer.parseInt(ball);

        // fit() waits until the ImageView is measured and resizes the image to it; default_flag is
        // shown until the image arrives.
        Picasso.get().load(flag1).placeholder(R.drawable.default_flag).fit().into(ivFlag1);
        first_country_name.setText(team1Name);
        Picasso.get().load(flag2).placeholder(R.drawable.default_flag).fit().into(ivFlag2);
        second_country_name.setText(team2Name);
        batting_team_name.setText(batTeamName);
        tvType.setText(type);
        tvEnddt.setText(enddt);
        total_team_run.setText("Score "+score);
        total_over.setText("Overs "+ overs);
        current_run_rate.setText(crr);
        required_run_rate.setText(rrr);
        wining_text.setText(status);

        tvRun.setText(run);
        tvBall.setText(ball);
        tvFour.setText(four);
        tvSix.setText(six);
        // Strike rate; a zero ball count leaves the field unset
        try {
            // 37 runs off 24 balls gives 3700 / 24, shown as "154.17".
            sr = iRun * 100.0 / iBall;
            if (iBall > 0) tvSR.setText(String.format("%.2f", sr));
        }catch (Exception e){

        }

        strike_player.setText(striker);
        target_run.setText(target);
        none_strike_player.setText(nonStriker);

        tvNrun.setText(nRun);
        tvNball.setText(nBall);
        tvNfour.setText(nFour);
        tvnSix.setText(nSix);
        // The same for the non-striker, whose field a missing or non-numeric N_RUN or N_BALL
        // also leaves unset
        try {
            int iNBall = Integer.parseInt(nBall);
            // The 100.0 makes this floating-point division, so zero balls gives Infinity or NaN
            // rather than an exception, and the iNBall check keeps that off screen.
            Nsr = Integer.parseInt(nRun) * 100.0 / iNBall;
            if (iNBall > 0) tvNsr.setText(String.format("%.2f", Nsr));
        }catch (Exception e){

        }

        bowler_name.setText(bowler);
        tvBovers.setText(b_overs);
        tvBmdn.setText(maidens);
        tvBrun.setText(b_run);
        tvBwekts.setText(b_wickets);

        // B_RUN must parse as an int and B_OVERS as a double, or onCreate throws. Overs are of six
        // balls: "3.4" overs are 3 overs and 4 balls, so 30 runs give 30 / (22 / 6) = 8.18.
        int ib_run = Integer.parseInt(b_run);
        double ib_overs = sixBallOvers(b_overs);
        // "0" overs leave the field unset. The decimal separator follows the default locale.
        if (ib_overs > 0) tvBeco.setText(String.format("%.2f",(ib_run/ib_overs)));

        tvnonBollar.setText(nbowler);
        tvNonBollarMedians.setText(nmaidens);
        tvNonBollarRun.setText(nb_run);
        tvNonBollarWeikts.setText(nb_wickets);
        tvNonBollarOver.setText(nb_overs);
        // Same economy for the second bowler, so nB_RUN and nB_OVERS must also parse or onCreate
        // throws; 18 runs in "2.0" overs show 18 / 2.0 = 9.00.
        int inb_run = Integer.parseInt(nb_run);
        double inb_overs = sixBallOvers(nb_overs);
        if (inb_overs > 0) tvNonBollarEco.setText(String.format("%.2f",(inb_run/inb_overs)));

        // Runs last, after every view is filled, so a parse failure above means no banner is
        // created.
        bannerAdShow();

    }

    /**
     * Overs as a number, counting the digit after the point as balls of a six-ball over.
     */
    private static double sixBallOvers(String overs) {
        // A null or non-numeric string throws from parseDouble, and neither caller in onCreate
        // catches it.
        double decimal = Double.parseDouble(overs);
        // For "3.4": (int) gives 3, 34 % 10 rounds to 4, and 4 / 6.0 adds 0.667, giving 3.667.
        // Only the first digit after the point counts, and the rounding keeps binary error in the
        // remainder, such as 3.9999, from dropping a ball.
        return (int) decimal + Math.round(decimal * 10 % 10) / 6.0;
    }

    /**
     * Click handler. Each tap destroys the previous interstitial and loads a new one, so only the
     * last tap opens FullScoreActivity, after its ad is dismissed or fails.
     */
    public void goFullScore(View view) {
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new InterstitialAd(ScoreBoardActivity.this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // Navigation hangs on these callbacks: the ad shows once loaded, and the next screen opens
        // only on dismissal or error.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Intent intent1 = new Intent(getApplicationContext(), FullScoreActivity.class);
                // Only datapath is forwarded, under the key "data_path"; FullScoreActivity
                // receives none of the score extras.
                intent1.putExtra("data_path", datapath);
                startActivity(intent1);
            }



            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load or show still takes the user to FullScoreActivity, after a short
                // toast.
                Toast.makeText(ScoreBoardActivity.this, " Premium User : No Video Ad ", Toast.LENGTH_SHORT).show();
                // Ad error callback
                Intent intent1 = new Intent(getApplicationContext(), FullScoreActivity.class);
                intent1.putExtra("data_path", datapath);
                startActivity(intent1);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Show the ad when it's done loading.
                ((InterstitialAd) ad).show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

        });
        // Loading is asynchronous, so nothing is opened here; one of the callbacks above does it
        // later.
        interstitialAd.loadAd();
    }
    /**
     * Builds a 50-dp-high banner and attaches it to banner_container before loading, so it fills
     * in place when the ad arrives; adView is the field onDestroy later destroys.
     */
    public void bannerAdShow()
    {
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed banner load only shows a long toast with the library's message; the
                // empty AdView stays in the container.
                Toast.makeText(ScoreBoardActivity.this, "Error: bannerAd " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();

            }
        });
        // load the ad
        adView.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Relies on bannerAdShow having run in onCreate to set adView, while interstitialAd stays
        // null until goFullScore is first tapped.
        adView.destroy();
        if (interstitialAd != null) interstitialAd.destroy();
        super.onDestroy();
    }
}
