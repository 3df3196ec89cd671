// Stand-in for the ad SDK (not served here): plain, offline, only the members the app calls.
package app.di;

/** Mediation adapter creator. */
public final class iu {
}
