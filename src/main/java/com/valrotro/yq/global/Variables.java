/*
 * Holds app-wide public static values that any class can read or reassign: a photo counter
 * starting at zero, strings equal to their own field names, and strings under the com.valrotro.yq
 * prefix.
 */
package com.valrotro.yq.global;

public class Variables {
     /**
      * Not final, so every class shares and can change one count, and nothing here resets it.
      */
     public static int selectedPhotosCount=0;
    //当前全局的城市
    public static String city="city";
    public static String area="area";
    public static String longitude="longitude";
    public static String latitude="latitude";
    public static String address="address";
    public static String banimg="banimg";
    public static String pageimg="pageimg";


    public static String classfiy="classfiy";
    public static String result_finish="finish";
    public static String result_refresh="refresh";
    public static String result="result";
    public static String broadcast="com.valrotro.yq.deleteNet";
    public static String broadcast_city="com.valrotro.yq.city";


    public static String add_find_out="com.valrotro.yq.add_find_out";
    public static String refresh_data="com.valrotro.yq.refresh";
    public static String DISS_LONDING="com.valrotro.yq.disslonding";

}
