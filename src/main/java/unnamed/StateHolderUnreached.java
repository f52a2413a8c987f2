package unnamed;

/**
 * StateHolder's app branches that nothing in the tree constructs (kind 16: the home page's two-banner answer, which needs BannerResponse, BannerView, EventListenerAdapter, BannerClickCallback, MultiCallback, ErrorLogger and HamiApi.loadBanner, none of which the first commit holds): not built, kept as they stood (fragments).
 */
final class StateHolderUnreached {
            case 16:
                ErrorLogger.logError();
                return;
            case 16: {
                final BannerResponse response = (BannerResponse) this.secondary;
                final BannerView bannerView = (BannerView) this.primary;
                try {
                    final HamiActivity activity = HamiActivity.instance;
                    final String banner1 = response.getBanner().getBanner1();
                    final EventListenerAdapter firstListener = new EventListenerAdapter(this, bannerView);
                    bannerView.getClass();
                    HamiApi.loadBanner(activity, banner1, new ImageLoadCallback(27, bannerView, firstListener, false));
                    final HamiActivity activity2 = HamiActivity.instance;
                    final String banner2 = response.getBanner().getBanner2();
                    final BannerClickCallback secondListener = new BannerClickCallback(this, bannerView);
                    HamiApi.loadBanner(activity2, banner2, new MultiCallback(29, bannerView, secondListener));
                }
                catch (Exception ex) {
                    ErrorLogger.logError();
                }
                return;
            }
}
