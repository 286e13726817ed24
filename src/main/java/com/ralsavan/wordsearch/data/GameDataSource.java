/*
 * Contract for keeping rounds so an unfinished one can be restored; GameDataSQLiteDataSource
 * implements it.
 */
package com.ralsavan.wordsearch.data;

import com.ralsavan.wordsearch.model.GameRound;
import com.ralsavan.wordsearch.model.UsedWord;

/**
 * Keeps rounds, so that an unfinished one comes back as it was.
 */
public interface GameDataSource {

    /**
     * The kept round of this name, or null when there is none.
     */
    GameRound getGameRound(String name);

    /**
     * Saves a new round with its words, and gives the round and each word its id.
     */
    void saveGameRound(GameRound gameRound);

    /**
     * Stores the word's current answer line against the id saveGameRound gave it.
     */
    void markWordAnswered(UsedWord usedWord);

    /**
     * Removes the round with this id together with its words.
     */
    void deleteGameRound(long gameRoundId);
}
