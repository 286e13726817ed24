/*
 * Defines a two-way conversion between two types: subclasses supply the single-item map and
 * revMap, and the list overloads apply them element by element.
 */
package com.ralsavan.wordsearch.commons;

import java.util.ArrayList;
import java.util.List;

public abstract class Mapper<From, To> {

    public abstract To map(From from);

    public abstract From revMap(To to);

    public List<To> map(List<From> from) {
        // A null list maps to null, while an empty list yields a new empty list.
        if (from == null) return null;

        List<To> tos = new ArrayList<>();
        for (From f : from) {
            tos.add(map(f));
        }
        return tos;
    }

    public List<From> revMap(List<To> to) {
        if (to == null) return null;

        List<From> froms = new ArrayList<>();
        for (To t : to) {
            froms.add(revMap(t));
        }
        return froms;
    }

}
