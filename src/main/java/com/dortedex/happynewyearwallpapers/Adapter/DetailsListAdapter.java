/*
 * Binds a list of DashBoardItems to image-only rows, loading each item's thumbnail URL with Glide
 * while a bundled loading image is shown. The rows have no click handling.
 */
package com.dortedex.happynewyearwallpapers.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dortedex.happynewyearwallpapers.Pojo.DashBoardItems;
import com.dortedex.happynewyearwallpapers.R;

import java.util.ArrayList;

public class DetailsListAdapter extends RecyclerView.Adapter<DetailsListAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Kept by reference, so changes to the caller's list appear after the caller notifies the
     * adapter.
     */
    private ArrayList<DashBoardItems> vendordatalist;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.Id_ImageRow);
        }
    }

    public DetailsListAdapter(Context context, ArrayList<DashBoardItems> vendordatalist) {
        this.mContext = context;
        this.vendordatalist = vendordatalist;
    }

    @Override
    public int getItemCount() {
        return vendordatalist.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            final DashBoardItems albumDataModel = vendordatalist.get(position);
            // The raw loading_thumbnail is shown until the URL loads. DiskCacheStrategy.ALL caches
            // both the original and the resized image, and dontAnimate drops the fade-in.
            Glide.with(mContext).load(albumDataModel.getThumbImage())
                    .thumbnail(Glide.with(mContext).load(R.raw.loading_thumbnail))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(holder.imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_details, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position.
        return position;
    }
}
