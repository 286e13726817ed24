/*
 * Pairs a word's id and text with the answer line where it was found; setting a line is what marks
 * the word answered, and setting null unmarks it.
 */
package com.ralsavan.wordsearch.model;

/**
 * A word to find in a round; it is answered once it holds the answer line where it was found.
 */
public class UsedWord {
    private long id;
    private String string;
    private AnswerLine answerLine;

    public UsedWord(long id, String string, AnswerLine answerLine) {
        this.id = id;
        this.string = string;
        this.answerLine = answerLine;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getString() {
        return string;
    }

    public AnswerLine getAnswerLine() {
        return answerLine;
    }

    public void setAnswerLine(AnswerLine answerLine) {
        this.answerLine = answerLine;
    }

    public boolean isAnswered() {
        return answerLine != null;
    }

    /**
     * The first and the last cell of a straight line on the grid.
     */
    public static class AnswerLine {
        public int startRow;
        public int startCol;
        public int endRow;
        public int endCol;

        /**
         * The two ends are kept as given, so either one may be the start; in a 2 by 3 grid of
         * ABCDEF, the word FE runs from row 1 col 2 to row 1 col 1.
         */
        public AnswerLine(int startRow, int startCol, int endRow, int endCol) {
            this.startRow = startRow;
            this.startCol = startCol;
            this.endRow = endRow;
            this.endCol = endCol;
        }
    }
}
