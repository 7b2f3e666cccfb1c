/*
 * RecyclerView asks for each row's offsets during layout. This adds left, right and bottom margins
 * to every row.
 */
package common;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing around the rows of a list, scaled to the screen density.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public static final int SPACING_DP = 8;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Converts dp to pixels: at density 2.0 the 8 dp gap is 16 px, and at 1.5 it is 12 px.
        int spacing = Math.round(SPACING_DP * view.getResources().getDisplayMetrics().density);
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        // Only the first row gets a top gap; the others are spaced by the row above.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing;
        }
    }
}
