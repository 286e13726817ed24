/*
 * Abstract rows-by-columns letter grid; extending Observable lets observers register for change
 * notices.
 */
package com.ralsavan.wordsearch.custom;

import java.util.Observable;

public abstract class LetterGridDataAdapter extends Observable {
    public abstract int getRowCount();

    public abstract int getColCount();

    public abstract char getLetter(int row, int col);
}
