/*
 * Binds the shared rhymes list to RecyclerView rows that all use the item_rhymes layout. A row
 * whose name is "ads" gets a StartApp banner in its idAds container, and its name and image are
 * hidden. Other rows show the name and image, and a click opens RhymesDetailsActivity with the row
 * index passed as a string. Recyclability is set on every bind, so only banner rows go back to the
 * pool.
 */
package com.cyleren.bengalirhymeslite;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.startapp.sdk.ads.banner.Banner;

import java.util.ArrayList;

public class RhymesAdapter extends RecyclerView.Adapter<RhymesAdapter.MyViewHolder> {

    private ArrayList<Rhymes> rhymesList;
    /**
     * Used to build banners, resolve drawables and start the detail activity. MainActivity passes
     * itself here.
     */
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName, txtCount, txtId;
        ImageView imgView;
        public RelativeLayout idAds;
        public MyViewHolder(View view) {
            super(view);
            this.txtName = view.findViewById(R.id.txtName);
            imgView = view.findViewById(R.id.imgView);
            idAds = view.findViewById(R.id.idAds);
        }
    }
    public RhymesAdapter(ArrayList<Rhymes> rhymesList, Context context) {
        this.rhymesList = rhymesList;
        this.context = context;
    }
    @Override
    public int getItemViewType(int position) {
        // For example, positions 0, 5 and 10 return 1, while positions 3 and 11 return 0. The type
        // does not follow the "ads" entries.
        if (position % 5 == 0) {
            return 1;
        } else {
            return 0;
        }
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rhymes, parent, false);


            return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Rhyme rows are non-recyclable; the ad branch below makes its holder recyclable, so a
        // holder may come back with an earlier bind's banner and hidden name and image.
        holder.setIsRecyclable(false);

        final Rhymes rhyme = rhymesList.get(position);
        // Clears any banner added by an earlier bind of this holder, so banners do not pile up in
        // a reused row.
        holder.idAds.removeAllViews();
        if (rhyme.getName().equals("ads")) {
            // show a banner ad in place of this item
            holder.setIsRecyclable(true);
            // If creating or adding the banner throws, the stack trace is printed. The name and
            // image then keep the visibility they had before.
            try {
                Banner adRect;
                RelativeLayout.LayoutParams adRectParams;
                adRect = new Banner(context);
                adRectParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                adRectParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                adRectParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                holder.idAds.addView(adRect,adRectParams);
                holder.txtName.setVisibility(View.GONE);
                holder.imgView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        else {
            holder.setIsRecyclable(false);
            // Visibility is restored explicitly, because a holder reused from a banner row arrives
            // with both views set to GONE.
            holder.txtName.setVisibility(View.VISIBLE);
            holder.imgView.setVisibility(View.VISIBLE);
            holder.txtName.setText(rhyme.getName());
            holder.imgView.setBackground(context.getResources().getDrawable(rhyme.getImgDrawable()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, RhymesDetailsActivity.class);
                    // position is the index at bind time in rhymesList, with the "ads" entries
                    // counted. It is sent as a decimal string, for example "12" for the entry
                    // after the first sentinel.
                    i.putExtra("pos", "" + position);
                    context.startActivity(i);
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        // Counts every entry, including the "ads" sentinels, so banner rows take up list
        // positions.
        return rhymesList.size();
    }
}
