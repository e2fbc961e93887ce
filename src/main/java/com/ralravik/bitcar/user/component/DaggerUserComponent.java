/*
 * Builds the presenter dependency graph for the user screens and fills each presenter's fields on
 * request. Builder.build supplies default modules, requires a parent AppComponent, and passes all
 * three to initialize, which wires the providers. For each backend area, initialize wires an Api
 * provider, an unscoped RepositoryImpl provider and a scoped repository provider, with most of
 * them also sharing one scoped UserPreferences provider. Each public inject method hands its
 * presenter to a private helper. The helper asks provide methods for fresh flow or use-case
 * objects built on top of those shared repositories. Repositories, Apis and preferences are
 * therefore built lazily, once per component, on the first injection that needs them, while the
 * flow objects are new for every injection.
 */
package com.ralravik.bitcar.user.component;

import android.content.Context;

import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.di.providers.AppModule;
import com.ralravik.bitcar.user.providers.DriverProviderFactory;
import com.ralravik.bitcar.user.di.providers.DriversApiProviderFactory;
import com.ralravik.bitcar.user.di.providers.DriversRepositoryProviderFactory;
import com.ralravik.bitcar.user.di.providers.EmergencyApiProviderFactory;
import com.ralravik.bitcar.user.di.providers.EmergencyContactRepositoryProviderFactory;
import com.ralravik.bitcar.user.di.providers.EventBusProviderFactory;
import com.ralravik.bitcar.user.di.providers.EventModule;
import com.ralravik.bitcar.user.di.providers.FavouritePlacesApiProviderFactory;
import com.ralravik.bitcar.user.di.providers.FavouritePlacesRepositoryProviderFactory;
import com.ralravik.bitcar.user.di.providers.InfoApiProviderFactory;
import com.ralravik.bitcar.user.di.providers.InfoRepositoryProviderFactory;
import com.ralravik.bitcar.user.providers.JourneyProviderFactory;
import com.ralravik.bitcar.user.di.providers.MapsApiProviderFactory;
import com.ralravik.bitcar.user.di.providers.MapsRepositoryProviderFactory;
import com.ralravik.bitcar.user.di.providers.NotificationApiProviderFactory;
import com.ralravik.bitcar.user.di.providers.NotificationRepositoryProviderFactory;
import com.ralravik.bitcar.user.di.providers.PassengerApiProviderFactory;
import com.ralravik.bitcar.user.di.providers.PassengerRepositoryProviderFactory;
import com.ralravik.bitcar.user.di.providers.ReasonApiProviderFactory;
import com.ralravik.bitcar.user.di.providers.ReasonRepositoryProviderFactory;
import com.ralravik.bitcar.user.di.providers.SupportApiProviderFactory;
import com.ralravik.bitcar.user.di.providers.SupportRepositoryProviderFactory;
import com.ralravik.bitcar.user.providers.TripSettingsProviderFactory;
import com.ralravik.bitcar.user.providers.WalletProviderFactory;
import com.ralravik.bitcar.user.location2.CountryLookupTask;
import com.ralravik.bitcar.user.flow.code.CodeFlow;
import com.ralravik.bitcar.user.flow.code.NameFlow;
import com.ralravik.bitcar.user.flow.config.ConfigFlow;
import com.ralravik.bitcar.user.flow.config.PairFlow;
import com.ralravik.bitcar.user.flow.item.AllItemsFlow;
import com.ralravik.bitcar.user.flow.item.ItemByCodeFlow;
import com.ralravik.bitcar.user.flow.item.ItemByIdFlow;
import com.ralravik.bitcar.user.flow.item.ItemByNameFlow;
import com.ralravik.bitcar.user.flow.item.ItemByQueryFlow;
import com.ralravik.bitcar.user.flow.list.CancelUseCase;
import com.ralravik.bitcar.user.flow.list.ListFlow;
import com.ralravik.bitcar.user.flow.model.ModelByRequestAltFlow;
import com.ralravik.bitcar.user.flow.model.ModelByRequestFlow;
import com.ralravik.bitcar.user.flow.model.ModelByStringFlow;
import com.ralravik.bitcar.user.flow.model.RangeFlow;
import com.ralravik.bitcar.user.loaders.trip.TripLoader;
import com.ralravik.bitcar.user.flow.route.RouteFlow;
import com.ralravik.bitcar.user.loaders.payment.BalanceUseCase;
import com.ralravik.bitcar.user.loaders.payment.InviteUseCase;
import com.ralravik.bitcar.user.flow.validate.ValidatedFlow;
import com.ralravik.bitcar.user.drivers.DriversApi;
import com.ralravik.bitcar.user.drivers.DriversRepository;
import com.ralravik.bitcar.user.drivers.DriversRepositoryFactory;
import com.ralravik.bitcar.user.drivers.DriversRepositoryImpl;
import com.ralravik.bitcar.user.emergencycontacts.EmergencyContactApi;
import com.ralravik.bitcar.user.emergencycontacts.EmergencyContactRepository;
import com.ralravik.bitcar.user.emergencycontacts.EmergencyContactRepositoryFactory;
import com.ralravik.bitcar.user.emergencycontacts.EmergencyContactRepositoryImpl;
import com.ralravik.bitcar.user.favourites.FavouritePlacesApi;
import com.ralravik.bitcar.user.favourites.FavouritePlacesRepository;
import com.ralravik.bitcar.user.favourites.FavouritePlacesRepositoryFactory;
import com.ralravik.bitcar.user.favourites.FavouritePlacesRepositoryImpl;
import com.ralravik.bitcar.user.info.InfoApi;
import com.ralravik.bitcar.user.info.InfoRepository;
import com.ralravik.bitcar.user.info.InfoRepositoryFactory;
import com.ralravik.bitcar.user.info.InfoRepositoryImpl;
import com.ralravik.bitcar.user.service.invite.InviteApi;
import com.ralravik.bitcar.user.service.invite.InviteRepository;
import com.ralravik.bitcar.user.service.invite.InviteRepositoryFactory;
import com.ralravik.bitcar.user.service.invite.InviteRepositoryImpl;
import com.ralravik.bitcar.user.maps.MapsApi;
import com.ralravik.bitcar.user.maps.MapsRepository;
import com.ralravik.bitcar.user.maps.MapsRepositoryFactory;
import com.ralravik.bitcar.user.maps.MapsRepositoryImpl;
import com.ralravik.bitcar.user.service.notification.NotificationApi;
import com.ralravik.bitcar.user.service.notification.NotificationRepository;
import com.ralravik.bitcar.user.service.notification.NotificationRepositoryFactory;
import com.ralravik.bitcar.user.service.notification.NotificationRepositoryImpl;
import com.ralravik.bitcar.user.service.passenger.PassengerApi;
import com.ralravik.bitcar.user.service.passenger.PassengerRepository;
import com.ralravik.bitcar.user.service.passenger.PassengerRepositoryFactory;
import com.ralravik.bitcar.user.service.passenger.PassengerRepositoryImpl;
import com.ralravik.bitcar.user.service.qrcode.QrCodeApi;
import com.ralravik.bitcar.user.service.qrcode.QrCodeRepository;
import com.ralravik.bitcar.user.service.qrcode.QrCodeRepositoryFactory;
import com.ralravik.bitcar.user.service.qrcode.QrCodeRepositoryImpl;
import com.ralravik.bitcar.user.service.reason.ReasonApi;
import com.ralravik.bitcar.user.service.reason.ReasonRepository;
import com.ralravik.bitcar.user.service.reason.ReasonRepositoryFactory;
import com.ralravik.bitcar.user.service.reason.ReasonRepositoryImpl;
import com.ralravik.bitcar.user.support.SupportApi;
import com.ralravik.bitcar.user.support.SupportRepository;
import com.ralravik.bitcar.user.support.SupportRepositoryFactory;
import com.ralravik.bitcar.user.support.SupportRepositoryImpl;
import com.ralravik.bitcar.user.storage.UserPreferences;
import com.ralravik.bitcar.user.ui.cancelreason.CancelReasonPresenter;
import com.ralravik.bitcar.user.ui.cancelreason.CancelReasonPresenterInjector;
import com.ralravik.bitcar.user.ui.emergency.EmergencyPresenter;
import com.ralravik.bitcar.user.ui.emergency.EmergencyPresenterInjector;
import com.ralravik.bitcar.user.ui.favouriteplace.FavouritePlacePresenter;
import com.ralravik.bitcar.user.ui.favouriteplace.FavouritePlacePresenterInjector;
import com.ralravik.bitcar.user.ui.helpandsupport.HelpCenterPresenter;
import com.ralravik.bitcar.user.ui.helpandsupport.HelpCenterPresenterMembersInjector;
import com.ralravik.bitcar.user.ui.home.HomePresenter;
import com.ralravik.bitcar.user.ui.home.HomePresenterMembersInjector;
import com.ralravik.bitcar.user.ui.invite.InviteAndEarnPresenter;
import com.ralravik.bitcar.user.ui.invite.InviteAndEarnPresenterMembersInjector;
import com.ralravik.bitcar.user.ui.invite.ReferralListPresenter;
import com.ralravik.bitcar.user.ui.invite.ReferralListPresenterMembersInjector;
import com.ralravik.bitcar.user.ui.listemergency.ListEmergencyContactPresenter;
import com.ralravik.bitcar.user.ui.listemergency.ListEmergencyContactPresenterMembersInjector;
import com.ralravik.bitcar.user.ui.myQRCode.MyQRCodePresenter;
import com.ralravik.bitcar.user.ui.myQRCode.MyQRCodePresenterMembersInjector;
import com.ralravik.bitcar.user.ui.notification.NotificationPresenter;
import com.ralravik.bitcar.user.ui.notification.NotificationPresenterInjector;
import com.ralravik.bitcar.user.ui.setting.LanguageSettingPresenter;
import com.ralravik.bitcar.user.ui.setting.LanguageSettingPresenterInjector;
import com.ralravik.bitcar.user.ui.signinaccount.SignInPresenter;
import com.ralravik.bitcar.user.ui.signinaccount.SignInPresenter_MembersInjector;
import com.ralravik.bitcar.user.ui.signup.SignUpPresenter;
import com.ralravik.bitcar.user.ui.signup.SignUpPresenterInjector;
import com.ralravik.bitcar.user.ui.transfersuccess.TransferSuccessFromDriverPresenter;
import com.ralravik.bitcar.user.ui.tripprocessing.TripProcessingPresenter;
import com.ralravik.bitcar.user.ui.tripprocessing.TripProcessingPresenter_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * DI container for presenters
 */
