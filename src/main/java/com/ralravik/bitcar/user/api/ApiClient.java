/*
 * Gives the app one shared entry point for its REST calls: a lazily created singleton holds
 * Retrofit services for the main API, the directions service and the geo service, all built from
 * one RetrofitFactory. Each request method reads the stored session through getAuthorization,
 * builds the request and enqueues it asynchronously with a callback class made for that endpoint.
 * Those callbacks hold the caller's ApiCallback only through a WeakReference and mostly route
 * replies through handleResponse, which turns an HTTP success or a parsed ApiError into onResponse
 * with a fixed tag, onError or onFailure. Methods that take no ApiCallback report nothing back to
 * the caller.
 */
package com.ralravik.bitcar.user.api;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.ralravik.bitcar.user.info.InfoApi;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.model.Session;
import com.ralravik.bitcar.user.message.Message;
import com.ralravik.bitcar.user.message.MessageResponse;
import com.ralravik.bitcar.user.place.SavedPlace;
import com.ralravik.bitcar.user.payment.TransferRequest;
import com.ralravik.bitcar.user.model2.CreditCard;
import com.ralravik.bitcar.user.model2.DirectionsRequest;
import com.ralravik.bitcar.user.model2.TripMessage;
import com.ralravik.bitcar.user.model2.UserProfile;
import com.ralravik.bitcar.user.model2.UserProfileRequest;
import com.ralravik.bitcar.user.request.trip.ContactInfo;
import com.ralravik.bitcar.user.request.device.DeviceInfo;
import com.ralravik.bitcar.user.request.language.LanguageRequest;
import com.ralravik.bitcar.user.request.ride.RideRequest;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.ui.BaseActivity;
import com.ralravik.bitcar.user.ui.BaseFragment;
import com.ralravik.bitcar.user.utils.DirectionsRequestBuilder;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;

public class ApiClient {

    /**
     * Created on the first getInstance call and never cleared in this class; getInstance is
     * synchronized, which guards its creation.
     */
    private static ApiClient instance;

    /**
     * Bound to the main API base URL; every request method here except getDirections goes through
     * it.
     */
    private ApiService apiService;

    /**
     * Bound to the maps base URL; only getDirections uses it.
     */
    private DirectionsApi directionsApi;

    /**
     * Bound to the geo base URL.
     */
    private InfoApi infoApi;

    /**
     * Builds a single RetrofitFactory and creates all three services from it, so they share one
     * OkHttpClient with the same timeouts and settings. The constructor is private, so getInstance
     * is the only way to obtain the client.
     */
    private ApiClient(){
        RetrofitFactory retrofitFactory = new RetrofitFactory();

        this.apiService = retrofitFactory
                .getMainRetrofit()
                .create(ApiService.class);

        this.directionsApi = retrofitFactory
                .getMapsRetrofit()
                .create(DirectionsApi.class);

        this.infoApi = retrofitFactory
                .getGeoRetrofit()
                .create(InfoApi.class);
    }

    /**
     * Shared by the endpoint callbacks once they have confirmed the listener is still alive. A
     * successful status goes straight to onResponse with the caller's tag, and the listener reads
     * the body from the Response itself. Any other status leaves the body unread and parses the
     * error body as JSON into ApiError instead.
     */
    static void handleResponse(ApiClient owner, retrofit2.Response response, String tag, ApiCallback callback) {
        if (response.isSuccessful()) {
            callback.onResponse(tag, response);
        }else {
            try {
                // The error body can be consumed only once. Unparseable JSON, or an empty body for
                // which Gson returns null so that getCode then throws, ends up in the catch below.
                ApiError error = new com.google.gson.Gson().fromJson(response.errorBody().string(), ApiError.class);

                // Error code 2053 is handed to the hosting activity before an empty failure is reported
                if (error.getCode() == 2053) {
                    // The dialog appears only when the listener object is itself a BaseActivity,
                    // or a BaseFragment hosted by one; any other listener gets just the empty
                    // failure.
                    if (callback instanceof BaseActivity) {
                        ((BaseActivity) callback).showAccessDeniedDialog();
                    } else if (callback instanceof BaseFragment) {
                        // A fragment that is not attached returns null here, which fails the
                        // instanceof check and skips the dialog.
                        FragmentActivity activity = ((BaseFragment) callback).getActivity();
                        if (activity instanceof BaseActivity)
                            ((BaseActivity) activity).showAccessDeniedDialog();
                    }
                    callback.onFailure("");
                }else{
                    // Any other error code passes the server's own message text through to
                    // onError.
                    callback.onError(error.getMessage());
                }
            } catch (Exception e) {
                // Any exception while reading or parsing the error body lands here, so the
                // listener still hears back, with a fixed generic message instead of the server's.
                e.printStackTrace();
                callback.onError("Some error accrued");
            }
        }

    }



