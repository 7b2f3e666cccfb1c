/*
 * Lists commerce search results, each with its name and distance. The constructor copies the given
 * results into the adapter's own list, so later changes to the caller's list do not reach the
 * adapter. Each card view is tagged with its result's id, and the CloseCommercesListener is handed
 * to every view holder when it is created.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bs.ecommerce.model.CommerceSearchResult;
import com.bs.ecommerce.ui.adapter.view_holder.CommerceSearchResultViewHolder;
import com.pfcti.clubpromerica.R;

import java.util.ArrayList;
import java.util.List;

import listeners.CloseCommercesListener;

public class CommerceSearchAdapter extends RecyclerView.Adapter {
    public final List<CommerceSearchResult> results = new ArrayList<>();
    public final CloseCommercesListener listener;

    public CommerceSearchAdapter(List<CommerceSearchResult> results, CloseCommercesListener listener) {
        // A null results list throws NullPointerException from addAll.
        this.results.addAll(results);
        this.listener = listener;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.item_commerce_result, viewGroup, false);
        return new CommerceSearchResultViewHolder(view, this.listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CommerceSearchResultViewHolder holder = (CommerceSearchResultViewHolder) viewHolder;
        CommerceSearchResult result = this.results.get(position);

        holder.tvCommerceName.setText(result.getName());
        // %s formats whatever getDistance returns through its string form, so any unit or rounding
        // comes from that value.
        holder.tvDistance.setText(String.format("Distancia: %s", result.getDistance()));
        // The id is kept as the card view's tag, so code that holds the view can read which result
        // it shows.
        holder.cvResult.setTag(result.getId());
    }

    @Override
    public int getItemCount() {
        return this.results.size();
    }
}
