/*
 * Maps one Object to another; MessageConverter.transform and catching apply it.
 */
package unnamed;

public interface MappingFunction {
    Object apply(Object input);
}
