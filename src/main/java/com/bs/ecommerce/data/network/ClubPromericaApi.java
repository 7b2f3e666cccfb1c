/*
 * Declares the Retrofit HTTP endpoints the app calls: customer login and registration, start-up
 * settings, country and store lookups, payment-method management, catalog browsing and search,
 * commerce geolocation, insight events and active benefits. Fixed paths resolve against the base
 * URL of the Retrofit instance that builds this interface, while methods with an @Url parameter
 * use whatever URL the caller passes. Every method returns a Call that the caller must execute or
 * enqueue, except getAllTagsLive. That one returns LiveData of ApiResponse and so only works when
 * the Retrofit instance has a call adapter able to produce that type.
 */
package com.bs.ecommerce.data.network;

import androidx.lifecycle.LiveData;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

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
import com.bs.ecommerce.model.CommerceSearchResponse;
import com.bs.ecommerce.model.CustomerVerifyOTPRequest;
import com.bs.ecommerce.model.EventViewRequest;
import com.bs.ecommerce.model.EventViewResponse;
import com.bs.ecommerce.model.GeopositionRequest;
import com.bs.ecommerce.model.GeopositionResponse;
import com.bs.ecommerce.model.InsertEventRequest;
import com.bs.ecommerce.model.LogOutData;
import com.bs.ecommerce.model.LoginData;
import com.bs.ecommerce.data.network.response.LoginResponse;
import com.bs.ecommerce.model.PasswordRecoveryData;
import com.bs.ecommerce.model.PaymentMethodCreateRequest;
import com.bs.ecommerce.model.PaymentMethodRequest;
import com.bs.ecommerce.model.PaymentMethodUpdateRequest;
import com.bs.ecommerce.model.ProductRequest;
import com.bs.ecommerce.model.RegisterData;
import com.bs.ecommerce.model.Search;
import com.bs.ecommerce.model.TagSettingResponse;
import com.bs.ecommerce.model.TagsFilterRequest;

import java.util.List;
import java.util.Map;

import network.ApiResponse;
import retrofit2.Call;

/**
 * Methods are grouped by backend area. Request bodies are serialized by the converter configured
 * on the Retrofit instance, and responses are deserialized into the declared response classes.
 */
public interface ClubPromericaApi {

    /***************** CUSTOMER *****************/

    @POST("login")
    Call<LoginResponse> performLogin(@Body LoginData loginData);

    /**
     * With a Void type the response body is discarded, so callers can only act on the HTTP status.
     */
    @POST("logout")
    Call<Void> performLogout (@Body LogOutData logOutData);

    /**
     * Sends the registration data as the request body and returns the server's registration
     * result.
     */
    @POST("customer/register")
    Call<CustomerRegisterResponse> customerRegister(@Body RegisterData registerData);

    @POST("customer/passwordrecovery")
    Call<PasswordRecoveryResponse> passwordRecovery(@Body PasswordRecoveryData passwordRecoveryData);

    /**
     * This path mixes letter case unlike its neighbours; it is sent exactly as written.
     */
    @POST("customer/CustomerVerifyOTP")
    Call<CustomerVerifyOTPResponse> customerVerifyOTP(@Body CustomerVerifyOTPRequest customerVerifyOTPRequest);

    /**
     * Takes no parameters; the identification list comes back in one response.
     */
    @GET("customer/identification")
    Call<IdentificationResponse> getIdentifications();

    @GET("customer/getprivacypolicy")
    Call<PrivacyPolicyResponse> getPrivacyPolicy();

    /***************** INITIAL SETTINGS AND GENERAL INFO. *****************/

    @GET("inicialization")
    Call<AppStartResponse> getInitialSettings();

    /**
     * This method and registerDevice send the same AppStartRequest and return the same
     * AppThemeResponse; only the path differs.
     */
    @POST("AppStart")
    Call<AppThemeResponse> initApp(@Body AppStartRequest appStartRequest);

    @POST("deviceregistration")
    Call<AppThemeResponse> registerDevice(@Body AppStartRequest appStartRequest);

    /**
     * The caller supplies the whole URL. An absolute value bypasses the base URL entirely, so this
     * call can target another host.
     */
    @GET
    Call<CountriesResponse> getCountries(@Url String url);

    /**
     * countryCode replaces the {countryCode} path segment and is URL-encoded by Retrofit.
     */
    @GET("geolocationcommerce/getgeolocationcommercebycountry/{countryCode}")
    Call<StoreResponse> getStoresLocations(@Path("countryCode") String countryCode);

    /**
     * Card types are fetched with no filter, so the full list returns in one response.
     */
    @GET("creditCardTypes/search")
    Call<CardTypesResponse> getCardTypes();

    /***************** PM *****************/

    @POST
    Call<GetPaymentMethodsResponse> getPaymentMethods(@Url String url,
                             @Header("Ocp-Apim-Trace") String trace,
                             @Header("Ocp-Apim-Subscription-Key") String subscriptionKey,
                             @Body PaymentMethodRequest request);

    /**
     * Like the other payment-method calls, the target URL and both Ocp-Apim headers come from the
     * caller on every request; Retrofit leaves out a header whose value is null.
     */
    @POST
    Call<DeletePaymentMethodResponse> deletePaymentMethod(@Url String url,
                                 @Header("Ocp-Apim-Trace") String trace,
                                 @Header("Ocp-Apim-Subscription-Key") String subscriptionKey,
                                 @Body PaymentMethodRequest request);

