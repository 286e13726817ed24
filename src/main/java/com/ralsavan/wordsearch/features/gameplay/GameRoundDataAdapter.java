/*
 * Exposes the current GameRound to a letter grid as row count, column count and letter lookup, and
 * tells observers each time a round is set so they read the grid again.
 */
package com.ralsavan.wordsearch.features.gameplay;

import com.ralsavan.wordsearch.custom.LetterGridDataAdapter;
import com.ralsavan.wordsearch.model.GameRound;

/**
 * The letter grid of the round being played; observers are told when the round is set.
 */
public class GameRoundDataAdapter extends LetterGridDataAdapter {
    private GameRound mGameRound;

    public void setGameRound(GameRound gameRound) {
        mGameRound = gameRound;
        setChanged();
        notifyObservers();
    }

    @Override
    public int getRowCount() {
        // With no round set, both counts are 0, so a caller that stays within them never calls
        // getLetter.
        return mGameRound == null ? 0 : mGameRound.getRowCount();
    }

    @Override
    public int getColCount() {
        return mGameRound == null ? 0 : mGameRound.getColCount();
    }

    @Override
    public char getLetter(int row, int col) {
        return mGameRound.getLetter(row, col);
    }
}
