/*
 * Callback that receives each AdEvent through its single onEvent method.
 */
package unnamed;

public interface AdEventListener {
    void onEvent(AdEvent event);
}