public final class DaggerUserComponent implements PresenterInjector  {
  /**
   * Fields come in triples per backend area: Api provider, RepositoryImpl provider, then the
   * repository interface provider. Each is assigned exactly once in initialize and never
   * reassigned, so the component must only be used after its constructor returns.
   */
  private Provider<NotificationApi> notificationApiProvider;

  /**
   * Scoped provider shared by eight of the ten RepositoryImpl factories and read directly by
   * injectNotificationPresenter. One preferences object exists per component.
   */
  private Provider<UserPreferences> userPreferencesProvider;

  /**
   * Unscoped: each get() would create a new impl. It is read only by the scoped
   * notificationRepositoryProvider below, so in practice one impl is built per component.
   */
  private Provider<NotificationRepositoryImpl> notificationRepositoryImplProvider;

  /**
   * Scoped interface view of the impl above. This is the provider the flow objects read, so every
   * consumer sees the same repository.
   */
  private Provider<NotificationRepository> notificationRepositoryProvider;

  private Provider<ReasonApi> reasonApiProvider;

  private Provider<ReasonRepositoryImpl> reasonRepositoryImplProvider;

  private Provider<ReasonRepository> reasonRepositoryProvider;

  private Provider<EmergencyContactApi> emergencyApiProvider;

  private Provider<EmergencyContactRepositoryImpl> emergencyContactRepositoryImplProvider;

