package com.lantador;

/**
 * Contains constants for the project.
 *
 */
public class Constants {
	/**
	 * Passed to DEConfig by BaseActivity.getConfigUrl(), which subclasses may override.
	 */
	public final static String configUrl = "https://mobile.cdn.league.example/iphone/config/v5/prod/config.json";
}
