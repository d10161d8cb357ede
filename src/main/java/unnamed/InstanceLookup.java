/*
 * Looks up an instance by name and may fail with the JCE algorithm or padding exceptions.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface InstanceLookup {
    Object lookup(String name) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
