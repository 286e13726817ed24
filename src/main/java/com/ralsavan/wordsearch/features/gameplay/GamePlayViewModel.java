/*
 * Builds a round or restores the stored one of the same name, and checks selections against it. A
 * new round places its words at random in a GRID_SIZE square, fills the rest with letters of the
 * round's own alphabet, and is saved at once so its ids exist before any answer. A load must come
 * before answerWord, which works on the round the last load returned, stores each found word and
 * deletes the round when the last one is found.
 */
package com.ralsavan.wordsearch.features.gameplay;

import androidx.lifecycle.ViewModel;

import com.ralsavan.wordsearch.constant.Constant;
import com.ralsavan.wordsearch.data.GameDataSource;
import com.ralsavan.wordsearch.data.WordDataSource;
import com.ralsavan.wordsearch.model.GameRound;
import com.ralsavan.wordsearch.model.UsedWord;
import com.ralsavan.wordsearch.model.Word;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Builds a round, or brings back the kept one of the same name, and checks the selections made on
 * its grid.
 */
public class GamePlayViewModel extends ViewModel {
    /**
     * Rows and columns of every grid: the nine equations of All fit in it.
     */
    public static final int GRID_SIZE = 10;
    /**
     * Upper bound; a classic round has fewer words when fewer fit the grid.
     */
    static final int CLASSIC_WORD_COUNT = 6;
    /**
     * Filler for classic rounds, matching the upper-cased words.
     */
    private static final String CLASSIC_LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * Row and column steps of the eight straight directions, the same set LetterBoard snaps drags
     * to.
     */
    private static final int[][] DIRECTIONS = {{0, 1}, {1, 1}, {1, 0}, {1, -1}, {0, -1}, {-1, -1}, {-1, 0}, {-1, 1}};

    private final GameDataSource mGameDataSource;
    private final WordDataSource mWordDataSource;
    private final Random mRandom = new Random();
    /**
     * Round from the last load; null before one, and answerWord needs it set.
     */
    private GameRound mGameRound;

    public GamePlayViewModel(GameDataSource gameDataSource, WordDataSource wordDataSource) {
        mGameDataSource = gameDataSource;
        mWordDataSource = wordDataSource;
    }

    public GameRound loadMathRound(int operationMode, int level, int subLevel) {
        // The name is the sign, the level, an underscore and the sub-level, so level 3 sub-level 2
        // gets the sign followed by 3_2; each sub-level keeps its own stored round.
        String name = Constant.getRandomSign(operationMode) + level + "_" + subLevel;
        mGameRound = mGameDataSource.getGameRound(name);
        if (mGameRound == null) {
            // Filler uses digits, '=' and the sign, so empty cells look like parts of equations.
            newRound(name, getEquations(operationMode, level, subLevel), "0123456789=" + Constant.getRandomSign(operationMode));
        }
        return mGameRound;
    }

    public GameRound loadClassicRound() {
        mGameRound = mGameDataSource.getGameRound(Constant.CLASSIC_MODE);
        if (mGameRound == null) {
            List<String> words = new ArrayList<>();
            for (Word word : mWordDataSource.getWords()) {
                // A word longer than the grid fits in no direction, and placeWords would retry
                // forever; dropping it prevents that.
                if (word.getString().length() <= GRID_SIZE) {
                    words.add(word.getString().toUpperCase());
                }
            }
            Collections.shuffle(words, mRandom);
            // Shuffled first, so each new classic round takes a random pick of up to
            // CLASSIC_WORD_COUNT words.
            newRound(Constant.CLASSIC_MODE, words.subList(0, Math.min(CLASSIC_WORD_COUNT, words.size())), CLASSIC_LETTERS);
        }
        return mGameRound;
    }

    /**
     * The equation of sub-level 1 to 9, or the level's nine for All (the last sub-level), with the
     * answers of SubLevelActivity.addData.
     */
    static List<String> getEquations(int operationMode, int level, int subLevel) {
        List<String> equations = new ArrayList<>();
        for (int i = 1; i < Constant.SUB_LEVEL_SIZE; i++) {
            // subLevel equal to SUB_LEVEL_SIZE takes every i, and a value outside 1 to
            // SUB_LEVEL_SIZE gives an empty list. Example: mode 0, level 4, subLevel 2 gives 4,
            // the sign, 2=6.
            if (subLevel == i || subLevel == Constant.SUB_LEVEL_SIZE) {
                // Mode 0 adds, mode 1 subtracts, any other mode multiplies; level 3 in mode 1 with
                // i 5 gives -2, so answers can be negative.
                int answer = operationMode == 0 ? level + i : operationMode == 1 ? level - i : level * i;
                equations.add(level + Constant.getRandomSign(operationMode) + i + "=" + answer);
            }
        }
        return equations;
    }

