/*
 * Wraps one UsedWord.AnswerLine in a public field.
 */
package com.ralsavan.wordsearch.model;

public class StoreIndexModel {

    public UsedWord.AnswerLine answerLine;

    public StoreIndexModel(UsedWord.AnswerLine answerLine) {
        this.answerLine = answerLine;
    }
}
