package com.ralravik.bitcar.user.api;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.ralravik.bitcar.user.info.InfoApi;
import com.ralravik.bitcar.user.model.ErrorResponse;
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

/**
 * Lazily created singleton that issues every REST call. Each listener is wrapped in a
 * WeakReference, so a pending call never keeps a screen alive.
 */
public class ApiClient {

    private static ApiClient instance;

    private ApiService apiService;

    private DirectionsApi directionsApi;

    private InfoApi infoApi;

    /**
     * All three services share one RetrofitFactory and so one HTTP client with the same timeouts.
     */
    private ApiClient(){
        RetrofitFactory retrofitFactory = new RetrofitFactory();

        this.apiService = retrofitFactory
                .getMainRetrofit()
                .a(ApiService.class);

        this.directionsApi = retrofitFactory
                .getMapsRetrofit()
                .a(DirectionsApi.class);

        this.infoApi = retrofitFactory
                .getGeoRetrofit()
                .a(InfoApi.class);
    }

    /**
     * Successful responses go to onResponse with the tag. Otherwise the error body is parsed as
     * ErrorResponse, and a parse failure or missing body ends in the generic failure message.
     */
    void handleResponse(retrofit2.Response response, String tag, ApiCallback callback) {
        if (response.isSuccessful()) {
            callback.onResponse(tag, response);
        }else {
            try {
                // This reads the error body stream, which can be consumed only once.
                ErrorResponse error = new com.google.gson.Gson().a(response.errorBody().a(), ErrorResponse.class);

                // Error code 2053 is handed to the hosting activity before an empty failure is reported
                if (error.getCode() == 2053) {
                    // The activity is reached either directly or through the fragment's host. Any
                    // other callback type skips this step but still gets the empty failure.
                    if (callback instanceof BaseActivity) {
                        ((BaseActivity) callback).handleApiError();
                    } else if (callback instanceof BaseFragment) {
                        FragmentActivity activity = ((BaseFragment) callback).getActivity();
                        // A detached fragment returns a null activity, which fails instanceof and
                        // is skipped.
                        if (activity instanceof BaseActivity)
                            ((BaseActivity) activity).handleApiError();
                    }
                    callback.onFailure((Object) "");
                }else{
                    callback.onFailure(error.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onFailure("Some error accrued");
            }
        }

    }



    /**
     * Builds the "<type> <token>" header from the saved session, for example "Bearer abc". An
     * empty string is returned when there is no session or tokens, and callers still send it.
     */
    public static String getAuthorization(){
        Session session = RealmManager.getInstance().findSavedTrip();

        String auth = "";

        if(session != null && session.getTokens() != null){
            auth = session.getTokens().getTokenType() + " " + session.getTokens().getAccessToken();
        }

        return auth;
    }

    /**
     * Synchronized so that concurrent first calls build only one client.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null)
            instance = new ApiClient();
        return instance;
    }

    public void unregisterDevice(){
        this.apiService
                .unregisterDevice(getAuthorization())
                .a(new NoOpCallback(this));
    }

    public void getEstimates(double originLat, double originLng, double destLat, double destLng, String pickupTime, String note, byte amount, String code, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .getEstimates(originLat, originLng, destLat, destLng, pickupTime, note, amount, code, getAuthorization())
                .a(new EstimatePriceCallback(this, listenerRef));
    }

    public void addCard(CreditCard card, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .addCard(getAuthorization(),
                        card)
                .a(new AddCardCallback(this, listenerRef));
    }

    public void addEmergencyContact(ContactInfo contactInfo, String s, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .addEmergencyContact(getAuthorization(), s, contactInfo)
                .a(new EmergencyContactCallback(this, listenerRef));
    }

    public void postEstimate(RideRequest rideRequest, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .postEstimate(rideRequest,
                        getAuthorization())
                .a(new EstimateCallback(this, listenerRef));
    }

    /**
     * Registration is skipped entirely without a token. No callback is notified.
     */
    public void registerDevice(DeviceInfo deviceInfo){

        if (!TextUtils.isEmpty(getAuthorization()))
            this.apiService
                    .registerDevice(deviceInfo,
                            getAuthorization())
                    .a(new AcceptanceFlagCallback(this));
    }

    public void submitRates(TripMessage message, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .submitRates(message,
                        getAuthorization())
                .a(new RatePoiCallback(this, listenerRef));
    }

    public void createPassenger(UserProfileRequest userProfileRequest, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .createPassenger(userProfileRequest)
                .a(new RegisterCallback(this, listenerRef));
    }

    public void updatePassenger(UserProfile userProfile, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .updatePassenger(userProfile, getAuthorization())
                .a(new ProfileUpdateCallback(this, listenerRef));
    }


    public void sendMessage(Message message, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .sendMessage(message, getAuthorization())
                .a(new SendMessageCallback(this, listenerRef));
    }


    public void createFavouritePlace(SavedPlace savedPlace, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .createFavouritePlace(savedPlace, getAuthorization())
                .a(new CreateFavouriteCallback(this, listenerRef));
    }

    public void getCards(ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .getCards(getAuthorization())
                .a(new CardsCallback(this, listenerRef));
    }

    /**
     * Coordinates are sent as "lat,lng" strings, for example "1.5,2.25". The key goes into the
     * query map built from DirectionsRequest.
     */
    public void getDirections(LatLng start, LatLng end, String key, ApiCallback callback){
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);

        Map<String, String> queries = DirectionsRequestBuilder.toQueryMap(new DirectionsRequest(String.format("%s,%s", String.valueOf(start.latitude), String.valueOf(start.longitude)),
                String.format("%s,%s", String.valueOf(end.latitude), String.valueOf(end.longitude)), key));

        this.directionsApi
                .getDirections(queries)
                .a(new DirectionsCallback(this, listenerRef));
    }

    public void uploadImage(File file, ApiCallback callback){
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        // A null file does nothing: the callback is never invoked.
        if (file != null) {
            // The file is sent as JPEG in the multipart part named "image", keeping its file name.
            okhttp3.RequestBody body = okhttp3.RequestBody.a(okhttp3.MediaType.b("image/jpeg"), file);
            okhttp3.MultipartBody.Part formData = okhttp3.MultipartBody.Part.a("image", file.getName(), body);

            apiService
                    .uploadImage(getAuthorization(), formData)
                    .a(new UploadImageCallback(this, listenerRef));
        }
    }

    public void setLanguage(String language){
        this.apiService
                .setLanguage(getAuthorization(),
                        new LanguageRequest(language))
                .a(new LanguageCallback(this));
    }

    /**
     * type selects which stored field CountryCallback updates, as described on that class.
     */
    public void getCountry(String countryCode, int type){
        this.apiService
                .getCountry(countryCode,
                        getAuthorization())
                .a(new CountryCallback(this, type));
    }

    public void deleteCard(String id, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .deleteCard(id, getAuthorization())
                .a(new DeleteCardCallback(this, listenerRef));
    }

    public void validatePromotionCode(String promoCode, String tripId, byte tripType, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .validatePromotionCode(promoCode, tripId, tripType, getAuthorization())
                .a(new PromoCodeCallback(this, listenerRef));
    }

    public void topupWallet(String walletId, String cardId, double amount, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);

        TransferRequest request = new TransferRequest();
        request.setCardId(cardId);
        request.setAmount(amount);

        this.apiService
                .topupWallet(walletId, request, getAuthorization())
                .a(new TopupWalletCallback(this, listenerRef));
    }

