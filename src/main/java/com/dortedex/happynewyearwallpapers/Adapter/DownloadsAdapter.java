/*
 * Shows downloaded images in rows with a checkbox and a delete button, loading each full image URL
 * with Glide. Tapping an image sets ProjectMethods.IsDownloads, clears IsFavorities, and opens
 * SlideshowDialogFragment on the host DownloadListActivity with the whole list and the tapped
 * position. Checkbox changes update the item's selection flag and call IsSelectedOneItem so the
 * host can recompute its controls. Delete removes the file through ProjectMethods.DeleteFolder and
 * drops the item from the list.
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
import com.dortedex.happynewyearwallpapers.Activity.DownloadListActivity;
import com.dortedex.happynewyearwallpapers.Activity.SlideshowDialogFragment;
import com.dortedex.happynewyearwallpapers.Pojo.DashBoardItems;
import com.dortedex.happynewyearwallpapers.ProjectUtils.IsSelectedOneItem;
import com.dortedex.happynewyearwallpapers.ProjectUtils.ProjectMethods;
import com.dortedex.happynewyearwallpapers.R;

import java.util.ArrayList;

public class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<DashBoardItems> vendordatalist;
    /**
     * Host callback, run on every bind and on every checkbox change.
     */
    private IsSelectedOneItem isSelectedOneItem;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        public ImageButton btn_delete;
        public CheckBox chkSelected;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.Id_ImageRow);
            btn_delete = view.findViewById(R.id.btn_delete_unit);
            chkSelected = view.findViewById(R.id.chk_selected);
        }
    }

    public DownloadsAdapter(Context context, ArrayList<DashBoardItems> vendordatalist, IsSelectedOneItem isSelectedOneItem) {
        this.mContext = context;
        this.vendordatalist = vendordatalist;
        this.isSelectedOneItem = isSelectedOneItem;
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
            // Loads getImageUrl, the full image, not the thumbnail.
            Glide.with(mContext).load(albumDataModel.getImageUrl())
                    .thumbnail(Glide.with(mContext).load(R.raw.loading_thumbnail))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // These static flags are set before the slideshow is shown.
                        ProjectMethods.IsFavorities = false;
                        ProjectMethods.IsDownloads = true;
                        Bundle bundle = new Bundle();
                        // The whole list is passed, with "position" as the index of the tapped
                        // image.
                        bundle.putSerializable("images", vendordatalist);
                        bundle.putInt("position", position);
                        // The context must be a DownloadListActivity; any other context throws
                        // ClassCastException, which is caught and printed, so no slideshow opens.
                        FragmentTransaction ft = ((DownloadListActivity) mContext).getSupportFragmentManager().beginTransaction();
                        SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                        newFragment.setArguments(bundle);
                        newFragment.show(ft, "slideshow");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            // Runs on each bind so the host's controls follow the current selection flags.
            isSelectedOneItem.IsSelectedOneItem();
            holder.chkSelected.setChecked(vendordatalist.get(position).isSelected());
            // The tag carries the item itself.
            holder.chkSelected.setTag(vendordatalist.get(position));
            holder.chkSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        vendordatalist.get(position).setSelected(true);
                        isSelectedOneItem.IsSelectedOneItem();
                    } else {
                        vendordatalist.get(position).setSelected(false);
                        isSelectedOneItem.IsSelectedOneItem();
                    }
                }
            });
            holder.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String string = vendordatalist.get(position).getImageUrl();
                    string = string.substring(string.lastIndexOf('/'), string.length());
                    ProjectMethods.DeleteFolder(string, mContext);
                    // Removes by the position captured at bind time. notifyDataSetChanged then
                    // rebinds all rows so the listeners capture the new positions.
                    vendordatalist.remove(position);
                    notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_downloads, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are not shared between positions.
        return position;
    }
}
