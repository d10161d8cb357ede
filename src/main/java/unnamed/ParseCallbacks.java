/*
 * Declares one method that maps an untyped response object to an int code.
 */
package unnamed;

public interface ParseCallbacks {
    int getCode(Object response);
}
