/*
 * Sets the allowed capture policy on an AudioAttributes.Builder, a method available from API 29.
 */
package unnamed;

import android.media.AudioAttributes;

public final class AudioAttributesCompat29 {
    public static void apply(AudioAttributes.Builder builder, int capturePolicy) {
        builder.setAllowedCapturePolicy(capturePolicy);
    }
}
