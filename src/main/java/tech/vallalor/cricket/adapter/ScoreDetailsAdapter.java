/*
 * Turns a list of Batsmans into scorecard rows. Each holder is inflated from score_details_item
 * and keeps seven text views, and binding at position i fills them from batsmans.get(i).
 * getItemCount follows batsmans only, so a position past its end is never bound.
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
import tech.vallalor.cricket.model.Batsmans;
import tech.vallalor.cricket.model.Players;

/**
 * Binds the batting rows of an innings: name, runs, balls, fours, sixes, strike rate and how the
 * batsman got out.
 */
public class ScoreDetailsAdapter extends RecyclerView.Adapter<ScoreDetailsAdapter.ScoreDetailsViewHolder> {
    Context mContext;
    ArrayList<Batsmans> batsmans;
    ArrayList<Players> player;

    /**
     * The lists are stored by reference, so rows added to batsmans later show only after the
     * adapter is told of the change.
     */
    public ScoreDetailsAdapter(Context mContext, ArrayList<Batsmans> batsmans, ArrayList<Players> player) {
        this.mContext = mContext;
        this.batsmans = batsmans;
        this.player = player;
    }

    @NonNull
    @Override
    public ScoreDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // still passed so the layout's own sizes take effect.
        View itemview = LayoutInflater.from(mContext).inflate(R.layout.score_details_item, parent, false);
        return new ScoreDetailsViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull ScoreDetailsViewHolder viewHolder, int i) {
        Batsmans batsman = batsmans.get(i);
        // Values are bound as the strings they were built with, so strike rate and dismissal text
        // appear exactly as the feed wrote them, for example "c Reed b Hale".
        viewHolder.txtBatsmanName.setText(batsman.getFname());
        viewHolder.txtBatsmanRuns.setText(batsman.getRuns());
        viewHolder.txtBatsmanBalls.setText(batsman.getBall());
        viewHolder.txtBatsmanFours.setText(batsman.getFour());
        viewHolder.txtBatsmanSixes.setText(batsman.getSix());
        viewHolder.txtBatsmanSr.setText(batsman.getSr());
        viewHolder.txtBatsmanOutDescription.setText(batsman.getOutDescription());
    }

    @Override
    public int getItemCount() {
        return batsmans.size();
    }

    public class ScoreDetailsViewHolder extends RecyclerView.ViewHolder {
        /**
         * All seven views are found once per holder, in the constructor, and reused each time
         * RecyclerView recycles the row for another batsman.
         */
        TextView txtBatsmanName, txtBatsmanRuns, txtBatsmanBalls, txtBatsmanFours, txtBatsmanSixes, txtBatsmanSr, txtBatsmanOutDescription;

        public ScoreDetailsViewHolder(@NonNull View itemView) {
            super(itemView);

            txtBatsmanName = itemView.findViewById(R.id.txtBatsmanName);
            txtBatsmanRuns = itemView.findViewById(R.id.txtBatsmanRuns);
            txtBatsmanBalls = itemView.findViewById(R.id.txtBatsmanBalls);
            txtBatsmanFours = itemView.findViewById(R.id.txtBatsmanFours);
            txtBatsmanSixes = itemView.findViewById(R.id.txtBatsmanSixes);
            txtBatsmanSr = itemView.findViewById(R.id.txtBatsmanSr);
            txtBatsmanOutDescription = itemView.findViewById(R.id.txtBatsmanOutDescription);
        }
    }
}
