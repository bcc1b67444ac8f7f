/*
 * Shows a three-column grid of wallpaper thumbnails and opens the player for the one tapped. The
 * lists travel in the fragment arguments. onCreateView rebuilds the context and both lists from
 * the host activity and those arguments before it creates the adapter, so the fields set by the
 * two-list constructor are replaced on each view creation. A tap comes back through onItemClick,
 * which starts ViewPlayWallpaper with the video path under the "path" extra.
 */
package com.cymeren.wallpaperborders.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cymeren.wallpaperborders.R;
import com.cymeren.wallpaperborders.adapter.WallpaperAdapter;
import com.cymeren.wallpaperborders.ui.ViewPlayWallpaper;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class PlaceHolderFragment extends Fragment implements WallpaperAdapter.OnItemClickListener {
    private Context context;
    private ArrayList<String> thumbnailPaths;
    private ArrayList<String> videoPaths;
    private RecyclerView recyclerView;


    /**
     * The system re-creates the fragment through this one after a rotation or a restore; the
     * lists then come back from the arguments.
     */
    public PlaceHolderFragment() {
    }

    /**
     * The lists are stored by reference and handed to the adapter as they are; the arguments keep
     * them for a re-created fragment.
     */
    public PlaceHolderFragment(Context context, ArrayList<String> thumbnailPaths, ArrayList<String> videoPaths) {
        this.context = context;
        this.thumbnailPaths = thumbnailPaths;
        this.videoPaths = videoPaths;
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("thumbnailPaths", thumbnailPaths);
        arguments.putStringArrayList("videoPaths", videoPaths);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity is used rather than the stored field, because a fragment re-created
        // through the no-argument constructor has no context field set.
        context = getActivity();
        // Precondition: arguments must already hold both lists, as the two-list constructor
        // arranges. Without arguments, getArguments returns null.
        thumbnailPaths = getArguments().getStringArrayList("thumbnailPaths");
        videoPaths = getArguments().getStringArrayList("videoPaths");

        View view = inflater.inflate(R.layout.fragment_main, container, false);
        recyclerView = view.findViewById(R.id.recryclerview_bot);
        // The grid has 3 columns.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(manager);
        WallpaperAdapter adapter = new WallpaperAdapter(context, thumbnailPaths, videoPaths, this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        return view;


    }

    @Override
    public void onItemClick(int position, String path) {
        // context was set from the activity in onCreateView, so it is present whenever a tile can
        // be clicked.
        Intent i = new Intent(context, ViewPlayWallpaper.class);
        i.putExtra("path", path);
        startActivity(i);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