    /**
     * Builds the Authorization header value from the stored session's token type and access token
     * joined by one space, for example token type Bearer and access token abc give "Bearer abc".
     * Every request calls it again, so each one uses whatever session is stored at that moment.
     */
    public static String getAuthorization(){
        Session session = RealmManager.getInstance().findSession();

        // With no session, or a session without tokens, an empty string is returned rather than
        // null, which callers can test with TextUtils.isEmpty.
        String auth = "";

        if(session != null && session.getTokens() != null){
            auth = session.getTokens().getTokenType() + " " + session.getTokens().getAccessToken();
        }

        return auth;
    }

    /**
     * The Retrofit factory provider that the dependency graph builds every Rx API from.
     */
    public static RetrofitFactoryProvider create() {
        return RetrofitFactoryProvider.getInstance();
    }

    /**
     * Synchronized so two threads cannot each build an instance, and with it a whole Retrofit
     * stack, on first use.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null)
            instance = new ApiClient();
        return instance;
    }

    /**
     * Takes no listener: the current authorization is sent and the reply goes to NoOpCallback, so
     * the caller never learns the outcome.
     */
    public void unregisterDevice(){
        this.apiService
                .unregisterDevice(getAuthorization())
                .enqueue(new NoOpCallback(this));
    }

    /**
     * The estimate inputs go to the service unchanged, with no checks here, and the list of
     * RideEstimate returns tagged estimate_price.
     */
    public void getEstimates(double originLat, double originLng, double destLat, double destLng, String pickupTime, String couponCode, byte paymentMethod, String cardId, ApiCallback callback) {
        // Only a weak reference is passed on, the same as in every method that takes a listener. A
        // screen closed mid-request is not kept alive by the pending call; it simply gets no
        // reply.
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .getEstimates(originLat, originLng, destLat, destLng, pickupTime, couponCode, paymentMethod, cardId, getAuthorization())
                .enqueue(new EstimatePriceCallback(this, listenerRef));
    }

    /**
     * The authorization comes first in this service call's argument list and the card body second;
     * the reply is handled by AddCardCallback.
     */
    public void addCard(CreditCard card, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .addCard(getAuthorization(),
                        card)
                .enqueue(new AddCardCallback(this, listenerRef));
    }

    /**
     * The passenger id and contact go to the service as given; the reply reaches the listener
     * tagged create_emergency_contact.
     */
    public void addEmergencyContact(ContactInfo contactInfo, String passengerId, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .addEmergencyContact(getAuthorization(), passengerId, contactInfo)
                .enqueue(new EmergencyContactCallback(this, listenerRef));
    }

    /**
     * Sends the ride request and returns a RideQuote tagged estimate_req.
     */
    public void postEstimate(RideRequest rideRequest, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .postEstimate(rideRequest,
                        getAuthorization())
                .enqueue(new EstimateCallback(this, listenerRef));
    }

    /**
     * Without a stored session nothing is sent at all, because an empty authorization skips the
     * call. The reply goes to AcceptanceFlagCallback, not to the caller.
     */
    public void registerDevice(DeviceInfo deviceInfo){

        // getAuthorization runs twice, once for this check and once more for the request itself.
        if (!TextUtils.isEmpty(getAuthorization()))
            this.apiService
                    .registerDevice(deviceInfo,
                            getAuthorization())
                    .enqueue(new AcceptanceFlagCallback(this));
    }

    /**
     * The rating message is sent with the authorization, and RatePoiCallback handles the reply.
     */
    public void submitRates(TripMessage message, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .submitRates(message,
                        getAuthorization())
                .enqueue(new RatePoiCallback(this, listenerRef));
    }

    /**
     * Sent without an authorization value, so this request does not depend on a stored session.
     */
    public void createPassenger(UserProfileRequest userProfileRequest, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .createPassenger(userProfileRequest)
                .enqueue(new RegisterCallback(this, listenerRef));
    }

    public void updatePassenger(UserProfile userProfile, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .updatePassenger(userProfile, getAuthorization())
                .enqueue(new ProfileUpdateCallback(this, listenerRef));
    }


    public void sendMessage(Message message, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .sendMessage(message, getAuthorization())
                .enqueue(new SendMessageCallback(this, listenerRef));
    }


