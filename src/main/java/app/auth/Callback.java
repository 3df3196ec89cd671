/*
 * Declares one method, onComplete, that takes nothing and returns nothing.
 */
package app.auth;

public interface Callback {

    void onComplete();
}
