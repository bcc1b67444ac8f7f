/*
 * Feeds a RecyclerView with one tile per thumbnail. onCreateViewHolder inflates item_wallpaper
 * through createHolder, and onBindViewHolder hands the holder to bindHolder, which loads the
 * thumbnail with Glide and sets a click listener. A click passes the position and the matching
 * video path to the listener given at construction. The lists are held by reference, so changes
 * the caller makes to them show up after a notify call.
 */
package com.cymeren.wallpaperborders.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cymeren.wallpaperborders.R;

import java.util.ArrayList;

/**
 * thumbnailPaths and videoPaths are parallel lists. Item i shows thumbnailPaths[i] and reports
 * videoPaths[i], so videoPaths must be at least as long as thumbnailPaths.
 */
public class WallpaperAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<String> thumbnailPaths;
    private ArrayList<String> videoPaths;
    private WallpaperAdapter.OnItemClickListener listener;



    public WallpaperAdapter(Context context, ArrayList<String> thumbnailPaths, ArrayList<String> videoPaths, OnItemClickListener listener) {
        this.context = context;
        this.thumbnailPaths = thumbnailPaths;
        this.videoPaths = videoPaths;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The item count comes from thumbnailPaths alone.
        return thumbnailPaths.size();
    }

    public WallpaperHolder createHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper, parent, false);
        return new WallpaperHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a WallpaperHolder.
        bindHolder((WallpaperHolder) holder, position);
    }

    public void bindHolder(WallpaperHolder holder, final int position) {
        Glide.with(context).load(thumbnailPaths.get(position)).into(holder.imageView);

        // Each rebind of a recycled view replaces its listener, so a click reports the position
        // from that view's most recent bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position, videoPaths.get(position));
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public class WallpaperHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public WallpaperHolder(View itemView) {
            super(itemView);
            // The image view is looked up once per holder, so binding does not search the view
            // tree again.
            imageView = itemView.findViewById(R.id.img_item);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String path);
    }
}
