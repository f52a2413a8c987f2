package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.atv_ads_framework.zzbi;

public abstract class AdsSignalsContract {

    public static final Uri ADS_SIGNALS_URI_LAUNCHER;

    public static final Uri ADS_SIGNALS_URI_RECOMMENDATIONS;

    static {
        // The base has a scheme and a path but no authority. Each constant starts from a copy made
        // with buildUpon, so setting one authority leaves the base and the other constant
        // unchanged.
        Uri signalsUri = new Uri.Builder().scheme("content").appendPath("signals").build();
        ADS_SIGNALS_URI_LAUNCHER =
                signalsUri
                        .buildUpon()
                        .authority("com.google.android.apps.tv.launcherx.ads.signals.AdsSignalsContentProvider")
                        .build();
        ADS_SIGNALS_URI_RECOMMENDATIONS =
                signalsUri
                        .buildUpon()
                        .authority("com.google.android.tvrecommendations.ads.signals.AdsSignalsContentProvider")
                        .build();
        zzbi.o(2, "atv_atcrc", "atv_atcrc_tva");
    }
}
