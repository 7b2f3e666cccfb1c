// Stand-in for the PlaceHolderView library's com.mindorks.placeholderview.SwipePlaceHolderView (not
// served by any registry). The app shows no swipe list; only the item frame and option types its
// generated swipe binders name are here.
package com.mindorks.placeholderview;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipePlaceHolderView {

    /** The frame a swipe item's layout is inflated into. */
    public static class FrameView extends FrameLayout {
        public FrameView(Context context) {
            super(context);
        }
    }

    /** Options of a swipe list. */
    public static class SwipeOption {
    }
}
