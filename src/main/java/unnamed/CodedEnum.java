package unnamed;

/** Marks an enum that prints as its code. */
public interface CodedEnum {
}
