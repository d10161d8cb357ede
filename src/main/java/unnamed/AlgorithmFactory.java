package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface AlgorithmFactory {
    Object getInstance(String name, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
