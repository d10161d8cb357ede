package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/**
 * An unknown algorithm or padding throws instead of returning null, e.g. for a name like
 * "AES/GCM/NoPadding".
 */
public final class CryptoEngineFactory {
    // The JCE cipher for a transformation, from the provider given or else the first that has it.
    public Object getInstance(String name, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return provider == null ? Cipher.getInstance(name) : Cipher.getInstance(name, provider);
    }
}
