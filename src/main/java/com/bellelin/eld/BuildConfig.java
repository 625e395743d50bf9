package com.bellelin.eld;

public final class BuildConfig {
	public static final boolean DEBUG = false;
	public static final String APPLICATION_ID = "com.fleettrack.eld";
	public static final String BUILD_TYPE = "release";
	public static final String FLAVOR = "fleettrackProduction";
	public static final int VERSION_CODE = 4;
	public static final String VERSION_NAME = "1.2.0-fleettrack";
	public static final String BASE_URL = "https://eld-server.example";
	public static final String BUILD_TIME = "1673439754664";
	public static final String CustomerTier = "NotApplicable";
	public static final String DEBUG_BUILD_VERSION = "1579";
	public static final String FLAVOR_app = "fleettrack";
	public static final String FLAVOR_server = "production";
}
