package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.EncodeStrategy;
import com.galvonex.hamivideo.AppApi;
import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideoframework.exception.ResponseException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import hami.androidtv.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.logging.Level;

/**
 * One object serves many callback interfaces. Only create, onSuccess, onFailure and apply branch
 * on taskType; the other methods behave the same for every type.
 */
public final class TaskDispatcher2 implements FileDataHandler, ViewModelFactory,
        RequestManagerBuilder, ResourceDataEncoder, ResultCallback4, PreferenceSummary, PoolFactory, Logger2,
        ChunkIterator, CompletionListener, KeyUpdater {
    public final int taskType;

    public TaskDispatcher2(int taskType) {
        this.taskType = taskType;
    }

    /**
     * Hints are re-enabled only when the stored "my_frontpage" value is exactly "-98". The current
     * page is reloaded on every call. Every exit from the TV-event lookup ends here, so the front
     * page still loads when no event applies.
     */
    public static void resetFrontpageState() {
        if (Analytics.getString(HamiActivity.instance, "my_frontpage", "").equals("-98")) {
            ChannelNavigator.hintsEnabled = true;
        }
        HamiActivity.loadCurrentPage();
    }

    private final void ignoreFirst(Object ignored) {}

    private final void ignoreSecond(Object ignored) {}

    @Override
    public BaseViewModel create(Class modelClass) {
        switch (this.taskType) {
            case 6:
                return new androidx.fragment.app.r(true);
            default:
                return new DefaultViewModel();
        }
    }

    @Override
    public void onSuccess(Object ignored) {
        int currentTask = this.taskType;
        if (currentTask == 11) {
            // The argument must be non-null here, or equals throws. "show" turns hints off, and
            // any other value sets isLoading instead; loading continues in both cases.
            if (ignored.equals("show")) {
                ChannelNavigator.hintsEnabled = false;
            } else {
                HamiActivity.isLoading = true;
            }
            HamiActivity.continueLoad();
        } else if (currentTask != 10) {
            try {
                // Each row is cast to LinearLayout. Any exception, from that cast or from any
                // later step, is caught outside the loop, so the rows after the failing one are
                // left unrefreshed.
                for (int i = 0; i < HamiActivity.instance.pageState.groupLayouts.size(); i++) {
                    View view = ((LinearLayout) HamiActivity.instance.pageState.groupLayouts.get(i)).findViewById(R.id.recyclerView1);

                    if (view instanceof RecyclerView) {
                        RecyclerView recyclerView = (RecyclerView) view;
                        CardAdapter3 cardAdapter3 = (CardAdapter3) recyclerView.getAdapter();

                        String cardType = cardAdapter3.cardType;

                        // Adapters of card type "-1" are left untouched.
                        if (cardType.equals("-1")) {
                            continue;
                        }

                        // Type "14" reloads its list from the server instead of refreshing
                        // locally.
                        if (cardType.equals("14")) {
                            AppApi.loadContentList(HamiActivity.instance, null, cardAdapter3);
                        } else {
                            if (recyclerView.hasFocus()) {
                                // A focused row rebinds only its focused item, while an unfocused
                                // row refreshes fully. The position is the remainder modulo 1000,
                                // so 2005 gives item 5.
                                int p = cardAdapter3.lastFocusedId % 1000;
                                cardAdapter3.itemNotifier.notifyRangeChanged(p, 1);
                            } else {
                                cardAdapter3.refresh();
                            }
                        }
                    } else if (view instanceof ConstraintLayout) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;

                        ConstraintLayout constraintLayout2 =
                                (ConstraintLayout) constraintLayout.findViewById(R.id.card_type_1903_first_area_top_area);
                        // Only a top area tagged with a ContentBean of thatType "1903" gets its
                        // badges updated. Any other tag leaves the row as it is.
                        if (constraintLayout2 != null) {
                            Object itemObject = constraintLayout2.getTag();
                            ContentBean contentBean = (ContentBean)itemObject;
                            if (contentBean != null && contentBean.thatType != null && contentBean.thatType.equals("1903")) {
                                ImageView maskImageView2 = (ImageView) constraintLayout2.findViewById(R.id.parentalLockMaskImageView0);
                                CardAdapter3.setOwnedBadgeForItem(contentBean, maskImageView2);

                                // The ten second-area items (item_01 to item_10, paired with masks
                                // 1 to 10) are assumed to exist. A missing view throws, and the
                                // outer catch then ends the loop.
                                ConstraintLayout constraintLayout3 =
                                        (ConstraintLayout) constraintLayout.findViewById(R.id.card_type_1903_second_area_item_01);

                                Object itemObject1 = constraintLayout3.getTag();
                                ContentBean contentBean1 = (ContentBean)itemObject1;

                                ImageView maskImageView3 = (ImageView) constraintLayout3.findViewById(R.id.parentalLockMaskImageView1);
                                CardAdapter3.setOwnedBadgeForItem(contentBean1, maskImageView3);

                                constraintLayout3 =
                                        (ConstraintLayout) constraintLayout.findViewById(R.id.card_type_1903_second_area_item_02);

                                itemObject1 = constraintLayout3.getTag();
                                contentBean1 = (ContentBean)itemObject1;

                                ImageView maskImageView4 = (ImageView) constraintLayout3.findViewById(R.id.parentalLockMaskImageView2);
                                CardAdapter3.setOwnedBadgeForItem(contentBean1, maskImageView4);

                                ConstraintLayout constraintLayout4 =
                                        (ConstraintLayout) constraintLayout.findViewById(R.id.card_type_1903_second_area_item_03);

                                Object itemObject2 = constraintLayout4.getTag();
                                ContentBean contentBean2 = (ContentBean)itemObject2;
                                ImageView maskImageView5 = (ImageView) constraintLayout4.findViewById(R.id.parentalLockMaskImageView3);

                                CardAdapter3.setOwnedBadgeForItem(contentBean2, maskImageView5);

                                constraintLayout4 =
                                        (ConstraintLayout) constraintLayout.findViewById(R.id.card_type_1903_second_area_item_04);

                                itemObject2 = constraintLayout4.getTag();
                                contentBean2 = (ContentBean)itemObject2;

                                ImageView maskImageView6 = (ImageView) constraintLayout4.findViewById(R.id.parentalLockMaskImageView4);
                                CardAdapter3.setOwnedBadgeForItem(contentBean2, maskImageView6);

                                constraintLayout4 =
                                        (ConstraintLayout) constraintLayout.findViewById(R.id.card_type_1903_second_area_item_05);

                                itemObject2 = constraintLayout4.getTag();
                                contentBean2 = (ContentBean)itemObject2;

                                ImageView maskImageView7 = (ImageView) constraintLayout4.findViewById(R.id.parentalLockMaskImageView5);
                                CardAdapter3.setOwnedBadgeForItem(contentBean2, maskImageView7);

                                constraintLayout4 =
                                        (ConstraintLayout) constraintLayout.findViewById(R.id.card_type_1903_second_area_item_06);

                                itemObject2 = constraintLayout4.getTag();
                                contentBean2 = (ContentBean)itemObject2;

                                ImageView maskImageView8 = (ImageView) constraintLayout4.findViewById(R.id.parentalLockMaskImageView6);
                                CardAdapter3.setOwnedBadgeForItem(contentBean2, maskImageView8);

                                constraintLayout4 =
                                        (ConstraintLayout) constraintLayout.findViewById(R.id.card_type_1903_second_area_item_07);

                                itemObject2 = constraintLayout4.getTag();
                                contentBean2 = (ContentBean)itemObject2;

                                ImageView maskImageView9 = (ImageView) constraintLayout4.findViewById(R.id.parentalLockMaskImageView7);
                                CardAdapter3.setOwnedBadgeForItem(contentBean2, maskImageView9);

                                constraintLayout4 =
                                        (ConstraintLayout) constraintLayout.findViewById(R.id.card_type_1903_second_area_item_08);

                                itemObject2 = constraintLayout4.getTag();
                                contentBean2 = (ContentBean)itemObject2;

                                ImageView maskImageView10 = (ImageView) constraintLayout4.findViewById(R.id.parentalLockMaskImageView8);
                                CardAdapter3.setOwnedBadgeForItem(contentBean2, maskImageView10);

                                constraintLayout4 =
                                        (ConstraintLayout) constraintLayout.findViewById(R.id.card_type_1903_second_area_item_09);

                                itemObject2 = constraintLayout4.getTag();
                                contentBean2 = (ContentBean) itemObject2;

                                ImageView maskImageView11 = (ImageView) constraintLayout4.findViewById(R.id.parentalLockMaskImageView9);
                                CardAdapter3.setOwnedBadgeForItem(contentBean2, maskImageView11);

                                constraintLayout4 =
                                        (ConstraintLayout) constraintLayout.findViewById(R.id.card_type_1903_second_area_item_10);

                                itemObject2 = constraintLayout4.getTag();
                                contentBean2 = (ContentBean) itemObject2;

                                ImageView maskImageView12 = (ImageView) constraintLayout4.findViewById(R.id.parentalLockMaskImageView10);
                                CardAdapter3.setOwnedBadgeForItem(contentBean2, maskImageView12);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                ApiState apiState = AppApi.apiState;
            }
        } else {
            try {
                // Once a launcher has run, the event lookup is skipped and the front page loads
                // straight away.
                if (SonyTvHamiLauncher.launched) {
                    resetFrontpageState();
                } else {
                    // The argument must be a TvEventResponse. A failed cast or a null list falls
                    // to the catch below, which loads the front page.
                    TvEventResponse response = (TvEventResponse) ignored;
                    TvEventEntry matched = null;
                    SonyTvHamiLauncher launcher = null;
                    // Find the first TV event entry that matches this device
                    if (Build.BRAND.equalsIgnoreCase("SONY")) {
                        Iterator<TvEventEntry> it = response.getTvEventInfo().getSonyTVEventInfo().iterator();
                        while (it.hasNext()) {
                            TvEventEntry candidate = it.next();
                            if (candidate.getDevice().contains(Build.DEVICE)) {
                                String eventGroupNo = candidate.getEventGroupNo();
                                // An empty group number counts as no event for this device.
                                if (eventGroupNo.isEmpty()) {
                                    resetFrontpageState();
                                    return;
                                }
                                // The launcher is created before the flag check. A stored true
                                // flag for this group number in "sony_tv_project" skips the event.
                                launcher = SonyTvHamiLauncher.newLauncher();
                                launcher.eventGroupNo = eventGroupNo;
                                if (HamiActivity.instance.getSharedPreferences("sony_tv_project", 0).getBoolean(eventGroupNo, false)) {
                                    resetFrontpageState();
                                    return;
                                }
                                matched = candidate;
                                break;
                            }
                        }
                    } else {
                        Iterator<TvEventEntry> it2 = response.getTvEventInfo().getAllTVEventInfo().iterator();
                        while (it2.hasNext()) {
                            TvEventEntry candidate = it2.next();
                            // Reaching an entry of this brand while running on device R3 or R4
                            // ends the search with no match, even if later entries would have
                            // matched.
                            if (candidate.getBrand().equalsIgnoreCase("PANASONIC") && (Build.DEVICE.equals("R3") || Build.DEVICE.equals("R4"))) {
                                break;
                            }
                            // The first brand is matched on Build.MODEL. Every other entry must
                            // equal Build.BRAND, ignoring case, and must list Build.DEVICE.
                            if ((candidate.getBrand().equalsIgnoreCase("Amazon") && candidate.getDevice().contains(Build.MODEL)) || (candidate.getBrand().equalsIgnoreCase(Build.BRAND) && candidate.getDevice().contains(Build.DEVICE))) {
                                String eventGroupNo2 = candidate.getEventGroupNo();
                                if (eventGroupNo2.isEmpty()) {
                                    resetFrontpageState();
                                    return;
                                }
                                launcher = SonyTvHamiLauncher.newLauncher();
                                launcher.eventGroupNo = eventGroupNo2;
                                if (HamiActivity.instance.getSharedPreferences("sony_tv_project", 0).getBoolean(eventGroupNo2, false)) {
                                    resetFrontpageState();
                                    return;
                                }
                                matched = candidate;
                                break;
                            }
                        }
                    }
                    if (matched == null) {
                        resetFrontpageState();
                        return;
                    }
                    // The popup gets the matched entry and its launcher only after the system time
                    // has been synced.
                    AppApi.syncSystemTime(HamiActivity.instance, new PopupHolder(this, matched, launcher));
                }
            } catch (Exception e2) {
                // Any failure during the lookup still loads the front page.
                resetFrontpageState();
            }
        }
    }

    @Override
    public void log(Level level, String msg) {
        // Writes to standard output as "[LEVEL] message" rather than to the Android log.
        System.out.println("[" + level + "] " + msg);
    }

    @Override
    public void logThrown(Level level, String msg, Throwable thrown) {
        System.out.println("[" + level + "] " + msg);
        // The stack trace goes to the same stream, straight after the message.
        thrown.printStackTrace(System.out);
    }

    @Override
    public ImageRequestManager build(Glide glide, LifecycleSource lifecycle, RequestTreeNode treeNode, Context context) {
        return new ImageRequests(glide, lifecycle, treeNode, context);
    }
    private static final String GIF_ENCODER_TAG = "GifEncoder";
    @Override
    public boolean encode(Object dataToEncode, File file, OptionsKey options) {
        GifImageDrawable gifDrawable = (GifImageDrawable) ((ResourceHolder) dataToEncode).get();
        try {
            BufferUtils.toFile(gifDrawable.state.frameLoader.decoder.rawData.asReadOnlyBuffer(), file);
        } catch (IOException e) {
            if (Log.isLoggable(GIF_ENCODER_TAG, Log.WARN)) {
                Log.w(GIF_ENCODER_TAG, "Failed to encode GIF drawable data", e);
            }
            return false;
        }

        return true;
    }

    @Override
    public EncodeStrategy getEncodeStrategy(OptionsKey options) {
        return EncodeStrategy.SOURCE;
    }

    @Override
    public CharSequence provideSummary(Preference p) {
        ListPreference ep = (ListPreference) p;
        CharSequence entry;
        entry = null;
        return TextUtils.isEmpty(entry) ? ep.h.getString(androidx.preference.R.string.not_set) : entry;
    }

    @Override
    public void onFailure(Object ignored) {
        int currentTask = this.taskType;
        if (currentTask == 11) {
            HamiActivity.isLoading = true;
            HamiActivity.continueLoad();
        } else if (currentTask != 10) {
        } else {
            resetFrontpageState();
        }
    }

    @Override
    public void onComplete(Task2 task) {
        try {
            if (task.isSuccessful()) {
                AnalyticsHelper app = AnalyticsHelper.getInstance();
                app.checkNotDeleted();
                CrashReporter crashReporter = (CrashReporter) app.componentRuntime.get(CrashReporter.class);
                if (crashReporter == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashReporter.setUserId((String) task.getResult());
            }
        } catch (Exception e) {
            ApiState apiState = AppApi.apiState;
        }
    }

    @Override
    public Class getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        // The file is opened read-only. close expects the same ParcelFileDescriptor that this
        // returns.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public void close(Object data) throws IOException {
        ((ParcelFileDescriptor) data).close();
    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {}

    @Override
    public Object newInstance() {
        return new PooledEntry();
    }

    @Override
    public long chunkStartTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public long chunkEndTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public boolean next() {
        return false;
    }

    public static TaskDispatcher2 instance;
}
