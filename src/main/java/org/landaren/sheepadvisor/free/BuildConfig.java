package org.landaren.sheepadvisor.free;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