    private void newRound(String name, List<String> words, String fillLetters) {
        char[][] grid = placeWords(words);
        StringBuilder letters = new StringBuilder();
        for (char[] row : grid) {
            for (char letter : row) {
                // A zero char marks an empty cell; only those get a random filler, so placed words
                // stay intact. Letters are stored row by row.
                letters.append(letter != 0 ? letter : fillLetters.charAt(mRandom.nextInt(fillLetters.length())));
            }
        }
        List<UsedWord> usedWords = new ArrayList<>();
        for (String word : words) {
            // Id 0 and no line until saveGameRound assigns ids.
            usedWords.add(new UsedWord(0, word, null));
        }
        mGameRound = new GameRound(0, name, GRID_SIZE, GRID_SIZE, letters.toString(), usedWords);
        mGameDataSource.saveGameRound(mGameRound);
    }

    /**
     * Places every word in a straight line, crossing others only where the letters are equal;
     * starts again on an empty grid when a word finds no room.
     */
    private char[][] placeWords(List<String> words) {
        // Words go in list order, and an early word can leave no room for a later one; restarting
        // from an empty grid retries the whole layout, with no limit on restarts.
        while (true) {
            char[][] grid = new char[GRID_SIZE][GRID_SIZE];
            boolean placed = true;
            for (int i = 0; i < words.size() && placed; i++) {
                placed = placeWord(grid, words.get(i));
            }
            if (placed) {
                return grid;
            }
        }
    }

    private boolean placeWord(char[][] grid, String word) {
        // Up to 100 random starts and directions per word before giving up on this grid.
        for (int attempt = 0; attempt < 100; attempt++) {
            int[] direction = DIRECTIONS[mRandom.nextInt(DIRECTIONS.length)];
            int row = mRandom.nextInt(GRID_SIZE);
            int col = mRandom.nextInt(GRID_SIZE);
            if (fits(grid, word, row, col, direction)) {
                for (int i = 0; i < word.length(); i++) {
                    grid[row + i * direction[0]][col + i * direction[1]] = word.charAt(i);
                }
                return true;
            }
        }
        return false;
    }

    private boolean fits(char[][] grid, String word, int row, int col, int[] direction) {
        for (int i = 0; i < word.length(); i++) {
            int r = row + i * direction[0];
            int c = col + i * direction[1];
            // Example: a five-character word going right from column 7 would need column 11, past
            // the last column 9, so it does not fit. A filled cell is shared only when it holds
            // the same character.
            if (r < 0 || r >= GRID_SIZE || c < 0 || c >= GRID_SIZE || (grid[r][c] != 0 && grid[r][c] != word.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The word still to find that the line spells either way, now found and kept with the line, or
     * null. The round is deleted once its last word is found.
     */
    public UsedWord answerWord(UsedWord.AnswerLine line) {
        // Straight means horizontal, vertical or an exact diagonal; rows 2 with cols 3 is
        // rejected.
        int rows = line.endRow - line.startRow;
        int cols = line.endCol - line.startCol;
        if (rows != 0 && cols != 0 && Math.abs(rows) != Math.abs(cols)) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        // Reads the larger delta plus one cells, stepping by the sign of each delta, so (1,1) to
        // (1,4) reads four cells and a one-cell line reads one letter.
        for (int i = 0; i <= Math.max(Math.abs(rows), Math.abs(cols)); i++) {
            text.append(mGameRound.getLetter(line.startRow + i * Integer.signum(rows), line.startCol + i * Integer.signum(cols)));
        }
        String forward = text.toString();
        // reverse changes the builder, which does not affect forward since it was copied out
        // first; matching backward accepts drags from the last letter to the first.
        String backward = text.reverse().toString();
        for (UsedWord usedWord : mGameRound.getUsedWords()) {
            // Only the first unfound match is taken, so a word listed twice needs two selections.
            if (!usedWord.isAnswered() && (usedWord.getString().equals(forward) || usedWord.getString().equals(backward))) {
                usedWord.setAnswerLine(line);
                // Stored before the finish check, so an unfinished round comes back with this word
                // found.
                mGameDataSource.markWordAnswered(usedWord);
                if (mGameRound.isFinished()) {
                    // A finished round is deleted so the next load of this name builds a new one.
                    mGameDataSource.deleteGameRound(mGameRound.getId());
                }
                return usedWord;
            }
        }
        return null;
    }
}
