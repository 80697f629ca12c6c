/*
 * Retrofit endpoint in which the @Url argument is the whole request address and the response body
 * becomes a List of LiveScore.
 */
package tech.vallalor.cricket.web_api;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

import tech.vallalor.cricket.live_score.LiveScore;

public interface LiveScoreApi {

    @GET
    Call<List<LiveScore>> getLiveScore(@Url String liveScoreUrl);
}
