package unnamed;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;

public final class JsonHelper {
    public static MessageConverter converter;

    // The declaring class and the parameters' simple names, e.g. "a.B(String, int)".
    public static String describe(Constructor<?> constructor) {
        return ReflectionHelper.constructorToString(constructor);
    }
}
