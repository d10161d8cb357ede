/*
 * Splits a text into a list by asking its strategy for an iterator and draining that iterator into
 * a new ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TextSplitter {
    public final SplitStrategy strategy;

    public TextSplitter(SplitStrategy strategy) {
        this.strategy = strategy;
    }

    public List<String> split(CharSequence text) {
        List<String> pieces = new ArrayList<>();
        // The strategy is handed this splitter as well, and the pieces keep the order in which the
        // iterator yields them.
        strategy.iterate(this, text).forEachRemaining(pieces::add);
        return pieces;
    }
}
