/*
 * Wraps a CharSequence so text events can sit in sets and be compared.
 */
package events;

import androidx.annotation.NonNull;

/**
 * One state of a search box's text. Two events are equal when their text is, so a stream can drop
 * repeats.
 */
public class TextChangeEvent {

    public final CharSequence text;

    public TextChangeEvent(@NonNull CharSequence text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TextChangeEvent)) return false;
        // Comparing toString() results makes a String and a StringBuilder holding "ab" equal,
        // whatever their classes; text must not be null.
        return text.toString().equals(((TextChangeEvent) o).text.toString());
    }

    @Override
    public int hashCode() {
        // Hashes the same string that equals compares, so equal events give equal hash codes.
        return text.toString().hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return text.toString();
    }
}
