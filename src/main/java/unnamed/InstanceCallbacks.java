package unnamed;

public interface InstanceCallbacks {
    Object createInstance();
}
