/*
 * Builds the scorecard screen for one innings. onCreateView inflates the layout, shows a progress
 * HUD, wires three RecyclerViews and queues three GET requests for the same scorecard JSON. Each
 * response listener looks up the innings keyed by innings(), matches player ids against the
 * response's "players" array to get first names, and attaches its own adapter. The row lists and
 * mPlayers are fields the listeners share, and Volley calls the listeners on the main thread in
 * whatever order the responses arrive. onDestroyView stops the shared queue and closes the HUD.
 */
package tech.vallalor.cricket.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tech.vallalor.cricket.R;
import tech.vallalor.cricket.adapter.BowlerDetailsAdapter;
import tech.vallalor.cricket.adapter.FallOfWicketOutAdapter;
import tech.vallalor.cricket.adapter.ScoreDetailsAdapter;
import tech.vallalor.cricket.model.Batsmans;
import tech.vallalor.cricket.model.Bowlers;
import tech.vallalor.cricket.model.FallOfwicket;
import tech.vallalor.cricket.model.Players;

/**
 * Shows one innings of the scorecard, the first unless a subclass names another. Batting,
 * bowling and fall-of-wicket tables each fill from their own request to the same scorecard URL.
 */
public class FirstInsFragment extends Fragment {


    /**
     * Filled only by the batting listener, in the order of the innings' "batsmen" array, then
     * handed to ScoreDetailsAdapter.
     */
    private ArrayList<Batsmans> mBatsmans;
    private ArrayList<Bowlers> mBowlers;
    /**
     * Shared by all three listeners. Each one appends every entry of its own response's "players"
     * array, and each adapter receives this same list object.
     */
    private ArrayList<Players> mPlayers;
    private ArrayList<FallOfwicket> mFallOfWicket;
    private ScoreDetailsAdapter mScoreAdapter;
    private BowlerDetailsAdapter mBowlerAdapter;
    private FallOfWicketOutAdapter mFallOfWicketAdapter;
    private RecyclerView mRecyclerFullScore,mRecyclerBowlers, mRecyclerFWicket;
    private KProgressHUD kProgressHUD;
    /**
     * Header views for the innings summary. Only the batting listener sets them.
     */
    TextView txtTeam, txtRuns, txtWickets, txtOvers;
    RequestQueue requestQueue;


    /**
     * Order matters here: the recycler views, lists, queue and header views must all exist before
     * the three requests are queued, because the listeners use them when the responses come back.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_first_ins, container, false);
        // The fragment must be created with an arguments Bundle holding "data_path". Without
        // arguments, getArguments() returns null and this line throws before anything is shown.
        String dataPath = this.getArguments().getString("data_path");
        // Only the bowler request and onDestroyView dismiss this HUD. Because it is cancellable,
        // the user can also close it while the other requests are still loading.
        kProgressHUD = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        mRecyclerFullScore = view.findViewById(R.id.recycler_score_details);
        mRecyclerFullScore.setHasFixedSize(true);
        mRecyclerFullScore.setNestedScrollingEnabled(true);
        mRecyclerFullScore.setLayoutManager(new LinearLayoutManager(getContext()));

        mRecyclerBowlers = view.findViewById(R.id.recycler_bowler);
        mRecyclerBowlers.setHasFixedSize(true);
        mRecyclerBowlers.setLayoutManager(new LinearLayoutManager(getContext()));

        mRecyclerFWicket = view.findViewById(R.id.recycler_fall_of_wicket);
        mRecyclerFWicket.setHasFixedSize(true);
        mRecyclerFWicket.setLayoutManager(new LinearLayoutManager(getContext()));

        // Fresh lists on each view creation, so a recreated view does not start with rows left
        // over from an earlier response.
        mBatsmans = new ArrayList<>();
        mBowlers = new ArrayList<>();
        mPlayers = new ArrayList<>();
        mFallOfWicket = new ArrayList<>();


        // All three requests share this queue. They may finish in any order, and each table fills
        // on its own. onDestroyView stops it.
        requestQueue = Volley.newRequestQueue(getContext());

        //score views initialisation
        txtTeam = view.findViewById(R.id.txtTeamName);
        txtRuns = view.findViewById(R.id.txtTeamScore);
        txtWickets = view.findViewById(R.id.txtTeamWeakets);
        txtOvers = view.findViewById(R.id.txtTeamNumberOfOversfaced);

        // Each call only builds and queues its request, then returns at once. The tables fill
        // later, through the listeners.
        parseJsonDataBatsman(dataPath);
        parseJsonDataBowler(dataPath);
        parseJsonDataFall(dataPath);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The queue and HUD are created in onCreateView, so this relies on that having run. A new
        // queue is built each time the view is created.
        requestQueue.stop();
        kProgressHUD.dismiss();
        super.onDestroyView();
    }

    /**
     * The key of this tab's innings under "Innings".
     */
    protected String innings() {
        // Each listener passes this key to getJSONObject on the "Innings" object, so the default
        // reads Innings "1". If the response lacks that key, every listener throws JSONException
        // and leaves its table empty.
        return "1";
    }

