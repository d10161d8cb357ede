package unnamed;

/** Something that happened, handed to a Dispatcher. */
public final class Event {
}