  private Provider<EmergencyContactRepository> emergencyContactRepositoryProvider;

  private Provider<FavouritePlacesApi> favouritePlacesApiProvider;

  private Provider<FavouritePlacesRepositoryImpl> favouritePlacesRepositoryImplProvider;

  private Provider<FavouritePlacesRepository> favouritePlacesRepositoryProvider;

  private Provider<PassengerApi> passengerApiProvider;

  private Provider<PassengerRepositoryImpl> passengerRepositoryImplProvider;

  private Provider<PassengerRepository> passengerRepositoryProvider;

  /**
   * Unscoped: each get() calls the parent component again. It is read here only through the scoped
   * preferences provider.
   */
  private Provider<Context> contextProvider;

  private Provider<MapsApi> mapsApiProvider;

  private Provider<MapsRepositoryImpl> mapsRepositoryImplProvider;

  private Provider<MapsRepository> mapsRepositoryProvider;

  private Provider<InfoApi> infoApiProvider;

  private Provider<InfoRepositoryImpl> infoRepositoryImplProvider;

  private Provider<InfoRepository> infoRepositoryProvider;

  /**
   * Invite, QR-code and drivers providers follow the same Api, Impl, repository pattern as the
   * others, but some of their factories have unrelated names; see initialize.
   */
  private Provider<InviteApi> inviteApiProvider;

  private Provider<InviteRepositoryImpl> inviteRepositoryImplProvider;

  private Provider<InviteRepository> inviteRepositoryProvider;

  private Provider<QrCodeApi> qrCodeApiProvider;

  private Provider<QrCodeRepositoryImpl> qrCodeRepositoryImplProvider;

  private Provider<QrCodeRepository> qrCodeRepositoryProvider;

  private Provider<DriversApi> driversApiProvider;

  private Provider<DriversRepositoryImpl> driversRepositoryImplProvider;

