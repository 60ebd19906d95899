// Stand-in for Google Mobile Ads' initialisation listener; the project hands none in.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
}
