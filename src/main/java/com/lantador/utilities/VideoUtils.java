/*
 * Pulls an Android video string out of a video JSON object, reading the "content" object first and
 * falling back to "url".
 */
package com.lantador.utilities;

import org.json.JSONObject;

public class VideoUtils {
	
	public static Boolean hasAndroidVideo(JSONObject videoObject) {
		// Returns false exactly when getAndroidVideo returns ""; videoObject must be non-null.
		return !(getAndroidVideo(videoObject).equals(""));
	} 
	
	public static String getAndroidVideo(JSONObject videoObject) {
		JSONObject contentObject = videoObject.optJSONObject("content");
		if(contentObject == null) {
			// Checked only when "content" is missing or is not a JSON object.
			contentObject = videoObject.optJSONObject("url");
			if(contentObject == null) {
				return "";
			}
		}
		
		// optString returns "" when "android" is absent, so missing data always comes back as ""
		// rather than null.
		return contentObject.optString("android");
	}
}
