/*
 * Drives the launcher screen, which has one RecyclerView whose adapter is swapped whenever a feed
 * reply arrives. The live list comes through Retrofit, with Gson and a main-thread executor.
 * Fixtures, news and live TV go through a shared Volley queue and loadList, and each button passes
 * its own RowsParser to turn rows into an adapter. onCreate must set up the list and the queue
 * before any load runs, and onDestroy stops the queue.
 */
package tech.vallalor.cricket;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import tech.vallalor.cricket.adapter.FictureAdapter;
import tech.vallalor.cricket.adapter.LiveScoreRecyclerAdapter;
import tech.vallalor.cricket.adapter.LiveTvAdapter;
import tech.vallalor.cricket.adapter.NewsAdapter;
import tech.vallalor.cricket.live_score.LiveScore;
import tech.vallalor.cricket.model.Data_Store_Class;
import tech.vallalor.cricket.model.FictureItem;
import tech.vallalor.cricket.model.NewsItem;
import tech.vallalor.cricket.web_api.LiveScoreApi;

/**
 * The launcher: Live, Fixtures, News and Live TV buttons above one list, which shows the live
 * matches at start.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Base of every feed URL. It ends in a slash because Retrofit rejects a base URL without one,
     * and loadList appends plain file names such as "news.json" to it.
     */
    private static final String FEED = "http://synd.cricbuzz.com/iphone/3.0/";

    /**
     * The one list every load writes into; whichever reply arrives last decides which adapter it
     * shows.
     */
    private RecyclerView recyclerView;
    /**
     * Created once in onCreate and used by loadList for the fixtures, news and live TV requests;
     * stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        requestQueue = Volley.newRequestQueue(this);

        findViewById(R.id.btnLive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadLiveScore();
            }
        });
        findViewById(R.id.btnFixtures).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFixtures();
            }
        });
        findViewById(R.id.btnNews).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNews();
            }
        });
        findViewById(R.id.btnLiveTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadLiveTv();
            }
        });

        // Loads the live list at start so the screen has rows before any button is pressed; it
        // runs last so the list is ready when the reply sets its adapter.
        loadLiveScore();
    }

    private void loadLiveScore() {
        // Retrofit chooses its callback thread by the VM's name, so the main looper is named here
        // for the views to be touched on the main thread wherever the app runs.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A new Retrofit is built on each call, so pressing Live again repeats the whole setup;
        // GsonConverterFactory turns the reply into a List of LiveScore.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(FEED)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
        // The full URL is passed as the argument, and enqueue returns at once; the reply arrives
        // later through the callback below.
        retrofit.create(LiveScoreApi.class).getLiveScore(FEED + "match/livematches.json").enqueue(new Callback<List<LiveScore>>() {
            @Override
            public void onResponse(Call<List<LiveScore>> call, retrofit2.Response<List<LiveScore>> response) {
                // An error status brings no body, and the list keeps what it showed.
                if (response.isSuccessful()) {
                    // The body list goes to the adapter as given, so an empty array shows an empty
                    // list rather than keeping the old rows.
                    recyclerView.setAdapter(new LiveScoreRecyclerAdapter(response.body()));
                }
            }

            @Override
            public void onFailure(Call<List<LiveScore>> call, Throwable t) {
                // errors are ignored here
            }
        });
    }

    private void loadFixtures() {
        // Each fixtures row must carry all eight keys. getString throws JSONException on a missing
        // key, and loadList catches it, so one incomplete row leaves the whole list unchanged.
        loadList("fixtures.json", new RowsParser() {
            @Override
            public RecyclerView.Adapter parse(JSONArray rows) throws JSONException {
                ArrayList<FictureItem> fictureItems = new ArrayList<>();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    fictureItems.add(new FictureItem(row.getString("mId"), row.getString("img_url_1"), row.getString("img_url_2"),
                            row.getString("team_1"), row.getString("team_2"), row.getString("matchStutus"),
                            row.getString("mTime"), row.getString("mDate")));
                }
                // MainActivity.this is passed because inside the anonymous parser a plain this
                // would be the RowsParser, not a Context.
                return new FictureAdapter(MainActivity.this, fictureItems);
            }
        });
    }

    private void loadNews() {
        // News rows need four keys, id, imgF, headline and newsReleaseDate, passed in the order
        // NewsItem takes them.
        loadList("news.json", new RowsParser() {
            @Override
            public RecyclerView.Adapter parse(JSONArray rows) throws JSONException {
                ArrayList<NewsItem> newsItems = new ArrayList<>();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    newsItems.add(new NewsItem(row.getString("id"), row.getString("imgF"), row.getString("headline"),
                            row.getString("newsReleaseDate")));
                }
                return new NewsAdapter(MainActivity.this, newsItems);
            }
        });
    }

    private void loadLiveTv() {
        loadList("livetv.json", new RowsParser() {
            @Override
            public RecyclerView.Adapter parse(JSONArray rows) throws JSONException {
                ArrayList<Data_Store_Class> dataStoreClasses = new ArrayList<>();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    // Live TV rows need all seven keys. Every argument is a String, so the order
                    // here must match Data_Store_Class's constructor; a swap would still compile.
                    dataStoreClasses.add(new Data_Store_Class(row.getString("teamName_1"), row.getString("teamName_2"),
                            row.getString("imageUrl_1"), row.getString("imageUrl_2"), row.getString("url"),
                            row.getString("apk"), row.getString("yitid")));
                }
                return new LiveTvAdapter(MainActivity.this, dataStoreClasses);
            }
        });
    }

    /**
     * Turns the rows of one feed list into the adapter that shows them.
     */
    private interface RowsParser {
        /**
         * Declared to throw JSONException so a parser can stop at the first bad row and leave
         * loadList to decide what the list shows.
         */
        RecyclerView.Adapter parse(JSONArray rows) throws JSONException;
    }

    /**
     * Fetches a JSON array from the feed and shows it once every row has parsed; a missing key or
     * a network error leaves the list as it was.
     */
    private void loadList(String file, final RowsParser parser) {
        // A JsonArrayRequest built this way sends a GET, and Volley delivers both listeners on the
        // main thread, so the parse and the adapter swap run there.
        JsonArrayRequest request = new JsonArrayRequest(FEED + file,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            recyclerView.setAdapter(parser.parse(response));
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
        // Adding only queues the request. If several buttons are pressed in a row, replies may
        // come back out of order, and the last one to arrive wins.
        requestQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        // Stopping halts the queue's cache and network dispatcher threads before the activity
        // goes.
        requestQueue.stop();
        super.onDestroy();
    }
}
