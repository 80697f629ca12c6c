/*
 * Walks MainActivity through its four lists in a fixed order and prints what each one shows.
 * start() hands each button and its adapter class to show(), which waits through Feed.awaitRows,
 * prints the button's label as a header, then prints one line per adapter position that texts()
 * builds from the row's views.
 */
package tech.vallalor.cricket;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tech.vallalor.cricket.adapter.FictureAdapter;
import tech.vallalor.cricket.adapter.LiveScoreRecyclerAdapter;
import tech.vallalor.cricket.adapter.LiveTvAdapter;
import tech.vallalor.cricket.adapter.NewsAdapter;

/**
 * Starts the app: the feed stand-in with the sample feed in stubs/, then MainActivity under
 * Robolectric, and prints the rows that each of its four lists shows. It is run by name (see
 * README) and is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Feed.start();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // All four lists share the one RecyclerView, so the rows read after each tap are those of
        // whichever adapter it holds then.
        show(activity, list, R.id.btnLive, LiveScoreRecyclerAdapter.class);
        show(activity, list, R.id.btnFixtures, FictureAdapter.class);
        show(activity, list, R.id.btnNews, NewsAdapter.class);
        show(activity, list, R.id.btnLiveTv, LiveTvAdapter.class);
    }

    /**
     * Live shows at start; each other list shows once its button is tapped.
     */
    private static void show(MainActivity activity, RecyclerView list, int button, Class<?> adapter) throws Exception {
        if (button != R.id.btnLive) {
            activity.findViewById(button).performClick();
        }
        Feed.awaitRows(list, adapter);
        System.out.println("== " + ((TextView) activity.findViewById(button)).getText());
        // Every position below getItemCount() needs a laid-out view holder; a position without one
        // gives null and the next line throws.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            StringBuilder row = new StringBuilder();
            texts(list.findViewHolderForAdapterPosition(i).itemView, row);
            System.out.println(row);
        }
    }

    /**
     * Depth-first, in child order: each TextView, Button included, adds its text, with " | " only
     * between entries, so A, B, C give "A | B | C". An empty text still adds a separator, and
     * views that are neither kind, such as images, add nothing.
     */
    private static void texts(View view, StringBuilder row) {
        if (view instanceof TextView) {
            row.append(row.length() == 0 ? "" : " | ").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), row);
            }
        }
    }
}
