/*
 * Keeps the promotion categories for a menu in one list that is created once and then refilled in
 * place.
 */
package com.bs.ecommerce.viewmodel;

import androidx.lifecycle.ViewModel;

import com.bs.ecommerce.model.PromotionCategory;

import java.util.ArrayList;
import java.util.List;

public class PromotionsMenuViewModel extends ViewModel {

	private final List<PromotionCategory> promotionsCategories;

	public PromotionsMenuViewModel() {
		this.promotionsCategories = new ArrayList<>();
	}

	public List<PromotionCategory> getPromotionsCategories() {
		// Returns the held list itself, so callers see later refills.
		return promotionsCategories;
	}

	public void setPromotionsCategories(List<PromotionCategory> promotionsCategories) {
		this.promotionsCategories.clear();
		// Clearing first makes this a replace, not an append.
		this.promotionsCategories.addAll(promotionsCategories);
	}
}