  private Provider<DriversRepository> driversRepositoryProvider;

  private Provider<SupportApi> supportApiProvider;

  private Provider<SupportRepositoryImpl> supportRepositoryImplProvider;

  private Provider<SupportRepository> supportRepositoryProvider;

  /**
   * Private, so the only way to get a component is Builder.build, which guarantees all three
   * arguments are non-null.
   */
  private DaggerUserComponent(AppModule appModuleParam, EventModule eventModuleParam, AppComponent appComponentParam) {

    initialize(appModuleParam, eventModuleParam, appComponentParam);
  }

  /**
   * Each call returns an independent Builder; components built from different builders share no
   * providers.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the whole provider graph once per component. The order matters: each field is read at
   * the moment it is passed to a factory, so a provider must be assigned before any line that uses
   * it. Otherwise the factory would capture null and fail only when first asked for a value. For
   * example, contextProvider is set before userPreferencesProvider, and every Api provider is set
   * before its matching RepositoryImpl factory. Nothing is built here. Instances are created lazily on
   * the first get().
   */
  private void initialize(final AppModule appModuleParam, final EventModule eventModuleParam, final AppComponent appComponentParam) {
    // ApiClient.create() is evaluated right here while initialize runs, once for each Api provider
    // in this method. Only the resulting Api objects are deferred until first get().
    this.notificationApiProvider = DoubleCheck.provider(NotificationApiProviderFactory.create(appModuleParam, ApiClient.create()));
    // The Context provider is created before the preferences provider because that provider
    // captures it as a constructor argument.
    this.contextProvider = new ContextProvider(appComponentParam);
    // A single userPreferencesProvider value is shared by every RepositoryImpl below that takes it,
    // and by NotificationPresenter, because the provider is wrapped in DoubleCheck.
    this.userPreferencesProvider = DoubleCheck.provider(EventBusProviderFactory.create(eventModuleParam, contextProvider));
    // The factory receives the providers, not their values, so the Api and preferences are
    // resolved only when the impl is first requested.
    this.notificationRepositoryImplProvider = NotificationRepositoryFactory.create(notificationApiProvider, userPreferencesProvider);
    // DoubleCheck memoizes the first result, so the impl is created at most once even if several
    // presenters are injected concurrently.
    this.notificationRepositoryProvider = DoubleCheck.provider(NotificationRepositoryProviderFactory.create(appModuleParam, notificationRepositoryImplProvider));
    // Reason, emergency, favourite places, passenger and support lines repeat the notification
    // pattern with their own factories.
    this.reasonApiProvider = DoubleCheck.provider(ReasonApiProviderFactory.create(appModuleParam, ApiClient.create()));
    this.reasonRepositoryImplProvider = ReasonRepositoryFactory.create(reasonApiProvider, userPreferencesProvider);
    this.reasonRepositoryProvider = DoubleCheck.provider(ReasonRepositoryProviderFactory.create(appModuleParam, reasonRepositoryImplProvider));
    this.emergencyApiProvider = DoubleCheck.provider(EmergencyApiProviderFactory.create(appModuleParam, ApiClient.create()));
    // The emergency contact repository feeds four different flow types (two for
    // EmergencyPresenter, one shared type for both contact screens, one for deletion), all built
    // on this single scoped instance.
    this.emergencyContactRepositoryImplProvider = EmergencyContactRepositoryFactory.create(emergencyApiProvider, userPreferencesProvider);
    this.emergencyContactRepositoryProvider = DoubleCheck.provider(EmergencyContactRepositoryProviderFactory.create(appModuleParam, emergencyContactRepositoryImplProvider));
    this.favouritePlacesApiProvider = DoubleCheck.provider(FavouritePlacesApiProviderFactory.create(appModuleParam, ApiClient.create()));
    this.favouritePlacesRepositoryImplProvider = FavouritePlacesRepositoryFactory.create(favouritePlacesApiProvider, userPreferencesProvider);
    this.favouritePlacesRepositoryProvider = DoubleCheck.provider(FavouritePlacesRepositoryProviderFactory.create(appModuleParam, favouritePlacesRepositoryImplProvider));
    this.passengerApiProvider = DoubleCheck.provider(PassengerApiProviderFactory.create(appModuleParam, ApiClient.create()));
    // The passenger repository is the most widely used: SignIn, Home and LanguageSetting flows all
    // read it through the scoped provider on the next line.
    this.passengerRepositoryImplProvider = PassengerRepositoryFactory.create(passengerApiProvider, userPreferencesProvider);
    this.passengerRepositoryProvider = DoubleCheck.provider(PassengerRepositoryProviderFactory.create(appModuleParam, passengerRepositoryImplProvider));
    this.mapsApiProvider = DoubleCheck.provider(MapsApiProviderFactory.create(appModuleParam, ApiClient.create()));
    // The maps and info repositories take only their Api and do not receive
    // userPreferencesProvider, unlike the other repositories in this method.
    this.mapsRepositoryImplProvider = MapsRepositoryFactory.create(mapsApiProvider);
    // Read by both provideValidatedFlow and provideCountryLookupTask, so TripProcessing, Home and
    // SignUp share one maps repository.
    this.mapsRepositoryProvider = DoubleCheck.provider(MapsRepositoryProviderFactory.create(appModuleParam, mapsRepositoryImplProvider));
    // Like maps, the info Api and repository do not depend on preferences, so resolving them never
    // touches the parent component's Context.
    this.infoApiProvider = DoubleCheck.provider(InfoApiProviderFactory.create(appModuleParam, ApiClient.create()));
    this.infoRepositoryImplProvider = InfoRepositoryFactory.create(infoApiProvider);
    this.infoRepositoryProvider = DoubleCheck.provider(InfoRepositoryProviderFactory.create(appModuleParam, infoRepositoryImplProvider));
    // The invite Api is produced by DriverProviderFactory and the invite repository by
    // JourneyProviderFactory. When changing this wiring, match factories by the types they
    // produce, not by their names.
    this.inviteApiProvider = DoubleCheck.provider(DriverProviderFactory.create(appModuleParam, ApiClient.create()));
    this.inviteRepositoryImplProvider = InviteRepositoryFactory.create(inviteApiProvider, userPreferencesProvider);
    this.inviteRepositoryProvider = DoubleCheck.provider(JourneyProviderFactory.create(appModuleParam, inviteRepositoryImplProvider));
    // The QR-code Api comes from TripSettingsProviderFactory and its repository from
    // WalletProviderFactory, again not named after the type.
    this.qrCodeApiProvider = DoubleCheck.provider(TripSettingsProviderFactory.create(appModuleParam, ApiClient.create()));
    this.qrCodeRepositoryImplProvider = QrCodeRepositoryFactory.create(qrCodeApiProvider, userPreferencesProvider);
    this.qrCodeRepositoryProvider = DoubleCheck.provider(WalletProviderFactory.create(appModuleParam, qrCodeRepositoryImplProvider));
    // Drivers repository backs both ConfigFlow and PairFlow for HomePresenter.
    this.driversApiProvider = DoubleCheck.provider(DriversApiProviderFactory.create(appModuleParam, ApiClient.create()));
    this.driversRepositoryImplProvider = DriversRepositoryFactory.create(driversApiProvider, userPreferencesProvider);
    this.driversRepositoryProvider = DoubleCheck.provider(DriversRepositoryProviderFactory.create(appModuleParam, driversRepositoryImplProvider));
    // Support is the last area wired. Its repository is read only by the help center flows.
    this.supportApiProvider = DoubleCheck.provider(SupportApiProviderFactory.create(appModuleParam, ApiClient.create()));
    this.supportRepositoryImplProvider = SupportRepositoryFactory.create(supportApiProvider, userPreferencesProvider);
    this.supportRepositoryProvider = DoubleCheck.provider(SupportRepositoryProviderFactory.create(appModuleParam, supportRepositoryImplProvider));
  }

