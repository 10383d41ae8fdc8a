/*
 * Wires the app's networking singletons and the presenters for each screen. A Builder must be
 * given an ApiServiceModule. Construction then sets up cached providers for a logging interceptor,
 * a response interceptor and a params interceptor, an OkHttpClient built from those three, and a
 * Retrofit built from the client. Each screen method returns a fresh inner component that holds
 * its module and cached providers for that screen's view and API service, the service being built
 * from the shared Retrofit provider. The inner component's inject method builds a presenter from
 * that view and service and hands it to the screen, so Retrofit is made once per outer component
 * while view and service are made once per inner component.
 */
package com.cyrotec.TravelTicketing.base.api;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.cyrotec.TravelTicketing.base.api.interceptor.ParamsInterceptor;
import com.cyrotec.TravelTicketing.base.api.interceptor.ResponseInterceptor;
import com.cyrotec.TravelTicketing.base.app.AppModule;
import com.cyrotec.TravelTicketing.modules.BootPageActivity;
import com.cyrotec.TravelTicketing.modules.BootPagePresenterInjector;
import com.cyrotec.TravelTicketing.modules.bootPage.BootApi;
import com.cyrotec.TravelTicketing.modules.bootPage.BootContract;
import com.cyrotec.TravelTicketing.modules.bootPage.di.BootApiFactory;
import com.cyrotec.TravelTicketing.modules.bootPage.di.BootComponent;
import com.cyrotec.TravelTicketing.modules.bootPage.di.BootModule;
import com.cyrotec.TravelTicketing.modules.bootPage.di.BootViewFactory;
import com.cyrotec.TravelTicketing.modules.bootPage.presenter.BootPresenterImpl;
import com.cyrotec.TravelTicketing.modules.home.api.HomeApi;
import com.cyrotec.TravelTicketing.modules.home.di.HomeComponent;
import com.cyrotec.TravelTicketing.modules.home.di.HomeModule;
import com.cyrotec.TravelTicketing.modules.home.di.HomeModule_ProvideHomeApiFactory;
import com.cyrotec.TravelTicketing.modules.home.di.HomeModule_ProvideHomeViewFactory;
import com.cyrotec.TravelTicketing.modules.home.presenter.HomeContract;
import com.cyrotec.TravelTicketing.modules.home.presenter.HomePresenter;
import com.cyrotec.TravelTicketing.modules.home.presenter.HomePresenter_Factory;
import com.cyrotec.TravelTicketing.modules.home.presenter.HomePresenter_MembersInjector;
import com.cyrotec.TravelTicketing.modules.home.view.HomeFragment;
import com.cyrotec.TravelTicketing.modules.home.view.HomeFragmentInjector;
import com.cyrotec.TravelTicketing.modules.login.di.LoginComponent;
import com.cyrotec.TravelTicketing.modules.login.di.LoginModule;
import com.cyrotec.TravelTicketing.modules.login.di.ProvideLoginApiFactory;
import com.cyrotec.TravelTicketing.modules.login.di.ProvideLoginViewFactory;
import com.cyrotec.TravelTicketing.modules.login.model.LoginPresenter;
import com.cyrotec.TravelTicketing.modules.login.LoginApi;
import com.cyrotec.TravelTicketing.modules.login.LoginContract;
import com.cyrotec.TravelTicketing.modules.login.view.LoginActivity;
import com.cyrotec.TravelTicketing.modules.login.view.LoginPresenterInjector;
import com.cyrotec.TravelTicketing.modules.main.MainActivity;
import com.cyrotec.TravelTicketing.modules.main.MainPresenterBinder;
import com.cyrotec.TravelTicketing.modules.main.api.MainApiService;
import com.cyrotec.TravelTicketing.modules.main.contract.MainContract;
import com.cyrotec.TravelTicketing.modules.main.contract.MainPresenterImpl;
import com.cyrotec.TravelTicketing.modules.main.di.MainApiFactory;
import com.cyrotec.TravelTicketing.modules.main.di.MainModule;
import com.cyrotec.TravelTicketing.modules.main.di.MainSubcomponent;
import com.cyrotec.TravelTicketing.modules.main.di.MainViewFactory;
import com.cyrotec.TravelTicketing.modules.subAccount.api.SubAccountService;
import com.cyrotec.TravelTicketing.modules.subAccount.di.AddOrEditSubAccountComponent;
import com.cyrotec.TravelTicketing.modules.subAccount.di.AddOrEditSubAccountModule;
import com.cyrotec.TravelTicketing.modules.subAccount.di.AddOrEditSubAccountModule_ProvideServiceFactory;
import com.cyrotec.TravelTicketing.modules.subAccount.di.AddOrEditSubAccountModule_ProvideViewFactory;
import com.cyrotec.TravelTicketing.modules.subAccount.di.SubAccountActivityComponent;
import com.cyrotec.TravelTicketing.modules.subAccount.di.SubAccountActivityModule;
import com.cyrotec.TravelTicketing.modules.subAccount.di.SubAccountActivityModule_ProvideServiceFactory;
import com.cyrotec.TravelTicketing.modules.subAccount.di.SubAccountActivityModule_ProvideViewFactory;
import com.cyrotec.TravelTicketing.modules.subAccount.presenter.AddOrEditContract;
import com.cyrotec.TravelTicketing.modules.subAccount.presenter.AddOrEditPresenterImpl;
import com.cyrotec.TravelTicketing.modules.subAccount.presenter.AddOrEditPresenterImpl_Factory;
import com.cyrotec.TravelTicketing.modules.subAccount.presenter.AddOrEditPresenterInjector;
import com.cyrotec.TravelTicketing.modules.subAccount.presenter.SubAccountContract;
import com.cyrotec.TravelTicketing.modules.subAccount.presenter.SubAccountPresenterImpl;
import com.cyrotec.TravelTicketing.modules.subAccount.presenter.SubAccountPresenterImpl_Factory;
import com.cyrotec.TravelTicketing.modules.subAccount.presenter.SubAccountPresenterInjector;
import com.cyrotec.TravelTicketing.modules.subAccount.view.AddOrEditSubAccountActivity;
import com.cyrotec.TravelTicketing.modules.subAccount.view.AddOrEditSubAccountActivityInjector;
import com.cyrotec.TravelTicketing.modules.subAccount.view.SubAccountActivity;
import com.cyrotec.TravelTicketing.modules.subAccount.view.SubAccountActivityInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Everything cached here lives as long as this instance, so screens wired through two different
 * instances get two different clients and Retrofit objects.
 */
