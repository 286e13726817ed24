/*
 * Holds a list of items of one type in a public, reassignable field.
 */
package com.ralsavan.wordsearch.easyadapter;

import java.util.List;

public class CompositeData<T> {

    public CompositeData(List<T> data) {
        this.data = data;
    }

    public List<T> data;
}
