/*
 * Robolectric tests of ScoreBoardActivity, with Feed.start() run before each one. The first taps
 * row 0 of MainActivity's live list, builds ScoreBoardActivity from the intent that was started,
 * checks every score field, then taps the full-score button and checks the next intent. The second
 * builds the activity from a hand-made intent to check empty rates and how overs turn into balls.
 */
package tech.vallalor.cricket;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tech.vallalor.cricket.adapter.LiveScoreRecyclerAdapter;

@RunWith(RobolectricTestRunner.class)
public class ScoreBoardActivityTest {

    /**
     * Each test sets this to its own activity before text() reads from it.
     */
    private ScoreBoardActivity board;

    @Before
    public void startFeed() throws Exception {
        Feed.start();
    }

    /**
     * An id missing from the layout gives null here, and a view that is not a TextView fails the
     * cast, so either case throws.
     */
    private String text(int id) {
        return ((TextView) board.findViewById(id)).getText().toString();
    }

    @Test
    public void aStartedMatchOpensItsScoreboardAndThenItsFullScorecard() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        Feed.awaitRows(list, LiveScoreRecyclerAdapter.class);
        // A position with no laid-out view holder gives null here and the click throws, so the
        // list must already hold its rows at this point.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = Feed.started(main);
        assertEquals(ScoreBoardActivity.class.getName(), intent.getComponent().getClassName());

        // Building from the very intent that was started hands over whatever extras it carries,
        // and setup() takes the activity through create, start and resume, so the views are filled
        // before they are read.
        board = Robolectric.buildActivity(ScoreBoardActivity.class, intent).setup().get();
        assertEquals("NRT", text(R.id.first_country_name));
        assertEquals("STH", text(R.id.second_country_name));
        assertEquals("Southport", text(R.id.batting_team_name));
        assertEquals("ODI", text(R.id.tvType));
        assertEquals("Dec 15", text(R.id.tvEnddt));
        assertEquals("Score 187/2", text(R.id.total_team_run));
        assertEquals("Overs 45.2", text(R.id.total_over));
        assertEquals("4.13", text(R.id.current_run_rate));
        assertEquals("8.22", text(R.id.required_run_rate));
        assertEquals("Southport need 64 runs in 28 balls", text(R.id.wining_text));
        assertEquals("250/6", text(R.id.target_run));
        assertEquals("Sam Reed", text(R.id.strike_player));
        assertEquals("37", text(R.id.tvRun));
        assertEquals("24", text(R.id.tvBall));
        // 37 runs off 24 balls gives 37 * 100 / 24 = 154.166…, shown to two places.
        assertEquals("154.17", text(R.id.tvSR));
        assertEquals("Tom Hale", text(R.id.none_strike_player));
        assertEquals("20", text(R.id.tvNball));
        assertEquals("Ravi Nair", text(R.id.bowler_name));
        assertEquals("3.4", text(R.id.tvBovers));
        assertEquals("8.18", text(R.id.tvBeco));
        assertEquals("Ali Shah", text(R.id.tvnonBollar));
        assertEquals("4.56", text(R.id.tvNonBollarEco));

        board.findViewById(R.id.btnFullScore).performClick();
        Intent fullScore = Feed.started(board);
        assertEquals(FullScoreActivity.class.getName(), fullScore.getComponent().getClassName());
        assertEquals("30001", fullScore.getStringExtra("data_path"));
    }

    @Test
    public void noBallsLeaveTheRatesEmptyAndAnOverHasSixBalls() {
        // The striker has 0 balls and the bowler 0 overs, so neither rate has anything to divide
        // by. The other bowler's 2.3 overs are 2 overs and 3 balls, which is 15 balls, so 9 runs *
        // 6 / 15 = 3.60; read as a decimal, 9 / 2.3 would give 3.91.
        Intent intent = new Intent()
                .putExtra("RUN", "0").putExtra("BALL", "0")
                .putExtra("B_RUN", "1").putExtra("B_OVERS", "0")
                .putExtra("nB_RUN", "9").putExtra("nB_OVERS", "2.3");
        board = Robolectric.buildActivity(ScoreBoardActivity.class, intent).setup().get();
        assertEquals("", text(R.id.tvSR));
        assertEquals("", text(R.id.tvBeco));
        assertEquals("3.60", text(R.id.tvNonBollarEco));
    }
}
