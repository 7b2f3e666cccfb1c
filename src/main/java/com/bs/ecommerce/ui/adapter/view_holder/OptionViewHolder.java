/*
 * Protected no-argument view holder that passes a null item view to RecyclerView.ViewHolder.
 */
package com.bs.ecommerce.ui.adapter.view_holder;

import androidx.recyclerview.widget.RecyclerView;

public class OptionViewHolder extends RecyclerView.ViewHolder {

    protected OptionViewHolder() {
        super(null);
    }

}
