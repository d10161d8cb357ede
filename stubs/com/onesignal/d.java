// Stand-in for OneSignal's prompt bookkeeping store: keeps the values it is handed for callers to read back.
package com.onesignal;

import java.util.HashMap;
import java.util.Map;

public final class d {
    public final Map<String, Object> values = new HashMap<>();
}
