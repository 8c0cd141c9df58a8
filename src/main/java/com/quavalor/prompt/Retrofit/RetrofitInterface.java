/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface. Each method maps to
 * one request under the api/ path and returns an unexecuted Call, whose body Retrofit converts
 * into the named response model. Callers build an implementation with
 * RetrofitClient.getClient().create(...) and run the Call, as the supplier screens do with
 * enqueue. POST methods send their arguments as form-encoded fields named by @Field, and the GET
 * methods take no arguments. Order, profile and alert calls carry an api_token field, while the
 * supplier add, get, update and delete calls send employee or id values instead.
 */
package com.quavalor.prompt.Retrofit;

import com.quavalor.prompt.Model.Responce_Charges;
import com.quavalor.prompt.Model.Responce_Create_Balnce;
import com.quavalor.prompt.Model.Responce_Order_list;
import com.quavalor.prompt.Model.Responce_Profile;
import com.quavalor.prompt.Model.Responce_add_supiler;
import com.quavalor.prompt.Model.Responce_alert_news;
import com.quavalor.prompt.Model.Responce_confirm_order_details;
import com.quavalor.prompt.Model.Responce_feedback;
import com.quavalor.prompt.Model.Responce_login;
import com.quavalor.prompt.Model.Responce_previous_order;
import com.quavalor.prompt.Model.Responce_product;
import com.quavalor.prompt.Model.Responce_return_order_reason;
import com.quavalor.prompt.Model.Responce_site_details;
import com.quavalor.prompt.Model.Responce_supplier_order_details;
import com.quavalor.prompt.Model.Responce_supplier_product;
import com.quavalor.prompt.Model.responce_order_placed;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface RetrofitInterface {

    /**
     * This prefix has no leading slash, so Retrofit appends each path to the base URL's own path
     * instead of replacing it. Changing it moves every endpoint below at once.
     */
    public static final String API_URL ="api/";

    ////======================Customer  Api======================
    @FormUrlEncoded
    @POST(API_URL + "login")
    public Call<Responce_login> login(@Field("code") String code,
                                      @Field("password") String password,
                                      @Field("key") String key
    );

    /**
     * Only the code field is sent, and the result reuses Responce_login as its type, the same type
     * as login and editprofile.
     */
    @FormUrlEncoded
    @POST(API_URL + "resetpassword")
    public Call<Responce_login> resetpassword(@Field("code") String code);

    /**
     * Both passwords travel as plain form fields in the POST body. The account is identified by
     * api_token here, not by code as in login and resetpassword.
     */
    @FormUrlEncoded
    @POST(API_URL + "changepassword")
    public Call<Responce_login> changepassword(@Field("api_token") String api_token,
                                               @Field("oldpassword") String oldpassword,
                                               @Field("newpassword") String newpassword);

    /**
     * This plain GET sends no token and no parameters, so the request carries nothing
     * user-specific.
     */
    @GET(API_URL + "sitesetting")
    public Call<Responce_site_details> getappsetting();

    @FormUrlEncoded
    @POST(API_URL + "profile")
    public Call<Responce_Profile> profile(@Field("api_token") String api_token);

    /**
     * image is a String form field like the others, so whatever the caller puts in it is sent
     * unchanged apart from URL form encoding.
     */
    @FormUrlEncoded
    @POST(API_URL + "editprofile")
    public Call<Responce_login> editprofile(@Field("api_token") String api_token,
                                            @Field("code") String code,
                                            @Field("name") String name,
                                            @Field("email") String email,
                                            @Field("image") String image);

    @GET(API_URL + "productlist")
    public Call<Responce_product> productlist();

    @FormUrlEncoded
    @POST(API_URL + "orderdetail")
    public Call<Responce_confirm_order_details> orderdetail(@Field("api_token") String api_token,
                                                            @Field("orderid") String orderid);

    /**
     * json is a string built by the caller and sent as one form field. Retrofit form-encodes it
     * but neither serializes nor checks it, so its shape must match what the server expects.
     */
    @FormUrlEncoded
    @POST(API_URL + "orderconfirm")
    public Call<responce_order_placed> orderconfirm(@Field("api_token") String api_token,
                                                    @Field("orderid") String orderid,
                                                    @Field("json") String json);

    @FormUrlEncoded
    @POST(API_URL + "confirmorderlist")
    public Call<Responce_Order_list> confirmorderlist(@Field("api_token") String api_token);

    @FormUrlEncoded
    @POST(API_URL + "orderlist")
    public Call<Responce_Order_list> orderlist(@Field("api_token") String api_token);

    @FormUrlEncoded
    @POST(API_URL + "createbalance")
    public Call<Responce_Create_Balnce> createbalance(@Field("api_token") String api_token);

    @FormUrlEncoded
    @POST(API_URL + "previousorder")
    public Call<Responce_previous_order> previousorder(@Field("api_token") String api_token,
                                                       @Field("date") String date);

    /**
     * This uses the same json field convention as orderconfirm, but without an orderid.
     */
    @FormUrlEncoded
    @POST(API_URL + "orderplace")
    public Call<responce_order_placed> orderplace(@Field("api_token") String api_token,
                                                  @Field("json") String json);

    /**
     * The form key is return while the Java parameter is returnjson, because return is a reserved
     * word and cannot be a parameter name.
     */
    @FormUrlEncoded
    @POST(API_URL + "createbalancesave")
    public Call<Responce_Create_Balnce> createbalancesave(@Field("api_token") String api_token,
                                                          @Field("return") String returnjson);

    @FormUrlEncoded
    @POST(API_URL + "alertnew")
    public Call<Responce_alert_news> alertnew(@Field("api_token") String api_token);

    @FormUrlEncoded
    @POST(API_URL + "alertnewdetail")
    public Call<Responce_alert_news> alertnewdetail(@Field("api_token") String api_token,
                                                    @Field("alertid") String alertid);

    @FormUrlEncoded
    @POST(API_URL + "feedback")
    public Call<Responce_feedback> feedback(@Field("api_token") String api_token,
                                            @Field("name") String name,
                                            @Field("email") String email,
                                            @Field("phone") String phone,
                                            @Field("address") String address,
                                            @Field("suggestion") String suggestion,
                                            @Field("feedback") String feedback);

    /**
     * Only the token and order id are sent, and the result comes back as responce_order_placed,
     * the same type that orderplace, orderconfirm and returnorder return.
     */
    @FormUrlEncoded
    @POST(API_URL + "copyorder")
    public Call<responce_order_placed> copyorder(@Field("api_token") String api_token,
                                                 @Field("orderid") String orderid);

    @FormUrlEncoded
    @POST(API_URL + "previousreturnorder")
    public Call<Responce_previous_order> previousreturnorder(@Field("api_token") String api_token,
                                                             @Field("date") String date);

    @GET(API_URL + "returnreason")
    public Call<Responce_return_order_reason> returnreason();

    @FormUrlEncoded
    @POST(API_URL + "returnorder")
    public Call<responce_order_placed> returnorder(@Field("api_token") String api_token,
                                                   @Field("return_reason") String return_reason,
                                                   @Field("orderid") String orderid);


    ////======================Supplier  Api======================
    @FormUrlEncoded
    @POST(API_URL + "supplier/orderlist")
    public Call<Responce_Order_list> supplierorderlist(@Field("api_token") String api_token,
                                                       @Field("supplier") String supplier,
                                                       @Field("date_from") String fromdate,
                                                       @Field("date_to") String todate);

    /**
     * Like the customer GETs, the supplier GETs send no token.
     */
    @GET(API_URL + "supplier/charges")
    public Call<Responce_Charges> getcharges();

    @GET(API_URL + "supplier/productlist")
    public Call<Responce_supplier_product> supplierproductlist();

    /**
     * Unlike the customer orderplace, this call adds a supplier field next to api_token and json.
     */
    @FormUrlEncoded
    @POST(API_URL + "supplier/orderplace")
    public Call<responce_order_placed> supplierorderplace(@Field("api_token") String api_token,
                                                          @Field("supplier") String supplier,
                                                          @Field("json") String json);

    @FormUrlEncoded
    @POST(API_URL + "supplier/orderdetail")
    public Call<Responce_supplier_order_details> supplierorderdetail(@Field("api_token") String api_token,
                                                                     @Field("orderid") String orderid);


    /**
     * No api_token is sent, only employee and name. SupplierActivity passes an empty name for its
     * full list, and SearchActivity passes the typed text.
     */
    @FormUrlEncoded
    @POST(API_URL + "getsupplier")
    public Call<Responce_add_supiler> getsupplier(@Field("employee") String employee,
                                           @Field("name") String name);

    @FormUrlEncoded
    @POST(API_URL + "addsupplier")
    public Call<Responce_add_supiler> addsupplier(@Field("employee") String employee,
                                              @Field("code") String code,
                                              @Field("name") String name,
                                              @Field("email") String email,
                                              @Field("mbl") String mbl);

    /**
     * These are the same fields as addsupplier with id added first. All six are Strings bound by
     * position, so swapping two arguments in a caller still compiles but sends the wrong values.
     */
    @FormUrlEncoded
    @POST(API_URL + "updatesupplier")
    public Call<Responce_add_supiler> updatesupplier(@Field("id") String id,
                                                     @Field("employee") String employee,
                                                     @Field("code") String code,
                                                     @Field("name") String name,
                                                     @Field("email") String email,
                                                     @Field("mbl") String mbl);

    /**
     * The supplier is identified by id alone, with neither api_token nor employee in the request.
     */
    @FormUrlEncoded
    @POST(API_URL + "deletesupplier")
    public Call<Responce_add_supiler> deletesupplier(@Field("id") String id);

}
