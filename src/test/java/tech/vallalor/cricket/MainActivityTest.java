/*
 * Exercises the launcher against the sample feed. Each test starts with the live list loaded, then
 * presses a button or a row and checks either the list's new rows or the intent that opens the
 * next screen. The started screens, NewsDetails and LiveCricketVideoActivity, are built from those
 * intents to check that the extras reach them.
 */
package tech.vallalor.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

import tech.vallalor.cricket.adapter.FictureAdapter;
import tech.vallalor.cricket.adapter.LiveScoreRecyclerAdapter;
import tech.vallalor.cricket.adapter.LiveTvAdapter;
import tech.vallalor.cricket.adapter.NewsAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void openLauncher() throws Exception {
        Feed.start();
        activity = Robolectric.setupActivity(MainActivity.class);
        list = activity.findViewById(R.id.recyclerView);
        // Every test begins only once the live rows are on screen, so none races the first reply.
        showing(LiveScoreRecyclerAdapter.class);
    }

    private void showing(Class<?> adapter) throws Exception {
        Feed.awaitRows(list, adapter);
    }

    /**
     * Reads one text cell of a laid-out row; a row with no holder yet gives null and fails here.
     */
    private String text(int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void liveListShowsTheFeedsMatches() {
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("NRT", text(0, R.id.tvTeam1));
        assertEquals("STH", text(0, R.id.tvTeam2));
        // The batting side's short name and score come in one text, "STH 187/2".
        assertEquals("STH 187/2", text(0, R.id.tvBatTeamScore));
        assertEquals("45.2", text(0, R.id.tvOvers));
        assertEquals("2nd ODI", text(0, R.id.tvMnum));
        assertEquals("Southport need 64 runs in 28 balls", text(0, R.id.tvStatus));
        assertEquals("Winter Trophy 2026", text(0, R.id.tvSrc));
        // The second match has not started, so its score cell holds a single space.
        assertEquals(" ", text(1, R.id.tvBatTeamScore));
        assertEquals("Final", text(1, R.id.tvMnum));
    }

    @Test
    public void aMatchNotStartedShowsItsStatusInADialog() throws Exception {
        // Tapping the unstarted match gives a dialog with its status and opens no screen.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("Match not start yet.\n\nMatch starts at 14:00 local", shadowOf(dialog).getMessage().toString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theFixturesNewsAndLiveTvButtonsShowTheirFeedsRows() throws Exception {
        activity.findViewById(R.id.btnFixtures).performClick();
        // Waiting on the adapter class, not just on rows, keeps the live list's rows from
        // satisfying the wait after the click.
        showing(FictureAdapter.class);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Northport", text(0, R.id.txt_team_1));
        assertEquals("Southport", text(0, R.id.txt_team_2));
        assertEquals("3rd ODI", text(0, R.id.txt_match_stutus));
        assertEquals("09:30", text(0, R.id.txt_match_time));
        assertEquals("Dec 18", text(0, R.id.txt_match_date));
        // The fixture's mId, 40001, is the text shown in txt_stutus.
        assertEquals("40001", text(0, R.id.txt_stutus));

        activity.findViewById(R.id.btnNews).performClick();
        showing(NewsAdapter.class);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Reed's fifty keeps the chase alive", text(0, R.id.txt_news_heading_news));
        assertEquals("Dec 15, 2026", text(0, R.id.txt_news_item_release_date));

        activity.findViewById(R.id.btnLiveTv).performClick();
        showing(LiveTvAdapter.class);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Eastbay", text(1, R.id.first_country_name));
        assertEquals("Westvale", text(1, R.id.second_country_name));
        assertEquals("Final, from 14:00", text(1, R.id.Date));
    }

    @Test
    public void aNewsCardOpensItsStory() throws Exception {
        activity.findViewById(R.id.btnNews).performClick();
        showing(NewsAdapter.class);
        // The listener sits on card_news inside the row, so that view is clicked rather than
        // itemView.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card_news).performClick();
        Intent intent = Feed.started(activity);
        assertEquals(NewsDetails.class.getName(), intent.getComponent().getClassName());
        assertEquals("502", intent.getStringExtra("news_id"));

        // The details screen is built from the captured intent, so it sees exactly the extras the
        // adapter put in.
        final NewsDetails details = Robolectric.buildActivity(NewsDetails.class, intent).setup().get();
        final TextView text = details.findViewById(R.id.news_details_text);
        // NewsDetails sets the body text last, so once it is non-empty the headline and date are
        // already in place.
        Feed.await(() -> text.length() > 0);
        assertEquals("Westvale have named an unchanged fifteen for the Coastal Cup final against Eastbay.", text.getText().toString());
        assertEquals("Westvale name squad for the final", ((TextView) details.findViewById(R.id.news_details_headline)).getText().toString());
        assertEquals("Dec 14, 2026", ((TextView) details.findViewById(R.id.news_details_release_date)).getText().toString());
    }

    @Test
    public void aLiveTvRowsWatchButtonPlaysItsStream() throws Exception {
        activity.findViewById(R.id.btnLiveTv).performClick();
        showing(LiveTvAdapter.class);
        // The watch_live button inside row 0 is clicked, and Feed.started waits because the start
        // is not immediate.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.watch_live).performClick();
        Intent intent = Feed.started(activity);
        assertEquals(LiveCricketVideoActivity.class.getName(), intent.getComponent().getClassName());

        LiveCricketVideoActivity video = Robolectric.buildActivity(LiveCricketVideoActivity.class, intent).setup().get();
        ShadowVideoView videoView = shadowOf((VideoView) video.findViewById(R.id.videoView));
        assertEquals("http://synd.cricbuzz.com/iphone/3.0/live/30001.m3u8", videoView.getVideoURIString());
        // START shows that onCreate both set the URI and called start() on the view.
        assertEquals(ShadowVideoView.START, videoView.getCurrentVideoState());
    }
}
