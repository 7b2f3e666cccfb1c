/*
 * Spinner adapter that adds nothing to ArrayAdapter. It only fixes the item type and passes the
 * row layout and the target text view to the superclass.
 */
package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.bs.ecommerce.model.Identification;

import java.util.List;

/**
 * Spinner adapter for the register form's id types. Each row shows the identification's name
 * (Identification.toString) in the given text view.
 */
public class IdTypeAdapter extends ArrayAdapter<Identification> {

    public IdTypeAdapter(@NonNull Context context, int layoutResourceId, int textViewResourceId, @NonNull List<Identification> identifications) {
        super(context, layoutResourceId, textViewResourceId, identifications);
    }
}
