/*
 * Stand-in for the crash reporting service's kit (the service is not rebuilt here). It does
 * nothing.
 */
package com.crashlytics.android;

public class Crashlytics {
}
