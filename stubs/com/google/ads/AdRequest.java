// Stand-in for the ad service's request: it carries nothing and is sent nowhere.
package com.google.ads;

/**
 * This stub has no members, unlike the ad library's AdRequest, which carries request settings.
 */
public class AdRequest {
}