  /**
   * Each public inject method only delegates. The helpers return the same instance they were
   * given, and that return value is ignored here.
   */
  @Override
  public void injectEmergency(EmergencyPresenter target) {
    injectEmergencyPresenter(target);
  }

  /**
   * Injecting Home triggers the drivers, passenger, maps and info chains on first use, the widest
   * set of repositories of any presenter.
   */
  @Override
  public void injectHome(HomePresenter target) {
    injectHomePresenter(target);
  }

  @Override
  public void injectSignIn(SignInPresenter target) {
    // The three sign-in flows are separate objects but share the passenger repository.
    injectSignInPresenter(target);
  }

  @Override
  public void injectSignUp(SignUpPresenter target) {
    injectSignUpPresenter(target);
  }

  @Override
  public void injectTripProcessing(TripProcessingPresenter target) {
    // This presenter depends only on the maps repository.
    injectTripProcessingPresenter(target);
  }

  @Override
  public void injectCancelReason(CancelReasonPresenter target) {
    // Both injected objects wrap the same reason repository, so a cancellation and the reason list
    // talk to one instance.
    injectCancelReasonPresenter(target);
  }

  @Override
  public void injectTransferSuccess(TransferSuccessFromDriverPresenter target) {}

  @Override
  public void injectNotification(NotificationPresenter target) {
    // Reading the preferences here forces the preferences chain, and so the parent Context, even
    // if the notification repository was already built.
    injectNotificationPresenter(target);
  }

