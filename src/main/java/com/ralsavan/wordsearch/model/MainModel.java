/*
 * Carries one list entry: an id, a title, a progress value and an int icon, all public fields
 * filled by the constructor.
 */
package com.ralsavan.wordsearch.model;

public class MainModel {
    public String title;
    public int progress;
    public int icon;
    public int id;

    public MainModel(int id, String title, int progress, int icon) {
        this.id=id;
        this.title = title;
        this.progress = progress;
        this.icon = icon;
    }
}