public final class DaggerApiServiceComponent implements ApiServiceComponent {
  /**
   * Every provider field is wrapped in DoubleCheck, which runs its factory on the first get and
   * returns that same object on every later get, so each of these five objects exists at most once
   * per component.
   */
  private Provider<HttpLoggingInterceptor> providesHttpLoggingInterceptorProvider;

  private Provider<ResponseInterceptor> providesResponseInterceptorProvider;

  private Provider<ParamsInterceptor> providesParamsInterceptorProvider;

  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<Retrofit> providesRetrofitProvider;

  /**
   * Private so that only Builder.build can create the component, and build has already rejected a
   * missing ApiServiceModule.
   */
  private DaggerApiServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the provider fields assigned above it, so moving the
   * client line above the interceptor lines would pass it null fields.
   */
  private void initialize(final Builder builder) {
    this.providesHttpLoggingInterceptorProvider =
        DoubleCheck.provider(ApiServiceModule_ProvidesHttpLoggingInterceptorFactory.create(builder.apiServiceModule));
    this.providesResponseInterceptorProvider =
        DoubleCheck.provider(ApiServiceModule_ProvidesResponseInterceptorFactory.create(builder.apiServiceModule));
    this.providesParamsInterceptorProvider =
        DoubleCheck.provider(ApiServiceModule_ProvidesParamsInterceptorFactory.create(builder.apiServiceModule));
    // The interceptors are passed as providers rather than values, so nothing is built here; the
    // first request for the client pulls each interceptor through its cached provider.
    this.providesOkHttpClientProvider =
        DoubleCheck.provider(
            ApiServiceModule_ProvidesOkHttpClientFactory.create(
                builder.apiServiceModule,
                providesHttpLoggingInterceptorProvider,
                providesResponseInterceptorProvider,
                providesParamsInterceptorProvider));
    // Built lazily like the client: the first getRetrofit call creates the client and its three
    // interceptors too, and later calls reuse them.
    this.providesRetrofitProvider =
        DoubleCheck.provider(
            ApiServiceModule_ProvidesRetrofitFactory.create(
                builder.apiServiceModule, providesOkHttpClientProvider));
  }

  /**
   * A new inner component is returned on every call, so two calls yield separate view and service
   * instances; a null module fails with NullPointerException inside the inner initialize.
   */
  @Override
  public BootComponent bootComponet(BootModule bootModule) {
    return new BootComponetImpl(bootModule);
  }

