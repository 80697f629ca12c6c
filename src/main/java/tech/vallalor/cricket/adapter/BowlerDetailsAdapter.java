/*
 * Turns a list of Bowlers into one row per entry. onCreateViewHolder inflates bowler_details_item
 * and caches its six text views in a holder, and onBindViewHolder copies the bowler at that
 * position into them. The row count comes from bowlers alone.
 */
package tech.vallalor.cricket.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import tech.vallalor.cricket.R;
import tech.vallalor.cricket.model.Bowlers;
import tech.vallalor.cricket.model.Players;

/**
 * Binds the bowling rows of an innings: name, overs, maidens, runs, wickets and the feed's sr.
 */
public class BowlerDetailsAdapter extends RecyclerView.Adapter<BowlerDetailsAdapter.BowlerDetailsViewHolder> {
    Context mContext;
    ArrayList<Bowlers> bowlers;
    ArrayList<Players> player;

    /**
     * Both lists are kept as given, not copied, so a caller that later changes bowlers must tell
     * the adapter before the list redraws.
     */
    public BowlerDetailsAdapter(Context mContext, ArrayList<Bowlers> bowlers, ArrayList<Players> player) {
        this.mContext = mContext;
        this.bowlers = bowlers;
        this.player = player;
    }

    @NonNull
    @Override
    public BowlerDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // parameters while leaving the RecyclerView to add it.
        View itemview = LayoutInflater.from(mContext).inflate(R.layout.bowler_details_item, parent, false);
        return new BowlerDetailsViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull BowlerDetailsViewHolder viewHolder, int i) {
        Bowlers bowler = bowlers.get(i);
        viewHolder.txtBowlerName.setText(bowler.getFname());
        // Every getter returns String, so setText takes the text itself; an int passed here would
        // be read as a string resource id instead.
        viewHolder.txtBowlerOvers.setText(bowler.getOvers());
        viewHolder.txtBowlerMaidens.setText(bowler.getMaiden());
        viewHolder.txtBowlerRuns.setText(bowler.getRuns());
        viewHolder.txtBowlerWickets.setText(bowler.getWickets());
        viewHolder.txtBowlerSr.setText(bowler.getSr());
    }

    @Override
    public int getItemCount() {
        return bowlers.size();
    }

    public class BowlerDetailsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder in the constructor, so binding a recycled row makes no
         * findViewById calls.
         */
        TextView txtBowlerName, txtBowlerOvers, txtBowlerMaidens, txtBowlerRuns, txtBowlerWickets, txtBowlerSr;

        public BowlerDetailsViewHolder(@NonNull View itemView) {
            super(itemView);

            txtBowlerName = itemView.findViewById(R.id.txtBowlerName);
            txtBowlerOvers = itemView.findViewById(R.id.txtBowlerOvers);
            txtBowlerMaidens = itemView.findViewById(R.id.txtBowlerMaidens);
            txtBowlerRuns = itemView.findViewById(R.id.txtBowlerRuns);
            txtBowlerWickets = itemView.findViewById(R.id.txtBowlerWickets);
            txtBowlerSr = itemView.findViewById(R.id.txtBowlerSr);
        }
    }
}
