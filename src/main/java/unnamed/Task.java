package unnamed;

/** A TaskHandle under the name that the app set id calls use. */
public class Task extends TaskHandle {
}