    /**
     * Shares PaymentMethodRequest with the get and delete calls, so one request shape serves
     * listing, deleting and choosing the default.
     */
    @POST
    Call<SetDefaultPaymentMethodResponse> setDefaultPaymentMethod(@Url String url,
                            @Header("Ocp-Apim-Trace") String trace,
                            @Header("Ocp-Apim-Subscription-Key") String subscriptionKey,
                            @Body PaymentMethodRequest request);

    /**
     * Create and update take their own request types, unlike the three calls above.
     */
    @POST
    Call<CreatePaymentMethodResponse> createPaymentMethod(@Url String url,
                                     @Header("Ocp-Apim-Trace") String trace,
                                     @Header("Ocp-Apim-Subscription-Key") String subscriptionKey,
                                     @Body PaymentMethodCreateRequest request);

    /**
     * Posts the update body to the caller-supplied URL with the same header pair as the other
     * payment-method calls.
     */
    @POST
    Call<UpdatePaymentMethodResponse> modifyPaymentMethod(@Url String url,
                                     @Header("Ocp-Apim-Trace") String trace,
                                     @Header("Ocp-Apim-Subscription-Key") String subscriptionKey,
                                      @Body PaymentMethodUpdateRequest request);

    /**********************NUBE******************************************/
    //Home
    @GET("homepagebanner")
    Call<HomeBannerResponse> getHomeBanner(@Query("thumbPictureSize") String size);

    /**
     * size is sent as the thumbPictureSize query parameter; a null value drops the parameter from
     * the URL.
     */
    @GET("homepageproducts")
    Call<HomePageProductResponse> getHomePageProducts(@Query("thumbPictureSize") String size);

    /**
     * Returns the category options used for browsing; there are no query parameters.
     */
    @GET("categories")
    Call<CategoryOptionResponse> getCategoriesOptions();

    //Product Details
    @GET("productdetails/{id}")
    Call<ProductDetailResponse> getProductDetails(@Path("id") long id);

    /**
     * The id is a long here but an int in getCategoryDetails, so callers convert between the two.
     */
    @GET("categoryfeaturedproductandsubcategory/{id}")
    Call<CategorySubcategoriesResponse> getCategoryFeaturedProductAndSubcategory(@Path("id") long categoryId);

    //Category Details
    @GET("Category/{id}")
    Call<CategoryResponseProm> getCategoryDetails(@Path("id") int categoryId, @Query("pagenumber") int pageNumber);

    /**
     * Submits a product request as the POST body.
     */
    @POST("product/request")
    Call<ProductRequestResponse> requestProduct(@Body ProductRequest productRequest);

    /**
     * Returns the same CategoryResponseProm as getCategoryDetails, so search results and category
     * pages can share one handling path.
     */
    @POST("catalog/search")
    Call<CategoryResponseProm> searchProduct(@Body Search search);

    /**********************NUBE******************************************/

    //************* GEOCOMMERCE*********************************************

    @GET("geolocationcommerce/getdefaultcommerce")
    Call<CommerceResponse> getDefaultCommerces();

    /**
     * The tag filter travels in the POST body, and the result type matches getDefaultCommerces, so
     * filtered and default lists can be shown the same way.
     */
    @POST("geolocationcommerce/getallcommercebytags")
    Call<CommerceResponse> getCommercesByTags(@Body TagsFilterRequest tagsFilterRequest);

    /**
     * Posts the position to validate and returns the server's verdict in a GeopositionResponse.
     */
    @POST("geolocationcommerce/validategeoposition")
    Call<GeopositionResponse> validateGeoposition(@Body GeopositionRequest geopositionRequest);

    /**
     * The commerce id goes out as the id query parameter rather than as a path segment.
     */
    @GET("geolocationcommerce/detail")
    Call<CommerceDetailResponse> getCommerceDetail(@Query("id") int id);

    /**
     * Same endpoint as getAllTags; this variant emits its result through LiveData instead of a
     * Call.
     */
    @GET("geolocationcommerce/getalltags")
    LiveData<ApiResponse<TagSettingResponse>> getAllTagsLive();

    /**
     * Plain Call variant of the tag request, for callers that execute or enqueue it themselves.
     */
    @GET("geolocationcommerce/getalltags")
    Call<TagSettingResponse> getAllTags();

    /**
     * Each map entry becomes one query parameter; Retrofit throws when a key or value is null, so
     * callers must drop empty entries first.
     */
    @GET("geolocationcommerce/search")
    Call<CommerceSearchResponse> searchCommerceInArea(@QueryMap Map<String, String> params);

    //************* GEOCOMMERCE*********************************************

    //***************Insights****************************************************

    @POST
    Call<List<EventViewResponse>> getInsertEventView(@Url String url, @Body EventViewRequest eventViewRequest);

    //***************Insights****************************************************

    @GET("getActiveBenefits")
    Call<AdvantageResponse> getActiveBenefits();

    /**
     * Posts to a caller-supplied URL and discards the body, unlike getInsertEventView, which also
     * uses a caller URL but parses a list of EventViewResponse.
     */
    @POST
    Call<Void> performEventLike(@Url String url, @Body InsertEventRequest insertEventRequest);
}
