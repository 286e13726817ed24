/*
 * Reads the bundled word list resource with a pull parser and returns one Word per word element,
 * in document order.
 */
package com.ralsavan.wordsearch.data.xml;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.ralsavan.wordsearch.R;
import com.ralsavan.wordsearch.data.WordDataSource;
import com.ralsavan.wordsearch.model.Word;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Reads the words of the XML resource R.xml.words, one word element each.
 */
public class WordXmlDataSource implements WordDataSource {
    private final Context mContext;

    @Inject
    public WordXmlDataSource(Context context) {
        mContext = context;
    }

    @Override
    public List<Word> getWords() {
        List<Word> words = new ArrayList<>();
        try (XmlResourceParser parser = mContext.getResources().getXml(R.xml.words)) {
            // Walks every parse event up to the end of the document; other tags and text are
            // skipped.
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("word")) {
                    // nextText reads the element's text and moves past its end tag; trimming drops
                    // the whitespace around the word.
                    words.add(new Word(parser.nextText().trim()));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Parser failures become an unchecked exception, so callers need no checked handling
            // and a broken resource fails at once.
            throw new IllegalStateException("Cannot read the word list", e);
        }
        return words;
    }
}