    public void getMessages(String passengerId, String messageId, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        retrofit2.Call<MessageResponse> call = this.apiService
                .getMessages(messageId, passengerId, getAuthorization());
        // An empty messageId marks the first page, tagged separately so the listener can tell a
        // fresh load from paging. A null messageId throws here.
        String tag = messageId.isEmpty() ? "first_all_messages" : "all_messages";
        call.a(new MessagesCallback(this, listenerRef, tag));
    }

    public void cancelTrip(String tripId, String cancelReason, String otherReason, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .cancelTrip(tripId, cancelReason, otherReason, getAuthorization())
                .a(new CancelTripCallback(this, listenerRef));
    }

    public void getCurrentTrip(ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .getCurrentTrip(getAuthorization())
                .a(new TripDetailCallback2(this, listenerRef));
    }

    public void finishTrip(String s, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService.finishTrip(s, getAuthorization())
                .a(new FinishTripCallback(this, listenerRef));
    }

    public void getVehicleTypes(ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .getVehicleTypes(getAuthorization())
                .a(new VehiclesCallback(this, listenerRef));
    }

    public void transferWallet(String walletIdFrom, String walletIdTo, double amount, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        TransferRequest transferRequest = new TransferRequest();

        transferRequest.setSourceWalletId(walletIdFrom);
        transferRequest.setDestinyWalletId(walletIdTo);
        transferRequest.setAmount(amount);
        this.apiService
                .transferWallet(transferRequest, getAuthorization())
                .a(new TopupWalletRetryCallback(this, listenerRef));
    }

    public void getFavouritePlaces(String passengerId, String type, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .getFavouritePlaces(passengerId, type, getAuthorization())
                .a(new FavouriteCallback(this, listenerRef));
    }

    public void getHelpSupport(String id, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .getHelpSupport(id, getAuthorization())
                .a(new HelpSupportCallback(this, listenerRef));
    }

    public void getTransactions(String walletId, String nextPageToken, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        // Without a page token the unpaged endpoint is used; otherwise the token requests the next
        // page.
        retrofit2.Call response = TextUtils.isEmpty(nextPageToken) ?
                this.apiService
                        .getTransactions(walletId, getAuthorization()) :
                this.apiService.
                        getTransactionsPaged(walletId, nextPageToken, getAuthorization());

        response.a(new TransactionListCallback(this, listenerRef));
    }

    public void getWallets(ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .getWallets(getAuthorization())
                .a(new WalletCallback(this, listenerRef));
    }

    public void getNotification(String nextPageToken, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .getNotification(nextPageToken, getAuthorization())
                .a(new NotificationCallback(this, listenerRef));
    }

    public void deleteFavouritePlace(String passengerId, String placeId, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .deleteFavouritePlace(passengerId, placeId, getAuthorization())
                .a(new RemoveFavouriteCallback(this, listenerRef));
    }

    public void getTripHistory(String startDate, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        // Each request asks for 10 trips from startDate.
        this.apiService
                .getTripHistory(startDate, 10, getAuthorization())
                .a(new TripHistoryCallback(this, listenerRef));
    }

    public void makeCardPrimary(String id, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .updateCard(id, getAuthorization())
                .a(new MakeCardPrimaryCallback(this, listenerRef));
    }

    public void createTrip(String id, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .createTrip(id, getAuthorization())
                .a(new StartTripCallback(this, listenerRef));
    }

    public void getTrip(String id, ApiCallback callback) {
        final WeakReference<ApiCallback> listenerRef = new WeakReference<>(callback);
        this.apiService
                .getTrip(id, getAuthorization())
                .a(new TripDetailCallback(this, listenerRef));
    }
}
