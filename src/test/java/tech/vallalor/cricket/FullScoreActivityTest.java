/*
 * Drives FullScoreActivity against the sample scorecards. Each test opens it with a "data_path"
 * extra and waits for the feed's reply. It then checks the innings tabs, the header text and the
 * batting, bowling and fall-of-wicket tables. Sample 30001 holds two innings and 30002 none.
 */
package tech.vallalor.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FullScoreActivityTest {

    private FullScoreActivity activity;

    @Before
    public void startFeed() throws Exception {
        Feed.start();
    }

    /**
     * setup() runs create, start and resume in turn, so the activity is on screen when open
     * returns.
     */
    private void open(String dataPath) {
        activity = Robolectric.buildActivity(FullScoreActivity.class,
                new Intent().putExtra("data_path", dataPath)).setup().get();
    }

    private RecyclerView table(int id) {
        return activity.findViewById(id);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row not yet laid out, so cell is called
     * only after awaitTables has seen the tables fill.
     */
    private String cell(int table, int row, int id) {
        return ((TextView) table(table).findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Waits on the team name too, spaces included, so after a tab switch rows left from the
     * previous innings cannot satisfy the wait.
     */
    private void awaitTables(final String team) throws Exception {
        Feed.await(() -> text(R.id.txtTeamName).equals(team)
                && table(R.id.recycler_score_details).findViewHolderForAdapterPosition(0) != null
                && table(R.id.recycler_bowler).findViewHolderForAdapterPosition(0) != null
                && table(R.id.recycler_fall_of_wicket).findViewHolderForAdapterPosition(0) != null);
    }

    @Test
    public void showsATabForEachInningsAndEachTabItsOwnInnings() throws Exception {
        open("30001");
        awaitTables(" NRT ");
        // Two innings in the sample give two visible tabs; the third and fourth are gone, not
        // merely hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnFirstIns).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnSecondIns).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnTrirdIns).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnForthIns).getVisibility());
        // The wait dialog must already be closed once the tables show.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Score, wickets and overs sit in separate views, each with its own spacing and brackets,
        // so they are compared one by one.
        assertEquals("250 ", text(R.id.txtTeamScore));
        assertEquals("/6", text(R.id.txtTeamWeakets));
        assertEquals("(50.0)", text(R.id.txtTeamNumberOfOversfaced));
        assertEquals(2, table(R.id.recycler_score_details).getAdapter().getItemCount());
        assertEquals("Ned Ford", cell(R.id.recycler_score_details, 0, R.id.txtBatsmanName));
        assertEquals("104", cell(R.id.recycler_score_details, 0, R.id.txtBatsmanRuns));
        assertEquals("c Reed b Hale", cell(R.id.recycler_score_details, 0, R.id.txtBatsmanOutDescription));
        assertEquals("Tom Hale", cell(R.id.recycler_bowler, 1, R.id.txtBowlerName));
        assertEquals("55", cell(R.id.recycler_bowler, 1, R.id.txtBowlerRuns));
        // One wicket in this innings gives one fall-of-wicket row, showing the batsman and the
        // over, 38.4.
        assertEquals(1, table(R.id.recycler_fall_of_wicket).getAdapter().getItemCount());
        assertEquals("Ned Ford", cell(R.id.recycler_fall_of_wicket, 0, R.id.txtFallBatsmanName));
        assertEquals("38.4", cell(R.id.recycler_fall_of_wicket, 0, R.id.txtBatsman_out_over));

        // Clicking the second tab swaps the tables to innings 2, and the header changes to STH
        // with score 187.
        activity.findViewById(R.id.btnSecondIns).performClick();
        awaitTables(" STH ");
        assertEquals("187 ", text(R.id.txtTeamScore));
        assertEquals(3, table(R.id.recycler_score_details).getAdapter().getItemCount());
        assertEquals("Sam Reed", cell(R.id.recycler_score_details, 0, R.id.txtBatsmanName));
        assertEquals(1, table(R.id.recycler_bowler).getAdapter().getItemCount());
        assertEquals("Ravi Nair", cell(R.id.recycler_bowler, 0, R.id.txtBowlerName));
        assertEquals("2", cell(R.id.recycler_bowler, 0, R.id.txtBowlerMaidens));
        assertEquals(2, table(R.id.recycler_fall_of_wicket).getAdapter().getItemCount());
        assertEquals("Joe Pike", cell(R.id.recycler_fall_of_wicket, 1, R.id.txtFallBatsmanName));
        assertEquals("170", cell(R.id.recycler_fall_of_wicket, 1, R.id.txtBatsman_out_ran));
    }

    @Test
    public void aMissingScorecardShowsNoTabAndClosesTheWaitDialog() throws Exception {
        // With no scorecard in the reply, the test waits for the dialog to close instead of for
        // rows, which never come.
        open("30002");
        Feed.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.btnFirstIns).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnSecondIns).getVisibility());
        // No adapter is ever set on the tables, not even an empty one.
        assertNull(table(R.id.recycler_score_details).getAdapter());
        assertNull(table(R.id.recycler_fall_of_wicket).getAdapter());
    }
}