    public void createFavouritePlace(SavedPlace savedPlace, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .createFavouritePlace(savedPlace, getAuthorization())
                .enqueue(new CreateFavouriteCallback(this, listenerRef));
    }

    public void getCards(ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .getCards(getAuthorization())
                .enqueue(new CardsCallback(this, listenerRef));
    }

    /**
     * Needs no session: the request goes to the maps service with the given key, and
     * DirectionsCallback hands back even error replies.
     */
    public void getDirections(LatLng start, LatLng end, String key, ApiCallback callback){
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);

        // Each point is formatted as "lat,lng" from String.valueOf, so 40.5 and -3.25 become
        // "40.5,-3.25". DirectionsRequestBuilder then turns origin, destination and key into query
        // parameters.
        Map<String, String> queries = DirectionsRequestBuilder.toQueryMap(new DirectionsRequest(String.format("%s,%s", String.valueOf(start.latitude), String.valueOf(start.longitude)),
                String.format("%s,%s", String.valueOf(end.latitude), String.valueOf(end.longitude)), key));

        this.directionsApi
                .getDirections(queries)
                .enqueue(new DirectionsCallback(this, listenerRef));
    }

    /**
     * With a null file nothing is sent and the listener is never called, so a caller waiting on a
     * reply in that case gets none.
     */
    public void uploadImage(File file, ApiCallback callback){
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        if (file != null) {
            // The whole file goes out as an image/jpeg part named image, with the file's own name
            // as its filename.
            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/jpeg"), file);
            okhttp3.MultipartBody.Part formData = okhttp3.MultipartBody.Part.createFormData("image", file.getName(), body);

            apiService
                    .uploadImage(getAuthorization(), formData)
                    .enqueue(new UploadImageCallback(this, listenerRef));
        }
    }

    /**
     * Takes no listener, and LanguageCallback ignores the reply, so the outcome of the update is
     * not reported anywhere.
     */
    public void setLanguage(String language){
        this.apiService
                .updateLanguage(getAuthorization(),
                        new LanguageRequest(language))
                .enqueue(new LanguageCallback(this));
    }

    /**
     * The type value is handed on to CountryCallback, which decides what to store from the reply;
     * nothing reaches the caller.
     */
    public void getCountry(String countryCode, int type){
        this.apiService
                .getCountry(countryCode,
                        getAuthorization())
                .enqueue(new CountryCallback(this, type));
    }

    public void deleteCard(String id, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .deleteCard(id, getAuthorization())
                .enqueue(new DeleteCardCallback(this, listenerRef));
    }

    /**
     * The amount token, coupon and payment method are sent unchanged, and PromoCodeCallback
     * handles the reply.
     */
    public void validatePromotionCode(String amountToken, String couponCode, byte paymentMethod, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .validatePromotionCode(amountToken, couponCode, paymentMethod, getAuthorization())
                .enqueue(new PromoCodeCallback(this, listenerRef));
    }

    /**
     * walletId is passed separately from the body, and the body carries only the card id and the
     * amount.
     */
    public void topupWallet(String walletId, String cardId, double amount, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);

        // A fresh TransferRequest is built for every call; its source and destination wallet
        // fields are not set here.
        TransferRequest request = new TransferRequest();
        request.setCardId(cardId);
        request.setAmount(amount);

        this.apiService
                .topupWallet(walletId, request, getAuthorization())
                .enqueue(new TopupWalletCallback(this, listenerRef));
    }

    public void getMessages(String tripId, String lastMessageId, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        retrofit2.Call<MessageResponse> call = this.apiService
                .getMessages(lastMessageId, tripId, getAuthorization());
        // An empty lastMessageId marks the first page, tagged separately so the listener can tell a
        // fresh load from paging. A null lastMessageId throws here.
        String tag = lastMessageId.isEmpty() ? "first_all_messages" : "all_messages";
        call.enqueue(new MessagesCallback(this, listenerRef, tag));
    }

    /**
     * Both reasons go to the service as given, and CancelTripCallback handles the reply.
     */
    public void cancelTrip(String tripId, String cancelReason, String otherReason, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .cancelTrip(tripId, cancelReason, otherReason, getAuthorization())
                .enqueue(new CancelTripCallback(this, listenerRef));
    }

    /**
     * The reply goes to TripDetailCallback2, while getTrip below uses TripDetailCallback.
     */
    public void getCurrentTrip(ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .getCurrentTrip(getAuthorization())
                .enqueue(new TripDetailCallback2(this, listenerRef));
    }

    /**
     * The finished Ride comes back tagged finish_trip.
     */
    public void finishTrip(String tripId, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService.finishTrip(tripId, getAuthorization())
                .enqueue(new FinishTripCallback(this, listenerRef));
    }

    /**
     * A list of VehicleOption comes back tagged vehicles.
     */
    public void getVehicleTypes(ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .getVehicleTypes(getAuthorization())
                .enqueue(new VehiclesCallback(this, listenerRef));
    }

    /**
     * Unlike topupWallet, both wallets go in the body and no card is set; TopupWalletRetryCallback
     * handles the reply.
     */
    public void transferWallet(String walletIdFrom, String walletIdTo, double amount, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        TransferRequest transferRequest = new TransferRequest();

        transferRequest.setSourceWalletId(walletIdFrom);
        transferRequest.setDestinyWalletId(walletIdTo);
        transferRequest.setAmount(amount);
        this.apiService
                .transferWallet(transferRequest, getAuthorization())
                .enqueue(new TopupWalletRetryCallback(this, listenerRef));
    }

    /**
     * The passenger id and lastPlaceId go to the service unchanged, and FavouriteCallback handles
     * the reply.
     */
    public void getFavouritePlaces(String passengerId, String lastPlaceId, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .getFavouritePlaces(passengerId, lastPlaceId, getAuthorization())
                .enqueue(new FavouriteCallback(this, listenerRef));
    }

    public void getHelpSupport(String id, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .getHelpSupport(id, getAuthorization())
                .enqueue(new HelpSupportCallback(this, listenerRef));
    }

    /**
     * Both page kinds go to TransactionListCallback, so the first page and later pages reach the
     * listener the same way.
     */
    public void getTransactions(String walletId, String nextPageToken, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        // TextUtils.isEmpty treats null and "" alike, so either one fetches the first page; any
        // other token asks for the page it names.
        retrofit2.Call call = TextUtils.isEmpty(nextPageToken) ?
                this.apiService
                        .getTransactions(walletId, getAuthorization()) :
                this.apiService.
                        getTransactionsPaged(walletId, nextPageToken, getAuthorization());

        call.enqueue(new TransactionListCallback(this, listenerRef));
    }

    /**
     * Takes only the authorization; WalletCallback handles the reply.
     */
    public void getWallets(ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .getWallets(getAuthorization())
                .enqueue(new WalletCallback(this, listenerRef));
    }

    /**
     * The notification id and authorization are sent, and NotificationCallback handles the reply.
     */
    public void getNotification(String notificationId, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .getNotification(notificationId, getAuthorization())
                .enqueue(new NotificationCallback(this, listenerRef));
    }

    /**
     * Both ids go to the service unchanged, and RemoveFavouriteCallback handles the reply.
     */
    public void deleteFavouritePlace(String placeId, String passengerId, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .deleteFavouritePlace(placeId, passengerId, getAuthorization())
                .enqueue(new RemoveFavouriteCallback(this, listenerRef));
    }

    /**
     * lastTripId is passed straight through, along with the fixed page size below.
     */
    public void getTripHistory(String lastTripId, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        // Each request asks for 10 trips after lastTripId.
        this.apiService
                .getTripHistory(lastTripId, 10, getAuthorization())
                .enqueue(new TripHistoryCallback(this, listenerRef));
    }

    /**
     * The rides not yet ended whose pickup time is ahead, all in one answer under "trip_history".
     */
    public void getUpcomingTrips(ApiCallback callback) {
        // Uses the same callback class as getTripHistory, so both kinds of answer reach the
        // listener the same way.
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .getUpcomingTrips(getAuthorization())
                .enqueue(new TripHistoryCallback(this, listenerRef));
    }

    /**
     * Calls updateCard with just the card id and authorization; no request body is built here.
     */
    public void makeCardPrimary(String id, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .updateCard(id, getAuthorization())
                .enqueue(new MakeCardPrimaryCallback(this, listenerRef));
    }

    /**
     * The estimate id goes to the service and the new Ride comes back tagged start_trip.
     */
    public void createTrip(String estimateId, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .createTrip(estimateId, getAuthorization())
                .enqueue(new StartTripCallback(this, listenerRef));
    }

    /**
     * Fetches one trip by id; the reply goes to TripDetailCallback.
     */
    public void getTrip(String id, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .getTrip(id, getAuthorization())
                .enqueue(new TripDetailCallback(this, listenerRef));
    }
}
