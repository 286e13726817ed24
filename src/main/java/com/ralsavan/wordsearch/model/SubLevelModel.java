/*
 * Carries a sub-level's number, title and progress; level and title are public fields, while
 * progress is package-private and is read and changed elsewhere through its getter and setter.
 */
package com.ralsavan.wordsearch.model;

/**
 * Persisted as JSON through Gson like LevelModel, so field names act as stored keys.
 */
public class SubLevelModel {
    public int level;
    public String title;
    int progress;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public SubLevelModel(int level, String title, int progress) {
        this.level = level;
        this.title = title;
        this.progress = progress;
    }
}
