/*
 * Shared stateless mapper that casts its input to ProtoMessage, converts it, and wraps the result
 * in a one-element list.
 */
package unnamed;

import java.util.Collections;

public final class SingletonListMapper implements MappingFunction {
    public static final SingletonListMapper INSTANCE = new SingletonListMapper();

    @Override public Object apply(Object input) {
        return Collections.singletonList(
                MessageConverter.convert((ProtoMessage) input));
    }
}
