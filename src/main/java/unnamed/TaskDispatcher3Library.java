/*
 * Routes each call by the kind set in the constructor and by which callback method is invoked.
 * target holds the one object that kind works on: a 4-byte buffer for digests, an
 * XmlPullParserFactory for manifests, an HTTP connection or its upload holder for downloads, or a
 * writer, handler, listener, service or provider. The download path opens or reuses a URL
 * connection, then either hands off to an upload task or connects and posts a header task. The
 * writer constructors point the writer back at this instance, so nested message bodies are written
 * through it.
 */
package unnamed;

import android.app.Service;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Handler;
import androidx.media3.common.ParserException;
import androidx.recyclerview.widget.RecyclerView;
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
 * The library lambdas that R8 had merged into TaskDispatcher3, split out when TaskDispatcher3 was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class TaskDispatcher3Library {
    /**
     * Kind 14 needs a reusable int buffer and kind 15 needs no target. Every other kind passed
     * here gets a parser factory; the other constructors set their own kind and target.
     */
    public TaskDispatcher3(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
                this.target = ByteBuffer.allocate(4);
                return;
            case 15:
                return;
            default:
                try {
                    this.target = XmlPullParserFactory.newInstance();
                    return;
                } catch (XmlPullParserException e) {
                    // A factory creation failure is rethrown through ThrowHelper with the cause
                    // attached, so construction never ends with a null factory.
                    ThrowHelper.throwRuntime("Couldn't create XmlPullParserFactory instance", e);
                    throw null;
                }
        }
    }
    /**
     * A null value leaves the digest untouched. Otherwise the bytes go in first, then the integer
     * as four big-endian bytes; for example, 1 adds 00 00 00 01.
     */
    @Override
    public void updateDigest(byte[] bytes, Object obj, MessageDigest messageDigest) {
        Integer num = (Integer) obj;
        if (num == null) {
            return;
        }
        messageDigest.update(bytes);
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // Every call shares the single 4-byte buffer, so filling it and reading its array happen
        // under its lock.
        synchronized (byteBuffer) {
            // putInt advances the position by four, so without this reset the second call would
            // overflow the buffer.
            byteBuffer.position(0);
            byteBuffer.putInt(num.intValue());
            messageDigest.update(((ByteBuffer) this.target).array());
        }
    }
    @Override
    public void download() throws IOException {
        switch (this.kind) {
            // The upload holder opens its output channel only on the first run. Later runs reuse
            // the channel and go straight to scheduling the read from the provider.
            case 18:
                OutputChannelHolder outputChannelHolder = (OutputChannelHolder) this.target;
                if (outputChannelHolder.outputChannel == null) {
                    HttpConnection httpConnection = outputChannelHolder.connection;
                    httpConnection.stage = 10;
                    URLConnection uRLConnection = outputChannelHolder.urlConnection;
                    // HttpURLConnection needs output enabled before connect, or getOutputStream
                    // fails.
                    uRLConnection.setDoOutput(true);
                    uRLConnection.connect();
                    httpConnection.stage = 12;
                    outputChannelHolder.outputStream = uRLConnection.getOutputStream();
                    outputChannelHolder.outputChannel = Channels.newChannel(outputChannelHolder.outputStream);
                }
                outputChannelHolder.state.set(0);
                outputChannelHolder.runTask(new ProviderReadTask(outputChannelHolder, 0), "readFromProvider");
                return;
            default:
                // A direct request does nothing while the connection state is 8; otherwise it
                // opens a fresh connection for currentUrl.
                HttpConnection httpConnection2 = (HttpConnection) this.target;
                if (httpConnection2.state.get() != 8) {
                    URL url = new URL(httpConnection2.currentUrl);
                    HttpURLConnection httpURLConnection = httpConnection2.urlConnection;
                    // Any previous connection is disconnected and cleared first, so only one is
                    // held at a time.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                        httpConnection2.urlConnection = null;
                    }
                    long networkHandle = httpConnection2.networkHandle;
                    // A handle of -1 means no bound network. Otherwise the connection opens on the
                    // system network with the same handle. A handle no longer present raises an
                    // error instead of falling back to the default network.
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
                    // Redirects are not followed inside HttpURLConnection, so a 3xx response
                    // reaches this code's callbacks as is.
                    httpConnection2.urlConnection.setInstanceFollowRedirects(false);
                    Map headers = httpConnection2.headers;
                    // A User-Agent set by the caller wins; the default is added only when none is
                    // present. Then every header is copied onto the connection.
                    if (!headers.containsKey("User-Agent")) {
                        headers.put("User-Agent", httpConnection2.userAgent);
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                        httpConnection2.urlConnection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                    }
                    httpConnection2.urlConnection.setRequestMethod(httpConnection2.method);
                    UploadSource uploadSource = httpConnection2.uploadProvider;
                    // With an upload source, connecting is left to the upload holder. The holder
                    // is stored on the connection and started with a flag that is true only when
                    // the URL chain holds exactly one entry.
                    if (uploadSource != null) {
                        Executor executor = httpConnection2.uploadExecutor;
                        RequestListener requestListener = httpConnection2.callback;
                        boolean z = httpConnection2.urlChain.size() == 1;
                        OutputChannelHolder outputChannelHolder2 = new OutputChannelHolder(httpConnection2, executor, requestListener, httpConnection2.urlConnection, uploadSource);
                        httpConnection2.outputHolder = outputChannelHolder2;
                        outputChannelHolder2.runTask(new SharedHandler(9, outputChannelHolder2, z), "start");
                        return;
                    }
                    // Without a body, stage is 10 during connect and 13 after it. Header handling
                    // is then posted as a separate task rather than run here.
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
    /**
     * Posts the follow-up runnable to the handler instead of running it on the caller's thread.
     */
    @Override
    public void onSourceFinished(SourceEvent sourceEvent) {
        ((Handler) this.target).post(new TaskRunnable2(5));
    }
    /**
     * Successful or canceled tasks pass through. An ApiException with status 43001, 43002, 43003
     * or 17 starts a second attempt on the owner's executor and returns that attempt's task.
     * Statuses 43000 and 15 become failed tasks with fixed messages; any other error returns the
     * original task.
     */
    @Override
    public Object then(Task2 task2) {
        TaskDispatcher taskDispatcher = (TaskDispatcher) this.target;
        if (task2.isSuccessful() || ((TaskCompletionSource) task2).canceled) {
            return task2;
        }
        Exception exception = task2.getException();
        if (exception instanceof ApiException) {
            int statusCode = ((ApiException) exception).h.h;
            if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                com.google.android.gms.internal.appset.b appSetClient = (com.google.android.gms.internal.appset.b) taskDispatcher.owner;
                SignalCallback callback = new SignalCallback();
                appSetClient.b.execute(new com.google.android.gms.internal.appset.a(appSetClient, callback));
                return callback.task;
            }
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
    /**
     * Checks that the runtime for the service in target is initialized before returning its
     * logger.
     */
    public MeasurementLogger createSession() {
        MeasurementLogger logger = MeasurementRuntime.getInstance((Service) this.target, null, null).logger;
        MeasurementRuntime.checkInitialized(logger);
        return logger;
    }
    /**
     * Brackets the message body with two calls for the same field number, passing 3 before and 4
     * after. The body goes through output.a, which the kind 20 constructor points back at this
     * instance.
     */
    public void writeMessage(int fieldNumber, Object obj, MessageSchema messageSchema) throws zzen {
        com.google.android.gms.internal.play_billing.h message = (com.google.android.gms.internal.play_billing.h) obj;
        com.google.android.gms.internal.play_billing.i output = (com.google.android.gms.internal.play_billing.i) this.target;
        output.m(fieldNumber, 3);
        messageSchema.writeTo(message, output.a);
        output.m(fieldNumber, 4);
    }
    public void writeNested(int fieldNumber, Object obj, MessageSchema messageSchema) throws zzen {
        com.google.android.gms.internal.play_billing.h message = (com.google.android.gms.internal.play_billing.h) obj;
        com.google.android.gms.internal.play_billing.i output = (com.google.android.gms.internal.play_billing.i) this.target;
        // The first value combines the field number with 2 as (fieldNumber << 3) | 2; for example,
        // field 5 gives 42. The message size follows, then the body.
        output.o((fieldNumber << 3) | 2);
        output.o(message.b(messageSchema));
        messageSchema.writeTo(message, output.a);
    }
    /**
     * Writes tag type 2 and the message's computed length before the body. This instance is passed
     * to the schema as the writer.
     */
    public void writeRequest(int fieldNumber, Object obj, ProtoSchema protoSchema) throws zzy {
        CodedFieldWriter codedFieldWriter = (CodedFieldWriter) this.target;
        org.chromium.net.internal.f message = (org.chromium.net.internal.f) obj;
        codedFieldWriter.writeTag(fieldNumber, 2);
        codedFieldWriter.writeLength(message.a(protoSchema));
        protoSchema.writeTo(message, this);
    }
    @Override
    public Object parse(Uri uri, DataSourceInputStream dataSourceInputStream) throws IOException {
        try {
            XmlPullParser xmlPullParserNewPullParser = ((XmlPullParserFactory) this.target).newPullParser();
            // Each call gets its own parser from the shared factory. A null encoding lets the
            // parser detect the encoding from the stream. XML errors are rethrown as
            // ParserException.
            xmlPullParserNewPullParser.setInput(dataSourceInputStream, null);
            return (StreamManifest) new StreamManifestParser(uri.toString()).parse(xmlPullParserNewPullParser);
        } catch (XmlPullParserException e) {
            throw ParserException.b(null, e);
        }
    }
    public TaskDispatcher3(CodedFieldWriter codedFieldWriter) {
        this.kind = 17;
        this.target = codedFieldWriter;
        codedFieldWriter.dispatcher = this;
    }
    /**
     * output.a becomes this instance, which writeMessage and writeNested hand to the schema.
     */
    public TaskDispatcher3(com.google.android.gms.internal.play_billing.i output) {
        this.kind = 20;
        Charset charset = EncodingConstants.CHARSET;
        this.target = output;
        output.a = this;
    }
    public TaskDispatcher3(AdapterSpec adapterSpec, StateHolder stateHolder) {
        this.kind = 21;
        this.target = stateHolder;
        adapterSpec.addListener(new EventForwarder(this, 1));
    }
    /**
     * When a child exists at the index, its animation is cleared before removal. removeViewAt runs
     * even when getChildAt returned null.
     */
    public void removeChildAt(int index) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        View childAt = recyclerView.getChildAt(index);
        if (childAt != null) {
            RecyclerView.L(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }
    /**
     * Each call resolves a Context from the provider and builds a schema for the named event store
     * at the current schema version.
     */
    @Override
    public Object get() {
        Context context = (Context) ((InstanceProvider) this.target).get();
        int intValue = Integer.valueOf(EventStoreSchema.SCHEMA_VERSION);
        return new EventStoreSchema(intValue, context, "com.google.android.datatransport.events");
    }
}
