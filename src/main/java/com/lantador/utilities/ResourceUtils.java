package com.lantador.utilities;

import android.content.Context;

public class ResourceUtils {
	public static int getDrawableResourceByName(Context ctx, String resourceName) {
		// Looks names up in the fixed package "com.lantador"; returns 0 when no drawable has that
		// name.
		return ctx.getResources().getIdentifier(resourceName, "drawable", "com.lantador");
	}
	
	public static int getResourceByName(Context ctx, String resourceName, String resourceClass) {
		return ctx.getResources().getIdentifier(resourceName, resourceClass, "com.lantador");
	}
	
	/**
	 * Drops only the last extension and turns any remaining dots into underscores, so "a.b.png"
	 * becomes "a_b".
	 */
	public static String convertFilenameToResourceName(String filename) {
		String base = filename;
		
		int lastDot = filename.lastIndexOf(".");
		if(lastDot != -1) {
			// Strip the extension
			base = filename.substring(0, filename.lastIndexOf("."));
		}
		
		return base.replace(".", "_");
	}
}
