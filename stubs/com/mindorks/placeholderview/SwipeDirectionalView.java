// Stand-in for the PlaceHolderView library's com.mindorks.placeholderview.SwipeDirectionalView (not
// served by any registry). Only the option type the generated directional binders name is here.
package com.mindorks.placeholderview;

public class SwipeDirectionalView {

    /** Options of a directional swipe list. */
    public static class SwipeDirectionalOption extends SwipePlaceHolderView.SwipeOption {
    }
}
