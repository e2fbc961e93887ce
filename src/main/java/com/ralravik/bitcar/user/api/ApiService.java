/*
 * Declares the app's server endpoints for Retrofit, which builds the implementation. Each method
 * stands for one HTTP request and returns a Call that does nothing until the caller executes or
 * enqueues it. Every method except createPassenger takes the session token as the Authorization
 * header. The Callback classes in this package are typed to several of these response types, such
 * as SessionResponse, CardResponse and TripListResponse.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.model2.UserProfile;
import com.ralravik.bitcar.user.model2.UserProfileRequest;
import com.ralravik.bitcar.user.model2.TripMessage;
import com.ralravik.bitcar.user.request.language.LanguageRequest;
import com.ralravik.bitcar.user.model2.CreditCard;
import com.ralravik.bitcar.user.request.trip.ContactInfo;
import com.ralravik.bitcar.user.request.ride.RideRequest;
import com.ralravik.bitcar.user.request.device.DeviceInfo;
import com.ralravik.bitcar.user.model.price.PriceChange;
import com.ralravik.bitcar.user.model.trip.TripListResponse;
import com.ralravik.bitcar.user.model.trip.TripResponse;
import com.ralravik.bitcar.user.device.DeviceResponse;
import com.ralravik.bitcar.user.help.HelpArticleResponse;
import com.ralravik.bitcar.user.items.ItemListResponse;
import com.ralravik.bitcar.user.message.Message;
import com.ralravik.bitcar.user.message.MessageResponse;
import com.ralravik.bitcar.user.model.BaseResponse;
import com.ralravik.bitcar.user.model.CardsResponse;
import com.ralravik.bitcar.user.model.ProfileResponse2;
import com.ralravik.bitcar.user.model.Ride;
import com.ralravik.bitcar.user.model.RideEstimate;
import com.ralravik.bitcar.user.model.RideQuote;
import com.ralravik.bitcar.user.model.SessionResponse;
import com.ralravik.bitcar.user.model.UrlResponse;
import com.ralravik.bitcar.user.model.VehicleOption;
import com.ralravik.bitcar.user.config.ConfigResponse;
import com.ralravik.bitcar.user.notification.NotificationResponse;
import com.ralravik.bitcar.user.payment.CardResponse;
import com.ralravik.bitcar.user.payment.PaymentRecordResponse;
import com.ralravik.bitcar.user.payment.TransferRequest;
import com.ralravik.bitcar.user.payment.WalletListResponse;
import com.ralravik.bitcar.user.payment.WalletsResponse;
import com.ralravik.bitcar.user.place.SavedPlace;
import com.ralravik.bitcar.user.place.SavedPlaceResponse;
import java.util.List;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

//    Session APIs

    @POST("passengers")
    Call<SessionResponse> createPassenger(@Body UserProfileRequest body);

    /**
     * Sends the whole UserProfile as the body and answers with ProfileResponse2, not the
     * SessionResponse that createPassenger returns.
     */
    @PUT("passengers/me")
    Call<ProfileResponse2> updatePassenger(@Body UserProfile body, @Header("Authorization") String token);

    /**
     * registerDevice and unregisterDevice work on the same "devices" path, but removal takes no
     * device body, only the token and the fixed platform=1 query.
     */
    @POST("devices")
    Call<DeviceResponse> registerDevice(@Body DeviceInfo body, @Header("Authorization") String token);

    /**
     * The query sits inside the path string, so it is sent on every call and cannot be changed by
     * an argument.
     */
    @DELETE("devices?platform=1")
    Call<BaseResponse> unregisterDevice(@Header("Authorization") String token);

    /**
     * Retrofit binds parameters by annotation, not by position, so the token coming first here,
     * unlike most methods, changes nothing on the wire.
     */
    @POST("passengers/{passenger_id}/emergencyContacts")
    Call<ItemListResponse> addEmergencyContact(@Header("Authorization") String token,
                                               @Path("passenger_id") String passengerId,
                                               @Body ContactInfo body);

