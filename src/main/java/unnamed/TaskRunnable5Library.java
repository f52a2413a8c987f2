/*
 * Each case casts three captured objects (first, second, third) and runs one callback. The
 * callbacks dispatch decoder events, forward failures to listeners, hand an executor to an emoji
 * font provider, register a media-metrics playback session, refresh a list of channel entries,
 * record extractor metadata, or write bytes to an RTSP output stream. The cases share no state
 * beyond those captured fields.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.util.Pair;
import com.google.common.collect.ImmutableList;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The library lambdas that R8 had merged into TaskRunnable5, split out when TaskRunnable5 was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class TaskRunnable5Library {
      case 5: {
         PopupHolder holder = (PopupHolder) this.first;
         DecoderFactory decoderFactory = (DecoderFactory) this.second;
         TrackKey trackKey = (TrackKey) this.third;
         SurfaceCallbackAdapter adapter = (SurfaceCallbackAdapter) holder.owner;
         int flags = ReleaseFlags.value;
         EventDispatcher dispatcher = adapter.view.eventDispatcher;
         // A fresh scope is opened for each dispatch. Event 1009 carries 1 as the task's last
         // argument, while the default case sends 1017 with 0.
         EventScope scope = dispatcher.newScope();
         dispatcher.dispatch(scope, 1009, new DecoderEventTask(scope, decoderFactory, trackKey, 1));
         break;
      }
      case 7: {
         ListenerDispatcher dispatcher = (ListenerDispatcher) this.first;
         MediaEventListener listener = (MediaEventListener) this.second;
         Exception exception = (Exception) this.third;
         // The listener receives the index and entry held by the dispatcher together with the
         // exception.
         listener.onFailure(dispatcher.index, dispatcher.entry, exception);
         break;
      }
      case 8: {
         EmojiRequest request = (EmojiRequest) this.first;
         AppConfig config = (AppConfig) this.second;
         ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;

         // Any Throwable, including the RuntimeException thrown when no holder is found, is passed
         // to config.onFailed, and the executor is then shut down.
         try {
            BasePreferenceHolder holder = BaseHolder.find(request.source);
            if (holder == null) {
               throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }

            EmojiCallbackImpl callbackImpl = (EmojiCallbackImpl) (EventCallback) holder.value;
            // The executor is stored under callbackImpl.lock, so code synchronizing on that lock
            // sees the assignment.
            synchronized (callbackImpl.lock) {
               callbackImpl.executor = executor;
            }

            EmojiDelegate delegate = new EmojiDelegate(config, executor);
            ((EventCallback) holder.value).onEvent(delegate);
         } catch (Throwable e) {
            config.onFailed(e);
            executor.shutdown();
         }
         break;
      }
      case 9: {
         Context context = (Context) this.first;
         Player player = (Player) this.second;
         PlayerIdHolder idHolder = (PlayerIdHolder) this.third;
         MediaMetricsManager manager = (MediaMetricsManager) context.getSystemService("media_metrics");
         MetricsReporter reporter = null;
         // getSystemService can return null, in which case reporter stays null and only a warning
         // is logged.
         if (manager != null) {
            reporter = new MetricsReporter(context, manager.createPlaybackSession());
         }

         if (reporter == null) {
            LogUtil.warn("ExoPlayerImpl", "MediaMetricsService unavailable.");
         } else {
            player.addListener(reporter);
            LogSessionId sessionId = reporter.playbackSession.getSessionId();
            // Under idHolder's monitor, checkState requires the handler's target to still be unset
            // before the new session ID is stored, so an existing ID is not silently replaced.
            synchronized (idHolder) {
               MultiTargetHandler handler = idHolder.handler;
               handler.getClass();
               Assertions.checkState(SessionIds.isUnset((LogSessionId) handler.target));
               handler.target = sessionId;
            }
         }
         break;
      }
      case 10: {
         SourceHolder source = (SourceHolder) this.first;
         ImmutableListBuilder builder = (ImmutableListBuilder) this.second;
         ChannelEntry entry = (ChannelEntry) this.third;
         EventDispatcher dispatcher = source.dispatcher;
         ImmutableList list = builder.build();
         BillingInfo info = dispatcher.billingInfo;
         TrackHolder trackHolder = dispatcher.trackHolder;
         // getClass() throws NullPointerException for a null trackHolder, before info is modified.
         trackHolder.getClass();
         info.entries = ImmutableList.copyOf(list);
         // An empty list leaves firstEntry and lastEntry unchanged. Otherwise lastEntry comes from
         // the third captured value, not from the list's final element.
         if (!list.isEmpty()) {
            info.firstEntry = (ChannelEntry) list.get(0);
            entry.getClass();
            info.lastEntry = entry;
         }

         // currentEntry is resolved only when unset, from trackHolder, entries, firstEntry and
         // position.
         if ((ChannelEntry) info.currentEntry == null) {
            info.currentEntry = BillingInfo.resolve(trackHolder, (ImmutableList) info.entries, (ChannelEntry) info.firstEntry, (PositionInfo) info.position);
         }

         info.update(((Player) trackHolder).snapshot());
         break;
      }
      case 11: {
         PresenterHolder holder = (PresenterHolder) this.first;
         Pair pair = (Pair) this.second;
         Exception exception = (Exception) this.third;
         // pair.first supplies the Integer index and pair.second the entry passed with the
         // exception.
         holder.presenter.listener.onFailure((Integer) pair.first, (ChannelEntry) pair.second, exception);
         break;
      }
      case 13: {
         ExtractorLoadable loadable = (ExtractorLoadable) this.first;
         String title = (String) this.second;
         Titled titled = (Titled) this.third;
         ExtractorHolder holder = (ExtractorHolder) loadable.loadListener.target;
         ExtractorOutput output = holder.output;
         holder.title = title;
         Metadata details = titled.getDetails();
         // Only non-null details are stored, keyed by titled.getSize(), and they mark the output
         // dirty. refresh() runs either way.
         if (details != null) {
            TrackOutput trackOutput = output.trackOutput;
            int index = titled.getSize();
            trackOutput.registry.entries.put(index, details);
            output.dirty = true;
         }

         output.refresh();
         break;
      }
      case 14: {
         RtspMessageSender senderImpl = (RtspMessageSender) this.first;
         byte[] bytes = (byte[]) this.second;
         senderImpl.getClass();

         // Any Exception from the write is caught and discarded, so a failed send is never
         // reported to the caller.
         try {
            senderImpl.outputStream.write(bytes);
         } catch (Exception e) {
         }
         break;
      }
      default: {
         ProxyCallback proxy = (ProxyCallback) this.first;
         DecoderFactory decoderFactory = (DecoderFactory) this.second;
         TrackKey trackKey = (TrackKey) this.third;
         SurfaceCallbackAdapter adapter = (SurfaceCallbackAdapter) proxy.owner;
         int flags = ReleaseFlags.value;
         Player player = adapter.view;
         // Unlike case 5, this case stores decoderFactory on the player before dispatching event
         // 1017.
         player.decoderFactory = decoderFactory;
         EventDispatcher dispatcher = player.eventDispatcher;
         EventScope scope = dispatcher.newScope();
         dispatcher.dispatch(scope, 1017, new DecoderEventTask(scope, decoderFactory, trackKey, 0));
      }
}
