// Stand-in for the PlaceHolderView library's com.mindorks.placeholderview.SwipeDecor (not served by
// any registry): the decoration settings type the generated swipe binders name.
package com.mindorks.placeholderview;

/**
 * Holds no settings, unlike the library's SwipeDecor, which has setters such as setPaddingTop and
 * setRelativeScale.
 */
public class SwipeDecor {
}
