/*
 * Holds one list entry: an id, a display name, a drawable resource id and a raw audio resource id.
 * The constructor sets these, and the getters read them back without change.
 */
package com.cyleren.bengalirhymeslite;

public class Rhymes {
    int id;
    String name;
    String searchTxt;
    int imgDrawable;
    int audioFile;


    public Rhymes(int id, String name,int imgDrawable, int audioFile) {
        this.id = id;
        this.name = name;
        this.imgDrawable = imgDrawable;
        this.audioFile = audioFile;
    }

    public int getAudioFile() {
        return audioFile;
    }

    public String getName() {
        return name;
    }

    public String getSearchTxt() {
        return searchTxt;
    }

    public int getId() {
        return id;
    }

    public int getImgDrawable() {
        return imgDrawable;
    }
}
