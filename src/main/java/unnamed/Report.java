package unnamed;

/** A report that ReportWriter writes as JSON, through the encoder registered for its class. */
public interface Report {
}