    /**
     * Fills the innings header and the batting table from one scorecard response. A JSONException
     * shows an error toast, while network failures go to the empty error listener and change
     * nothing on screen.
     */
    private void parseJsonDataBatsman(String dataPath){

        // Only this tab's innings is read. Any other innings in the same response is ignored.
        String url = "http://synd.cricbuzz.com/iphone/3.0/match/"+dataPath+"/scorecard.json";
        // A JsonObjectRequest with a null body sends a plain GET and parses the reply as a single
        // JSON object. The listener runs on the main thread, which is why it can set views
        // directly.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // A missing key makes getString or getJSONObject throw. That abandons the
                        // whole response, so this table gets no adapter and stays empty, and a
                        // toast says so.
                        try {
                            JSONObject allInnings = response.getJSONObject("Innings");
                            JSONObject thisInnings = allInnings.getJSONObject(innings());

                            String team = thisInnings.getString("battingteam");
                            String score = thisInnings.getString("runs");
                            String wickets = thisInnings.getString("wickets");
                            String overs = thisInnings.getString("overs");

                            // Example: team "IND", runs "250", wickets "6" and overs "50.0" become
                            // " IND ", "250 ", "/6" and "(50.0)", which sit side by side as 250 /6
                            // (50.0).
                            txtTeam.setText(" " + team + " ");
                            txtRuns.setText(score + " ");
                            txtWickets.setText("/" + wickets);
                            txtOvers.setText("(" + overs + ")");

                            //players array

                            JSONArray matchPlayers = response.getJSONArray("players");
                            // Players are parsed before the batsmen, so the id lookup below can
                            // scan the same array. The parsed entries also go into the shared
                            // mPlayers.
                            for (int i = 0; i < matchPlayers.length(); i++) {
                                JSONObject jsonObject = matchPlayers.getJSONObject(i);
                                String id = jsonObject.getString("id");
                                String fName = jsonObject.getString("fName");
                                String name = jsonObject.getString("name");
                                mPlayers.add(new Players(id, fName, name));

                            }

                            //batsmans
                            String fName = "";
                            JSONArray jsonArray = thisInnings.getJSONArray("batsmen");

                            // For each batsman, a linear scan over all players compares "id" with
                            // "batsmanId". The scan does not stop at a match, so if an id appears
                            // twice, the last match supplies the name.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                for (int iterator = 0; iterator < matchPlayers.length(); iterator++) {
                                    JSONObject jsonObject = matchPlayers.getJSONObject(iterator);
                                    if (jsonObject.getString("id").equals(jsonObject1.getString("batsmanId")))
                                        fName = jsonObject.getString("fName");
                                }

                                String runs = jsonObject1.getString("run");
                                String ball = jsonObject1.getString("ball");
                                String four = jsonObject1.getString("four");
                                String six = jsonObject1.getString("six");
                                String sr = jsonObject1.getString("sr");
                                String mOutDescription = jsonObject1.getString("outdescription");

                                // Every value is kept as the string the JSON holds, with no
                                // numeric parsing, so a strike rate such as "85.71" is passed on
                                // exactly as sent.
                                mBatsmans.add(new Batsmans(fName, runs, ball, four, six, sr, mOutDescription));
                            }

