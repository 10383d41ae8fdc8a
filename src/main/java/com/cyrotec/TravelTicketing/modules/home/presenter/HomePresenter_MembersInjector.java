package com.cyrotec.TravelTicketing.modules.home.presenter;

/**
 * Finishes a new presenter by making the view point back at it.
 */
public final class HomePresenter_MembersInjector{

  public static void injectMembers(HomePresenter instance) {
      instance.bindView();
  }
}
