/*
 * Holds a mode number and two untyped slots, primary and secondary, whose types depend on which
 * constructor filled them; each method casts the slots to what it expects, so it works only on an
 * instance built by the matching constructor. One pairing verifies a server certificate chain with
 * the platform trust manager and caches roots it has matched against the system store. Another
 * parses subtitle text of STYLE, NOTE and cue blocks, with ::cue style rules, into cues handed to
 * an output. Others look up a string resource by name, set up closed-caption track outputs and
 * pass packets to them, or search a range of views against flag tests.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import androidx.media3.common.ParserException;
import com.google.android.gms.common.R$string;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;
import org.chromium.net.AndroidCertVerifyResult;

/**
 * The library lambdas that R8 had merged into CertChainVerifier, split out when CertChainVerifier was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class CertChainVerifierLibrary {
    /**
     * Set by every constructor (0, 5, 8, 11, or whatever number the int and List constructors
     * receive); no method shown reads it, so the slot types are what actually decide which methods
     * fit.
     */
    private int mode;

    /**
     * Its type depends on the constructor: Resources (mode 0), the view helper (5), the HashSet of
     * matched roots (8), the parse buffer (int constructor, not 9), the format list (List
     * constructor), or a runnable that cancelDelayedHide removes.
     */
    private Object primary;

    /**
     * Paired with primary: the package name (0), the bounds-check object (5), the trust-manager
     * wrapper (8), the css parser (int constructor), the track-output array (List constructor, not
     * 10), or the controller (11).
     */
    private Object secondary;

    /**
     * Mode 8, used by verifyCertChain: primary starts as an empty set of (subject, public key)
     * pairs already matched to system roots, and secondary becomes the wrapper around the first
     * usable X509 trust manager built from keyStore.
     */
    public CertChainVerifierLibrary(KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException {
        this.mode = 8;
        this.primary = new HashSet();
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        TrustManager[] trustManagerArr = null;
        try {
            trustManagerArr = trustManagerFactory.getTrustManagers();
        } catch (RuntimeException e) {
            // A RuntimeException here is logged and rethrown as the checked KeyStoreException the
            // constructor declares, so callers handle only that type.
            Log.e(vj.j0("X509Util"), "TrustManagerFactory.getTrustManagers() unexpectedly threw: %s", e);
            throw new KeyStoreException(e);
        }
        int length = trustManagerArr.length;
        X509TrustManagerExtensions x509TrustManagerExtensions = null;
        int i = 0;
        while (true) {
            // The loop stops at the first X509TrustManager that wraps without error; when none
            // does, the log line is the only trace and secondary stays null, which verifyCertChain
            // later reports as -1.
            if (i >= length) {
                Log.e(vj.j0("X509Util"), "Could not find suitable trust manager");
                break;
            }
            TrustManager trustManager = trustManagerArr[i];
            if (trustManager instanceof X509TrustManager) {
                try {
                    x509TrustManagerExtensions = new X509TrustManagerExtensions((X509TrustManager) trustManager);
                    break;
                } catch (IllegalArgumentException e) {
                    String name = trustManager.getClass().getName();
                    String m = v.m("Error creating trust manager (", name, "): ", e.toString());
                    Log.e(vj.j0("X509Util"), m);
                }
            }
            i++;
        }
        this.secondary = x509TrustManagerExtensions;
    }

    private void discardResult(Object result) {
    }

    private void discardFailure(Object failure) {
    }

    private void discardUpdate(Object update) {
    }

    /**
     * Needs at least 9 readable bytes; the three header values, read in order, must be 434,
     * 1195456820 and 3, or the packet is dropped. Only a matching packet is passed on, with its
     * time and the outputs in secondary.
     */
    public void handleRawPacket(long timeUs, oj1 buffer) {
        if (buffer.a() >= 9) {
            int startCode = buffer.h();
            int identifier = buffer.h();
            int typeCode = buffer.v();
            if (startCode != 434 || identifier != 1195456820 || typeCode != 3) {
                return;
            }
            kh2.g(timeUs, buffer, (gc2[]) this.secondary);
        }
    }

    /**
     * Works on a List-constructor instance: primary holds one format per caption track and
     * secondary an array of the same length, so index i of each belongs together. Call this before
     * handleRawPacket, which passes secondary's entries on.
     */
    public void initCaptionTracks(cg0 host, ud2 trackParams) {
        gc2[] trackOutputArr = (gc2[]) this.secondary;
        for (int i = 0; i < trackOutputArr.length; i++) {
            trackParams.a();
            trackParams.b();
            // A new output is created for each track from the host, with trackParams.d and 3, and
            // filled in only after the MIME check.
            gc2 createSlot = host.x(trackParams.d, 3);
            nj0 decoderFactory = (nj0) ((List) this.primary).get(i);
            String mimeType = decoderFactory.n;
            // Only the two caption types are accepted; the result of the test goes to mw0.h along
            // with a message naming the offending type.
            boolean isCaptionType = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            mw0.h("Invalid closed caption MIME type provided: " + mimeType, isCaptionType);
            mj0 config = new mj0();
            trackParams.b();
            config.a = trackParams.e;
            // The container type is always video/mp2t, while the sample type and the copied fields
            // (e, d, I, q) come from the track's own format.
            config.l = ta1.p("video/mp2t");
            config.m = ta1.p(mimeType);
            config.e = decoderFactory.e;
            config.d = decoderFactory.d;
            config.H = decoderFactory.I;
            config.p = decoderFactory.q;
            bc2.f(config, createSlot);
            trackOutputArr[i] = createSlot;
        }
    }

    /**
     * Walks indices from fromIndex toward toIndex, excluding toIndex, one step at a time in either
     * direction. A view passing the preferred test is returned at once; otherwise the last view
     * passing the acceptable test wins, or null. Example: from 0 to 3 checks 0, 1, 2; if only 1
     * and 2 pass the acceptable test, 2 is returned. Equal indices return null without a check.
     */
    public View findViewInRange(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        l42 boundsCheck = (l42) this.secondary;
        zi2 viewPositionHelper = (zi2) this.primary;
        int childCount = viewPositionHelper.f();
        int firstVisiblePosition = viewPositionHelper.l();
        int step = toIndex > fromIndex ? 1 : -1;
        View targetView = null;
        while (fromIndex != toIndex) {
            View viewAt = viewPositionHelper.n(fromIndex);
            int positionForView = viewPositionHelper.e(viewAt);
            int positionOf = viewPositionHelper.p(viewAt);
            // The shared bounds object is refilled for each view, and its test flags are set just
            // before each test, so a zero flag set skips that test entirely.
            boundsCheck.b = childCount;
            boundsCheck.c = firstVisiblePosition;
            boundsCheck.d = positionForView;
            boundsCheck.e = positionOf;
            if (preferredFlags != 0) {
                boundsCheck.a = preferredFlags;
                if (boundsCheck.a()) {
                    return viewAt;
                }
            }
            if (acceptableFlags != 0) {
                boundsCheck.a = acceptableFlags;
                if (boundsCheck.a()) {
                    targetView = viewAt;
                }
            }
            fromIndex += step;
        }
        return targetView;
    }

    /**
     * getIdentifier gives 0 when the package has no string of that name, so a missing name yields
     * null instead of a resource exception.
     */
    public String getStringByName(String name) {
        String packageName = (String) this.secondary;
        Resources resources = (Resources) this.primary;
        int identifier = resources.getIdentifier(name, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    /**
     * Fills the same bounds object as findViewInRange for a single view, but always tests with the
     * fixed flag set 24579.
     */
    public boolean isViewWithinBounds(View view) {
        l42 boundsCheck = (l42) this.secondary;
        zi2 viewPositionHelper = (zi2) this.primary;
        int childCount = viewPositionHelper.f();
        int firstVisiblePosition = viewPositionHelper.l();
        int positionForView = viewPositionHelper.e(view);
        int positionOf = viewPositionHelper.p(view);
        boundsCheck.b = childCount;
        boundsCheck.c = firstVisiblePosition;
        boundsCheck.d = positionForView;
        boundsCheck.e = positionOf;
        boundsCheck.a = 24579;
        return boundsCheck.a();
    }

    /**
     * Parses one subtitle document: after the header check, lines up to the first empty one are
     * skipped; then each block is classed by its first line and handled until the input ends, when
     * the cues gathered so far go to output.
     */
    @Override
    public void n(final byte[] data, final int offset, final int length, final y62 outputOptions, final vw output) {
        oj1 buffer = (oj1) this.primary;
        buffer.F(offset + length, data);
        buffer.H(offset);
        final ArrayList styles = new ArrayList();
        try {
            // A ParserException from the header check is turned into IllegalArgumentException, so
            // a bad header throws unchecked rather than returning quietly.
            nn2.d(buffer);
        } catch (ParserException e) {
            throw new IllegalArgumentException(e);
        }
        while (!TextUtils.isEmpty(buffer.i(StandardCharsets.UTF_8))) {}
        final ArrayList cues = new ArrayList();
        while (true) {
            // b is the read position; saving it and restoring it with H after peeking lets each
            // branch read its block from the first line.
            final int blockStart = buffer.b;
            final String firstLine = buffer.i(StandardCharsets.UTF_8);
            // 0: end of input, 1: NOTE block, 2: STYLE block, 3: cue block
            int blockType;
            if (firstLine == null) {
                blockType = 0;
            } else if ("STYLE".equals(firstLine)) {
                blockType = 2;
            } else if (firstLine.startsWith("NOTE")) {
                blockType = 1;
            } else {
                blockType = 3;
            }
            buffer.H(blockStart);
            if (blockType == 0) {
                // End of input is the one normal exit; the cue list is wrapped and delivered
                // together with outputOptions.
                vj.V(new zl2(cues), outputOptions, output);
                return;
            }
            if (blockType == 1) {
                // A NOTE block is skipped up to its closing empty line.
                while (!TextUtils.isEmpty(buffer.i(StandardCharsets.UTF_8))) {}
                continue;
            }
            if (blockType == 2) {
                // Style blocks must come before any cue; a later one stops the parse at this
                // point.
                if (!cues.isEmpty()) {
                    cc1.k("A style block was found after the first cue.");
                    return;
                }
                // Skips the STYLE line itself; the lines up to the block's empty line are then
                // handed to the css parser's own buffer, starting just after STYLE.
                buffer.i(StandardCharsets.UTF_8);
                final en2 cssParser = (en2) this.secondary;
                final oj1 styleBuffer = cssParser.a;
                final StringBuilder tokenBuilder = cssParser.b;
                tokenBuilder.setLength(0);
                final int styleStart = buffer.b;
                while (!TextUtils.isEmpty(buffer.i(StandardCharsets.UTF_8))) {}
                styleBuffer.F(buffer.b, buffer.a);
                styleBuffer.H(styleStart);
                final ArrayList parsedStyles = new ArrayList();
                // Each pass reads one rule, "::cue", an optional "(selector)", then "{ ... }"; the
                // first text that does not fit ends the block.
                while (true) {
                    en2.c(styleBuffer);
                    String selector;
                    if (styleBuffer.a() >= 5 && "::cue".equals(styleBuffer.t(5, StandardCharsets.UTF_8))) {
                        final int selectorStart = styleBuffer.b;
                        final String token = en2.b(styleBuffer, tokenBuilder);
                        if (token == null) {
                            selector = null;
                        } else if ("{".equals(token)) {
                            // For "::cue {" the selector is empty and the position goes back so
                            // the "{" is read again by the test below.
                            styleBuffer.H(selectorStart);
                            selector = "";
                        } else {
                            if ("(".equals(token)) {
                                int position = styleBuffer.b;
                                final int limit = styleBuffer.c;
                                boolean closed = false;
                                // Scans to the first ')' or the buffer end; the decrement steps
                                // back before the ')' so it is left for the next token. Example:
                                // "::cue(c.yellow)" gives the selector "c.yellow".
                                while (position < limit && !closed) {
                                    closed = (char) styleBuffer.a[position++] == ')';
                                }
                                position--;
                                selector = styleBuffer.t(position - styleBuffer.b, StandardCharsets.UTF_8).trim();
                            } else {
                                selector = null;
                            }
                            if (!")".equals(en2.b(styleBuffer, tokenBuilder))) {
                                selector = null;
                            }
                        }
                    } else {
                        selector = null;
                    }
                    if (selector == null || !"{".equals(en2.b(styleBuffer, tokenBuilder))) {
                        break;
                    }
                    // A fresh style per rule: -1 marks unset choices, false unset colours, and an
                    // empty selector leaves it applying to every cue.
                    final fn2 style = new fn2();
                    style.a = "";
                    style.b = "";
                    style.c = Collections.emptySet();
                    style.d = "";
                    style.e = null;
                    style.g = false;
                    style.i = false;
                    style.j = -1;
                    style.k = -1;
                    style.l = -1;
                    style.m = -1;
                    style.n = -1;
                    style.p = -1;
                    style.q = false;
                    if (!"".equals(selector)) {
                        // 91 is '['; the bracketed tail is matched against en2.c, its first group
                        // saved in d, and only the part before it parsed further.
                        final int bracketIndex = selector.indexOf(91);
                        if (bracketIndex != -1) {
                            final Matcher matcher = en2.c.matcher(selector.substring(bracketIndex));
                            if (matcher.matches()) {
                                style.d = Objects.requireNonNull(matcher.group(1));
                            }
                            selector = selector.substring(0, bracketIndex);
                        }
                        final int flagValue = nh2.a;
                        // Example: "c#id.yellow.big" splits into "c#id", "yellow", "big", giving b
                        // = "c", a = "id" (35 is '#'), c = {yellow, big}. The -1 limit keeps empty
                        // trailing parts, so "c." gives c = {""}.
                        final String[] parts = selector.split("\\.", -1);
                        final String element = parts[0];
                        final int hashIndex = element.indexOf(35);
                        if (hashIndex != -1) {
                            style.b = element.substring(0, hashIndex);
                            style.a = element.substring(hashIndex + 1);
                        } else {
                            style.b = element;
                        }
                        if (parts.length > 1) {
                            final int partCount = parts.length;
                            mw0.i(partCount <= parts.length);
                            style.c = new HashSet(Arrays.asList(Arrays.copyOfRange(parts, 1, partCount)));
                        }
                    }
                    String token = null;
                    boolean blockEnded = false;
                    while (!blockEnded) {
                        // Each declaration is read as property, ':', value and ';' or '}'; the
                        // start position lets the first token be peeked and put back.
                        final int propertyStart = styleBuffer.b;
                        token = en2.b(styleBuffer, tokenBuilder);
                        blockEnded = token == null || "}".equals(token);
                        if (blockEnded) {
                            continue;
                        }
                        styleBuffer.H(propertyStart);
                        en2.c(styleBuffer);
                        final String property = en2.a(styleBuffer, tokenBuilder);
                        // A declaration with no name or no ':' is skipped, and the loop tries
                        // again from where reading stopped.
                        if ("".equals(property) || !":".equals(en2.b(styleBuffer, tokenBuilder))) {
                            continue;
                        }
                        en2.c(styleBuffer);
                        final StringBuilder sb = new StringBuilder();
                        String value = null;
                        boolean valueEnded = false;
                        while (!valueEnded) {
                            final int partStart = styleBuffer.b;
                            final String part = en2.b(styleBuffer, tokenBuilder);
                            if (part == null) {
                                break;
                            }
                            // The closing ';' or '}' is put back so the terminator check below
                            // sees it; if input ends first, value stays null and the declaration
                            // is dropped.
                            if ("}".equals(part) || ";".equals(part)) {
                                styleBuffer.H(partStart);
                                valueEnded = true;
                                value = sb.toString();
                            } else {
                                sb.append(part);
                            }
                        }
                        if (value == null || "".equals(value)) {
                            continue;
                        }
                        final int endStart = styleBuffer.b;
                        final String end = en2.b(styleBuffer, tokenBuilder);
                        // A ';' is consumed; a '}' is put back so the next pass of the declaration
                        // loop ends the rule; anything else drops the declaration.
                        if (!";".equals(end)) {
                            if (!"}".equals(end)) {
                                continue;
                            }
                            styleBuffer.H(endStart);
                        }
                        if ("color".equals(property)) {
                            style.f = zt.a(value, true);
                            style.g = true;
                        } else if ("background-color".equals(property)) {
                            style.h = zt.a(value, true);
                            style.i = true;
                        } else if ("ruby-position".equals(property)) {
                            // Only over and under map to 1 and 2; any other value leaves p at -1.
                            if ("over".equals(value)) {
                                style.p = 1;
                            } else if ("under".equals(value)) {
                                style.p = 2;
                            }
                        } else if ("text-combine-upright".equals(property)) {
                            // True for "all" and for any value starting with "digits"; every other
                            // value sets it false.
                            style.q = ("all".equals(value) || value.startsWith("digits"));
                        } else if ("text-decoration".equals(property)) {
                            if ("underline".equals(value)) {
                                style.k = 1;
                            }
                        } else if ("font-family".equals(property)) {
                            style.e = rt0.u(value);
                        } else if ("font-weight".equals(property)) {
                            if ("bold".equals(value)) {
                                style.l = 1;
                            }
                        } else if ("font-style".equals(property)) {
                            if ("italic".equals(value)) {
                                style.m = 1;
                            }
                        } else if ("font-size".equals(property)) {
                            // The lower-cased value must match en2.d, whose groups give the number
                            // and unit: "%" sets 3, "em" 2, "px" 1; for example "80%" gives n = 3,
                            // o = 80.0. A value that fails to match is logged and the size left
                            // unset.
                            final Matcher sizeMatcher = en2.d.matcher(rt0.u(value));
                            if (!sizeMatcher.matches()) {
                                lf.B("WebvttCssParser", "Invalid font-size: '" + value + "'.");
                            } else {
                                switch (Objects.requireNonNull(sizeMatcher.group(2))) {
                                    case "%":
                                        style.n = 3;
                                        break;
                                    case "em":
                                        style.n = 2;
                                        break;
                                    case "px":
                                        style.n = 1;
                                        break;
                                    default:
                                        // A unit the switch does not list calls dp.p() and ends
                                        // the whole parse without delivering any cues.
                                        dp.p();
                                        return;
                                }
                                style.o = Float.parseFloat(Objects.requireNonNull(sizeMatcher.group(1)));
                            }
                        }
                    }
                    // A rule is kept only if it closed with '}'; one cut off by the end of input
                    // is dropped.
                    if ("}".equals(token)) {
                        parsedStyles.add(style);
                    }
                }
                // Styles are shared with every later cue block, which passes this list when
                // building its cue.
                styles.addAll(parsedStyles);
            } else if (blockType == 3) {
                final Pattern timingPattern = ln2.a;
                final Charset charset = StandardCharsets.UTF_8;
                // A cue block starts with its timing line or with an id line followed by the
                // timing line. Example: "intro" then a timing line gives a cue with id "intro"; if
                // neither line matches, no cue is added and the next pass continues from the
                // following line.
                final String line = buffer.i(charset);
                gn2 cue;
                if (line == null) {
                    cue = null;
                } else {
                    final Matcher matcher = timingPattern.matcher(line);
                    if (matcher.matches()) {
                        cue = ln2.d(null, matcher, buffer, styles);
                    } else {
                        cue = null;
                        final String nextLine = buffer.i(charset);
                        if (nextLine != null) {
                            final Matcher nextMatcher = timingPattern.matcher(nextLine);
                            if (nextMatcher.matches()) {
                                cue = ln2.d(line.trim(), nextMatcher, buffer, styles);
                            }
                        }
                    }
                }
                if (cue != null) {
                    cues.add(cue);
                }
            }
        }
    }

    /**
     * Result codes: -5 leaf unparseable, -3 expired, -4 not yet valid, -6 leaf refused by t33.y,
     * -1 other leaf errors or no trust manager, -2 chain rejected. Success returns the trusted
     * chain and whether its root matched a system root. Needs a mode-8 instance.
     */
    public AndroidCertVerifyResult verifyCertChain(final byte[][] certChain, final String authType, final String host, final byte[] ocspResponse, final byte[] sctList) throws KeyStoreException, NoSuchAlgorithmException {
        if (certChain != null && certChain.length != 0) {
            if (certChain[0] != null) {
                final ArrayList<X509Certificate> list = new ArrayList<X509Certificate>();
                try {
                    list.add((X509Certificate) ((CertificateFactory) zl2.l().i).generateCertificate(new ByteArrayInputStream(certChain[0])));
                }
                catch (CertificateException e) {
                    return new AndroidCertVerifyResult(-5);
                }
                // An intermediate that fails to parse is only logged and left out, so verification
                // goes on with a shorter chain.
                for (int i = 1; i < certChain.length; ++i) {
                    try {
                        list.add((X509Certificate) ((CertificateFactory) zl2.l().i).generateCertificate(new ByteArrayInputStream(certChain[i])));
                    }
                    catch (CertificateException e) {
                        final String message = v.h(i, "intermediate ", " failed parsing");
                        Log.w(vj.j0("X509Util"), message);
                    }
                }
                final X509Certificate[] certificates = list.toArray(new X509Certificate[list.size()]);
                try {
                    // Only the leaf's validity dates are checked here; the rest of the chain is
                    // left to the trust manager.
                    certificates[0].checkValidity();
                    if (!t33.y(certificates[0])) {
                        return new AndroidCertVerifyResult(-6);
                    }
                }
                catch (CertificateExpiredException e) {
                    return new AndroidCertVerifyResult(-3);
                }
                catch (CertificateNotYetValidException e) {
                    return new AndroidCertVerifyResult(-4);
                }
                catch (CertificateException e) {
                    return new AndroidCertVerifyResult(-1);
                }
                final X509TrustManagerExtensions x509TrustManagerExtensions = (X509TrustManagerExtensions)this.secondary;
                if (x509TrustManagerExtensions == null) {
                    return new AndroidCertVerifyResult(-1);
                }
                List<X509Certificate> trustedChain;
                try {
                    try {
                        // The overload taking OCSP and SCT data is used only on API 36 and up and
                        // only when one of them is present; otherwise the host-aware
                        // three-argument check is used.
                        if (Build.VERSION.SDK_INT >= 36 && (ocspResponse != null || sctList != null)) {
                            trustedChain = x509TrustManagerExtensions.checkServerTrusted(certificates, ocspResponse, sctList, authType, host);
                        }
                        else {
                            trustedChain = x509TrustManagerExtensions.checkServerTrusted(certificates, authType, host);
                        }
                    }
                    catch (RuntimeException e) {
                        Log.e(vj.j0("X509Util"), "checkServerTrusted() unexpectedly threw: %s", e);
                        throw new CertificateException(e);
                    }
                }
                catch (CertificateException e) {
                    final String message = e.getMessage();
                    Log.i(vj.j0("X509Util"), "Failed to validate the certificate chain, error: ".concat(String.valueOf(message)));
                    return new AndroidCertVerifyResult(-2);
                }
                // Stays false when the trusted chain is empty or the system key store is absent;
                // the chain's last entry is treated as its root.
                boolean knownRoot = false;
                if (trustedChain.size() > 0) {
                    final X509Certificate x509Certificate = trustedChain.get(trustedChain.size() - 1);
                    final KeyStore keyStore = (KeyStore) zl2.l().j;
                    if (keyStore != null) {
                        final Pair pair = new Pair(x509Certificate.getSubjectX500Principal(), x509Certificate.getPublicKey());
                        final HashSet hashSet = (HashSet)this.primary;
                        rootCheck: {
                            // A pair already in the set skips the file lookup and reaches the
                            // assignment below, so each root is searched on disk only once per
                            // instance.
                            if (!hashSet.contains(pair)) {
                                // System CA files are named after the hex of the subject's MD5 digest.
                                final X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
                                final byte[] digest = MessageDigest.getInstance("MD5").digest(subjectX500Principal.getEncoded());
                                final char[] value = new char[8];
                                // Takes digest bytes 3, 2, 1, 0 in that order, two hex digits
                                // each; a digest starting 12 34 56 78 gives "78563412".
                                for (int j = 0; j < 4; ++j) {
                                    final char[] hexDigits = t33.k;
                                    final byte digestByte = digest[3 - j];
                                    final char c = hexDigits[(digestByte >> 4) & 0xF];
                                    final int index = j + j;
                                    value[index] = c;
                                    value[index + 1] = hexDigits[digestByte & 0xF];
                                }
                                final String hashName = new String(value);
                                int suffix = 0;
                                // Tries name.0, name.1 and so on in the directory from zl2.l().k;
                                // the first missing file ends the search with knownRoot false.
                                while (true) {
                                    final StringBuilder sb = new StringBuilder(hashName);
                                    sb.append(".");
                                    sb.append(suffix);
                                    final String fileName = sb.toString();
                                    if (!new File((File) zl2.l().k, fileName).exists()) {
                                        break rootCheck;
                                    }
                                    final Certificate certificate = keyStore.getCertificate("system:" + fileName);
                                    if (certificate != null) {
                                        if (!(certificate instanceof X509Certificate)) {
                                            final String name = certificate.getClass().getName();
                                            final String m = v.m("Anchor ", fileName, " not an X509Certificate: ", name);
                                            Log.e(vj.j0("X509Util"), m);
                                        }
                                        else {
                                            final X509Certificate x509Certificate2 = (X509Certificate)certificate;
                                            // A match needs both the same subject and the same
                                            // public key, since several files can share a name
                                            // hash; the pair is then cached for later calls.
                                            if (x509Certificate.getSubjectX500Principal().equals(x509Certificate2.getSubjectX500Principal()) && x509Certificate.getPublicKey().equals(x509Certificate2.getPublicKey())) {
                                                hashSet.add(pair);
                                                knownRoot = true;
                                                break rootCheck;
                                            }
                                        }
                                    }
                                    ++suffix;
                                }
                            }
                            knownRoot = true;
                        }
                    }
                }
                return new AndroidCertVerifyResult(trustedChain, knownRoot);
            }
        }
        // Reached for a null or empty chain or a null leaf: cc1.k gets a message with the chain's
        // contents and the method returns null rather than a result.
        cc1.k("Expected non-null and non-empty certificate chain passed as |certChain|. |certChain|=" + Arrays.deepToString(certChain));
        return null;
    }

    /**
     * Expects a mode-11 instance: controller.l() runs first, then the runnable in primary, if any,
     * is removed from controller.j, and the store flag is cleared only when the service's check on
     * g03.s0 passes.
     */
    public void cancelDelayedHide() {
        final ga3 controller = (ga3) this.secondary;
        final j43 service = (j43) controller.h_2;
        controller.l();
        final v93 runnable = (v93)this.primary;
        if (runnable != null) {
            controller.j.removeCallbacks(runnable);
        }
        if (service.n.t(null, g03.s0)) {
            final d33 store = service.o;
            // j43.k is called on the store before its field C is used.
            j43.k(store);
            store.C.b(false);
        }
    }

    /**
     * Mode 11 sets only secondary; primary stays null, so cancelDelayedHide skips removing a
     * runnable for such an instance.
     */
    public CertChainVerifierLibrary(final ga3 secondary) {
        this.mode = 11;
        this.secondary = secondary;
    }


    /**
     * Mode 0: in.n checks the context first; the package name is taken from a Play services string
     * resource, so getStringByName looks names up in that package.
     */
    public CertChainVerifierLibrary(Context context) {
        this.mode = 0;
        in.n(context);
        Resources resources = context.getResources();
        this.primary = resources;
        this.secondary = resources.getResourcePackageName(R$string.common_google_play_services_unknown_issue);
    }

    /**
     * Mode 10 keeps only the list; any other mode also allocates an empty track-output array of
     * the same size for initCaptionTracks, so an empty list gives an empty array and that method
     * does nothing.
     */
    public CertChainVerifierLibrary(int mode, List list) {
        this.mode = mode;
        switch (mode) {
            case 10:
                this.primary = list;
                return;
            default:
                this.primary = list;
                this.secondary = new gc2[list.size()];
                return;
        }
    }

    /**
     * Mode 9 leaves both slots null; any other mode gets a fresh buffer and css parser, which the
     * subtitle parse n needs.
     */
    public CertChainVerifierLibrary(int i) {
        this.mode = i;
        switch (i) {
            case 9:
                return;
            default:
                this.primary = new oj1();
                this.secondary = new en2();
                return;
        }
    }

    /**
     * Mode 5: the bounds object starts with flags 0 and is shared by findViewInRange and
     * isViewWithinBounds, which overwrite its fields on each call, so it holds only the last
     * check's values.
     */
    public CertChainVerifierLibrary(zi2 viewPositionHelper) {
        this.mode = 5;
        this.primary = viewPositionHelper;
        l42 boundsCheck = new l42();
        boundsCheck.a = 0;
        this.secondary = boundsCheck;
    }
}
