/*
 * Static setters, one for each @Inject field of LiveChatBar, each writing the value straight into
 * the field. The bar's init block needs them set before it reads chatFeatureDelegate.
 */
package com.galrotro.android.dayofevent.chat;

import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.support.chat.ChatFeatureDelegate;

/**
 * Sets the live chat bar's injected fields.
 */
public final class LiveChatBar_MembersInjector {
  private LiveChatBar_MembersInjector() {
  }

  public static void injectChatFeatureDelegate(LiveChatBar instance, ChatFeatureDelegate chatFeatureDelegate) {
    instance.chatFeatureDelegate = chatFeatureDelegate;
  }

  public static void injectRxSchedulerFactory(LiveChatBar instance, RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }
}
