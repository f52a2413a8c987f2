/*
 * Holds callbacks that mostly cast the shared target field to the type their branch expects and
 * forward work to it. They cover a swipe-dismiss move, start and end edge measures for a layout
 * helper, a task outcome relay, a one-way binder call that carries a Bundle, a Diffie-Hellman key
 * encapsulation with its KEM id lookup, and an error forward. The constructors fix kind and target
 * (0 an AdapterSpec payload, 15 a fresh ResultHolder, 16 a Bundle). A method only works on an
 * instance whose target has the type its cast names; any other type fails with ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import com.google.android.gms.internal.play_billing.zzbt;
import com.google.android.material.behavior.SwipeDismissBehavior;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;
import javax.crypto.Mac;

/**
 * The library lambdas that R8 had merged into ActionDispatcher, split out when ActionDispatcher was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class ActionDispatcherLibrary {
  private final void releaseResult(Object result) {}

  private final void resetState(Object value) {}


  /**
   * Kind 0 keeps the AdapterSpec's payload as the target, cast to zzbt, so a payload of another
   * type fails here rather than in a later call.
   */
  public ActionDispatcher(AdapterSpec spec) {
    this.kind = 0;
    this.target = (zzbt) spec.payload;
  }

  /**
   * Completion reaches the delegate through the TaskCompletionForwarder target, and the value
   * itself is not passed on.
   */
  @Override
  @Override
  public void onSuccess(Object value) {
    ((TaskCompletionForwarder) this.target).completer.delegate.onCompleted();
  }




  /**
   * Only when behavior.r(child) holds is the child moved a full width sideways and made fully
   * transparent, returning true; otherwise it stays put and false comes back.
   */
  @Override
  public boolean swipeDismissView(View child) {
    SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
    if (behavior.r(child)) {
      WeakHashMap viewMap = ViewRegistry.viewMap;
      boolean isRtl = child.getLayoutDirection() == 1;
      int i = behavior.c;
      boolean z = false;
      boolean z2 = isRtl;
      // z is false only for c 1 with left-to-right layout or c 0 with right-to-left layout. For
      // example, c 0 right-to-left moves a 300 px child by -300, while c 0 left-to-right, or any c
      // other than 0 and 1, moves it by +300.
      if ((i != 1 || isRtl) && (i != 0 || !z2)) {
        z = true;
      }
      child.offsetLeftAndRight(z ? child.getWidth() : -child.getWidth());
      child.setAlpha(0.0f);
      return true;
    }
    return false;
  }

  /**
   * The start edge takes in both the decoration inset and the left margin, so left 100, inset 8
   * and margin 4 give 88.
   */
  @Override
  public int getChildStart(View view) {
      ItemLayoutParams lp = (ItemLayoutParams) view.getLayoutParams();
      return view.getLeft()
              - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.left
              - lp.leftMargin;
  }
  /**
   * The end edge grows outward the same way, so right 500, inset 8 and margin 4 give 512.
   */
  @Override
  public int getChildEnd(View view) {
      ItemLayoutParams lp = (ItemLayoutParams) view.getLayoutParams();
      return view.getRight()
              + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.right
              + lp.rightMargin;
  }
  @Override
  public int getParentStart() {
      return ((ViewHolderCompat) this.target).getPaddingLeft();
  }
  /**
   * The usable end is the stored width less the right padding, for example 1920 - 48 = 1872.
   */
  @Override
  public int getParentEnd() {
    return ((ViewHolderCompat) this.target).width - ((ViewHolderCompat) this.target).getPaddingRight();
  }
  @Override
  public View getChildAt(int index) {
      return ((ViewHolderCompat) this.target).getChildAt(index);
  }

  /**
   * Copies the task's outcome into the SignalCallback held as the relay's source: the result on
   * success, otherwise the task's exception. The null returned is the continuation's own value.
   */
  @Override
  public Object then(Task2 task) {
    boolean successful = task.isSuccessful();
    SignalCallback completion = (SignalCallback) ((ResultRelay) this.target).source;
    if (successful) {
      completion.setResult(task.getResult());
    } else {
      completion.setException(task.getException());
    }
    return null;
  }
  /**
   * The Bundle from the target and a binder callback that wraps the completion are written into
   * one request parcel for the service.
   */
  @Override
  public void accept(Object obj, Object completion) {
      try {
          Bundle bundle = (Bundle) this.target;
          ServiceConnectionClient client = (BundleServiceClient) obj;
          SignalCallback signal = (SignalCallback) completion;
          ResultBinderCallback callback = new ResultBinderCallback(signal);
          BaseBinderProxy service = (ServiceProxy) ((ServiceInterface) client.getService());
          Parcel u = service.obtainData();
          int flag = ParcelWriter.flag;
          // The 1 written before the Bundle marks it as present, the usual Parcelable convention,
          // so the receiver reads the Bundle that follows.
          u.writeInt(1);
          bundle.writeToParcel(u, 0);
          ParcelWriter.writeStrongBinder(u, callback);
          // The finally block recycles the request parcel even when transact throws; with a null
          // reply parcel nothing is read back.
          try {
              // One-way call with transaction code 1
              service.remote.transact(1, u, null, 1);
          } finally {
              u.recycle();
          }
      } catch (Throwable thr) {
          // Any failure, checked ones included, leaves unwrapped through sneakyThrow, because
          // accept declares no checked exceptions.
          throw sneakyThrow(thr);
      }
  }

  /**
   * The order of steps matters. The ephemeral public key is returned as the encapsulated key, and
   * followed by the recipient key in stream it forms the KEM context bound into expand. The suite
   * id ties both extract and expand to this KEM.
   */
  @Override
  public KemEncapsulation encapsulate(byte[] stream) throws InvalidKeyException, NoSuchAlgorithmException {
      byte[][] secretParts = new byte[5][];
      byte[][] prkParts = new byte[4][];
      byte[][] contextParts = new byte[2][];
      // ephemeral key pair and Diffie-Hellman secret with the recipient's public key
      byte[] privateKey = DhKeyHelper.generatePrivateKey();
      byte[] dhSecret = DhKeyHelper.computeSharedSecret(privateKey, stream);
      byte[] encapsulatedKey = contextParts[0] = DhKeyHelper.publicFromPrivate(privateKey);
      contextParts[1] = stream;
      byte[] kemContext = ByteArrays.concat(contextParts);
      byte[][] suiteParts = new byte[2][];
      byte[] kemId = HpkeConstants.kemId;
      suiteParts[0] = HpkeConstants.kemLabel;
      suiteParts[1] = kemId;
      byte[] suiteId = ByteArrays.concat(suiteParts);

      KeyDerivation kdf = (KeyDerivation) this.target;

      // The MAC length of the KDF's algorithm sets how many bytes expand returns, and it is also
      // encoded at the head of the expand info.
      int macLen = Mac.getInstance(kdf.macAlgorithm).getMacLength();
      // labeled extract of the DH secret
      byte[] versionLabel = prkParts[0] = HpkeConstants.versionLabel;
      prkParts[1] = suiteId;
      prkParts[2] = "eae_prk".getBytes(StandardCharsets.UTF_8);
      prkParts[3] = dhSecret;
      byte[] prk = kdf.extract(ByteArrays.concat(prkParts), null);
      // labeled expand into the shared secret
      secretParts[0] = HpkeConstants.encodeInt(2, macLen);
      secretParts[1] = versionLabel;
      secretParts[2] = suiteId;
      secretParts[3] = "shared_secret".getBytes(StandardCharsets.UTF_8);
      secretParts[4] = kemContext;
      byte[] sharedSecret = kdf.expand(prk, ByteArrays.concat(secretParts), macLen);
      return new KemEncapsulation(sharedSecret, encapsulatedKey, 12);
  }

  /**
   * Only the one KDF id equal to HpkeConstants.supportedKdfId maps to the KEM id; any other id
   * goes to ErrorHelper.fail with the message.
   */
  @Override
  public byte[] getKemId() {
      if (Arrays.equals(((KeyDerivation) this.target).getKdfId(), HpkeConstants.supportedKdfId)) {
          return HpkeConstants.kemId;
      }
      ErrorHelper.fail("Could not determine HPKE KEM ID");
      return null;
  }

  /**
   * Passes all five error details to the RequestErrorHandler target unchanged.
   */
  @Override
  public void onError(String errorType, int statusCode, Throwable e, byte[] responseBody, Map messageDetails) {
    ((RequestErrorHandler) this.target).handleError(errorType, statusCode, e, responseBody, messageDetails);
  }


  /**
   * Kind 16 keeps only the Bundle that accept later writes into the parcel.
   */
  public ActionDispatcher(ServiceClient serviceClient, Bundle bundle) {
    this.kind = 16;
    this.target = bundle;
  }

  /**
   * Kind 15 starts with its own empty ResultHolder as its target.
   */
  public ActionDispatcher() {
    this.kind = 15;
    this.target = new ResultHolder();
  }

  // Rethrows checked exceptions from the binder call without wrapping them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
