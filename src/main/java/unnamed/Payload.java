package unnamed;

import android.os.Parcel;

/** What a request carries: writes itself into the request's parcel. */
public interface Payload {
    /**
     * Writes into the request's parcel in place; flags are passed through unchanged.
     */
    void writeToParcel(Parcel dest, int flags);
}
