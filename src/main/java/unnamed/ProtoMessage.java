package unnamed;

/** A message that its builder copies before changing it. */
public abstract class ProtoMessage {
    /**
     * RequestBuilder calls this at most once per builder, before its first change.
     */
    public abstract ProtoMessage copy();
}
