/*
 * Declares a pair of callbacks, pause and resume, that take no arguments and return nothing.
 */
package unnamed;

public interface PauseResumeListener {
    void pause();

    void resume();
}
