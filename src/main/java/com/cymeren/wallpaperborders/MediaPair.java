/*
 * Holds one catalog group as two parallel lists, the thumbnail URL at each index matching the
 * video URL at that index; the constructor keeps the lists it is given without copying them, so
 * callers share them.
 */
package com.cymeren.wallpaperborders;

import java.util.ArrayList;

/**
 * One group of the catalog: the thumbnail URLs and, at the same indexes, the video URLs they show.
 */
public class MediaPair {

    private ArrayList<String> primaryData;

    private ArrayList<String> secondaryData;

    public MediaPair(ArrayList<String> primaryData, ArrayList<String> secondaryData) {
        this.primaryData = primaryData;
        this.secondaryData = secondaryData;
    }

    public ArrayList<String> getPrimaryData() {
        return primaryData;
    }

    public ArrayList<String> getSecondaryData() {
        return secondaryData;
    }
}
