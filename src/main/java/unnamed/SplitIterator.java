/*
 * Cuts a string into pieces at a separator that the strategy carries as a TypedHolder value. Each
 * call to next finds the separator from offset on, returns the text before it and moves offset
 * past the separator.
 */
package unnamed;

import java.util.Iterator;

/** Yields the pieces of text between the separators that the strategy holds, from offset on. */
public final class SplitIterator implements Iterator<String> {
    public final SplitStrategy strategy;
    public final TextSplitter splitter;
    public final String text;
    public int offset;

    public SplitIterator(SplitStrategy strategy, TextSplitter splitter, CharSequence text, int offset) {
        this.strategy = strategy;
        this.splitter = splitter;
        this.text = text.toString();
        this.offset = offset;
    }

    @Override
    public boolean hasNext() {
        // The <= yields a last empty piece when the text ends in a separator: "a,b," gives "a",
        // "b", "" and then offset 5 ends the loop; an empty text yields one empty piece.
        return offset <= text.length();
    }

    @Override
    public String next() {
        String separator = (String) ((TypedHolder) strategy).value;
        int end = text.indexOf(separator, offset);
        if (end < 0) {
            end = text.length();
        }
        String piece = text.substring(offset, end);
        offset = end + separator.length();
        return piece;
    }
}
