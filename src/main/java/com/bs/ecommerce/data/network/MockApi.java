/*
 * Implements ClubPromericaApi in memory, with no network access. Three methods assemble mock
 * response objects with status 200: promotion category options, two home banners and seven
 * identifications. Every other method returns null in place of a Call or LiveData. No state is
 * shared between methods and no call order matters, since each builds its data anew and none reads
 * its arguments.
 */
package com.bs.ecommerce.data.network;

import androidx.lifecycle.LiveData;

import retrofit2.http.Header;

import com.bs.ecommerce.data.network.response.AppStartResponse;
import com.bs.ecommerce.data.network.response.AppThemeResponse;
import com.bs.ecommerce.data.network.response.CardTypesResponse;
import com.bs.ecommerce.data.network.response.CategoryOptionResponse;
import com.bs.ecommerce.data.network.response.CategoryResponseProm;
import com.bs.ecommerce.data.network.response.CategorySubcategoriesResponse;
import com.bs.ecommerce.data.network.response.CommerceDetailResponse;
import com.bs.ecommerce.data.network.response.CommerceResponse;
import com.bs.ecommerce.data.network.response.CountriesResponse;
import com.bs.ecommerce.data.network.response.CustomerRegisterResponse;
import com.bs.ecommerce.data.network.response.CustomerVerifyOTPResponse;
import com.bs.ecommerce.data.network.response.HomeBannerResponse;
import com.bs.ecommerce.data.network.response.HomePageProductResponse;
import com.bs.ecommerce.data.network.response.IdentificationResponse;
import com.bs.ecommerce.data.network.response.PasswordRecoveryResponse;
import com.bs.ecommerce.data.network.response.PaymentMethods.CreatePaymentMethodResponse;
import com.bs.ecommerce.data.network.response.PaymentMethods.DeletePaymentMethodResponse;
import com.bs.ecommerce.data.network.response.PaymentMethods.GetPaymentMethodsResponse;
import com.bs.ecommerce.data.network.response.PaymentMethods.SetDefaultPaymentMethodResponse;
import com.bs.ecommerce.data.network.response.PaymentMethods.UpdatePaymentMethodResponse;
import com.bs.ecommerce.data.network.response.PrivacyPolicyResponse;
import com.bs.ecommerce.data.network.response.ProductDetailResponse;
import com.bs.ecommerce.data.network.response.ProductRequestResponse;
import com.bs.ecommerce.data.network.response.StoreResponse;
import com.bs.ecommerce.model.AdvantageResponse;
import com.bs.ecommerce.model.AppStartRequest;
import com.bs.ecommerce.model.Banner;
import com.bs.ecommerce.model.CommerceSearchResponse;
import com.bs.ecommerce.model.CustomerVerifyOTPRequest;
import com.bs.ecommerce.model.EventViewRequest;
import com.bs.ecommerce.model.EventViewResponse;
import com.bs.ecommerce.model.GeopositionRequest;
import com.bs.ecommerce.model.GeopositionResponse;
import com.bs.ecommerce.model.Identification;
import com.bs.ecommerce.model.InsertEventRequest;
import com.bs.ecommerce.model.LogOutData;
import com.bs.ecommerce.model.LoginData;
import com.bs.ecommerce.data.network.response.LoginResponse;
import com.bs.ecommerce.model.PasswordRecoveryData;
import com.bs.ecommerce.model.PaymentMethodCreateRequest;
import com.bs.ecommerce.model.PaymentMethodRequest;
import com.bs.ecommerce.model.PaymentMethodUpdateRequest;
import com.bs.ecommerce.model.ProductRequest;
import com.bs.ecommerce.model.PromotionCategory;
import com.bs.ecommerce.model.RegisterData;
import com.bs.ecommerce.model.Search;
import com.bs.ecommerce.model.TagSettingResponse;
import com.bs.ecommerce.model.TagsFilterRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import network.ApiResponse;

import retrofit2.Call;

/**
 * Because it implements ClubPromericaApi, an instance can be passed wherever that interface is
 * expected; every override ignores its parameters.
 */
public class MockApi implements ClubPromericaApi {

