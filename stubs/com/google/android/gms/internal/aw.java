/*
 * Stand-in for the ad service's internal ad click listener type (the ad service is not rebuilt
 * here). Nothing calls it.
 */
package com.google.android.gms.internal;

public interface aw {
}