                            // A new adapter is built for each successful response rather than
                            // notifying an existing one, and it gets the full mPlayers list as
                            // filled so far.
                            mScoreAdapter = new ScoreDetailsAdapter(getContext(), mBatsmans, mPlayers);
                            mRecyclerFullScore.setAdapter(mScoreAdapter);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(txtTeam.getContext(), "Error: scorecard", Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // errors are ignored here
            }
        });

        // Nothing is sent until the request is added. The queue then sends it in the background
        // and delivers the result to the listeners above.
        requestQueue.add(request);

    }

    /**
     * Follows the batting request's flow but reads the innings' "bowlers" array. It is the only
     * request that closes the HUD, and it does so on success, on a parse failure and on a network
     * error.
     */
    private void parseJsonDataBowler(String dataPath) {

        String url = "http://synd.cricbuzz.com/iphone/3.0/match/"+dataPath+"/scorecard.json";

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            JSONObject allInnings = response.getJSONObject("Innings");
                            JSONObject thisInnings = allInnings.getJSONObject(innings());


                            // Each listener reads the players array again from its own response,
                            // because the three responses are separate objects that arrive
                            // independently.
                            JSONArray matchPlayers = response.getJSONArray("players");
                            for (int i = 0; i < matchPlayers.length(); i++) {
                                JSONObject jsonObject = matchPlayers.getJSONObject(i);
                                String id = jsonObject.getString("id");
                                String fName = jsonObject.getString("fName");
                                String name = jsonObject.getString("name");

                                mPlayers.add(new Players(id, fName, name));

                            }

                            //bowlers
                            String fName = "";
                            JSONArray jsonArray1 = thisInnings.getJSONArray("bowlers");

                            // Same name lookup as for batsmen, matching each player's "id" against
                            // the bowler's "bowlerId". The last matching player supplies fName.
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                                for (int iterator = 0; iterator < matchPlayers.length(); iterator++) {
                                    JSONObject jsonObject = matchPlayers.getJSONObject(iterator);
                                    if (jsonObject.getString("id").equals(jsonObject1.getString("bowlerId")))
                                        fName = jsonObject.getString("fName");

                                }

                                String overs = jsonObject1.getString("over");
                                String maiden = jsonObject1.getString("maiden");
                                String runs = jsonObject1.getString("run");
                                String wickets = jsonObject1.getString("wicket");
                                String sr = jsonObject1.getString("sr");

                                // Overs, maidens, runs, wickets and strike rate are stored as the
                                // raw strings from the bowler entry.
                                mBowlers.add(new Bowlers(fName, overs, maiden, runs, wickets, sr));
                            }

                            // The HUD closes once the bowlers have parsed, also when there are none.
                            kProgressHUD.dismiss();

                            mBowlerAdapter = new BowlerDetailsAdapter(getContext(), mBowlers, mPlayers);
                            mRecyclerBowlers.setAdapter(mBowlerAdapter);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Closing the HUD here as well keeps a malformed response from leaving
                            // the spinner on screen.
                            kProgressHUD.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Network and HTTP failures reach this listener instead of onResponse, so the HUD
                // is closed here too.
                kProgressHUD.dismiss();
            }
        });

        requestQueue.add(request);

    }

    /**
     * Builds the fall-of-wickets table from the innings' "fow" array. Unlike the other two
     * requests, a JSONException here is only logged: there is no toast and no change to the HUD.
     */
    private void parseJsonDataFall(String dataPath){

        String url = "http://synd.cricbuzz.com/iphone/3.0/match/"+dataPath+"/scorecard.json";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            JSONObject allInnings = response.getJSONObject("Innings");
                            JSONObject thisInnings = allInnings.getJSONObject(innings());


                            JSONArray matchPlayers = response.getJSONArray("players");
                            for (int i = 0; i < matchPlayers.length(); i++) {
                                JSONObject jsonObject = matchPlayers.getJSONObject(i);
                                String id = jsonObject.getString("id");
                                String fName = jsonObject.getString("fName");
                                String name = jsonObject.getString("name");

                                mPlayers.add(new Players(id, fName, name));

                            }

                            //fall of wickets
                            String fName = "";
                            JSONArray jsonArray2 = thisInnings.getJSONArray("fow");

                            // One FallOfwicket row is added per "fow" entry, in array order. For
                            // example, an entry with run "120", wicketnbr "3" and overnbr "25.4"
                            // becomes FallOfwicket(name, "120", "3", "25.4").
                            for (int i = 0; i < jsonArray2.length(); i++) {
                                JSONObject jsonObject1 = jsonArray2.getJSONObject(i);
                                for (int iterator = 0; iterator < matchPlayers.length(); iterator++) {
                                    JSONObject jsonObject = matchPlayers.getJSONObject(iterator);
                                    // Here the dismissed player is found by comparing each
                                    // player's "id" with the entry's "outBatsmanId".
                                    if (jsonObject.getString("id").equals(jsonObject1.getString("outBatsmanId")))
                                        fName = jsonObject.getString("fName");
                                }

                                String runs = jsonObject1.getString("run");
                                String wicketsNo = jsonObject1.getString("wicketnbr");
                                String overNo = jsonObject1.getString("overnbr");

                                mFallOfWicket.add(new FallOfwicket(fName, runs, wicketsNo, overNo));

                            }

                            // The adapter is attached only after every "fow" entry has parsed, so
                            // one bad entry leaves the whole table without rows.
                            mFallOfWicketAdapter = new FallOfWicketOutAdapter(getContext(), mFallOfWicket, mPlayers);
                            mRecyclerFWicket.setAdapter(mFallOfWicketAdapter);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // errors are ignored here
            }
        });

        // Queued on the shared queue. This response may arrive before or after the batting and
        // bowling ones, and no table waits for another.
        requestQueue.add(request);

    }



}
