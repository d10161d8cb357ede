package unnamed;

public interface Provider {
    Object createDelegate();
}
