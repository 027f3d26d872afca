// Stand-in for Google Analytics' GoogleAnalytics: the screens only use it as a field's type.
package com.google.analytics.tracking.android;

public class GoogleAnalytics {
}
