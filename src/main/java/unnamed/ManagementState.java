/*
 * Management states, each with a fixed numeric code that toString returns as plain decimal text.
 */
package unnamed;

public enum ManagementState implements CodedEnum {
  UNKNOWN(0),
  UNAVAILABLE(1),
  NOT_MANAGED(2),
  ENTERPRISE_MANAGED(3);

  public final int code;

  ManagementState(int code) {
    this.code = code;
  }

  @Override
  public String toString() {
    return Integer.toString(code);
  }
}
