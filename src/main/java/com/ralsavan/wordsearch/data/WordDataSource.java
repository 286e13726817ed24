/*
 * Contract for anything that can supply the full list of words.
 */
package com.ralsavan.wordsearch.data;

import com.ralsavan.wordsearch.model.Word;

import java.util.List;

public interface WordDataSource {

    List<Word> getWords();
}