  @Override
  public void injectListEmergencyContact(ListEmergencyContactPresenter target) {
    // Gets its own ModelByStringFlow, distinct from the one given to EmergencyPresenter.
    injectListEmergencyContactPresenter(target);
  }


  @Override
  public void injectFavouritePlace(FavouritePlacePresenter target) {
    // First call builds the favourite places Api and repository.
    injectFavouritePlacePresenter(target);
  }

  @Override
  public void injectLanguageSetting(LanguageSettingPresenter target) {
    // Uses the passenger repository like the sign-in flows.
    injectLanguageSettingPresenter(target);
  }

  @Override
  public void injectHelpCenter(HelpCenterPresenter target) {
    // Both flows come from the support repository.
    injectHelpCenterPresenter(target);
  }

  @Override
  public void injectInviteAndEarn(InviteAndEarnPresenter target) {
    // Shares the invite repository with ReferralListPresenter when both are injected from one
    // component.
    injectInviteAndEarnPresenter(target);
  }

  @Override
  public void injectReferralList(ReferralListPresenter target) {
    // Receives two objects on one invite repository, one for invites and one for balance.
    injectReferralListPresenter(target);
  }

  @Override
  public void injectMyQRCode(MyQRCodePresenter target) {
    // Injects a TripLoader built on the QR-code repository.
    injectMyQRCodePresenter(target);
  }

  /**
   * The interactor is a new CountryLookupTask built on the scoped maps and info repositories.
   */
  private SignUpPresenter injectSignUpPresenter(SignUpPresenter instance) {
    SignUpPresenterInjector.injectInteractor(instance, provideCountryLookupTask());
    return instance;
  }

  /**
   * Every call builds three new flows; calling it twice on one presenter replaces them with fresh
   * objects over the same repository.
   */
  private SignInPresenter injectSignInPresenter(SignInPresenter instance) {
    SignInPresenter_MembersInjector.injectEmailLoginUseCase(instance, provideItemByIdFlow());
    SignInPresenter_MembersInjector.injectGoogleLoginUseCase(instance, provideItemByNameFlow());
    SignInPresenter_MembersInjector.injectAccountKitLoginUseCase(instance, provideItemByCodeFlow());
    return instance;
  }

  /**
   * Fields are set in this order: config, pair, all items, country lookup. The first call
   * therefore resolves the drivers chain first, then passenger, then maps and info.
   */
  private HomePresenter injectHomePresenter(HomePresenter instance) {
    HomePresenterMembersInjector.injectConfigFlow(instance, provideConfigFlow());
    HomePresenterMembersInjector.injectPairFlow(instance, providePairFlow());
    HomePresenterMembersInjector.injectAllItemsFlow(instance, provideAllItemsFlow());
    // provideCountryLookupTask returns a new CountryLookupTask on every call. HomePresenter and
    // SignUpPresenter therefore each get their own task object, backed by the same repositories.
    HomePresenterMembersInjector.injectCountryLookupTask(instance, provideCountryLookupTask());
    return instance;
  }

  /**
   * Each call builds three new flows; they share one emergency contact repository but not state
   * held in the flows themselves.
   */
  private EmergencyPresenter injectEmergencyPresenter(EmergencyPresenter instance) {
    // Calling the police and notifying the contacts are two different flow types built on the
    // same emergency contact repository.
    EmergencyPresenterInjector.injectCallPoliceUseCase(instance, provideModelByRequestAltFlow());
    EmergencyPresenterInjector.injectNotifyContactUseCase(instance, provideModelByRequestFlow());
    EmergencyPresenterInjector.injectContactsUseCase(instance, provideModelByStringFlow());
    return instance;
  }

  /**
   * The field name says repository but it receives a ValidatedFlow over the maps repository; go by
   * the type when changing it.
   */
  private TripProcessingPresenter injectTripProcessingPresenter(TripProcessingPresenter instance) {
    TripProcessingPresenter_MembersInjector.injectTripRepository(instance, provideValidatedFlow());
    return instance;
  }

  /**
   * Two new objects, one per field, both over the scoped reason repository.
   */
  private CancelReasonPresenter injectCancelReasonPresenter(CancelReasonPresenter instance) {
    CancelReasonPresenterInjector.injectCancelUseCase(instance, provideCancelUseCase());
    CancelReasonPresenterInjector.injectReasonsUseCase(instance, provideListFlow());
    return instance;
  }

