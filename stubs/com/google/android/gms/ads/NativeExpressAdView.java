// Stand-in for Google Mobile Ads' native express view, which is not served here: only a field's type.
package com.google.android.gms.ads;

/**
 * Not a view here, unlike the real class, which is a ViewGroup.
 */
public class NativeExpressAdView {
}