//    Payment APIs

    @PATCH("cards/{card_id}")
    Call<CardResponse> updateCard(@Path("card_id") String cardId, @Header("Authorization") String token);

    /**
     * Uses the same "cards/{card_id}" path and CardResponse type as updateCard; only the HTTP
     * method, DELETE versus PATCH, tells the two apart.
     */
    @DELETE("cards/{card_id}")
    Call<CardResponse> deleteCard(@Path("card_id") String cardId, @Header("Authorization") String token);

    /**
     * Returns CardsResponse, the list type, while the single-card calls around it return
     * CardResponse.
     */
    @GET("cards")
    Call<CardsResponse> getCards(@Header("Authorization") String token);

    /**
     * The CreditCard body is serialised by whichever converter the Retrofit instance was built
     * with.
     */
    @POST("cards")
    Call<CardResponse> addCard(@Header("Authorization") String token, @Body CreditCard body);

    /**
     * The wallet ids it returns are what getTransactions, getTransactionsPaged and topupWallet
     * take as their wallet argument.
     */
    @GET("wallets")
    Call<WalletsResponse> getWallets(@Header("Authorization") String token);

    /**
     * Passing null for lastInvoiceId drops last_id, which makes this request the same as
     * getTransactions; for example ("w1", "t9") yields transactions?wallet=w1&last_id=t9.
     */
    @GET("transactions")
    Call<WalletListResponse> getTransactionsPaged(@Query("wallet") String walletId,
                                                  @Query("last_id") String lastInvoiceId,
                                                  @Header("Authorization") String token);

    /**
     * Fetches the first page; later pages come from getTransactionsPaged with the last id already
     * received.
     */
    @GET("transactions")
    Call<WalletListResponse> getTransactions(@Query("wallet") String walletId, @Header("Authorization") String token);

    @Multipart
    @POST("upload/image")
    Call<UrlResponse> uploadImage(@Header("Authorization") String token, @Part MultipartBody.Part file);

    /**
     * transferWallet and topupWallet both send a TransferRequest and return PaymentRecordResponse;
     * only topupWallet puts a wallet id in the path.
     */
    @POST("wallets/transfer")
    Call<PaymentRecordResponse> transferWallet(@Body TransferRequest body, @Header("Authorization") String token);

    /**
     * The id argument fills the {id} segment, so "w1" posts to wallets/w1/topup.
     */
    @POST("wallets/{id}/topup")
    Call<PaymentRecordResponse> topupWallet(@Path("id") String walletId, @Body TransferRequest body, @Header("Authorization") String token);

    //    Trip APIs

    @FormUrlEncoded
    @POST("trips")
    Call<Ride> createTrip(@Field("estimate_id") String estimateId, @Header("Authorization") String token);

    /**
     * Takes no trip id; the server picks the current trip from the Authorization token alone.
     */
    @GET("trips/current")
    Call<Ride> getCurrentTrip(@Header("Authorization") String token);

    /**
     * Returns the richer TripResponse, while the trip actions around it (create, current, cancel,
     * finish) return Ride.
     */
    @GET("trips/{trip_id}")
    Call<TripResponse> getTrip(@Path("trip_id") String tripId, @Header("Authorization") String token);

    /**
     * Both reasons travel as form fields; a null field is left out of the form body, so a cancel
     * can carry only the id or only the note.
     */
    @FormUrlEncoded
    @PATCH("trips/{id}/cancel")
    Call<Ride> cancelTrip(@Path("id") String tripId, @Field("cancellation_reason_id") String reasonId, @Field("cancellation_reason_notes") String note, @Header("Authorization") String token);

    /**
     * The trip id in the path is the only input; no fields or body are declared.
     */
    @PATCH("trips/{id}/finish")
    Call<Ride> finishTrip(@Path("id") String tripId, @Header("Authorization") String token);

    /**
     * Either query may be null to leave it out; (null, 20, t) asks for trips/history?per_page=20,
     * and the id of the last trip received is passed back as last_id for the next page.
     */
    @GET("trips/history")
    Call<TripListResponse> getTripHistory(@Query("last_id") String tripId, @Query("per_page") Integer tripCount, @Header("Authorization") String token);

    /**
     * Unlike getTripHistory, this takes no paging parameters.
     */
    @GET("trips/upcoming")
    Call<TripListResponse> getUpcomingTrips(@Header("Authorization") String token);

    //    Estimates APIs
    @GET("estimates")
    Call<List<RideEstimate>> getEstimates(@Query("start_latitude") double pickupLatitude,
                                          @Query("start_longitude") double pickupLongitude,
                                          @Query("end_latitude") double destinationLatitude,
                                          @Query("end_longitude") double destinationLongitude,
                                          @Query("time") String time,
                                          @Query("coupon") String couponCode,
                                          @Query("payment_method") byte paymentMethod,
                                          @Query("card_id") String cardId,
                                          @Header("Authorization") String token);

    /**
     * Unlike getEstimates, which sends coordinates, coupon, payment method and card as query
     * parameters and gets a list back, this posts a RideRequest body and returns a single
     * RideQuote.
     */
    @POST("estimates")
    Call<RideQuote> postEstimate(@Body RideRequest request, @Header("Authorization") String token);

    //    Vehicle APIs
    @GET("vehicletypes")
    Call<List<VehicleOption>> getVehicleTypes(@Header("Authorization") String token);

    /**
     * The argument is named languageCode but it is a LanguageRequest object sent as the JSON body.
     */
    @PATCH("passengers/language")
    Call<BaseResponse> updateLanguage(@Header("Authorization") String token, @Body LanguageRequest languageCode);

    /**
     * Typed as Call<Object>, so the converter builds an untyped structure and callers get no model
     * class for the reply.
     */
    @POST("rates")
    Call<Object> submitRates(@Body TripMessage body, @Header("Authorization") String token);

