/*
 * Shows a match's full scorecard as up to four innings tabs, with a banner ad below them. onCreate
 * reads the match path from the launching intent and starts an async scorecard fetch. That fetch's
 * response decides which tab buttons appear and how wide they are, while the first-innings
 * fragment is shown at once. Each button swaps its own pre-built fragment into the container and
 * passes the same path as an argument. The ad view and request queue are created in onCreate and
 * released in onDestroy.
 */
package tech.vallalor.cricket;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import org.json.JSONException;
import org.json.JSONObject;

import tech.vallalor.cricket.fragment.FirstInsFragment;
import tech.vallalor.cricket.fragment.FouthInsFragment;
import tech.vallalor.cricket.fragment.SecondInsFragment;
import tech.vallalor.cricket.fragment.ThirdInsFragment;

public class FullScoreActivity extends AppCompatActivity {

    private RequestQueue requestQueue;
    private Button btnFirstIns, btnSecondIns, btnThirdIns, btnFourthIns;

    /**
     * Created once per activity and reused on every tab switch, so a tab always shows the same
     * fragment instance.
     */
    private FirstInsFragment firstInsFragment;
    private SecondInsFragment secondInsFragment;
    private ThirdInsFragment thirdInsFragment;
    private FouthInsFragment fouthInsFragment;

    /**
     * Kept as a field so onDestroy can release it; it is assigned in bannerAdShow, which onCreate
     * calls before anything else could destroy the activity.
     */
    private AdView adView;
    private LinearLayout adContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_score);
        // One queue per activity instance, used only by parseInnings and stopped in onDestroy.
        requestQueue = Volley.newRequestQueue(this);

        // Same key that replaceFragment writes into each fragment's arguments; if the launcher set
        // no extra this is null and is passed on unchanged.
        final String dataPath = getIntent().getStringExtra("data_path");

        // Must run after setContentView, because it looks up the banner container in the inflated
        // layout.
        bannerAdShow();

        firstInsFragment = new FirstInsFragment();
        secondInsFragment = new SecondInsFragment();
        thirdInsFragment = new ThirdInsFragment();
        fouthInsFragment = new FouthInsFragment();


        btnFirstIns = findViewById(R.id.btnFirstIns);
        btnSecondIns = findViewById(R.id.btnSecondIns);
        btnThirdIns = findViewById(R.id.btnTrirdIns);
        btnFourthIns = findViewById(R.id.btnForthIns);

        // The fetch is asynchronous, so the first fragment below is shown before any tab
        // visibility or width change arrives.
        parseInnings(dataPath);
        replaceFragment(firstInsFragment, dataPath);

        btnFirstIns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(firstInsFragment, dataPath);
            }
        });
        btnSecondIns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(secondInsFragment, dataPath);
            }
        });
        btnThirdIns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(thirdInsFragment, dataPath);
            }
        });
        btnFourthIns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(fouthInsFragment, dataPath);
            }
        });

    }


    /**
     * Fetches the scorecard JSON and reveals a tab button for each of the keys "1" to "4" under
     * "Innings"; it never hides a button, and Volley delivers the callbacks on the main thread, so
     * views are touched directly.
     */
    private void parseInnings(String path) {
        String url = "http://synd.cricbuzz.com/iphone/3.0/match/" + path + "/scorecard.json";

        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // Show one tab per available innings and share the row width among them
                            JSONObject page = response.getJSONObject("Innings");
                            // optJSONObject yields null for a missing or non-object key, so an
                            // absent innings is skipped without an exception.
                            JSONObject ins1 = page.optJSONObject("1");
                            if (ins1 != null) {
                                btnFirstIns.setVisibility(View.VISIBLE);
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnFirstIns.getLayoutParams();
                                // The blocks run in order and each later one overwrites the
                                // weights set before it, so the highest present innings decides
                                // the split. With 1 and 2 both get 200, with 1 to 3 each gets 100,
                                // and with all four each gets 50; equal weights give equal widths.
                                params.weight = 400;
                                btnFirstIns.setLayoutParams(params);
                            }

                            JSONObject ins2 = page.optJSONObject("2");
                            if (ins2 != null) {
                                btnSecondIns.setVisibility(View.VISIBLE);
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnFirstIns.getLayoutParams();
                                params.weight = 200;
                                btnFirstIns.setLayoutParams(params);
                                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) btnSecondIns.getLayoutParams();
                                params2.weight = 200;
                                btnSecondIns.setLayoutParams(params2);
                            }

                            JSONObject ins3 = page.optJSONObject("3");
                            if (ins3 != null) {
                                btnThirdIns.setVisibility(View.VISIBLE);
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnFirstIns.getLayoutParams();
                                params.weight = 100;
                                btnFirstIns.setLayoutParams(params);
                                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) btnSecondIns.getLayoutParams();
                                params2.weight = 100;
                                btnSecondIns.setLayoutParams(params2);
                                // Weights for buttons 1 to 3 are set whenever key "3" exists,
                                // whether or not key "2" made button 2 visible.
                                LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) btnThirdIns.getLayoutParams();
                                params3.weight = 100;
                                btnThirdIns.setLayoutParams(params3);
                            }
                            JSONObject ins4 = page.optJSONObject("4");
                            if (ins4 != null) {
                                btnFourthIns.setVisibility(View.VISIBLE);
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnFirstIns.getLayoutParams();
                                params.weight = 50;
                                btnFirstIns.setLayoutParams(params);
                                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) btnSecondIns.getLayoutParams();
                                params2.weight = 50;
                                btnSecondIns.setLayoutParams(params2);
                                LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) btnThirdIns.getLayoutParams();
                                params3.weight = 50;
                                btnThirdIns.setLayoutParams(params3);

                                LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) btnFourthIns.getLayoutParams();
                                params4.weight = 50;
                                btnFourthIns.setLayoutParams(params4);
                            }


                        } catch (JSONException e) {
                            // Reached when "Innings" is missing or not an object; the buttons keep
                            // their layout state and no message is shown.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and unparseable responses end here instead of in onResponse.
                Toast.makeText(FullScoreActivity.this, "Error: scorecard", Toast.LENGTH_LONG).show();
            }
        });
        requestQueue.add(objectRequest);
    }

    /**
     * Replaces the reused fragment's arguments with a fresh bundle holding the path under
     * "data_path", then swaps it into mainContainer; commit is asynchronous, so the swap happens
     * after this returns.
     */
    private void replaceFragment(Fragment fragment, String path) {
        Bundle bundle = new Bundle();
        bundle.putString("data_path", path);
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.mainContainer, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Builds a 50-high banner and adds it to banner_container before loading; only load errors
     * produce a visible toast, and the other callbacks do nothing.
     */
    public void bannerAdShow() {
        // Instantiate an AdView view
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // create an ad listener
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Toast.makeText(
                        FullScoreActivity.this,
                        "Error: bannerAd " + adError.getErrorMessage(),
                        Toast.LENGTH_LONG)
                        .show();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        adView.setAdListener(adListener);

        // Request an ad
        adView.loadAd();

    }

    @Override
    protected void onDestroy() {
        // Releases the ad view and stops the queue's dispatchers before the superclass teardown
        // runs.
        adView.destroy();
        requestQueue.stop();
        super.onDestroy();
    }
}
