/*
 * Sets the spatialization behavior on an AudioAttributes.Builder, a method available only from API
 * 32.
 */
package unnamed;

import android.media.AudioAttributes;

public final class AudioAttributesCompat32 {
    public static void apply(AudioAttributes.Builder builder, int spatializationBehavior) {
        builder.setSpatializationBehavior(spatializationBehavior);
    }
}
