/*
 * DiffUtil callback that compares two CommerceSearchResult lists. Items count as the same when
 * their getId values match. They count as unchanged when the new item equals the old one.
 */
package ui.adapters;

import androidx.recyclerview.widget.DiffUtil;

import com.bs.ecommerce.model.CommerceSearchResult;

import java.util.List;

public class CommerceDiffCallback extends DiffUtil.Callback {

    public final List<CommerceSearchResult> oldList;
    public final List<CommerceSearchResult> newList;

    public CommerceDiffCallback(List<CommerceSearchResult> oldResultList, List<CommerceSearchResult> newResultList) {
        this.oldList = oldResultList;
        this.newList = newResultList;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so DiffUtil reports every item of the other list as
        // inserted or removed.
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).getId() == newList.get(newItemPosition).getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Content equality is whatever CommerceSearchResult.equals defines. When items match by id
        // but this returns false, DiffUtil reports a change for that row.
        return newList.get(newItemPosition).equals(oldList.get(oldItemPosition));
    }
}