  /**
   * Builds nine PromotionCategory entries. Four take 0 as first argument (second arguments 100,
   * 200, 300, 400). Each of the other five takes as first argument the second argument of one of
   * those four, e.g. 101 and 104 with 100, and 401 and 402 with 400.
   */
  @Override
  public Call<CategoryOptionResponse> getCategoriesOptions() {
    // A fresh list on each call, so one call's entries never carry over into another.
    List<PromotionCategory> promotionCategories = new ArrayList<>();
    promotionCategories.add(new PromotionCategory(0, 100, "OPTIONTEST100"));
    promotionCategories.add(new PromotionCategory(100, 101, "OPTIONTEST101"));
    promotionCategories.add(new PromotionCategory(100, 104, "OPTIONTEST104"));
    promotionCategories.add(new PromotionCategory(0, 200, "OPTIONTEST200"));
    promotionCategories.add(new PromotionCategory(200, 201, "OPTIONTEST201"));
    // 300 is the only entry with a 0 first argument that no other entry refers to.
    promotionCategories.add(new PromotionCategory(0, 300, "OPTIONTEST300"));
    promotionCategories.add(new PromotionCategory(0, 400, "OPTIONTEST400"));
    promotionCategories.add(new PromotionCategory(400, 401, "OPTIONTEST401"));
    promotionCategories.add(new PromotionCategory(400, 402, "OPTIONTEST402"));

    // Status 200 reaches BaseResponse through the constructor's setStatusCode call. errorList
    // stays null, so getErrorsAsFormattedString on this object returns an empty string.
    CategoryOptionResponse mockCategoriesResponse =
            new CategoryOptionResponse(promotionCategories, 200);

    // No call is built around the mock response; this path always fails.
    throw null;
  }

  /**
   * size is never read; the banner list is built the same for any value, null included.
   */
  @Override
  public Call<HomeBannerResponse> getHomeBanner(String size) {

    List<Banner> bannerList = new ArrayList<>();

    // Insertion order fixes list positions: this banner, built with 0, sits at index 0, and the
    // next, built with 1, sits at index 1.
    bannerList.add(
        new Banner("http://203.0.113.10/shop/content/images/thumbs/0002250.jpeg", 0, 1055));
    bannerList.add(
        new Banner("http://203.0.113.10/shop/content/images/thumbs/0002249.jpeg", 1, 1046));

    // The constructor assigns bannerList by reference, so later changes to bannerList would show
    // in the response; isEnabled is true and status is 200.
    HomeBannerResponse mockHomeBannerResponse = new HomeBannerResponse(true, bannerList, 200);

    // No call is built around the mock response; this path always fails.
    throw null;
  }

  /**
   * Builds seven Identification entries from identical arguments, so the list has seven items with
   * nothing to tell them apart.
   */
  @Override
  public Call<IdentificationResponse> getIdentifications() {

    List<Identification> identificationList = new ArrayList<>();
    identificationList.add(new Identification("", "",""));
    identificationList.add(new Identification("", "",""));
    identificationList.add(new Identification("", "",""));
    identificationList.add(new Identification("", "",""));
    identificationList.add(new Identification("", "",""));
    identificationList.add(new Identification("", "",""));
    identificationList.add(new Identification("", "",""));

    // The response keeps this list in a final field, so the reference cannot be replaced
    // afterwards, though the list itself stays mutable.
    IdentificationResponse mockIdentificationResponse = new IdentificationResponse(identificationList, 200);

    // No call is built around the mock response; this path always fails.
    throw null;
  }

  /**
   * This method and each one below returns null instead of a Call. Calling execute or enqueue on
   * the result throws NullPointerException, so callers need a null check.
   */
  @Override
  public Call<ProductRequestResponse> requestProduct(ProductRequest productRequest) {
    return null;
  }

  @Override
  public Call<StoreResponse> getStoresLocations(String countryCode) {
    return null;
  }

  @Override
  public Call<ProductDetailResponse> getProductDetails(long productId) {
    return null;
  }

  @Override
  public Call<AppThemeResponse> registerDevice(AppStartRequest appStartRequest) {
    return null;
  }

  @Override
  public Call<AppThemeResponse> initApp(AppStartRequest appStartRequest) {
    return null;
  }

  @Override
  public Call<AppStartResponse> getInitialSettings() {
    return null;
  }

  @Override
  public Call<AdvantageResponse> getActiveBenefits() {
    return null;
  }

  /**
   * url is not read; null is returned for any value.
   */
  @Override
  public Call<CountriesResponse> getCountries(String url) {
    return null;
  }

  @Override
  public Call<PrivacyPolicyResponse> getPrivacyPolicy() {
    return null;
  }

  @Override
  public Call<CustomerRegisterResponse> customerRegister(RegisterData registerData) {
    return null;
  }