  /**
   * The repository field receives the loaders.search wrapper, not the service-level repository;
   * see provideNotificationListUseCase.
   */
  private NotificationPresenter injectNotificationPresenter(NotificationPresenter instance) {
    NotificationPresenterInjector.injectRepository(instance, provideNotificationListUseCase());
    // The preferences come directly from the scoped userPreferencesProvider, so this is the same
    // instance the repositories received.
    NotificationPresenterInjector.injectPreferences(instance, userPreferencesProvider.get());
    return instance;
  }

  /**
   * Delete uses RangeFlow; loading reuses the ModelByStringFlow type that EmergencyPresenter also
   * gets.
   */
  private ListEmergencyContactPresenter injectListEmergencyContactPresenter(ListEmergencyContactPresenter instance) {
    ListEmergencyContactPresenterMembersInjector.injectLoadContactsUseCase(instance, provideModelByStringFlow());
    ListEmergencyContactPresenterMembersInjector.injectDeleteContactUseCase(instance, provideRangeFlow());
    return instance;
  }


  /**
   * The places field gets a RouteFlow, not the repository itself.
   */
  private FavouritePlacePresenter injectFavouritePlacePresenter(FavouritePlacePresenter instance) {
    FavouritePlacePresenterInjector.injectPlacesRepository(instance, provideRouteFlow());
    return instance;
  }

  /**
   * The field receives an ItemByQueryFlow over the passenger repository.
   */
  private LanguageSettingPresenter injectLanguageSettingPresenter(LanguageSettingPresenter instance) {
    LanguageSettingPresenterInjector.injectRepository(instance, provideItemByQueryFlow());
    return instance;
  }

  /**
   * Code flow is set before the name flow; both resolve the same scoped support repository.
   */
  private HelpCenterPresenter injectHelpCenterPresenter(HelpCenterPresenter instance) {
    HelpCenterPresenterMembersInjector.injectCodeFlow(instance, provideCodeFlow());
    HelpCenterPresenterMembersInjector.injectNameFlow(instance, provideNameFlow());
    return instance;
  }

  /**
   * New InviteUseCase per injection.
   */
  private InviteAndEarnPresenter injectInviteAndEarnPresenter(InviteAndEarnPresenter instance) {
    InviteAndEarnPresenterMembersInjector.injectInviteUseCase(instance, provideInviteUseCase());
    return instance;
  }

  /**
   * The invite flow is injected before the balance flow. On a fresh component the first one
   * triggers creation of the invite repository and the second reuses it.
   */
  private ReferralListPresenter injectReferralListPresenter(ReferralListPresenter instance) {
    ReferralListPresenterMembersInjector.injectInviteUseCase(instance, provideInviteUseCase());
    ReferralListPresenterMembersInjector.injectBalanceUseCase(instance, provideBalanceUseCase());
    return instance;
  }

  /**
   * Only the QR-code chain is touched.
   */
  private MyQRCodePresenter injectMyQRCodePresenter(MyQRCodePresenter instance) {
    MyQRCodePresenterMembersInjector.injectQrCodeUseCase(instance, provideTripLoader());
    return instance;
  }

  /**
   * Every provide method returns a new object per call; only its constructor argument is shared.
   * On the first call, emergencyContactRepositoryProvider.get() runs the scoped factory, which
   * asks the impl factory for an impl. That in turn gets emergencyApiProvider (its cached Api) and
   * userPreferencesProvider, which resolves contextProvider. A second call skips all of that and
   * returns the cached repository.
   */
  private ModelByRequestFlow provideModelByRequestFlow() {
    return new ModelByRequestFlow(emergencyContactRepositoryProvider.get());
  }

  /**
   * Same repository as provideModelByRequestFlow; only the wrapper type differs.
   */
  private ModelByRequestAltFlow provideModelByRequestAltFlow() {
    return new ModelByRequestAltFlow(emergencyContactRepositoryProvider.get());
  }

  /**
   * Range-based flow used for deleting contacts.
   */
  private RangeFlow provideRangeFlow() {
    return new RangeFlow(emergencyContactRepositoryProvider.get());
  }

  /**
   * Called by both emergency injections, so each presenter holds its own instance.
   */
  private ModelByStringFlow provideModelByStringFlow() {
    return new ModelByStringFlow(emergencyContactRepositoryProvider.get());
  }

  /**
   * Sole use of the maps repository apart from country lookup.
   */
  private ValidatedFlow provideValidatedFlow() {
    return new ValidatedFlow(mapsRepositoryProvider.get());
  }

  /**
   * Cancel and list flows each call reasonRepositoryProvider.get(), which returns the same cached
   * object.
   */
  private CancelUseCase provideCancelUseCase() {
    return new CancelUseCase(reasonRepositoryProvider.get());
  }

  private ListFlow provideListFlow() {
    return new ListFlow(reasonRepositoryProvider.get());
  }

