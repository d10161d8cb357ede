package unnamed;

/** Marks what owns an ActivityRecord. */
public interface ActivityOwner {
}
