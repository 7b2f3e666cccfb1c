// Stand-in for the PlaceHolderView library's com.mindorks.placeholderview.SwipeDirection (not served
// by any registry): the direction an item is swiped in.
package com.mindorks.placeholderview;

public enum SwipeDirection {
    LEFT, RIGHT, TOP, BOTTOM
}
