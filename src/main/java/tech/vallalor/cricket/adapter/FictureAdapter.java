/*
 * Binds FictureItem entries to rows inflated from fixture_item. Each holder caches its eight views
 * once; onBindViewHolder copies the item's texts into them, loads both flags through Picasso and
 * then plays a scale-in animation on the whole row. The item list is read at bind time, so it must
 * not shrink without the adapter being notified.
 */
package tech.vallalor.cricket.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import tech.vallalor.cricket.R;
import tech.vallalor.cricket.model.FictureItem;

/**
 * Lists fixtures, each row with two team flags, team names, match status, time, date and the
 * fixture's id.
 */
public class FictureAdapter extends RecyclerView.Adapter<FictureAdapter.FictureViewHolder> {
    Context mContext;
    /**
     * Length of the scale-in animation, in milliseconds.
     */
    private static final int SCALE_DURATION = 800;
    private ArrayList<FictureItem> fictureItems;

    /**
     * Keeps the caller's list; later changes to it appear only after the adapter is notified.
     */
    public FictureAdapter(Context mContext, ArrayList<FictureItem> fictureItems) {
        this.mContext = mContext;
        this.fictureItems = fictureItems;
    }

    @NonNull
    @Override
    public FictureViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fixture_item, viewGroup, false);
        return new FictureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FictureViewHolder fictureViewHolder, int i) {
        FictureItem fictureItem = fictureItems.get(i);
        String img1 = fictureItem.getImg_url_1();
        String img2 = fictureItem.getImg_url_2();
        String txt_team_1 = fictureItem.getTeam_1();
        String txt_team_2 = fictureItem.getTeam_2();
        String match_stutus = fictureItem.getMatchStutus();
        String match_time = fictureItem.getmTime();
        String match_date = fictureItem.getmDate();
        String mId = fictureItem.getmId();
        fictureViewHolder.txt_team_1.setText(txt_team_1);
        fictureViewHolder.txt_team_2.setText(txt_team_2);
        fictureViewHolder.match_stutus.setText(match_stutus);
        fictureViewHolder.match_time.setText(match_time);
        fictureViewHolder.match_date.setText(match_date);
        // The fixture's id goes to the view held as stutus (txt_stutus), while the match status
        // text goes to match_stutus.
        fictureViewHolder.stutus.setText(mId);

        // Each load replaces any earlier request on the same recycled ImageView, and default_flag
        // shows until the new flag arrives.
        Picasso.get().load(img1).placeholder(R.drawable.default_flag).fit().into(fictureViewHolder.img_team_flag_1);
        Picasso.get().load(img2).placeholder(R.drawable.default_flag).fit().into(fictureViewHolder.img_team_flag_2);

        // Runs on every bind, so a recycled row that scrolls back into view grows in again each
        // time.
        setScaleAnimation(fictureViewHolder.itemView);

    }

    private void setScaleAnimation(View view) {
        // Scales both axes from 0 to full size. The Y pivot sits halfway down the parent.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f,0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);
        scaleAnimation.setDuration(SCALE_DURATION);
        view.startAnimation(scaleAnimation);
    }

    @Override
    public int getItemCount() {
        return fictureItems.size();
    }

    /**
     * Looks up all eight views once per inflated row, so binds avoid repeated findViewById calls.
     */
    public class FictureViewHolder extends RecyclerView.ViewHolder {
        ImageView img_team_flag_1;
        ImageView img_team_flag_2;
        TextView txt_team_1;
        TextView txt_team_2;
        TextView match_stutus;
        TextView match_time;
        TextView match_date;
        TextView stutus;

        public FictureViewHolder(@NonNull View itemView) {
            super(itemView);

            img_team_flag_1=itemView.findViewById(R.id.img_team_flag_1);
            img_team_flag_2=itemView.findViewById(R.id.img_team_flag_2);
            txt_team_1=itemView.findViewById(R.id.txt_team_1);
            txt_team_2=itemView.findViewById(R.id.txt_team_2);
            match_stutus=itemView.findViewById(R.id.txt_match_stutus);
            match_time=itemView.findViewById(R.id.txt_match_time);
            match_date=itemView.findViewById(R.id.txt_match_date);
            stutus=itemView.findViewById(R.id.txt_stutus);
        }
    }
}
