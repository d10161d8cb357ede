/*
 * Declares how a TextSplitter gets a SplitIterator over a given text.
 */
package unnamed;

public interface SplitStrategy {
    SplitIterator iterate(TextSplitter splitter, CharSequence text);
}
