// Stand-in for the PlaceHolderView library's com.mindorks.placeholderview.annotations.Layout (not
// served by any registry): the layout a resolver class is shown with.
package com.mindorks.placeholderview.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Layout {
    int value();
}
