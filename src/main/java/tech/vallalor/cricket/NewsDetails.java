/*
 * Fills the story screen from two sources at once. Picasso loads the image from the
 * "news_img_xlarge" extra, while a Volley GET for "news_id" fills the three text views when its
 * JSON arrives. The text views are fields because the listener sets them after onCreate returns,
 * and onDestroy stops the queue.
 */
package tech.vallalor.cricket;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one news story: the large image NewsAdapter passes on, then the headline, release date
 * and text loaded for "news_id".
 */
public class NewsDetails extends AppCompatActivity {

    private TextView txtHeadline, txtReleaseDate, txtText;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);

        ImageView imgNews = findViewById(R.id.news_details_img);
        txtHeadline = findViewById(R.id.news_details_headline);
        txtReleaseDate = findViewById(R.id.news_details_release_date);
        txtText = findViewById(R.id.news_details_text);

        // fit() waits until the view has been measured and resizes the image to it, and
        // centerInside keeps the whole image visible within those bounds.
        Picasso.get().load(getIntent().getStringExtra("news_img_xlarge")).fit().centerInside().into(imgNews);

        // The id goes between the path and ".json", so id 502 requests news/502.json. A missing
        // extra makes string concatenation write "null" into the path.
        String url = "http://synd.cricbuzz.com/iphone/3.0/news/" + getIntent().getStringExtra("news_id") + ".json";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The three keys are read in order inside one try, so a reply without
                        // "text" still shows the headline and date set before the throw.
                        try {
                            txtHeadline.setText(response.getString("headline"));
                            txtReleaseDate.setText(response.getString("newsReleaseDate"));
                            txtText.setText(response.getString("text"));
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
        // Each details screen has its own queue, created here and stopped in onDestroy.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        requestQueue.stop();
        super.onDestroy();
    }
}
