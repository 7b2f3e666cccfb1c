// Stand-in for the PlaceHolderView library's com.mindorks.placeholderview.annotations.Keep (not
// served by any registry): marks the generated binders, which are loaded by name.
package com.mindorks.placeholderview.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Keep {
}
