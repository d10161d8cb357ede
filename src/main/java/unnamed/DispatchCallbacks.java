/*
 * Callbacks that dispatch an Event or send a request together with its transaction object.
 */
package unnamed;

public interface DispatchCallbacks {
    void dispatch(Event event);

    void sendParcel(Request request, Object transaction);
}
