/*
 * Declares the server calls that APIClient.getAPIClient() turns into a live service. Each method
 * returns a Call that the caller enqueues, and Gson fills the named wrapper class, which fixes the
 * type of its data. The GET calls send their arguments as query parameters, and the two-factor
 * call posts form fields.
 */
package com.quanelio.API;

import com.quanelio.Model.AEPS_Model.MiniStatement.StatementData;
import com.quanelio.Model.BBPS_Model.BBPSOperatorData;
import com.quanelio.Model.BannerNews_Model.HomeData;
import com.quanelio.Model.Bus_Model.BusURLData;
import com.quanelio.Model.CMS_Model.CMSData;
import com.quanelio.Model.DTH_Model.DTHOperatorData;
import com.quanelio.Model.Fasttag_Model.FastTagData;
import com.quanelio.Model.KYC_Model.CheckKYCData;
import com.quanelio.Model.OnlineServices_Model.ServicesData;
import com.quanelio.Model.Profile_Model.ProfileData;
import com.quanelio.Model.Recharge_Model.CircleData;
import com.quanelio.Model.Report_Model.Wallet.WalletReportData;
import com.quanelio.Model.ResponseData;
import com.quanelio.Model.User_Model.UserData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's server calls. Every answer is a {status, message, data} object.
 */
public interface APIInterface {

    @GET("api/online-services")
    Call<ServicesData> getOnlineServicesList();

    @GET("api/check-kyc")
    Call<CheckKYCData> getCheckKYC();

    @GET("api/balance")
    Call<UserData> getMyBalance();

    @GET("api/home")
    Call<HomeData> getHomeBanner_News();

    /**
     * The service text goes out as the "service" query parameter, so passing "x" asks for
     * api/redirect?service=x relative to the base address.
     */
    @GET("api/redirect")
    Call<CMSData> getCMS(@Query("service") String service);

    @GET("api/bus-booking")
    Call<BusURLData> getBusBooking();

    @GET("api/profile")
    Call<ProfileData> getMyProfile();

    @GET("api/bbps-operators")
    Call<BBPSOperatorData> getBBPSOperators(@Query("category") String category);

    @GET("api/circles")
    Call<CircleData> getCircleList();

    @GET("api/dth-operators")
    Call<DTHOperatorData> getDTHOperators();

    @GET("api/fastag-operators")
    Call<FastTagData> getFastTagOperators();

    @GET("api/mini-statement")
    Call<StatementData> getMiniStatement(@Query("aadhar") String aadhar);

    /**
     * Pages are asked for one at a time, and WalletReportData.getLast_page() tells the caller
     * which page number is the last one worth asking for.
     */
    @GET("api/wallet-report")
    Call<WalletReportData> getWalletReport(@Query("page") int page);

    /** fact_type is "Registration" or "Authentication". */
    @FormUrlEncoded
    @POST("api/two-factor")
    Call<ResponseData<Object>> getTwoFactor(@Field("fact_type") String fact_type, @Field("aadhar") String aadhar);
}