  @Override
  public Call<CustomerVerifyOTPResponse> customerVerifyOTP(
          CustomerVerifyOTPRequest customerVerifyOTPRequest) {
    return null;
  }

  @Override
  public Call<PasswordRecoveryResponse> passwordRecovery(PasswordRecoveryData passwordRecoveryData) {
    return null;
  }

  @Override
  public Call<LoginResponse> performLogin(LoginData loginData) {
    return null;
  }

  /**
   * Neither url nor eventViewRequest is read; null comes back in place of a Call for a list of
   * EventViewResponse.
   */
  @Override
  public Call<List<EventViewResponse>> getInsertEventView(String url, EventViewRequest eventViewRequest) {
    return null;
  }

  /**
   * A Call<Void> would carry no body anyway, but here not even a Call is returned, so there is
   * nothing to execute.
   */
  @Override
  public Call<Void> performEventLike(String url, InsertEventRequest insertEventRequest) {
    return null;
  }

  @Override
  public Call<Void> performLogout(LogOutData logOutData) {
    return null;
  }

  @Override
  public Call<GeopositionResponse> validateGeoposition(GeopositionRequest geopositionRequest) {
    return null;
  }

  @Override
  public Call<CommerceResponse> getDefaultCommerces() {
    return null;
  }

  /**
   * categoryId and pageNumber are ignored, so every page of every category gives the same null.
   */
  @Override
  public Call<CategoryResponseProm> getCategoryDetails(int categoryId, int pageNumber) {
    return null;
  }

  @Override
  public Call<CategorySubcategoriesResponse> getCategoryFeaturedProductAndSubcategory(long categoryId) {
    return null;
  }

  /**
   * The params map is not read, so an empty or null map makes no difference.
   */
  @Override
  public Call<CommerceSearchResponse> searchCommerceInArea(Map<String, String> params) {
    return null;
  }

  @Override
  public Call<CommerceDetailResponse> getCommerceDetail(int commerceId) {
    return null;
  }

  @Override
  public Call<CategoryResponseProm> searchProduct(Search search) {
    return null;
  }

  @Override
  public Call<CardTypesResponse> getCardTypes() {
    return null;
  }

  @Override
  public Call<GetPaymentMethodsResponse> getPaymentMethods(String url, String trace,
                                                            String subscriptionKey, PaymentMethodRequest paymentMethodRequest) {
    return null;
  }

  /**
   * The method is called directly and returns null whatever the header values hold, so the
   * annotations on these parameters change nothing here.
   */
  @Override
  public Call<CreatePaymentMethodResponse> createPaymentMethod(String url, @Header("Ocp-Apim-Trace") String trace,
                                                                @Header("Ocp-Apim-Subscription-Key") String subscriptionKey, PaymentMethodCreateRequest paymentMethodRequest) {
    return null;
  }

  @Override
  public Call<HomePageProductResponse> getHomePageProducts(String size) {
    return null;
  }

  @Override
  public Call<CommerceResponse> getCommercesByTags(TagsFilterRequest tagsFilterRequest) {
    return null;
  }

  @Override
  public Call<TagSettingResponse> getAllTags() {
    return null;
  }

  /**
   * Returns null rather than a LiveData, so nothing can observe the result without a null check
   * first.
   */
  @Override
  public LiveData<ApiResponse<TagSettingResponse>> getAllTagsLive() {
    return null;
  }

  /**
   * The delete, set-default and modify overrides below touch no state and return null for any url,
   * headers and request.
   */
  @Override
  public Call<DeletePaymentMethodResponse> deletePaymentMethod(String url, @Header("Ocp-Apim-Trace") String trace,
                                             @Header("Ocp-Apim-Subscription-Key") String subscriptionKey, PaymentMethodRequest paymentMethodRequest) {
    return null;
  }

  @Override
  public Call<SetDefaultPaymentMethodResponse> setDefaultPaymentMethod(String url, @Header("Ocp-Apim-Trace") String trace,
                                                          @Header("Ocp-Apim-Subscription-Key") String subscriptionKey, PaymentMethodRequest paymentMethodRequest) {
    return null;
  }

  @Override
  public Call<UpdatePaymentMethodResponse> modifyPaymentMethod(String url, @Header("Ocp-Apim-Trace") String trace,
                                                     @Header("Ocp-Apim-Subscription-Key") String subscriptionKey, PaymentMethodUpdateRequest paymentMethodRequest) {
    return null;
  }
}
