package com.ralsavan.wordsearch.model;

/**
 * One word as a WordDataSource gives it.
 */
public class Word {
    private int id;
    private String string;

    public Word(int id, String string) {
        this.id = id;
        this.string = string;
    }

    public int getId() {
        return id;
    }

    public String getString() {
        return string;
    }
}
