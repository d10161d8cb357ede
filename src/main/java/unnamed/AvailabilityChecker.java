/*
 * Checks availability for a context against a minimum version and returns an int code.
 */
package unnamed;

import android.content.Context;

public interface AvailabilityChecker {
    int check(Context context, int minVersion);
}
