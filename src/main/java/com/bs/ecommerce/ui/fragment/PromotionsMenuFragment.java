/*
 * Shows promotion categories as an expandable list of parent and child rows, with row taps
 * reported to the host's MainMenuListener. onCreate copies the categories from the
 * "promotions_categories" argument into a view model only when the list is non-empty, and
 * onCreateView reads them back from it. A first pass over the categories finds which top-level
 * ones are followed by a child. A second pass adds each parent row with that flag, plus the child
 * rows whose parent is not itself an added child.
 */
package com.bs.ecommerce.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bs.ecommerce.model.PromotionCategory;
import com.bs.ecommerce.ui.view.PromotionChildView;
import com.bs.ecommerce.ui.view.PromotionParentView;
import com.bs.ecommerce.viewmodel.PromotionsMenuViewModel;
import com.mindorks.placeholderview.ExpandablePlaceHolderView;
import com.pfcti.clubpromerica.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.BaseFragment;

import listeners.MainMenuListener;

public class PromotionsMenuFragment extends BaseFragment {
    @BindView(R.id.eph_promotions_list)
    public ExpandablePlaceHolderView ephPromotionsList;
    /**
     * Set in onAttach and passed to every row, so taps reach the host.
     */
    public MainMenuListener menuListener;
    public PromotionsMenuViewModel viewModel;
    public Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainMenuListener) {
            menuListener = (MainMenuListener) context;
        } else
            throw new ClassCastException(context.toString() + String.format(" must implement %s", "MenuListener"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener.setToolbarTitle(getString(R.string.promotions_frag_title));
        // The view model is scoped to this fragment. A missing or empty argument list leaves
        // whatever categories it already holds unchanged.
        viewModel = new ViewModelProvider(this).get(PromotionsMenuViewModel.class);
        if (getArguments() != null) {
            List<PromotionCategory> promotionCategories = getArguments().getParcelableArrayList("promotions_categories");

            boolean canSetPromotions = (promotionCategories != null && !promotionCategories.isEmpty());
            if (canSetPromotions) {
                viewModel.setPromotionsCategories(promotionCategories);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_promotions_menu, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Ends holding the ids of top-level categories that have no child listed after them.
        final List<String> immutableParents = new ArrayList<>();
        // Ids of child rows already added; a category whose parent id is in here is skipped.
        final List<String> parentIds = new ArrayList<>();
        final List<PromotionCategory> models = viewModel.getPromotionsCategories();
        // Track parent ids; a parent is removed once one of its children is seen
        for (PromotionCategory s : models) {
            boolean isParent = (s.getParentCategoryId() == 0);
            if (isParent) {
                immutableParents.add(s.getId().toString());
            } else {
                // List.remove drops the first match and does nothing when the id is absent, as
                // when a child comes before its parent in the list.
                immutableParents.remove(s.getParentCategoryId().toString());
            }
        }
        for (PromotionCategory s : models) {
            boolean isParent = (s.getParentCategoryId() == 0);

            if (isParent) {
                // true means this parent had a child remove its id in the first pass.
                if (!immutableParents.contains(s.getId().toString())) {
                    ephPromotionsList.addView(new PromotionParentView(s, menuListener, true));
                } else {
                    ephPromotionsList.addView(new PromotionParentView(s, menuListener, false));
                }
            } else {
                // Example: A(id 1, parent 0), B(id 2, parent 1), C(id 3, parent 2). A is added
                // flagged true and B is added, which records "2", so C is skipped.
                if (!parentIds.contains(s.getParentCategoryId().toString())) {
                    ephPromotionsList.addView(new PromotionChildView(s, menuListener));
                    parentIds.add(s.getId().toString());
                }
            }
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound list view once the fragment's view is destroyed.
        unbinder.unbind();
    }
}
