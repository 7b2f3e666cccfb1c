/*
 * Category page data with featured products, a name and subcategories, on top of BaseResponse.
 * With no @SerializedName, Gson matches the JSON keys FeaturedProducts, Name and SubCategories by
 * the capitalized field names, so renaming a field changes which key it reads.
 */
package com.bs.ecommerce.data.network.response;

import com.bs.ecommerce.model.Category;
import com.bs.ecommerce.model.Product;

import java.util.List;

public class CategorySubcategoriesResponse extends BaseResponse {

    private List<Product> FeaturedProducts;
    public String Name;
    private List<Category> SubCategories;

    public List<Product> getFeaturedProducts() {
        return FeaturedProducts;
    }

    public String getName() {
        return Name;
    }

    public List<Category> getSubCategories() {
        return SubCategories;
    }

    public void setFeaturedProducts(List<Product> featuredProducts) {
        FeaturedProducts = featuredProducts;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSubCategories(List<Category> subCategories) {
        SubCategories = subCategories;
    }
}