  /**
   * Both this method and the Retrofit factory read the same cached provider, so the client
   * returned here is the one the Retrofit provider was handed.
   */
  @Override
  public OkHttpClient getOkHttpClient() {
    return providesOkHttpClientProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    return providesRetrofitProvider.get();
  }

  @Override
  public LoginComponent subLoginComponet(LoginModule loginModule) {
    return new LoginComponentImpl(loginModule);
  }

  @Override
  public MainSubcomponent subMainComponet(MainModule mainModule) {
    return new MainComponentImpl(mainModule);
  }

  @Override
  public HomeComponent homeComponet(HomeModule homeModule) {
    return new HomeComponentImpl(homeModule);
  }

  /**
   * This screen and the add-or-edit screen both use SubAccountService, but each inner component
   * caches its own instance, built from the same shared Retrofit.
   */
  @Override
  public SubAccountActivityComponent subAccountComponet(SubAccountActivityModule subAccountModule) {
    return new SubAccountComponentImpl(subAccountModule);
  }

  @Override
  public AddOrEditSubAccountComponent addOrEditSubAccountComponent(AddOrEditSubAccountModule addOrEditSubAccountModule) {
    return new AddOrEditSubAccountComponentImpl(addOrEditSubAccountModule);
  }

  /**
   * Holds the single required module until build; there is no way to supply a prebuilt client or
   * Retrofit.
   */
  public static final class Builder {
    private ApiServiceModule apiServiceModule;

    private Builder() {}

