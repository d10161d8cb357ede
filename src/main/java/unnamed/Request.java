package unnamed;

/** A request that is sent to a bound service. */
public interface Request {
}
