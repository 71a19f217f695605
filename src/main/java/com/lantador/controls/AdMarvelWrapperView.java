/*
 * Ad view that reads its site id from XML attributes and requests an ad as soon as it is built,
 * using a partner key from app config.
 */
package com.lantador.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.admarvel.android.ads.AdMarvelView;
import com.lantador.R;
import com.lantador.utilities.AppConfig;

import java.util.HashMap;
import java.util.Map;

public class AdMarvelWrapperView extends AdMarvelView {
	
	/**
	 * Loaded once, by the first instance built, and shared by every later one.
	 */
	private static String sPartnerId;
	
	public AdMarvelWrapperView(Context context, AttributeSet attrs) throws Exception {
		super(context, attrs);
		
		if (sPartnerId == null) {
            sPartnerId = AppConfig.getString(context, "api.key.admarvel");
		}
		
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.com_admarvel_ads);
		String siteId = ta.getString(0);
		ta.recycle();
		
		setSiteId(siteId);
	}

	public final void setSiteId(String siteId) {
		// A null site id leaves the view with no ad request.
		if (siteId != null) {
			Map<String, String> targetParams = new HashMap<String, String>();
			requestNewAd(targetParams, sPartnerId, siteId);
		}
	}
	
}
