/*
 * Holds the state of one level: its number, a running flag, a completion flag, its category name,
 * the operation sign and a progress count. LevelActivity turns instances into JSON with Gson,
 * which writes fields under their names. Renaming a field therefore changes the stored text.
 */
package com.ralsavan.wordsearch.model;

public class LevelModel {
    public int level;
    public boolean isRunning;
    public boolean isComplete;
    public String type;
    public String sign;
    /**
     * Left out of the constructor, so it stays 0 until setProgress is called.
     */
    int progress;

    public boolean isRunning() {
        return isRunning;
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }


    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public LevelModel(int level, boolean isRunning, boolean isComplete, String type, String sign) {
        this.level = level;
        this.isRunning = isRunning;
        this.isComplete = isComplete;
        this.type = type;
        this.sign = sign;
    }
}
