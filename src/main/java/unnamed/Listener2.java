package unnamed;

public interface Listener2 {
    void onComplete(TaskHandle task);
}
