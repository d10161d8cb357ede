package unnamed;

public final class Versions {
    // The version of the parcel requests that this app sends.
    public static final int value = 1;
}