    /**
     * Fails with IllegalStateException when apiServiceModule was never called; the message is the
     * module's canonical class name followed by "must be set".
     */
    public ApiServiceComponent build() {
      if (apiServiceModule == null) {
        throw new IllegalStateException(ApiServiceModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApiServiceComponent(this);
    }

    /**
     * A null argument is rejected at once with NullPointerException, and calling this again
     * replaces the earlier module.
     */
    public Builder apiServiceModule(ApiServiceModule apiServiceModule) {
      this.apiServiceModule = Preconditions.checkNotNull(apiServiceModule);
      return this;
    }

    /**
     * The module is only null-checked and the builder is returned without storing it, so passing
     * one changes nothing in the graph.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * Wires the add-or-edit sub-account screen; view and service are cached per instance of this
   * class, while the presenter is new on each injection.
   */
  private final class AddOrEditSubAccountComponentImpl implements AddOrEditSubAccountComponent {
    private AddOrEditSubAccountModule addOrEditSubAccountPresenterModule;

    private Provider<AddOrEditContract.AddOrEditView> provideAddOrEditSubAccountContactIViewProvider;

    private Provider<SubAccountService> provideSubAccountApiServiceProvider;

    private AddOrEditSubAccountComponentImpl(AddOrEditSubAccountModule addOrEditSubAccountModule) {
      initialize(addOrEditSubAccountModule);
    }

    /**
     * The module is null-checked before any factory sees it; the service factory reads the outer
     * component's Retrofit provider, so this screen shares the app-wide Retrofit.
     */
    private void initialize(final AddOrEditSubAccountModule addOrEditSubAccountModule) {
      this.addOrEditSubAccountPresenterModule = Preconditions.checkNotNull(addOrEditSubAccountModule);
      this.provideAddOrEditSubAccountContactIViewProvider =
          DoubleCheck.provider(AddOrEditSubAccountModule_ProvideViewFactory.create(addOrEditSubAccountPresenterModule));
      this.provideSubAccountApiServiceProvider =
          DoubleCheck.provider(
              AddOrEditSubAccountModule_ProvideServiceFactory.create(
                  addOrEditSubAccountPresenterModule, providesRetrofitProvider));
    }

    /**
     * Builds a presenter from the cached view and service, then runs members injection on it;
     * calling this twice gives two presenters that share one view and one service.
     */
    private AddOrEditPresenterImpl getAddOrEditSubAccountPresenter() {
      return injectAddOrEditSubAccountPresenter(
          AddOrEditPresenterImpl_Factory.newAddOrEditPresenterImpl(
              provideAddOrEditSubAccountContactIViewProvider.get(),
              provideSubAccountApiServiceProvider.get()));
    }

    /**
     * Called from inject: the presenter is fully built and member-injected before it is handed to
     * the activity.
     */
    private AddOrEditSubAccountActivity injectAddOrEditSubAccountActivity(
        AddOrEditSubAccountActivity instance) {
      AddOrEditSubAccountActivityInjector.injectPresenter(instance, getAddOrEditSubAccountPresenter());
      return instance;
    }

    /**
     * Runs after constructor injection, so any members it sets can rely on the view and service
     * already being present.
     */
    private AddOrEditPresenterImpl injectAddOrEditSubAccountPresenter(AddOrEditPresenterImpl instance) {
      AddOrEditPresenterInjector.injectMembers(instance);
      return instance;
    }

    @Override
    public void inject(AddOrEditSubAccountActivity activity) {
      injectAddOrEditSubAccountActivity(activity);
    }
  }

  /**
   * Wires the boot page; unlike the home and sub-account components, its presenter is created with
   * a plain constructor and has no members-injection step.
   */
  private final class BootComponetImpl implements BootComponent {
    private BootModule bootPresenterModule;

    private Provider<BootContract.BootView> provideViewProvider;

    private Provider<BootApi> provideServiceProvider;

    private BootComponetImpl(BootModule bootModule) {
      initialize(bootModule);
    }

    /**
     * Each call creates a new presenter, but the view and service come from cached providers and
     * are the same for the life of this inner component.
     */
    private BootPresenterImpl getBootPresenter() {
      return new BootPresenterImpl(provideViewProvider.get(), provideServiceProvider.get());
    }

    /**
     * The field is set from the checked parameter first, so a null module throws before the view
     * or service providers are created.
     */
    private void initialize(final BootModule bootPresenterModule) {
      this.bootPresenterModule = Preconditions.checkNotNull(bootPresenterModule);
      this.provideViewProvider = DoubleCheck.provider(BootViewFactory.create(bootPresenterModule));
      this.provideServiceProvider =
          DoubleCheck.provider(
              BootApiFactory.create(
                  bootPresenterModule, DaggerApiServiceComponent.this.providesRetrofitProvider));
    }

    @Override
    public void inject(BootPageActivity activity) {
      injectBootPageActivity(activity);
    }

    /**
     * The boot page gets a fresh presenter on every inject call; the service it holds is still
     * this component's single cached one.
     */
    private BootPageActivity injectBootPageActivity(BootPageActivity instance) {
      BootPagePresenterInjector.injectPresenter(instance, getBootPresenter());
      return instance;
    }
  }

  /**
   * Wires the home fragment along the same view, service and presenter path as the sub-account
   * components, including a members-injection pass on the presenter.
   */
  private final class HomeComponentImpl implements HomeComponent {
    private HomeModule homePresenterModule;

    private Provider<HomeContract.HomeView> provideHomeContractIViewProvider;

    private Provider<HomeApi> provideHomeApiServiceProvider;

    private HomeComponentImpl(HomeModule homeModule) {
      initialize(homeModule);
    }

    /**
     * The home API factory reads the outer Retrofit provider, so requesting the home service for
     * the first time may also create the shared client and interceptors.
     */
    private void initialize(final HomeModule homePresenterModule) {
      this.homePresenterModule = Preconditions.checkNotNull(homePresenterModule);
      this.provideHomeContractIViewProvider =
          DoubleCheck.provider(HomeModule_ProvideHomeViewFactory.create(homePresenterModule));
      this.provideHomeApiServiceProvider =
          DoubleCheck.provider(
              HomeModule_ProvideHomeApiFactory.create(
                  homePresenterModule, DaggerApiServiceComponent.this.providesRetrofitProvider));
    }

    /**
     * Constructor injection through the factory comes first, then members injection, so
     * injectHomePresenter always receives a presenter that already holds its view and service.
     */
    private HomePresenter getHomePresenter() {
      return injectHomePresenter(
              HomePresenter_Factory.newInstance(provideHomeContractIViewProvider.get(), provideHomeApiServiceProvider.get()));
    }

    /**
     * Only the presenter is set on the fragment here; injecting the same fragment twice replaces
     * its presenter with a new one.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragmentInjector.injectPresenter(instance, getHomePresenter());
      return instance;
    }

    private HomePresenter injectHomePresenter(HomePresenter instance) {
      HomePresenter_MembersInjector.injectMembers(instance);
      return instance;
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }
  }

  /**
   * Wires the login activity; its presenter takes the view and login API by constructor and
   * receives no members injection.
   */
  private final class LoginComponentImpl implements LoginComponent {
    private LoginModule loginPresenterModule;

    private Provider<LoginContract.LoginView> provideViewProvider;

    private Provider<LoginApi> provideServiceProvider;

    private LoginComponentImpl(LoginModule loginModule) {
      initialize(loginModule);
    }

    private LoginPresenter getLoginPresenter() {
      return new LoginPresenter(provideViewProvider.get(), provideServiceProvider.get());
    }

    /**
     * The view is requested from the module, and the login API from the module together with the
     * shared Retrofit provider; both are cached for the life of this inner component.
     */
    private void initialize(final LoginModule loginPresenterModule) {
      this.loginPresenterModule = Preconditions.checkNotNull(loginPresenterModule);
      this.provideViewProvider = DoubleCheck.provider(ProvideLoginViewFactory.create(loginPresenterModule));
      this.provideServiceProvider =
          DoubleCheck.provider(
              ProvideLoginApiFactory.create(
                  loginPresenterModule, DaggerApiServiceComponent.this.providesRetrofitProvider));
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Binds a newly built presenter to the activity and returns the same activity for chaining.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginPresenterInjector.injectPresenter(instance, getLoginPresenter());
      return instance;
    }
  }

  /**
   * Wires the main activity through createFactory-style factories and hands the presenter over
   * with MainPresenterBinder instead of an injector class.
   */
  private final class MainComponentImpl implements MainSubcomponent {
    private MainModule mainPresenterModule;

    private Provider<MainContract.MainView> provideViewProvider;

    private Provider<MainApiService> provideServiceProvider;

    private MainComponentImpl(MainModule mainModule) {
      initialize(mainModule);
    }

    private MainPresenterImpl getMainPresenter() {
      return new MainPresenterImpl(provideViewProvider.get(), provideServiceProvider.get());
    }

    /**
     * Same null-check-then-build order as the other inner components; the service depends on the
     * outer Retrofit provider, so the main screen and the other screens use one Retrofit.
     */
    private void initialize(final MainModule mainPresenterModule) {
      this.mainPresenterModule = Preconditions.checkNotNull(mainPresenterModule);
      this.provideViewProvider = DoubleCheck.provider(MainViewFactory.createFactory(mainPresenterModule));
      this.provideServiceProvider =
          DoubleCheck.provider(
              MainApiFactory.createFactory(
                  mainPresenterModule, DaggerApiServiceComponent.this.providesRetrofitProvider));
    }

    /**
     * The activity receives a presenter built from this component's single cached view and
     * service.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainPresenterBinder.bind(instance, getMainPresenter());
      return instance;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }
  }

  /**
   * Wires the sub-account list screen; its service is a separate cached SubAccountService even
   * though the add-or-edit component provides the same type.
   */
  private final class SubAccountComponentImpl implements SubAccountActivityComponent {
    private SubAccountActivityModule subAccountPresenterModule;

    private Provider<SubAccountContract.SubAccountView> provideSubAccountContractIViewProvider;

    private Provider<SubAccountService> provideSubAccountApiServiceProvider;

    private SubAccountComponentImpl(SubAccountActivityModule subAccountModule) {
      initialize(subAccountModule);
    }

    /**
     * The service factory takes the outer Retrofit provider, not a Retrofit value, so no network
     * objects are built until the service is first requested.
     */
    private void initialize(final SubAccountActivityModule subAccountPresenterModule) {
      this.subAccountPresenterModule = Preconditions.checkNotNull(subAccountPresenterModule);
      this.provideSubAccountContractIViewProvider =
          DoubleCheck.provider(SubAccountActivityModule_ProvideViewFactory.create(subAccountPresenterModule));
      this.provideSubAccountApiServiceProvider =
          DoubleCheck.provider(
              SubAccountActivityModule_ProvideServiceFactory.create(
                  subAccountPresenterModule,
                  DaggerApiServiceComponent.this.providesRetrofitProvider));
    }

    /**
     * Builds the presenter through its factory from the cached view and service, then passes it
     * through members injection before returning it.
     */
    private SubAccountPresenterImpl getSubAccountPresenter() {
      return injectSubAccountPresenter(
          SubAccountPresenterImpl_Factory.newSubAccountPresenterImpl(provideSubAccountContractIViewProvider.get(), provideSubAccountApiServiceProvider.get()));
    }

    private SubAccountActivity injectSubAccountActivity(SubAccountActivity instance) {
      SubAccountActivityInjector.injectPresenter(instance, getSubAccountPresenter());
      return instance;
    }

    private SubAccountPresenterImpl injectSubAccountPresenter(SubAccountPresenterImpl instance) {
      SubAccountPresenterInjector.injectMembers(instance);
      return instance;
    }

    /**
     * Each call builds a new presenter and attaches it; the view and service it receives stay the
     * same for this inner component.
     */
    @Override
    public void inject(SubAccountActivity activity) {
      injectSubAccountActivity(activity);
    }
  }
}
