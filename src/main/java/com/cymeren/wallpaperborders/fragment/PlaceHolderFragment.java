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
    private ArrayList<String> paths;
    private ArrayList<String> titles;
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
    public PlaceHolderFragment(Context context, ArrayList<String> paths, ArrayList<String> titles) {
        this.context = context;
        this.paths = paths;
        this.titles = titles;
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("paths", paths);
        arguments.putStringArrayList("titles", titles);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        paths = getArguments().getStringArrayList("paths");
        titles = getArguments().getStringArrayList("titles");

        View view = inflater.inflate(R.layout.fragment_main, container, false);
        recyclerView = view.findViewById(R.id.recryclerview_bot);
        // The wallpapers are shown in a three-column grid.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(manager);
        WallpaperAdapter adapter = new WallpaperAdapter(context, paths, titles, this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        return view;


    }

    @Override
    public void onItemClick(int postion, String path) {
        Intent i = new Intent(context, ViewPlayWallpaper.class);
        i.putExtra("path", path);
        startActivity(i);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
