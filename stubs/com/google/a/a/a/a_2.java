/*
 * Stand-in for the ad service's mediation adapter, which the forwarding listeners b and c are
 * built with (the ad service is not rebuilt here). It holds nothing.
 */
package com.google.a.a.a;

public class a_2 {
}