//    Message APIs

    @GET("messages")
    Call<MessageResponse> getMessages(@Query("last_id") String lastId, @Query("trip_id") String tripId, @Header("Authorization") String token);

    /**
     * Posts one Message; reading them back goes through getMessages with last_id and trip_id for
     * paging and filtering.
     */
    @POST("messages")
    Call<Object> sendMessage(@Body Message body, @Header("Authorization") String token);

//    Notification APIs

    @GET("notifications/{notification_id}")
    Call<NotificationResponse> getNotification(@Path("notification_id") String notificationId, @Header("Authorization") String token);

    /**
     * Returns Call<Object>, matching the untyped CreateFavouriteCallback in this package.
     */
    @POST("favourite_places")
    Call<Object> createFavouritePlace(@Body SavedPlace body, @Header("Authorization") String token);

    /**
     * Pages by last_id like the trip and transaction lists; null lastPlaceId leaves it out and
     * requests the first page.
     */
    @GET("favourite_places")
    Call<SavedPlaceResponse> getFavouritePlaces(@Query("passenger") String passengerId, @Query("last_id") String lastPlaceId, @Header("Authorization") String token);

    /**
     * Both ids go into the path in this order, so ("p1", "u7") deletes favourite_places/p1/u7.
     */
    @DELETE("favourite_places/{place_id}/{passenger_id}")
    Call<Object> deleteFavouritePlace(@Path("place_id") String placeId, @Path("passenger_id") String passengerId, @Header("Authorization") String token);

    /**
     * The "token" query takes amountToken and is separate from the Authorization header;
     * paymentMethod is a byte, turned to text, so 2 is sent as method=2.
     */
    @GET("promotion_codes/validate")
    Call<PriceChange> validatePromotionCode(@Query("token") String amountToken,
                                            @Query("code") String couponCode,
                                            @Query("method") byte paymentMethod,
                                            @Header("Authorization") String token);

//    Configuration APIs

    @GET("countries/{country_id}")
    Call<ConfigResponse> getCountry(@Path("country_id") String countryId, @Header("Authorization") String token);

//    Help APIs
    @GET("help_support/{help_support_id}")
    Call<HelpArticleResponse> getHelpSupport(@Path("help_support_id") String helpSupportId, @Header("Authorization") String token);

}
