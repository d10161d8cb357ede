package unnamed;

/** Whether an ad is loaded. */
public final class AdState {
    /**
     * Starts false and changes only through setLoaded or a direct write.
     */
    public boolean loaded;

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
