/*
 * Collects string constants used as keys across the app, such as Token, which the order screen
 * passes to Prefs.getPrefString to read the saved login token. It also holds a server base address
 * in Main_URL.
 */
package com.quavalor.prompt.Utlity;

public class Constance {

    public static final String DeviceToken = "DeviceToken";

    public  static  final String Usercode = "Usercode";
    public static final String Token = "Token";
    public static final String productid = "productid";
    public static final String order_id = "order_id";
    /**
     * Differs from Usercode in case and value, and string keys are case-sensitive, so the two name
     * separate entries.
     */
    public static final String USERCODE = "usercode";
    public static final String USERID = "userid";
    public static final String Password = "password";
    public static final String SECREAT_KEY_ID = "secreatkeyid";

    public static final String isLogin = "isLogin";

    public static final String UserTyp = "UserTyp";
    public static final String UserId = "UserId";
    public static final String UserEmail = "UserEmail";
    public static final String UserMobile = "UserMobile";
    public static final String bussinessname = "bussinessname";

    public static final String category_id = "category_id";
    public static final String subcategory_id = "subcategory_id";
    /**
     * Has the same value as subcategory_name, so either constant reads and writes the same entry.
     */
    public static final String category_name = "subcategory_name";
    public static final String menuheader_id = "menuheader_id";
    public static final String subcategory_name = "subcategory_name";

    public static final String KEY = "KEY";
    public static final String CURRENT_BALANCE = "CURRENT_BALANCE";


    public static final String sellerId = "sellerId";
    public static final String sellerDetail = "sellerDetail";
    public static final String sellerName = "sellerName";
    public static final String sellerLogo = "sellerLogo";

    public static final String skipLogin = "skipLogin";
    public static final String OTP = "OTP";

    /**
     * Ends with a slash, so a relative path can be appended to it directly.
     */
    public static final String Main_URL = "https://www.milkorders.example/";


    public  static final String RETURN_ORDER_REASON = "RETURN_ORDER_REASON";

   public  static  final String NEWS_ID ="NEWS_ID";


}
