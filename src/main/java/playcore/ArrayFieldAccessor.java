/*
 * Grows an array held in a reflected field by building a new array and storing it back, with new
 * elements placed either after or before the existing ones. The field is read and written through
 * the inherited get and set, so the old array is never modified in place.
 */
package playcore;

import app.core.FieldReference;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Collection;

public final class ArrayFieldAccessor extends FieldReference {

  public ArrayFieldAccessor(Object arrayContainerObject, Field arrayField, Class arrayComponentClass) {
    // The field type is given as the array class of the component type; a zero-length instance is
    // created only to obtain that Class object.
    super(arrayContainerObject, arrayField, Array.newInstance(arrayComponentClass, 0).getClass(), 1);
  }

  public final void appendToArray(Collection<?> newElements) {
    Object[] existing = (Object[]) this.get();
    // A null field counts as an empty array, so the new elements start at index 0.
    int newIndex = existing == null ? 0 : existing.length;
    Object[] newArray =
        (Object[]) Array.newInstance(
            this.field.getType().getComponentType(),
            newIndex + newElements.size());
    if (existing != null) {
      System.arraycopy(existing, 0, newArray, 0, existing.length);
    }
    for (Object element : newElements) {
      // Example: existing [a, b] plus new [x, y] gives [a, b, x, y], with newIndex running from 2
      // to 3.
      newArray[newIndex++] = element;
    }
    this.set(newArray);
  }

  public final void prependToArray(Collection<?> newElements) {
    Object[] existing = (Object[]) this.get();
    int existingIndex = 0;
    int newIndex = existing == null ? 0 : existing.length;
    Object[] newArray =
        (Object[]) Array.newInstance(
            this.field.getType().getComponentType(),
            newIndex + newElements.size());
    if (existing != null) {
      // The existing elements are shifted right by the number of new elements, which then fill the
      // front. Example: existing [a, b] plus new [x] gives [x, a, b].
      System.arraycopy(existing, 0, newArray, newElements.size(), existing.length);
    }
    for (Object element : newElements) {
      newArray[existingIndex++] = element;
    }
    this.set(newArray);
  }
}
