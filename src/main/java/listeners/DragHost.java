/*
 * One call taking the ViewHolder of the row to be dragged.
 */
package listeners;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Starts dragging a row of the cards list.
 */
public interface DragHost {
    void startDrag(RecyclerView.ViewHolder holder);
}
