/*
 * Binds one option's sub-categories to recycled rows. Each bind gives the row its category,
 * position and listener, and marks the row selected when its id equals the option's selected
 * sub-category id. The list is read from the option on every call, so changes to it appear once
 * the adapter is notified.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bs.ecommerce.model.Category;
import com.bs.ecommerce.model.SubCategoryOptionProm;
import com.bs.ecommerce.ui.adapter.view_holder.SubcategoryViewHolder;
import com.pfcti.clubpromerica.R;

import listeners.CategoryProductsListener;

/**
 * Horizontal strip of a category's sub-categories. The row whose id is the option's selected
 * sub-category is shown selected; a tap goes to the listener through the holder.
 */
public class CategoriesAdapter extends RecyclerView.Adapter<SubcategoryViewHolder> {
    public final SubCategoryOptionProm subCategoryOption;
    public final int parentId;
    public final CategoryProductsListener listener;

    public CategoriesAdapter(SubCategoryOptionProm subCategoryOption, int parentId, CategoryProductsListener listener) {
        this.subCategoryOption = subCategoryOption;
        this.parentId = parentId;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SubcategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subcategory, parent, false);
        return new SubcategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubcategoryViewHolder holder, int position) {
        Category category = subCategoryOption.getSubCategories().get(position);
        // Holders are reused across positions, so these three fields are reassigned on every bind
        // rather than once at creation.
        holder.category = category;
        holder.position = position;
        holder.listener = listener;
        holder.tvTitle.setText(category.getName());
        // Selection is set for both outcomes, so a reused row never keeps an earlier row's
        // selected state.
        holder.itemView.setSelected(category.getId() == subCategoryOption.getSelectedSubCategoryId());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows and onBindViewHolder is never
        // asked to read it.
        return subCategoryOption.getSubCategories() == null ? 0 : subCategoryOption.getSubCategories().size();
    }
}
