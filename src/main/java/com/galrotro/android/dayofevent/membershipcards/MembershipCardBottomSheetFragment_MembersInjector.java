/*
 * Static setter for the sheet's analytics field; the private constructor leaves only this method
 * to call.
 */
package com.galrotro.android.dayofevent.membershipcards;

/**
 * Sets the injected fields of MembershipCardBottomSheetFragment.
 */
public final class MembershipCardBottomSheetFragment_MembersInjector {
  private MembershipCardBottomSheetFragment_MembersInjector() {
  }

  public static void injectAnalytics(MembershipCardBottomSheetFragment instance, MembershipCardAnalytics analytics) {
    instance.analytics = analytics;
  }

}
