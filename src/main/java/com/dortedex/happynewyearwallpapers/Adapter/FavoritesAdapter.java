/*
 * Shows favorite images from a shared list in rows with a checkbox and a delete button, loading
 * each thumbnail with Glide. Tapping an image sets ProjectMethods.IsFavorities, clears
 * IsDownloads, and opens SlideshowDialogFragment on the host FavouritiesActivity with the whole
 * list and the tapped position. Checkbox changes set the item's selection flag and call
 * FavoriteItemSelectListner, which FavouritiesActivity implements by rescanning the list. Delete
 * removes the favorite from the database by image name and then from the list.
 */
package com.dortedex.happynewyearwallpapers.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dortedex.happynewyearwallpapers.Activity.FavouritiesActivity;
import com.dortedex.happynewyearwallpapers.Activity.SlideshowDialogFragment;
import com.dortedex.happynewyearwallpapers.Database.DatabaseHelper;
import com.dortedex.happynewyearwallpapers.Pojo.DashBoardItems;
import com.dortedex.happynewyearwallpapers.ProjectUtils.FavoriteItemSelectListner;
import com.dortedex.happynewyearwallpapers.ProjectUtils.ProjectMethods;
import com.dortedex.happynewyearwallpapers.R;

import java.util.ArrayList;

public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * The same list object FavouritiesActivity holds, so removals here also change the activity's
     * list.
     */
    private ArrayList<DashBoardItems> imageFetchingList;
    /**
     * FavouritiesActivity passes itself here.
     */
    private FavoriteItemSelectListner isSelectedOneItem;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageButton btn_delete;
        public CheckBox chkSelected;


        public MyViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.Id_ImageRow);
            btn_delete = view.findViewById(R.id.btn_delete_unit);
            chkSelected = view.findViewById(R.id.chk_selected);
        }
    }

    public FavoritesAdapter(Context context, ArrayList<DashBoardItems> vendordatalist, FavoriteItemSelectListner isSelectedOneItem) {
        this.mContext = context;
        this.imageFetchingList = vendordatalist;
        this.isSelectedOneItem = isSelectedOneItem;
    }

    @Override
    public int getItemCount() {
        return imageFetchingList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final DashBoardItems albumDataModel = imageFetchingList.get(position);
        // Loads the thumbnail, with the raw loading image shown until it arrives. Unlike the other
        // adapters, this bind has no try/catch.
        Glide.with(mContext).load(albumDataModel.getThumbImage())
                .thumbnail(Glide.with(mContext).load(R.raw.loading_thumbnail))
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(holder.thumbnail);
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // These static flags are set before the slideshow is shown.
                    ProjectMethods.IsFavorities = true;
                    ProjectMethods.IsDownloads = false;
                    Bundle bundle = new Bundle();
                    // The whole list is passed, with "position" as the index of the tapped
                    // thumbnail.
                    bundle.putSerializable("images", imageFetchingList);
                    bundle.putInt("position", position);
                    // The context must be a FavouritiesActivity; otherwise the cast throws and is
                    // caught and printed.
                    FragmentTransaction ft = ((FavouritiesActivity) mContext).getSupportFragmentManager().beginTransaction();
                    SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                    newFragment.setArguments(bundle);
                    newFragment.show(ft, "slideshow");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Runs on each bind, so the activity rescans all items whenever any row is drawn.
        isSelectedOneItem.FavoriteItemSelectListner();
        holder.chkSelected.setChecked(imageFetchingList.get(position).isSelected());
        holder.chkSelected.setTag(imageFetchingList.get(position));
        holder.chkSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches store the new state and then let the activity recompute which bulk
                // controls show.
                if (isChecked) {
                    imageFetchingList.get(position).setSelected(true);
                    isSelectedOneItem.FavoriteItemSelectListner();
                } else {
                    imageFetchingList.get(position).setSelected(false);
                    isSelectedOneItem.FavoriteItemSelectListner();
                }
            }
        });
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatabaseHelper db = new DatabaseHelper(mContext);
                // The database row is deleted by image name before the item is removed from the
                // shared list.
                db.DeleteUrlFromFavourite(imageFetchingList.get(position).getImageName());
                imageFetchingList.remove(position);
                // Rebinds all rows so the click and delete listeners capture the shifted
                // positions.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_favorites, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are not reused across positions.
        return position;
    }
}