  /**
   * Fully qualified because the imported NotificationRepository is the service-level interface.
   * This method returns a different class of the same simple name that wraps it.
   */
  private com.ralravik.bitcar.user.loaders.search.NotificationRepository provideNotificationListUseCase() {
    return new com.ralravik.bitcar.user.loaders.search.NotificationRepository(notificationRepositoryProvider.get());
  }

  /**
   * The QR-code screen's use case is a TripLoader built on the QR-code repository.
   */
  private TripLoader provideTripLoader() {
    return new TripLoader(qrCodeRepositoryProvider.get());
  }

  /**
   * Both invite-related provide methods read the same scoped invite repository.
   */
  private InviteUseCase provideInviteUseCase() {
    return new InviteUseCase(inviteRepositoryProvider.get());
  }

  /**
   * Balance uses the invite repository too, not a separate payment repository.
   */
  private BalanceUseCase provideBalanceUseCase() {
    return new BalanceUseCase(inviteRepositoryProvider.get());
  }

  /**
   * Drivers repository is shared with providePairFlow.
   */
  private ConfigFlow provideConfigFlow() {
    return new ConfigFlow(driversRepositoryProvider.get());
  }

  /**
   * Second of the two flows over the drivers repository.
   */
  private PairFlow providePairFlow() {
    return new PairFlow(driversRepositoryProvider.get());
  }

  /**
   * Help center name flow over the support repository.
   */
  private NameFlow provideNameFlow() {
    return new NameFlow(supportRepositoryProvider.get());
  }

  /**
   * First of four passenger-based flows used by Home.
   */
  private AllItemsFlow provideAllItemsFlow() {
    return new AllItemsFlow(passengerRepositoryProvider.get());
  }

  /**
   * Used for the Google login field of SignInPresenter.
   */
  private ItemByNameFlow provideItemByNameFlow() {
    return new ItemByNameFlow(passengerRepositoryProvider.get());
  }

  /**
   * Only LanguageSettingPresenter uses this one.
   */
  private ItemByQueryFlow provideItemByQueryFlow() {
    return new ItemByQueryFlow(passengerRepositoryProvider.get());
  }

  /**
   * Paired with provideNameFlow for the help center.
   */
  private CodeFlow provideCodeFlow() {
    return new CodeFlow(supportRepositoryProvider.get());
  }

  /**
   * Only consumer of the favourite places repository.
   */
  private RouteFlow provideRouteFlow() {
    return new RouteFlow(favouritePlacesRepositoryProvider.get());
  }

  /**
   * Used for the email login field of SignInPresenter.
   */
  private ItemByIdFlow provideItemByIdFlow() {
    return new ItemByIdFlow(passengerRepositoryProvider.get());
  }

  /**
   * Used for the account kit login field of SignInPresenter.
   */
  private ItemByCodeFlow provideItemByCodeFlow() {
    return new ItemByCodeFlow(passengerRepositoryProvider.get());
  }

  /**
   * Java evaluates arguments left to right, so on a fresh component the maps chain is built before
   * the info chain. Neither needs preferences or the Context.
   */
  private CountryLookupTask provideCountryLookupTask() {
    return new CountryLookupTask(mapsRepositoryProvider.get(), infoRepositoryProvider.get());
  }

  /**
   * Adapts the parent component into a Provider<Context> without caching; every get() asks the
   * parent again.
   */
  private static final class ContextProvider implements Provider<Context> {
    /**
     * Held for the lifetime of the component and read on each get().
     */
    private final AppComponent appComponent;

    /**
     * No null check here; dependencies() has already rejected a null parent before this runs.
     */
    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      // The parent component method is treated as non-null. A null Context fails here with a
      // NullPointerException carrying this message, instead of failing later inside the preferences
      // provider.
      return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the constructor arguments. Only the parent component can be set from outside; there
   * is no setter for the two modules.
   */
  public static final class Builder {
    /**
     * Stays null until build fills it, so the first build always creates a new AppModule, and
     * later builds on the same Builder reuse it.
     */
    private AppModule appModule;

    private EventModule eventModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * May be called repeatedly; each call creates a separate component with its own providers, but
     * reuses the module objects stored by the first call.
     */
    public PresenterInjector build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (eventModule == null) {
        this.eventModule = new EventModule();
      }
      // Fails fast without a parent, because contextProvider would otherwise have nothing to query
      // when preferences are first needed.
      if (appComponent == null) throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      return new DaggerUserComponent(appModule, eventModule, appComponent);
    }

    /**
     * Dagger's checkNotNull throws NullPointerException on null, so a missing parent is reported
     * here and build reports only a parent that was never set.
     */
    public Builder dependencies(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
