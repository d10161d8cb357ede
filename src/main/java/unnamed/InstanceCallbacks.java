package unnamed;

public interface InstanceCallbacks {
    Object construct();
}
