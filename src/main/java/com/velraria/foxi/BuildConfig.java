package com.velraria.foxi;

public final class BuildConfig {
	public final static boolean DEBUG = Boolean.parseBoolean("true");
}
