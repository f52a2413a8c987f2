/*
 * Polls a chat room for new messages and shows them as bullet-screen entries, reporting the
 * outcome through a ResultCallback4. Only mode 1 does work: run fetches the list through
 * ApiRequests, keeps messages newer than HamiApi.lastSyncTime and numbered above the controller's
 * lastMessageNo, and hands each one to PostTask2 on the UI thread. run sleeps between posts, so it
 * must execute on a worker thread. The controller's lastMessageNo is read and advanced here, and
 * its isActive flag can cut the loop short.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;

import com.galvonex.hamivideo.HamiApi;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** @noinspection ALL*/
public final class DeferredTask implements Runnable {

    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final int mode;

    public DeferredTask(Activity activity, String channel, ResultCallback4 callback, BulletScreenController signal) {
        this.mode = 1;
        this.firstArg = activity;
        this.secondArg = channel;
        this.thirdArg = callback;
        this.fourthArg = signal;
    }

    /**
     * Fills fourthArg from arg1 and first to third from arg2 to arg4, so for mode 1 the order is
     * controller, activity, channel, callback; any other mode makes run do nothing.
     */
    public DeferredTask(Object arg1, Object arg2, Object arg3, Object arg4, int mode) {
        this.mode = mode;
        this.fourthArg = arg1;
        this.firstArg = arg2;
        this.secondArg = arg3;
        this.thirdArg = arg4;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 1: {
                Date messageDate;
                Activity activity = (Activity) firstArg;
                String channel = (String) secondArg;
                ResultCallback4 callback = (ResultCallback4) thirdArg;
                BulletScreenController bulletScreen = (BulletScreenController) fourthArg;

                try {
                    ChatMessage.ChatRoomInfo chatRoomInfo = ApiRequests.getChatRoomMessageList(activity,channel);
                    if("1".equals(chatRoomInfo.getCode())) {
                        if (!chatRoomInfo.getChatRoomMessageList().isEmpty()) {
                            // lastSyncTime is scaled from seconds to milliseconds so it can be
                            // compared with the parsed dates, e.g. 5 becomes 5000.
                            long lastSyncMs = 1000L * HamiApi.lastSyncTime;
                            List<ChatMessage> list = chatRoomInfo.getChatRoomMessageList();
                            for (ChatMessage msg : list) {
                                // Once the signal goes inactive, the loop reports onError("") and
                                // returns without calling onSuccess.
                                if (bulletScreen.isActive()) {
                                    String time = msg.getTime();
                                    // A time string that does not match this pattern throws, and
                                    // the catch below turns that into onError("").
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    messageDate = sdf.parse(time);
                                    if (lastSyncMs < messageDate.getTime()) {
                                        if (msg.getMessageObj().getMessageType() == 1 && !msg.getMessageObj().getMessageContent().isEmpty()) {
                                            // Any role other than 1 and 4 shows white.
                                            int color = Color.WHITE;
                                            if (msg.getMessageObj().getRole() == 1) {
                                                color = Color.YELLOW;
                                            } else if (msg.getMessageObj().getRole() == 2) {
                                                color = Color.WHITE;
                                            } else if (msg.getMessageObj().getRole() == 4) {
                                                color = Color.rgb(255, 225, 148);
                                            }

                                            // Skips numbers already shown: with lastMessageNo at
                                            // 10, messages 9 and 11 leave only 11 posted and
                                            // stored.
                                            if (bulletScreen.lastMessageNo < msg.getNo()) {
                                                bulletScreen.lastMessageNo = msg.getNo();
                                                activity.runOnUiThread(new PostTask2(bulletScreen, msg, color, 0));
                                                // Spaces posts 300 ms apart, so five new messages
                                                // hold this thread about 1.5 s before onSuccess.
                                                Thread.sleep(300L);
                                            }

                                        }
                                    }
                                } else {
                                    if (callback != null)
                                        callback.onError("");
                                    return;
                                }
                            }
                            // Success carries the room's message period whether or not any message
                            // was posted.
                            if (callback != null)
                                callback.onSuccess( chatRoomInfo.getChatRoomMSGPeriodInt());
                        } else {
                            if (callback != null) {
                                callback.onSuccess( chatRoomInfo.getChatRoomMSGPeriodInt());
                            }

                        }
                    }else {
                        // A code containing -008 starts device authorization before the error is
                        // reported.
                        if(chatRoomInfo.getCode().contains("-008")) {
                            HamiApi.authorizeDevice(activity);
                        }
                        // The callback gets onError once, with the raw code.
                        if (callback != null) {
                            callback.onError(chatRoomInfo.getCode());
                        }
                    }

                } catch (Exception e) {
                    // Any exception, including a failed parse or a null result, ends in onError
                    // with an empty string.
                    if (callback != null)
                        callback.onError("");

                }
                break;
            }
        }
    }

}
