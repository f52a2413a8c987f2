/*
 * Handles the result of a playing-record request in one of two modes, fixed by which constructor
 * was used. Mode 0 takes an OttResponse; mode 1 takes a list whose first element is a
 * PlayingRecordCategory and forwards its records. On failure, both modes run super.onError and
 * start HamiApi.checkSessionStatus for codes containing -003. They open the profile dialog for
 * -010, and in mode 1 also for -007, then pass the error to the callback.
 */
package unnamed;

import android.content.Context;

import com.galvonex.hamivideoframework.exception.ResponseException;

import java.util.List;

public final class PlayingRecordRequest extends ApiCallback {
    public final int mode;
    public final ResultCallback4 callback;
    public final Context context;
    public final String memberId;
    public final String token;

    /**
     * This form gives ApiCallback the name getMyPlayingRecord and the list, and selects mode 1.
     * ctx2, not context, is the one stored and later used for dialogs and the retry action.
     */
    public PlayingRecordRequest(Context context, List list, ResultCallback4 callback, Context ctx2, String memberId, String token) {
        super(context, "getMyPlayingRecord", list);
        this.mode = 1;
        this.callback = callback;
        this.context = ctx2;
        this.memberId = memberId;
        this.token = token;
    }

    /**
     * Mode 0 form: ApiCallback is built without a name or list, and the first context is not kept.
     */
    public PlayingRecordRequest(Context context, ResultCallback4 callback, Context ctx2, String memberId, String token) {
        super();
        this.mode = 0;
        this.callback = callback;
        this.context = ctx2;
        this.memberId = memberId;
        this.token = token;
    }

    @Override
    public final void onSuccess(Object result) {
        ResultCallback4 callback = this.callback;
        switch (mode) {
            case 0: {
                OttResponse ottResponse = (OttResponse) result;
                HamiVideoPlayer player = com.galvonex.hamivideo.HamiApi.player;
                // Only code "1" reaches the callback. Any other code is dropped without calling
                // onError.
                if (ottResponse.getCode().equals("1")) {
                    callback.onSuccess(ottResponse);
                }
                break;
            }
            default: {
                List response = (List) result;
                HamiVideoPlayer player = com.galvonex.hamivideo.HamiApi.player;
                try {
                    // Only the first category of the list is used. An empty list throws, and the
                    // catch below reports it to the callback.
                    List<PlayingRecord> playingRecords = ((PlayingRecordCategory) response.get(0)).getPlayingRecords();
                    // In mode 1 every use of the callback is null-guarded, so a null callback just
                    // drops the result.
                    if (callback != null) {
                        callback.onSuccess(playingRecords);
                    }
                } catch (Exception e) {
                    // an empty or malformed response is reported as an error
                    if (callback != null) {
                        callback.onError(e);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // Both modes call ApiCallback.onError first, then act on the ResponseException code.
        switch (mode) {
            case 0: {
                super.onError(throwable);
                HamiVideoPlayer player = com.galvonex.hamivideo.HamiApi.player;
                ResultCallback4 callback = this.callback;
                if (throwable instanceof ResponseException) {
                    String responseCode = ((ResponseException) throwable).code;
                    if (responseCode.contains("-003")) {
                        // The retry action gets flag 0 to match this mode. onError below still
                        // fires after the retry is scheduled.
                        com.galvonex.hamivideo.HamiApi.checkSessionStatus(this.context, new DelegatedAction(this.context, this.memberId, this.token, callback, 0));
                    } else if (responseCode.contains("-010")) {
                        com.galvonex.hamivideo.HamiApi.showUserProfileMsgDialog(this.context);
                    }
                }
                callback.onError(throwable);
                break;
            }

            default: {
                super.onError(throwable);
                HamiVideoPlayer player = com.galvonex.hamivideo.HamiApi.player;
                ResultCallback4 callback = this.callback;
                if (throwable instanceof ResponseException) {
                    String responseCode = ((ResponseException) throwable).code;
                    // A null code skips the special handling; the error still reaches the callback
                    // below.
                    if (responseCode != null) {
                        // Codes are matched with contains, in order, so a code holding -003 never
                        // reaches the other tests. The retry action gets flag 1 to match this
                        // mode.
                        if (responseCode.contains("-003")) {
                            com.galvonex.hamivideo.HamiApi.checkSessionStatus(this.context, new DelegatedAction(this.context, this.memberId, this.token, callback, 1));
                        } else if (responseCode.contains("-007")) {
                            com.galvonex.hamivideo.HamiApi.showUserProfileMsgDialog(this.context);
                        } else if (responseCode.contains("-010")) {
                            com.galvonex.hamivideo.HamiApi.showUserProfileMsgDialog(this.context);
                        }
                    }
                }

                if (callback != null) {
                    callback.onError(throwable);
                }
                break;
            }
        }
    }
}
