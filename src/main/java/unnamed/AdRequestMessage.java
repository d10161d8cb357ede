/*
 * Request message holding an optional OpenAdConfig. copy is shallow, so the copy shares the same
 * config object, and the static setter sets it on any message.
 */
package unnamed;

public final class AdRequestMessage extends ProtoMessage {
    public OpenAdConfig openAdConfig;

    public static void setOpenAdConfig(AdRequestMessage message, OpenAdConfig config) {
        message.openAdConfig = config;
    }

    @Override
    public AdRequestMessage copy() {
        AdRequestMessage message = new AdRequestMessage();
        message.openAdConfig = openAdConfig;
        return message;
    }
}
