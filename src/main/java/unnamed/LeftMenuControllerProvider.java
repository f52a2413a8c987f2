/*
 * Assembles a TransportUploader from the values of seven stored providers plus two RetryPolicy
 * objects built with 5 and 0; each get call asks every provider again, so whether parts are shared
 * or fresh depends on those providers.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Provides a LeftMenuController from the providers in its fields. It stood inside
 * BillingPopupController, which the decompiler had merged from several classes.
 */
public final class LeftMenuControllerProvider implements ValueProvider {
   public Object popupWindow;
   public Object productId;
   public Object activity;
   public Object categoryStyle;
   public Object categoryId;
   public Object actionType;
   public Object entrance;

   @Override
   public Object get() {
      Context context = (Context) ((ValueProvider) this.activity).get();
      ItemProvider itemProvider = (ItemProvider) ((ValueProvider) this.entrance).get();
      TaskQueue taskQueue = (TaskQueue) ((ValueProvider) this.actionType).get();
      // popupWindow is cast to TaggedHolder rather than ValueProvider, and its get result is cast
      // to TaggedHolder again.
      TaggedHolder taggedHolder = (TaggedHolder) ((TaggedHolder) this.popupWindow).get();
      Executor executor = (Executor) ((ValueProvider) this.productId).get();
      TaskQueue secondTaskQueue = (TaskQueue) ((ValueProvider) this.categoryStyle).get();
      // Both policies are new on each call and reach the uploader right after the second queue, in
      // this order.
      RetryPolicy retryPolicy = new RetryPolicy(5);
      RetryPolicy noRetryPolicy = new RetryPolicy(0);
      TaskQueue thirdTaskQueue = (TaskQueue) ((ValueProvider) this.categoryId).get();
      return new TransportUploader(context, itemProvider, taskQueue, taggedHolder, executor, secondTaskQueue, retryPolicy, noRetryPolicy, thirdTaskQueue);
   }
}
