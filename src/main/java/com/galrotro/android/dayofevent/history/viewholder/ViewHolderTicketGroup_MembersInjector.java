package com.galrotro.android.dayofevent.history.viewholder;

import com.galrotro.android.image.core.SgImageLoader;

/**
 * Sets the ticket group view holder's injected field.
 */
public final class ViewHolderTicketGroup_MembersInjector {
  private ViewHolderTicketGroup_MembersInjector() {
  }

  public static void injectPicasso(ViewHolderTicketGroup instance, SgImageLoader picasso) {
    instance.picasso = picasso;
  }
}
