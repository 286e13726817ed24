/*
 * Wraps a single word's text, which is read back through getString.
 */
package com.ralsavan.wordsearch.model;

/**
 * One word as a WordDataSource gives it.
 */
public class Word {
    private String string;

    public Word(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }
}
