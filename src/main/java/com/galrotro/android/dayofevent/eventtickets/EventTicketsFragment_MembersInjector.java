/*
 * Writes each dependency straight into a field of EventTicketsFragment, with one static method per
 * field, so those fields must not be private. Each method only assigns: it makes no null check and
 * reads no other field, so the calls can run in any order. Calling one again overwrites the field.
 * The methods do not inject a transfer-sell controller.
 */
package com.galrotro.android.dayofevent.eventtickets;

import android.media.MediaPlayer;
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector;
import com.galrotro.android.dayofevent.calendar.CalendarRouter;
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier;
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences;
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsPresenter;
import com.galrotro.android.dayofevent.repository.widgets.SnapchatDiskCache;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics;
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController;
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sensor.TranslationUpdater;
import com.galrotro.android.utilities.chrome.CustomTabsController;
import io.reactivex.Scheduler;

/**
 * Sets the injected fields of EventTicketsFragment.
 */
public final class EventTicketsFragment_MembersInjector {
  /**
   * Private, so the class is used only through its static setters.
   */
  private EventTicketsFragment_MembersInjector() {
  }

  /**
   * The presenter is the object the fragment delegates its screen logic to. It is assigned here
   * like every other field, so it is unset until this call runs.
   */
  public static void injectPresenter(EventTicketsFragment instance, EventTicketsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(EventTicketsFragment instance, EventTicketsAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectTicketSaleAnalytics(EventTicketsFragment instance, TicketSaleAnalytics ticketSaleAnalytics) {
    instance.ticketSaleAnalytics = ticketSaleAnalytics;
  }

  /**
   * The field is typed RxSchedulerFactory2, a different type from the RxSchedulerFactory that the
   * transfer-sell controller receives.
   */
  public static void injectRxSchedulerFactory(EventTicketsFragment instance, RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectCalendarPreferences(EventTicketsFragment instance, CalendarPreferences calendarPreferences) {
    instance.calendarPreferences = calendarPreferences;
  }

  public static void injectCalendarRouter(EventTicketsFragment instance, CalendarRouter calendarRouter) {
    instance.calendarRouter = calendarRouter;
  }

  public static void injectCalendarSelectNotifier(EventTicketsFragment instance, CalendarSelectNotifier calendarSelectNotifier) {
    instance.calendarSelectNotifier = calendarSelectNotifier;
  }

  public static void injectCustomTabsController(EventTicketsFragment instance, CustomTabsController customTabsController) {
    instance.customTabsController = customTabsController;
  }

  public static void injectMapWidgetController(EventTicketsFragment instance, MapWidgetController mapWidgetController) {
    instance.mapWidgetController = mapWidgetController;
  }

  public static void injectLocationClient(EventTicketsFragment instance, MapWidgetLocationClient locationClient) {
    instance.locationClient = locationClient;
  }

  public static void injectAuthenticatedRedirector(EventTicketsFragment instance, AuthenticatedRedirector authenticatedRedirector) {
    instance.authenticatedRedirector = authenticatedRedirector;
  }

  /**
   * The parameter name differs from the type name TranslationUpdater; the value is stored in
   * sensorTranslationUpdater.
   */
  public static void injectSensorTranslationUpdater(EventTicketsFragment instance, TranslationUpdater sensorTranslationUpdater) {
    instance.sensorTranslationUpdater = sensorTranslationUpdater;
  }

  public static void injectDayOfEventTracking(EventTicketsFragment instance, DayOfEventTracking dayOfEventTracking) {
    instance.dayOfEventTracking = dayOfEventTracking;
  }

  /**
   * The fragment receives the MediaPlayer instance bound in the graph instead of creating its own.
   */
  public static void injectMediaPlayer(EventTicketsFragment instance, MediaPlayer mediaPlayer) {
    instance.mediaPlayer = mediaPlayer;
  }

  public static void injectScheduleBrightnessHelper(EventTicketsFragment instance, ScheduleBrightnessHelper scheduleBrightnessHelper) {
    instance.scheduleBrightnessHelper = scheduleBrightnessHelper;
  }

  /**
   * Receives the unqualified Scheduler binding, which EventTicketsFragmentModule provides as
   * Schedulers.single(), so work posted to it runs one task at a time on one shared thread.
   */
  public static void injectEpoxyTransformerScheduler(EventTicketsFragment instance, Scheduler epoxyTransformerScheduler) {
    instance.epoxyTransformerScheduler = epoxyTransformerScheduler;
  }

  /**
   * Like the other setters, this one only assigns and does not check for null.
   */
  public static void injectSnapchatDiskCache(EventTicketsFragment instance, SnapchatDiskCache snapchatDiskCache) {
    instance.snapchatDiskCache = snapchatDiskCache;
  }

}
