package unnamed;

import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.media3.common.ParserException;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.VodPlayerListener;
import com.galvonex.hamivideo.fragment.UserProfileBaseActivity;
import com.galvonex.hamivideo.sony_tv_project.SonyTvProjectTermsOfServiceFragment;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.play_billing.zzen;

import hami.androidtv.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.chromium.net.impl.zzeo;
import org.chromium.net.internal.zzy;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * One object serves many callback interfaces. The constructor fixes kind, and kind decides which
 * behaviour runs and what type target must hold. A method reached with a different target type
 * fails with ClassCastException.
 */
public final class TaskDispatcher3 implements ContentInfo2,Action, DialogCallback, PlaybackCallback, InstanceProvider, CacheKeyUpdater, SourceListener, ActionListener, ProgressCallback, FailureCallback, CompletionCallback, Loadable, TaskContinuation {
    public final int kind;
    public Object target;
    /**
     * Kind 14 gets the 4-byte buffer that updateDigest needs. Kind 15 leaves target null. Every
     * other kind gets the XmlPullParserFactory that parse needs.
     */
    public TaskDispatcher3(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
                // Four bytes hold exactly one int, so each putInt in updateDigest fills the whole
                // buffer.
                this.target = ByteBuffer.allocate(4);
                return;
            case 15:
                return;
            default:
                try {
                    this.target = XmlPullParserFactory.newInstance();
                    return;
                } catch (XmlPullParserException e) {
                    // A factory that cannot be created is rethrown unchecked, so no kind ends up
                    // with a null factory.
                    ThrowHelper.throwRuntime("Couldn't create XmlPullParserFactory instance", e);
                    throw null;
                }
        }
    }
    @Override
    public void onMessage(Object message) {
        // Target must be a ProfileEditor. Only the message text comes from the caller; the other
        // request fields come from the editor.
        ProfileEditor profileEditor = (ProfileEditor) this.target;
        profileEditor.submit(ProfileRequest.newInstance(profileEditor.nickname, UserProfileBaseActivity.defaultTag, profileEditor.ratingCode, message.toString()));
    }
    @Override
    public void handleResult(Object result) {
        switch (this.kind) {
            case 0:
                // The result is stored on the activity before the runnable is posted, so the
                // UI-thread code reads the new value.
                PlayerActivityCh playerActivityCh = (PlayerActivityCh) ((MultiTypeHandler2) this.target).target;
                playerActivityCh.pendingMessage = result.toString();
                playerActivityCh.runOnUiThread(new PlayerUiRunnable(this, 0));
                return;
            case 2:
                VodPlayerListener vodPlayerListener = (VodPlayerListener) this.target;
                PlayerActivityVod playerActivityVod = vodPlayerListener.activity;
                try {
                    final Dialog dialog = new Dialog(playerActivityVod, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                    dialog.setContentView(R.layout.dialog_complete_vod);
                    final ImageView imageView = (ImageView) dialog.findViewById(R.id.complete_vod_imageView1);
                    final ImageView imageView2 = (ImageView) dialog.findViewById(R.id.complete_vod_imageView2);
                    final ImageView imageView3 = (ImageView) dialog.findViewById(R.id.complete_vod_imageView3);
                    final View viewFindViewById = dialog.findViewById(R.id.complete_vod_frameLayout1);
                    final View viewFindViewById2 = dialog.findViewById(R.id.complete_vod_frameLayout2);
                    final View viewFindViewById3 = dialog.findViewById(R.id.complete_vod_frameLayout3);
                    final ImageView imageView4 = (ImageView) dialog.findViewById(R.id.close_imageView);
                    imageView4.setOnFocusChangeListener(new FocusChangeHandler(imageView4, 23));
                    imageView4.setOnClickListener(new ClickHandler(6, this, dialog, false));
                    dialog.setOnShowListener(new DialogShowListener(this, 1));
                    dialog.setOnKeyListener(new DialogKeyListener(dialog, 1));
                    final VodCompletionInfo completionInfo = (VodCompletionInfo) result;
                    // Only emptiness is checked, yet indexes 0 to 2 are read. With one or two
                    // items, get(1) or get(2) throws, and the catch below leaves the player.
                    if (!completionInfo.getRecommendVod().isEmpty()) {
                        String imageUrl = ApiRequests.getImageUrl(((VodItem) completionInfo.getRecommendVod().get(0)).getImageId());
                        ((ImageRequest) ((ImageRequest) com.bumptech.glide.a.c(playerActivityVod).c(playerActivityVod).p(imageUrl).w(AppUtils.startTime)).q(R.drawable.default_cover)).I(imageView);
                        String imageUrl2 = ApiRequests.getImageUrl(((VodItem) completionInfo.getRecommendVod().get(1)).getImageId());
                        ((ImageRequest) ((ImageRequest) com.bumptech.glide.a.c(playerActivityVod).c(playerActivityVod).p(imageUrl2).w(AppUtils.startTime)).q(R.drawable.default_cover)).I(imageView2);
                        String imageUrl3 = ApiRequests.getImageUrl(((VodItem) completionInfo.getRecommendVod().get(2)).getImageId());
                        ((ImageRequest) ((ImageRequest) com.bumptech.glide.a.c(playerActivityVod).c(playerActivityVod).p(imageUrl3).w(AppUtils.startTime)).q(R.drawable.default_cover)).I(imageView3);
                        viewFindViewById.setOnClickListener(new RecommendVodClickListener(this, completionInfo, dialog, 0));
                        viewFindViewById2.setOnClickListener(new RecommendVodClickListener(this, completionInfo, dialog, 1));
                        viewFindViewById3.setOnClickListener(new RecommendVodClickListener(this, completionInfo, dialog, 2));
                        dialog.show();
                        return;
                    }
                    // With no recommendations there is no dialog, and the player is closed.
                    playerActivityVod.onBackPressed();
                    return;
                } catch (Exception e) {
                    // Any failure while building the dialog or loading images also closes the
                    // player instead of leaving it on screen.
                    playerActivityVod.onBackPressed();
                    return;
                }
            // 4 is INVISIBLE and 0 is VISIBLE. loadCompleted is set on success and on error alike.
            case 8:
                ((SonyTvProjectTermsOfServiceFragment) this.target).loadingProgressBar.setVisibility(4);
                ((SonyTvProjectTermsOfServiceFragment) this.target).successDialog.setVisibility(0);
                ((SonyTvProjectTermsOfServiceFragment) this.target).presenter.loadCompleted = true;
                return;
            // The dialog is dismissed before the profile screen starts. The startFragment extra
            // picks the fragment that opens first.
            default:
                ProfileDialog profileDialog = (ProfileDialog) this.target;
                profileDialog.dismiss();
                Intent intent = new Intent(profileDialog.getContext(), UserProfileBaseActivity.class);
                intent.putExtra("startFragment", "UserProfileSelectionFragment");
                profileDialog.getContext().startActivity(intent);
                return;
        }
    }
    @Override
    public void close() {
        // Kind 1 finishes the channel player. Every other kind treats target as the VOD player and
        // goes back.
        switch (this.kind) {
            case 1:
                ((PlayerActivityCh) this.target).finish();
                return;
            default:
                ((PlayerActivityVod) this.target).onBackPressed();
                return;
        }
    }
    @Override
    public void onStart() {
    }
    @Override
    public void onStop() {
    }
    @Override
    public void onComplete(long value) {
    }
    @Override
    public void onStatus(int event, String str, int status, int code) {
        // Only event 4 with status 0 stops playback; all other status reports are ignored.
        if (event == 4 && status == 0) {
            ((VideoCardHolder) this.target).stopPlayback();
        }
    }
    @Override
    public void onDismiss() {
        ((VideoView) this.target).setVisibility(4);
        HamiApi.playbackStarted = false;
        if (HamiApi.player.p()) {
            HamiApi.player.E();
        }
    }
    @Override
    public void updateDigest(byte[] bytes, Object obj, MessageDigest messageDigest) {
        Integer num = (Integer) obj;
        // A null value adds nothing to the digest, not even the key bytes.
        if (num == null) {
            return;
        }
        // Key bytes go first, then the int in the buffer's default big-endian order. For example,
        // 1 adds 00 00 00 01.
        messageDigest.update(bytes);
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // One buffer is shared by all calls, hence the lock. Resetting position to 0 lets putInt
        // overwrite; without it a second call would overflow the 4 bytes.
        synchronized (byteBuffer) {
            byteBuffer.position(0);
            byteBuffer.putInt(num.intValue());
            messageDigest.update(((ByteBuffer) this.target).array());
        }
    }
    @Override
    public void download() throws IOException {
        switch (this.kind) {
            case 18:
                OutputChannelHolder outputChannelHolder = (OutputChannelHolder) this.target;
                // The output channel is opened only on the first call; later calls reuse it.
                if (outputChannelHolder.outputChannel == null) {
                    HttpConnection httpConnection = outputChannelHolder.connection;
                    // Stage is set on both sides of connect, so a failure inside connect leaves it
                    // at 10.
                    httpConnection.stage = 10;
                    URLConnection uRLConnection = outputChannelHolder.urlConnection;
                    uRLConnection.setDoOutput(true);
                    uRLConnection.connect();
                    httpConnection.stage = 12;
                    outputChannelHolder.outputStream = uRLConnection.getOutputStream();
                    outputChannelHolder.outputChannel = Channels.newChannel(outputChannelHolder.outputStream);
                }
                // State is reset before the next provider read is scheduled.
                outputChannelHolder.state.set(0);
                outputChannelHolder.runTask(new ProviderReadTask(outputChannelHolder, 0), "readFromProvider");
                return;
            default:
                HttpConnection httpConnection2 = (HttpConnection) this.target;
                // Once state is 8, nothing is opened.
                if (httpConnection2.state.get() != 8) {
                    URL url = new URL(httpConnection2.currentUrl);
                    HttpURLConnection httpURLConnection = httpConnection2.urlConnection;
                    // Any earlier connection on this request is closed and dropped before a new
                    // one is opened for currentUrl.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                        httpConnection2.urlConnection = null;
                    }
                    long networkHandle = httpConnection2.networkHandle;
                    // -1 means the request is not bound to a network, and the default one is used.
                    // A bound network that is no longer listed fails the request rather than
                    // switching networks.
                    if (networkHandle != -1) {
                        Network networkCurrent = null;
                        for (Network network : ((ConnectivityManager) httpConnection2.engine.context.getSystemService("connectivity")).getAllNetworks()) {
                            if (network.getNetworkHandle() == networkHandle) {
                                networkCurrent = network;
                                break;
                            }
                        }
                        if (networkCurrent == null) {
                            throw new zzeo("Network bound to request not found", 9, -4);
                        }
                        httpConnection2.urlConnection = (HttpURLConnection) networkCurrent.openConnection(url);
                    } else {
                        httpConnection2.urlConnection = (HttpURLConnection) url.openConnection();
                    }
                    // Redirects come back as responses instead of being followed inside
                    // HttpURLConnection.
                    httpConnection2.urlConnection.setInstanceFollowRedirects(false);
                    Map headers = httpConnection2.headers;
                    // A caller-supplied User-Agent wins. The default is added to the shared
                    // headers map only when none is present.
                    if (!headers.containsKey("User-Agent")) {
                        headers.put("User-Agent", httpConnection2.userAgent);
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                        httpConnection2.urlConnection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                    }
                    httpConnection2.urlConnection.setRequestMethod(httpConnection2.method);
                    UploadSource uploadSource = httpConnection2.uploadProvider;
                    // With an upload body, connecting is handed to the output holder. The flag is
                    // true only when the URL chain holds a single URL.
                    if (uploadSource != null) {
                        Executor executor = httpConnection2.uploadExecutor;
                        RequestListener requestListener = httpConnection2.callback;
                        boolean z = httpConnection2.urlChain.size() == 1;
                        OutputChannelHolder outputChannelHolder2 = new OutputChannelHolder(httpConnection2, executor, requestListener, httpConnection2.urlConnection, uploadSource);
                        httpConnection2.outputHolder = outputChannelHolder2;
                        outputChannelHolder2.runTask(new SharedHandler(9, outputChannelHolder2, z), "start");
                        return;
                    }
                    // Without a body, the code connects here and then posts header delivery.
                    httpConnection2.stage = 10;
                    httpConnection2.urlConnection.connect();
                    httpConnection2.stage = 13;
                    DispatchHolder dispatchHolder = new DispatchHolder(httpConnection2, 19);
                    httpConnection2.postTask(new HeaderDispatchTask(httpConnection2, dispatchHolder, 0), "fireGetHeaders");
                    return;
                }
                return;
        }
    }
    @Override
    public void onConnectionFailed(ConnectionResultInfo connectionResult) {
        ((ConnectionFailedListener) this.target).onConnectionFailed(connectionResult);
    }
    @Override
    public void onSourceFinished(SourceEvent sourceEvent) {
        ((Handler) this.target).post(new TaskRunnable2(5));
    }
    @Override
    public Object then(Task2 task2) {
        TaskDispatcher taskDispatcher = (TaskDispatcher) this.target;
        // Successful and cancelled tasks pass through unchanged.
        if (task2.isSuccessful() || ((TaskCompletionSource) task2).canceled) {
            return task2;
        }
        Exception exception = task2.getException();
        if (exception instanceof ApiException) {
            int statusCode = ((ApiException) exception).h.h;
            // These status codes retry through the client's executor, and the task from that
            // callback is returned instead.
            if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                com.google.android.gms.internal.appset.b appSetClient = (com.google.android.gms.internal.appset.b) taskDispatcher.owner;
                SignalCallback callback = new SignalCallback();
                appSetClient.b.execute(new com.google.android.gms.internal.appset.a(appSetClient, callback));
                return callback.task;
            }
            // Status codes 43000 and 15 are replaced with readable failures. Every other code
            // returns the original failed task.
            if (statusCode == 43000) {
                return ClockSource.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
            }
            if (statusCode == 15) {
                return ClockSource.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
            }
            return task2;
        }
        return task2;
    }
    public MeasurementLogger createSession() {
        MeasurementLogger logger = MeasurementRuntime.getInstance((Service) this.target, null, null).logger;
        // The logger is checked for initialization before any caller can use it.
        MeasurementRuntime.checkInitialized(logger);
        return logger;
    }
    public void writeMessage(int fieldNumber, Object obj, MessageSchema messageSchema) throws zzen {
        com.google.android.gms.internal.play_billing.h message = (com.google.android.gms.internal.play_billing.h) obj;
        com.google.android.gms.internal.play_billing.i output = (com.google.android.gms.internal.play_billing.i) this.target;
        // Group encoding: a start tag (wire type 3) and an end tag (wire type 4) with the same
        // field number enclose the body.
        output.m(fieldNumber, 3);
        messageSchema.writeTo(message, output.a);
        output.m(fieldNumber, 4);
    }
    public void writeNested(int fieldNumber, Object obj, MessageSchema messageSchema) throws zzen {
        com.google.android.gms.internal.play_billing.h message = (com.google.android.gms.internal.play_billing.h) obj;
        com.google.android.gms.internal.play_billing.i output = (com.google.android.gms.internal.play_billing.i) this.target;
        // Length-delimited tag: field 5 gives (5<<3)|2 = 42. The length is written before the
        // body, so it must equal the bytes writeTo emits.
        output.o((fieldNumber << 3) | 2);
        output.o(message.b(messageSchema));
        messageSchema.writeTo(message, output.a);
    }
    @Override
    public void onError(Object obj) {
        switch (this.kind) {
            case 0:
                PlayerActivityCh playerActivityCh = (PlayerActivityCh) ((MultiTypeHandler2) this.target).target;
                // On error the pending message is cleared to an empty string rather than left
                // stale.
                playerActivityCh.pendingMessage = "";
                playerActivityCh.runOnUiThread(new PlayerUiRunnable(this, 1));
                return;
            case 2:
                VodPlayerListener vodPlayerListener = (VodPlayerListener) this.target;
                PlayerActivityVod playerActivityVod = vodPlayerListener.activity;
                // Failures while showing the toast are swallowed. If getMessage or the toast
                // throws, the player stays open.
                try {
                    ToastHelper.makeText(1, playerActivityVod, ((Throwable) obj).getMessage()).show();
                    playerActivityVod.onBackPressed();
                    return;
                } catch (Exception e) {
                    return;
                }
            case 8:
                ((SonyTvProjectTermsOfServiceFragment) this.target).loadingProgressBar.setVisibility(4);
                ((SonyTvProjectTermsOfServiceFragment) this.target).failedDialog.setVisibility(0);
                ((SonyTvProjectTermsOfServiceFragment) this.target).presenter.loadCompleted = true;
                return;
            default:
                ProfileDialog profileDialog = (ProfileDialog) this.target;
                profileDialog.dismiss();
                Intent intent = new Intent(profileDialog.getContext(), UserProfileBaseActivity.class);
                intent.putExtra("startFragment", "UserProfileSelectionFragment");
                profileDialog.getContext().startActivity(intent);
                return;
        }
    }
    public void writeRequest(int fieldNumber, Object obj, ProtoSchema protoSchema) throws zzy {
        CodedFieldWriter codedFieldWriter = (CodedFieldWriter) this.target;
        org.chromium.net.internal.f message = (org.chromium.net.internal.f) obj;
        // Wire type 2, then length, then body. Passing this instead of the writer routes nested
        // fields back through these methods.
        codedFieldWriter.writeTag(fieldNumber, 2);
        codedFieldWriter.writeLength(message.a(protoSchema));
        protoSchema.writeTo(message, this);
    }
    @Override
    public Object parse(Uri uri, DataSourceInputStream dataSourceInputStream) throws IOException {
        try {
            XmlPullParser xmlPullParserNewPullParser = ((XmlPullParserFactory) this.target).newPullParser();
            // A null encoding lets the parser detect the charset from the stream.
            xmlPullParserNewPullParser.setInput(dataSourceInputStream, null);
            return (StreamManifest) new StreamManifestParser(uri.toString()).parse(xmlPullParserNewPullParser);
        } catch (XmlPullParserException e) {
            // The XML error is rewrapped as ParserException, so callers see an IOException
            // subtype.
            throw ParserException.b(null, e);
        }
    }
    public TaskDispatcher3(CodedFieldWriter codedFieldWriter) {
        this.kind = 17;
        this.target = codedFieldWriter;
        // Writer and dispatcher refer to each other after this call.
        codedFieldWriter.dispatcher = this;
    }
    public TaskDispatcher3(com.google.android.gms.internal.play_billing.i output) {
        this.kind = 20;
        Charset charset = EncodingConstants.CHARSET;
        this.target = output;
        // The output refers back to this dispatcher through its a field.
        output.a = this;
    }
    public TaskDispatcher3(AdapterSpec adapterSpec, StateHolder stateHolder) {
        this.kind = 21;
        this.target = stateHolder;
        adapterSpec.addListener(new EventForwarder(this, 1));
    }
    public TaskDispatcher3(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
    public void removeChildAt(int index) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        // When no child exists at the index, cleanup is skipped but removeViewAt still runs.
        View childAt = recyclerView.getChildAt(index);
        if (childAt != null) {
            RecyclerView.L(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }
    @Override
    public Object get() {
        Context context = (Context) ((InstanceProvider) this.target).get();
        // A new schema object is built on each call, using the context from the wrapped provider.
        int intValue = Integer.valueOf(EventStoreSchema.SCHEMA_VERSION);
        return new EventStoreSchema(intValue, context, "com.google.android.datatransport.events");
    }
}
