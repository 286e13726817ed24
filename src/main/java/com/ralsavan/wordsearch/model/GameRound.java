/*
 * Holds one round's id, name, grid size, letters and words to find, and reports the round finished
 * once every word has an answer line.
 */
package com.ralsavan.wordsearch.model;

import java.util.List;

/**
 * A round: its name, its grid (letters row by row) and the words to find in it.
 */
public class GameRound {
    private long id;
    private String name;
    private int rowCount;
    private int colCount;
    private String letters;
    private List<UsedWord> usedWords;

    public GameRound(long id, String name, int rowCount, int colCount, String letters, List<UsedWord> usedWords) {
        this.id = id;
        this.name = name;
        this.rowCount = rowCount;
        this.colCount = colCount;
        this.letters = letters;
        this.usedWords = usedWords;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getRowCount() {
        return rowCount;
    }

    public int getColCount() {
        return colCount;
    }

    public String getLetters() {
        return letters;
    }

    public char getLetter(int row, int col) {
        // Letters are stored row after row in one string, so the index is row * colCount + col; in
        // a 2 by 3 grid of ABCDEF, row 1 col 2 is index 5, which is F.
        return letters.charAt(row * colCount + col);
    }

    public List<UsedWord> getUsedWords() {
        return usedWords;
    }

    public boolean isFinished() {
        // An empty word list ends the loop at once, so that round counts as finished.
        for (UsedWord usedWord : usedWords) {
            if (!usedWord.isAnswered()) {
                return false;
            }
        }
        return true;
    }
}
