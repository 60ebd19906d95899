/*
 * Holds the static ad settings read by the ad classes: the orientation flag that
 * ADBannerView.getAdSize uses to choose landscape or portrait sizing, plus AdMob unit IDs and
 * Chartboost credentials. The fields are mutable, so any change must happen before the ad objects
 * read them.
 */
package com.zenbevio.androidplugin;

//这里是配置文件，需要配置
public class ADConfig {

    public static boolean isHorizontalScreen = false;//是否横屏游戏

    public static String ad_admob_interstitialID = "YOUR_ADMOB_INTERSTITIAL_ID";//google插屏广告id
    public static String ad_admob_rewardVideoID = "YOUR_ADMOB_REWARDED_VIDEO_ID";//google激励视频广告id
    public static String ad_admob_bannerID = "YOUR_ADMOB_BANNER_ID";//google横幅广告id
    public static String ad_admob_openID = "";//开屏广告id
    public static String ad_admob_nativeAd = "YOUR_ADMOB_NATIVE_ID";//信息流广告id


    public static String ad_cb_appId = "YOUR_CHARTBOOST_APP_ID";//chartboost广告appid
    public static String ad_cb_appSign = "YOUR_CHARTBOOST_APP_SIGNATURE";//chartboost广告签名
}
