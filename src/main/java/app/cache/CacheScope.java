/*
 * Two scope values, Session and None, with no behavior of their own.
 */
package app.cache;

public enum CacheScope {

    Session,

    None
}
