package unnamed;

/** A TaskHandle that a binder call completes once its transaction is sent. */
public class Completer extends TaskHandle {
}
