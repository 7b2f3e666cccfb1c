package io.window;

/**
 * Source of reusable arrays for a window. SlidingWindow allocates its own buffer and only
 * requires that a cache is given.
 */
public class ArrayCache {
}
