/*
 * Binds fall-of-wicket entries to rows inflated from fall_of_wicket_index, one row per entry,
 * showing each entry's name, runs and over. The holder looks up its three text views once when a
 * row is created, and onBindViewHolder refills them at each position as rows are reused.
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
import tech.vallalor.cricket.model.FallOfwicket;
import tech.vallalor.cricket.model.Players;

public class FallOfWicketOutAdapter extends RecyclerView.Adapter<FallOfWicketOutAdapter.FallOfWicketViewHolder> {
    Context mContext;
    ArrayList<FallOfwicket> fallOfwickets;
    ArrayList<Players> player;

    /**
     * Both lists are kept as given, so later changes show only after the adapter is notified.
     */
    public FallOfWicketOutAdapter(Context mContext, ArrayList<FallOfwicket> fallOfwickets, ArrayList<Players> player) {
        this.mContext = mContext;
        this.fallOfwickets = fallOfwickets;
        this.player = player;
    }

    @NonNull
    @Override
    public FallOfWicketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemview = LayoutInflater.from(mContext).inflate(R.layout.fall_of_wicket_index, parent, false);
        return new FallOfWicketViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull FallOfWicketViewHolder viewHolder, int i) {

        FallOfwicket fallOfwicket = fallOfwickets.get(i);
        String bname = fallOfwicket.getName();
        String bruns = fallOfwicket.getRuns();
        String bOvern = fallOfwicket.getOversn();
        String wickn = fallOfwicket.getWicketn();

        // Position i indexes both lists, so the player list must hold at least as many entries as
        // fallOfwickets or get(i) throws.
        Players player1 = player.get(i);
        String pid = player1.getId();
        String pfname = player1.getFname();
        String ppName = player1.getName();

        viewHolder.txtBatsmanName.setText(bname);
        viewHolder.txtBatsmanOutrans.setText(bruns);
        viewHolder.txtBatsmanOutOverno.setText(bOvern);


    }

    @Override
    public int getItemCount() {
        // The row count follows fallOfwickets alone.
        return fallOfwickets.size();
    }

    public class FallOfWicketViewHolder extends RecyclerView.ViewHolder {
        TextView txtBatsmanName, txtBatsmanOutrans, txtBatsmanOutOverno;

        public FallOfWicketViewHolder(@NonNull View itemView) {
            super(itemView);

            txtBatsmanName = itemView.findViewById(R.id.txtFallBatsmanName);
            txtBatsmanOutrans = itemView.findViewById(R.id.txtBatsman_out_ran);
            txtBatsmanOutOverno = itemView.findViewById(R.id.txtBatsman_out_over);

        }
    }
}
