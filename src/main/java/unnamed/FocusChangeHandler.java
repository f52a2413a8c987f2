/*
 * Restyles views on Android TV screens when they gain or lose focus, using one
 * View.OnFocusChangeListener whose integer type picks a branch in onFocusChange and whose target
 * is cast to the object that branch works on. On each change the chosen branch updates
 * backgrounds, text colours, visibility, scale or layout sizes, and often writes the focused view
 * id back into the target so later code can find or restore focus. Types 21, 24, 25, 27 and 28
 * hand off to private helpers, and type 25 goes on to onCardFocused or onCardUnfocused, which bind
 * banners, scroll rows and schedule previews through HamiApi static state. Any type with no case
 * of its own, including 4 and 5, falls to the default branch, which expects a MenuState target.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.membersetting.MemberActivity;

import hami.androidtv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The target passed in must be the class the type's branch casts to. A mismatch throws
 * ClassCastException on the first focus change for most types, because most casts run before any
 * try block.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    /**
     * Branch selector read by onFocusChange. It is final, so an instance keeps one behaviour for
     * its whole life, and a view that needs a different behaviour needs a new listener.
     */
    public final int type;
    /**
     * Object that the branches cast and then read or write. It is held by reference, so recorded
     * ids and flags land on the live adapter, activity or controller that other code reads later.
     */
    public final Object target;

    /**
     * The argument order is target first, then type, which is the reverse of the field order.
     */
    public FocusChangeHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 21 handler for CardAdapter2 grid cards. It records the focused id and adapter position
     * on the adapter. On gain, if the adapter's source data is a search screen, it then grows or
     * shrinks the search header depending on whether the card lies in the first headerCount
     * positions. Last, it styles the card according to the adapter's layoutId. Any exception
     * thrown inside the try block leaves the card styled as it was.
     */
    private final void updateGridCardFocus(View view, boolean hasFocus) {
        CardAdapter2 cardAdapter2 = (CardAdapter2) this.target;
        int headerCount = cardAdapter2.headerCount;
        RecyclerView recyclerView = cardAdapter2.recyclerView;
        int layoutId = cardAdapter2.layoutId;
        Object host = cardAdapter2.sourceData;
        BaseActivity baseActivity = cardAdapter2.context;
        try {
            // focusedId is written before any position lookup, so the adapter learns which card is
            // focused even when a later step throws.
            cardAdapter2.focusedId = view.getId();
            // getClass() on a null recyclerView throws NullPointerException before getChildAdapterPosition is called.
            // The outer catch swallows it, so the card keeps its previous styling.
            recyclerView.getClass();
            // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) when the view has no
            // adapter position. With a positive headerCount, -1 counts as a header position in the
            // checks below.
            cardAdapter2.focusedPosition = recyclerView.getChildAdapterPosition(view);
            recyclerView.getClass();
            // This reads the same adapter position again into a local; the checks below use this
            // value.
            int position = recyclerView.getChildAdapterPosition(view);
            if (hasFocus) {
                // Search filter screen: the header is expanded while focus sits on one of the
                // first headerCount items. For example, with headerCount 3, positions 0 to 2 show
                // it and position 3 hides it.
                if (host instanceof SearchFilterController) {
                    View marginView = ((SearchFilterController) host).marginView;
                    if (position < headerCount) {
                        RelativeLayout.LayoutParams marginParams = (RelativeLayout.LayoutParams) marginView.getLayoutParams();
                        View heightView = ((SearchFilterController) host).heightView;
                        LinearLayout.LayoutParams heightParams = (LinearLayout.LayoutParams) heightView.getLayoutParams();
                        ((SearchFilterController) host).headerView.setVisibility(View.VISIBLE);
                        // The margin and height scale with the display width and are truncated
                        // toward zero by the int cast, so the header keeps its proportions on any
                        // screen width.
                        int width = Dimens.displayMetrics.widthPixels;
                        marginParams.topMargin = (int) (width * Dimens.searchHeaderTopMarginRatio);
                        heightParams.height = (int) (width * Dimens.searchHeaderHeightRatio);
                        marginView.setLayoutParams(marginParams);
                        heightView.setLayoutParams(heightParams);
                    } else if (((SearchFilterController) host).headerView.getVisibility() == View.VISIBLE) {
                        ((SearchFilterController) host).headerView.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams marginParams = (RelativeLayout.LayoutParams) marginView.getLayoutParams();
                        View heightView = ((SearchFilterController) host).heightView;
                        LinearLayout.LayoutParams heightParams = (LinearLayout.LayoutParams) heightView.getLayoutParams();
                        // Collapsed state: no top margin, and a fixed height of 1080 instead of
                        // the width-derived height.
                        marginParams.topMargin = 0;
                        heightParams.height = 1080;
                        marginView.setLayoutParams(marginParams);
                        heightView.setLayoutParams(heightParams);
                    }
                } else if (host instanceof SearchPanel && layoutId == R.layout.card_type_19) {
                    View marginView = ((SearchPanel) host).marginView;
                    RelativeLayout.LayoutParams marginParams = (RelativeLayout.LayoutParams) marginView.getLayoutParams();
                    View heightView = ((SearchPanel) host).heightView;
                    LinearLayout.LayoutParams heightParams = (LinearLayout.LayoutParams) heightView.getLayoutParams();
                    if (position < headerCount) {
                        // These three views together form the expanded search header. They are
                        // shown while focus is on a header card.
                        baseActivity.findViewById(R.id.searchLinear).setVisibility(View.VISIBLE);
                        baseActivity.findViewById(R.id.microphone).setVisibility(View.VISIBLE);
                        baseActivity.findViewById(R.id.searchKeywordLinear).setVisibility(View.VISIBLE);
                        int width = Dimens.displayMetrics.widthPixels;
                        marginParams.topMargin = (int) (width * Dimens.searchHeaderTopMarginRatio);
                        heightParams.height = (int) (width * Dimens.searchHeaderHeightRatio);
                        marginView.setLayoutParams(marginParams);
                        heightView.setLayoutParams(heightParams);
                    } else if (baseActivity.findViewById(R.id.searchLinear).getVisibility() == View.VISIBLE) {
                        baseActivity.findViewById(R.id.searchLinear).setVisibility(View.GONE);
                        // searchLinear becomes GONE and gives up its space, while microphone and
                        // keyword become INVISIBLE and keep their space in the layout.
                        baseActivity.findViewById(R.id.microphone).setVisibility(View.INVISIBLE);
                        baseActivity.findViewById(R.id.searchKeywordLinear).setVisibility(View.INVISIBLE);
                        marginParams.topMargin = 0;
                        heightParams.height = 1080;
                        marginView.setLayoutParams(marginParams);
                        heightView.setLayoutParams(heightParams);
                    }
                }
                // This check stands apart from the if chain below. A card_type_35 card also
                // reaches the final else, so its item view gets the plain back drawable in
                // addition to back35 on parentRelative.
                if (layoutId == R.layout.card_type_35) {
                    view.findViewById(R.id.parentRelative).setBackgroundResource(R.drawable.back35);
                }
                // A focused channel search result always shows its heart icon. The blur branch
                // decides again whether the heart stays.
                if (layoutId == R.layout.card_search_channel) {
                    view.findViewById(R.id.chSearchRelative).setBackgroundResource(R.drawable.back);
                    view.findViewById(R.id.chSearchHeartImageView).setVisibility(View.VISIBLE);
                } else if (layoutId == R.layout.card_search_program) {
                    view.setBackgroundResource(R.drawable.back_search_epg_focused);
                } else {
                    // Other layouts start a marquee on the program name. setSelected(true) is what
                    // lets a MARQUEE ellipsize actually scroll.
                    TextView programName = view.findViewById(R.id.nameProgram);
                    if (programName != null) {
                        programName.setSelected(true);
                        programName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    }
                    view.setBackgroundResource(R.drawable.back);
                }
            } else {
                // The loss branch mirrors the gain branch layout by layout and puts each view back
                // to its unfocused look.
                if (layoutId == R.layout.card_type_35) {
                    view.findViewById(R.id.parentRelative).setBackground(null);
                }
                if (layoutId == R.layout.card_search_channel) {
                    view.findViewById(R.id.chSearchRelative).setBackground(null);
                    ImageView heartIcon = view.findViewById(R.id.chSearchHeartImageView);
                    // The heart stays visible after blur only when its current drawable shares its
                    // ConstantState with heart_green, which compares the underlying resource
                    // rather than the Drawable objects. If the image view has no drawable, the
                    // call throws and the catch ends the method.
                    if (heartIcon.getDrawable().getConstantState() == baseActivity.getResources().getDrawable(R.drawable.heart_green).getConstantState()) {
                        heartIcon.setVisibility(View.VISIBLE);
                    } else {
                        heartIcon.setVisibility(View.INVISIBLE);
                    }
                } else if (layoutId == R.layout.card_search_program) {
                    view.setBackgroundResource(R.drawable.back_search_epg_unfocused);
                } else {
                    // The name reverts to END ellipsize, which stops the marquee and truncates
                    // long text with an ellipsis.
                    TextView programName = view.findViewById(R.id.nameProgram);
                    if (programName != null) {
                        programName.setSelected(false);
                        programName.setEllipsize(TextUtils.TruncateAt.END);
                    }
                    view.setBackground(null);
                }
            }
        } catch (Exception unused) {
            PlayerController player = HamiApi.player;
        }
    }

    /**
     * Type 25 handler for CardAdapter3 rows. It first sets the activity's left menu label, then
     * reads the card's ContentBean tag and layout position, and hands both to onCardFocused or
     * onCardUnfocused. Exceptions from those methods, or from the casts and lookups here, are
     * caught here.
     */
    private final void updateRowCardFocus(View view, boolean hasFocus) {
        CardAdapter3 cardAdapter3 = (CardAdapter3) this.target;
        BaseActivity baseActivity = cardAdapter3.activity;
        try {
            // Only screens that have a leftMenuName view take part. The label is hidden while a
            // card_type "35" row has focus, and shown for every other row.
            if (baseActivity.findViewById(R.id.leftMenuName) != null) {
                if (cardAdapter3.cardType.equals("35")) {
                    baseActivity.findViewById(R.id.leftMenuName).setVisibility(View.INVISIBLE);
                } else {
                    baseActivity.findViewById(R.id.leftMenuName).setVisibility(View.VISIBLE);
                }
            }
            // The item's tag must be a ContentBean. Otherwise the cast throws and nothing else
            // runs for this change.
            ContentBean contentBean = (ContentBean) view.getTag();
            cardAdapter3.recyclerView.getClass();
            // This uses getChildLayoutPosition, not getChildAdapterPosition as the other methods do.
            int position = cardAdapter3.recyclerView.getChildLayoutPosition(view);
            if (hasFocus) {
                // focusedId is written only on gain and lastFocusedId only on loss, so the adapter
                // keeps both the current card and the card it came from.
                cardAdapter3.focusedId = view.getId();
                // The id is stored on the activity's own Intent object, so any later getIntent()
                // reader on that activity sees the last focused card under "exitId2".
                baseActivity.getIntent().putExtra("exitId2", cardAdapter3.focusedId);
                onCardFocused(view, contentBean, position);
                return;
            }
            cardAdapter3.lastFocusedId = view.getId();
            onCardUnfocused(view, position);
        } catch (Exception unused) {
            PlayerController player = HamiApi.player;
        }
    }

    /**
     * Type 24 handler for program list rows kept by a CouponAdapter. On gain it schedules a
     * marquee, enlarges the row and shows a live or playback label. On loss it cancels the
     * marquee, shrinks the row and shows a playback or play icon instead. Both directions read the
     * row's ProgramTag flags isLive and hasPlayback.
     */
    private final void updateProgramItemFocus(View view, boolean hasFocus) {
        CouponAdapter programAdapter = (CouponAdapter) this.target;
        view.getId();
        ProgramTag programTag = (ProgramTag) view.getTag();
        TextView programName = view.findViewById(R.id.program_name);
        if (hasFocus) {
            if (programName != null) {
                // The marquee starts only after 1000 ms. The task is stored on the adapter so that
                // blur can cancel it, and each new gain replaces the stored task, so only the
                // latest one can be cancelled.
                TaskRunnable3 marqueeTask = new TaskRunnable3(28, programName, programTag);
                programAdapter.marqueeTask = marqueeTask;
                programName.postDelayed(marqueeTask, 1000L);
            }
            // The focused row uses a height of widthPixels * programItemFocusedHeightRatio; blur
            // switches it back to programItemHeightRatio.
            view.setBackgroundResource(R.drawable.channel_focus);
            ((RecyclerView.LayoutParams) view.getLayoutParams()).height = (int) (Dimens.displayMetrics.widthPixels * Dimens.programItemFocusedHeightRatio);
            View dateView = view.findViewById(R.id.program_date);
            if (dateView != null) {
                dateView.setVisibility(View.VISIBLE);
            }
            TextView timeText = view.findViewById(R.id.program_time);
            if (timeText != null) {
                // The time text turns white on focus and returns to a grey on blur.
                timeText.setTextColor(Color.parseColor("#FFFFFF"));
            }
            // Label handling runs only when the row layout has a program_live view. Without one
            // the method returns right after colouring the time.
            View liveLabel = (TextView) view.findViewById(R.id.program_live);
            if (liveLabel != null) {
                TextView playbackLabel = view.findViewById(R.id.program_playback);
                ImageView playbackIcon = view.findViewById(R.id.program_playback_img);
                if (playbackIcon != null) {
                    // The playback icon is hidden on focus, so the text label takes its place.
                    playbackIcon.setVisibility(View.INVISIBLE);
                }
                // isLive is checked before hasPlayback. A row with both flags set shows the live
                // label and the 觀賞頻道 text on focus.
                if (programTag.isLive) {
                    liveLabel.setVisibility(View.VISIBLE);
                    if (playbackLabel != null) {
                        RelativeLayout.LayoutParams labelParams = (RelativeLayout.LayoutParams) playbackLabel.getLayoutParams();
                        int width = Dimens.displayMetrics.widthPixels;
                        // Label width and right margin are widthPixels times fixed ratios. They
                        // are set only while a label is shown and are set to zero when it is
                        // hidden.
                        labelParams.width = (int) (width * Dimens.playbackLabelWidthRatio);
                        labelParams.rightMargin = (int) (width * Dimens.playbackLabelRightMarginRatio);
                        playbackLabel.setText("觀賞頻道");
                        playbackLabel.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                liveLabel.setVisibility(View.INVISIBLE);
                // A row that is not live but has playback shows the 回看 label.
                if (programTag.hasPlayback) {
                    if (playbackLabel != null) {
                        RelativeLayout.LayoutParams labelParams = (RelativeLayout.LayoutParams) playbackLabel.getLayoutParams();
                        int width = Dimens.displayMetrics.widthPixels;
                        labelParams.width = (int) (width * Dimens.playbackLabelWidthRatio);
                        labelParams.rightMargin = (int) (width * Dimens.playbackLabelRightMarginRatio);
                        playbackLabel.setText("回看");
                        playbackLabel.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                // With neither flag set, the label is set to zero width and zero margin as well as
                // hidden, so it takes no room in the RelativeLayout.
                if (playbackLabel != null) {
                    RelativeLayout.LayoutParams labelParams = (RelativeLayout.LayoutParams) playbackLabel.getLayoutParams();
                    labelParams.width = 0;
                    labelParams.rightMargin = 0;
                    playbackLabel.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            }
            return;
        }
        if (programName != null) {
            // Removing the stored task cancels a marquee that has not started yet. If the task has
            // already run, the call has no effect and the lines below stop the marquee.
            programName.removeCallbacks((TaskRunnable3) programAdapter.marqueeTask);
            programName.setSelected(false);
            programName.setEllipsize(TextUtils.TruncateAt.END);
        }
        view.setBackground(null);
        ((RecyclerView.LayoutParams) view.getLayoutParams()).height = (int) (Dimens.displayMetrics.widthPixels * Dimens.programItemHeightRatio);
        View dateView = view.findViewById(R.id.program_date);
        if (dateView != null) {
            dateView.setVisibility(View.INVISIBLE);
        }
        TextView timeText = view.findViewById(R.id.program_time);
        if (timeText != null) {
            timeText.setTextColor(Color.parseColor("#AAAAAA"));
        }
        // The language icon is hidden on blur only; the gain branch never touches it.
        ImageView languageIcon = view.findViewById(R.id.program_language);
        if (languageIcon != null) {
            languageIcon.setVisibility(View.INVISIBLE);
        }
        View liveLabel = (TextView) view.findViewById(R.id.program_live);
        if (liveLabel != null) {
            liveLabel.setVisibility(View.INVISIBLE);
        }
        // On blur the label is always reset to zero size and hidden, whatever the flags, before
        // the icon is chosen.
        View playbackLabel = (TextView) view.findViewById(R.id.program_playback);
        if (playbackLabel != null) {
            RelativeLayout.LayoutParams labelParams = (RelativeLayout.LayoutParams) playbackLabel.getLayoutParams();
            labelParams.width = 0;
            labelParams.rightMargin = 0;
            playbackLabel.setVisibility(View.INVISIBLE);
        }
        ImageView playbackIcon = view.findViewById(R.id.program_playback_img);
        // On blur hasPlayback wins over isLive, the reverse of the gain order. A row with both
        // flags therefore shows the live label while focused and the playback icon once unfocused.
        if (programTag.hasPlayback) {
            if (playbackIcon != null) {
                RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) playbackIcon.getLayoutParams();
                int width = Dimens.displayMetrics.widthPixels;
                // The icon size comes from widthPixels times the playback icon ratios, which are
                // separate from the play icon ratios used for live rows.
                iconParams.width = (int) (width * Dimens.playbackIconWidthRatio);
                iconParams.height = (int) (width * Dimens.playbackIconHeightRatio);
                playbackIcon.setImageResource(R.drawable.playback);
                playbackIcon.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        if (playbackIcon != null) {
            // A row with neither flag ends with no icon and no label.
            if (!programTag.isLive) {
                playbackIcon.setVisibility(View.INVISIBLE);
                return;
            }
            // A live row without playback gets the play icon with its own width and height ratios.
            RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) playbackIcon.getLayoutParams();
            int width = Dimens.displayMetrics.widthPixels;
            iconParams.width = (int) (width * Dimens.playIconWidthRatio);
            iconParams.height = (int) (width * Dimens.playIconHeightRatio);
            playbackIcon.setImageResource(R.drawable.program_play);
            playbackIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Type 27 handler for search result chips. While the alpha_search panel is visible, any focus
     * change on a chip just moves focus to the keyword edit, and no styling happens. Otherwise the
     * chip's group title chooses its colours and background, and the last chip scrolls into view
     * on gain.
     */
    private final void updateSearchItemFocus(View view, boolean hasFocus) {
        SearchResultAdapter searchResultAdapter = (SearchResultAdapter) this.target;
        SearchPanel searchPanel = searchResultAdapter.searchData;
        RecyclerView recyclerView = searchResultAdapter.recyclerView;
        ActivityHost activityHost = searchResultAdapter.lifecycleActivity;
        if (activityHost.findViewById(R.id.alpha_search).getVisibility() == View.VISIBLE) {
            activityHost.findViewById(R.id.searchKeywordEdit).requestFocus();
            return;
        }
        // Integer division of the tag id by 1000 gives the group number. For example, id 78005
        // gives 78, which the next lookups map to groupTitles[1].
        int section = ((SearchItem) view.getTag()).id / 1000;
        recyclerView.getClass();
        int position = recyclerView.getChildAdapterPosition(view);
        TextView nameText = view.findViewById(R.id.nameTextview);
        if (hasFocus) {
            // Groups are numbered from 77. A tag id below 77000 gives a negative index and throws
            // ArrayIndexOutOfBoundsException.
            String sectionTitle = searchPanel.groupTitles[section - 77];
            // A null title throws NullPointerException here, before the string switch runs.
            sectionTitle.getClass();
            // A title that matches none of the cases leaves the chip's styling unchanged, but the
            // scroll check below still runs.
            switch (sectionTitle) {
                case "找到以下結果":
                    activityHost.findViewById(R.id.search_segmentLine).setVisibility(View.VISIBLE);
                    nameText.setTextColor(Color.rgb(24, 24, 24));
                    view.setBackgroundResource(R.drawable.back_green_oval);
                    view.findViewById(R.id.imagePhoto).setVisibility(View.INVISIBLE);
                    break;
                // An empty title is styled the same way as the history and popular-search groups.
                case "":
                case "搜尋紀錄":
                case "熱門搜尋":
                    activityHost.findViewById(R.id.search_segmentLine).setVisibility(View.GONE);
                    nameText.setTextColor(Color.rgb(24, 24, 24));
                    view.setBackgroundResource(R.drawable.back_search_focused);
                    break;
                // A focused sort option keeps an unfocused-style background and shows green text,
                // unlike the other groups, which switch to dark text on a light background.
                case "排序":
                    activityHost.findViewById(R.id.search_segmentLine).setVisibility(View.VISIBLE);
                    nameText.setTextColor(Color.rgb(80, 227, 194));
                    view.setBackgroundResource(R.drawable.back_search_unfocused_2);
                    break;
                case "清除搜尋紀錄":
                    activityHost.findViewById(R.id.search_segmentLine).setVisibility(View.GONE);
                    nameText.setTextColor(Color.rgb(24, 24, 24));
                    nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_clear_record_icon_black, 0, 0, 0);
                    view.setBackgroundResource(R.drawable.back_search_focused_3);
                    break;
            }
            // Only the last item scrolls, to its own adapter position.
            if (position == searchResultAdapter.getItemCount() - 1) {
                recyclerView.smoothScrollToPosition(position);
                return;
            }
            return;
        }
        // focusedId is recorded only on blur, so it holds the chip that focus most recently left.
        searchResultAdapter.focusedId = view.getId();
        String sectionTitle = searchPanel.groupTitles[section - 77];
        sectionTitle.getClass();
        switch (sectionTitle) {
            case "找到以下結果":
                // selectedPosition is a static field shared by every SearchResultAdapter. The chip
                // at that position keeps green text and a visible photo after blur, so it shows as
                // the selected one.
                if (position == SearchResultAdapter.selectedPosition) {
                    nameText.setTextColor(Color.rgb(80, 227, 194));
                    view.findViewById(R.id.imagePhoto).setVisibility(View.VISIBLE);
                } else {
                    nameText.setTextColor(Color.rgb(170, 170, 170));
                    view.findViewById(R.id.imagePhoto).setVisibility(View.INVISIBLE);
                }
                view.setBackground(null);
                return;
            case "":
            case "搜尋紀錄":
            case "熱門搜尋":
                nameText.setTextColor(Color.rgb(151, 151, 151));
                view.setBackgroundResource(R.drawable.back_search_unfocused);
                return;
            case "排序":
                if (position == SearchResultAdapter.selectedPosition) {
                    nameText.setTextColor(Color.rgb(80, 227, 194));
                } else {
                    nameText.setTextColor(Color.rgb(170, 170, 170));
                }
                view.setBackground(null);
                return;
            case "清除搜尋紀錄":
                // Blurring the clear-record chip stores its id in a static field, so focus can be
                // returned to it later. Its icon changes to the white variant to match the white
                // text.
                SearchResultAdapter.clearRecordFocusId = searchResultAdapter.focusedId;
                nameText.setTextColor(Color.rgb(255, 255, 255));
                nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_clear_record_icon_white, 0, 0, 0);
                view.setBackgroundResource(R.drawable.back_search_unfocused_3);
                return;
            default:
                return;
        }
    }

    /**
     * Type 28 handler for the search keyword box, with a SearchPanel as target. On gain it
     * restyles the box, clears the edit hint and shows an overlay text that depends on whether the
     * alpha_search keyboard panel is open, then runs a follow-up action after 200 ms. On loss it
     * resets the box and hides the overlay.
     */
    private final void updateSearchKeywordFocus(View view, boolean hasFocus) {
        SearchPanel searchPanel = (SearchPanel) this.target;
        ActivityHost activityHost = searchPanel.activity;
        if (hasFocus) {
            activityHost.findViewById(R.id.searchKeywordLinear).setBackgroundResource(R.drawable.member_coupon_redeem_unfocused);
            // The hint is cleared so it does not show through under the overlay text view.
            searchPanel.searchEdit.setHint("");
            TextView textView = activityHost.findViewById(R.id.searchKeywordEditBgView);
            // With the keyboard panel open, the overlay text is empty; otherwise it shows the
            // 請按【選擇】鍵開啟鍵盤 prompt.
            if (activityHost.findViewById(R.id.alpha_search).getVisibility() == View.VISIBLE) {
                textView.setText("");
            } else {
                textView.setText("請按【選擇】鍵開啟鍵盤");
            }
            textView.setVisibility(View.VISIBLE);
            // new Handler() with no argument is bound to the calling thread's Looper, so the
            // follow-up runs 200 ms later on the same thread that delivered the focus change.
            new Handler().postDelayed(new UiActionTask(this, 17), 200L);
            return;
        }
        if (activityHost.findViewById(R.id.alpha_search).getVisibility() == View.VISIBLE) {
            // This follow-up is posted only when the keyboard panel is open, and it is posted to
            // the view itself, so it runs after the current focus change has finished.
            view.post(new UiActionTask(view, 18));
        }
        // The box background goes back to a plain dark colour rather than a drawable.
        activityHost.findViewById(R.id.searchKeywordLinear).setBackgroundColor(Color.parseColor("#1a1a1a"));
        activityHost.findViewById(R.id.searchKeywordEditBgView).setVisibility(View.INVISIBLE);
    }

    /**
     * Runs the focus-gain work for a CardAdapter3 card and synchronizes on this listener. It
     * scrolls the row, updates the left menu state, cancels any pending preview, and binds the
     * page banner for card types "1", "3" and "1902". It then either schedules a preview and
     * scrolls the first row, or stops playback and scrolls another row, and finally styles the
     * card by type. When called from updateRowCardFocus, any exception thrown here ends in that
     * method's catch.
     */
    public void onCardFocused(View itemView, ContentBean contentBean, int position) {
        synchronized (this) {
            ((CardAdapter3) this.target).recyclerView.scrollToPosition(position);
            // The left menu is told the login state, then a place value of 4 when the focused row
            // is the first row and 5 for any other row.
            LeftMenuController.updateLoginState(3);
            if (((CardAdapter3) this.target).rowIndex == 0) {
                LeftMenuController.updatePlaceVisibility(4);
            } else {
                LeftMenuController.updatePlaceVisibility(5);
            }
            // Cancels HamiApi.previewTask before binding new content, so work queued by an
            // earlier focus cannot run after this card takes over.
            HamiApi.mainHandler.removeCallbacks(HamiApi.previewTask);
            String cardType = ((CardAdapter3) this.target).cardType;
            // Each hash case is guarded by equals, so only the exact strings "1", "3" and "1902"
            // bind a banner; other types skip binding.
            switch (cardType.hashCode()) {
                case 49:
                    if (cardType.equals("1")) {
                        ((CardAdapter3) this.target).page.typeOneBanner.bindItem(contentBean);
                    }
                    break;
                case 51:
                    if (cardType.equals("3")) {
                        ((CardAdapter3) this.target).page.typeThreeBanner.bindProgram(contentBean);
                    }
                    break;
                case 1516074:
                    if (cardType.equals("1902")) {
                        ViewDragCallback.bindMovieItem(contentBean, ((CardAdapter3) this.target).page);
                    }
                    break;
            }
            // Card type "26" only scrolls to the position again and skips the first-row and other-row
            // handling below.
            if (((CardAdapter3) this.target).cardType.equals("26")) {
                ((CardAdapter3) this.target).recyclerView.scrollToPosition(position);
            } else if (((CardAdapter3) this.target).rowIndex == 0) {
                // The first row scrolls with its third argument set to 2 for type "1001" and to 1
                // for every other type.
                if (((CardAdapter3) this.target).cardType.equals("1001")) {
                    ((CardAdapter3) this.target).page.scrollToRow(((CardAdapter3) this.target).rowIndex, true, 2);
                } else {
                    ((CardAdapter3) this.target).page.scrollToRow(((CardAdapter3) this.target).rowIndex, true, 1);
                }
                if (((CardAdapter3) this.target).cardType.equals("1")) {
                    // The live state computed here decides whether the live icon shows, and it is
                    // passed on to schedulePreviewOnFocus below.
                    int liveState = AppUtils.getLiveState(contentBean);
                    View liveIcon = itemView.findViewById(R.id.liveIcon);
                    if (liveIcon != null) {
                        // The live icon shows only for a live (state 1), unlocked (lockState 0)
                        // item. A translationZ of 100 lifts it above the other card views.
                        if (liveState == 1 && contentBean.lockState == 0) {
                            liveIcon.setTranslationZ(100.0f);
                            liveIcon.setVisibility(View.VISIBLE);
                        } else {
                            liveIcon.setVisibility(View.INVISIBLE);
                        }
                    }
                    // For thatActionType "2", the presence of a previewUrl decides the play mode. A
                    // non-empty URL sets playMode "4" and passes 1 instead of the live state. An
                    // empty or null URL clears playMode and passes the computed state.
                    if (contentBean.thatActionType.equals("2")) {
                        ((CardAdapter3) this.target).page.typeOneBanner.hideContent(contentBean.thatActionType);
                        String previewUrl = contentBean.previewUrl;
                        if (previewUrl == null || previewUrl.length() <= 0) {
                            contentBean.playMode = null;
                            CardAdapter3 adapter = (CardAdapter3) this.target;
                            HamiApi.schedulePreviewOnFocus(adapter.activity, contentBean, liveState, 1, adapter.page);
                        } else {
                            // playbackStarted is set only when a preview URL exists. An empty or
                            // null URL leaves the flag as it was.
                            HamiApi.playbackStarted = true;
                            contentBean.playMode = "4";
                            CardAdapter3 adapter = (CardAdapter3) this.target;
                            HamiApi.schedulePreviewOnFocus(adapter.activity, contentBean, 1, 1, adapter.page);
                        }
                    } else {
                        // An unlocked item gets its time bound from the live state. A locked item
                        // hides the start, time and info views and shows its remark instead.
                        if (contentBean.lockState == 0) {
                            ((CardAdapter3) this.target).page.typeOneBanner.hideContent(contentBean.thatActionType);
                            ((CardAdapter3) this.target).page.typeOneBanner.bindTime(liveState, contentBean);
                        } else {
                            ((CardAdapter3) this.target).page.typeOneBanner.startLabel.setVisibility(View.INVISIBLE);
                            ((CardAdapter3) this.target).page.typeOneBanner.timeText.setVisibility(View.INVISIBLE);
                            ((CardAdapter3) this.target).page.typeOneBanner.infoLayout.setVisibility(View.INVISIBLE);
                            ((CardAdapter3) this.target).page.typeOneBanner.bindRemark(contentBean);
                            // A locked item overrides the live state with 1 before it is passed to
                            // schedulePreviewOnFocus.
                            liveState = 1;
                        }
                        CardAdapter3 rowAdapter = (CardAdapter3) this.target;
                        // The start label is bound with the adapter's handler whatever the lock
                        // state, and playbackStarted is set before the preview is scheduled.
                        rowAdapter.page.typeOneBanner.bindStartLabel(contentBean, rowAdapter.handler);
                        HamiApi.playbackStarted = true;
                        CardAdapter3 adapter = (CardAdapter3) this.target;
                        HamiApi.schedulePreviewOnFocus(adapter.activity, contentBean, liveState, 1, adapter.page);
                    }
                } else if (((CardAdapter3) this.target).cardType.equals("3")) {
                    // Type "3" follows the same pattern as type "1", but has no lock check: the
                    // live icon depends only on the live state, and the schedule and title are
                    // always bound.
                    int liveState = AppUtils.getLiveState(contentBean);
                    View liveIcon = itemView.findViewById(R.id.liveIcon);
                    if (liveIcon != null) {
                        if (liveState == 1) {
                            liveIcon.setVisibility(View.VISIBLE);
                        } else {
                            liveIcon.setVisibility(View.INVISIBLE);
                        }
                    }
                    if (contentBean.thatActionType.equals("2")) {
                        ((CardAdapter3) this.target).page.typeThreeBanner.hideAll(contentBean.thatActionType);
                        String previewUrl = contentBean.previewUrl;
                        if (previewUrl == null || previewUrl.length() <= 0) {
                            contentBean.playMode = null;
                            CardAdapter3 adapter = (CardAdapter3) this.target;
                            HamiApi.schedulePreviewOnFocus(adapter.activity, contentBean, liveState, 1, adapter.page);
                        } else {
                            HamiApi.playbackStarted = true;
                            contentBean.playMode = "4";
                            CardAdapter3 adapter = (CardAdapter3) this.target;
                            HamiApi.schedulePreviewOnFocus(adapter.activity, contentBean, 1, 1, adapter.page);
                        }
                    } else {
                        ((CardAdapter3) this.target).page.typeThreeBanner.hideAll(contentBean.thatActionType);
                        ((CardAdapter3) this.target).page.typeThreeBanner.bindSchedule(liveState, contentBean);
                        ((CardAdapter3) this.target).page.typeThreeBanner.bindTitle(contentBean);
                        HamiApi.playbackStarted = true;
                        CardAdapter3 adapter = (CardAdapter3) this.target;
                        HamiApi.schedulePreviewOnFocus(adapter.activity, contentBean, liveState, 1, adapter.page);
                    }
                } else if (((CardAdapter3) this.target).cardType.equals("1001")) {
                    // Type "1001" always sets playbackStarted and schedules with a mode argument
                    // of 2 instead of 1, with no check of the action type or URL.
                    HamiApi.playbackStarted = true;
                    int liveState = AppUtils.getLiveState(contentBean);
                    CardAdapter3 adapter = (CardAdapter3) this.target;
                    HamiApi.schedulePreviewOnFocus(adapter.activity, contentBean, liveState, 2, adapter.page);
                }
            } else {
                // For any row other than the first, the current channel is cleared and the player
                // is paused and its preview stopped before anything else runs, so no preview keeps
                // playing behind a lower row.
                HamiApi.currentChannelId = null;
                HamiApi.player.pause();
                HamiApi.player.stopPreview();
                // Only "1902" cards with thatActionType "2" reach schedulePreviewOnFocus in this
                // branch; other types skip it.
                if (((CardAdapter3) this.target).cardType.equals("1902")) {
                    HomePageController homePageController = ((CardAdapter3) this.target).page;
                    ArrayList bannerPagers = homePageController.bannerPagers;
                    ArrayList bannerRows = homePageController.bannerRows;
                    // Linear search for the banner row whose Integer tag equals contentBean.id /
                    // 1000 - 2. For example, id 5012 looks for tag 3. When no row matches,
                    // bannerIndex ends at -1 and -1 is passed on. A row with a null or non-Integer
                    // tag throws here.
                    int bannerIndex = 0;
                    while (true) {
                        if (bannerIndex >= bannerRows.size()) {
                            bannerIndex = -1;
                            break;
                        } else if (((Integer) ((LinearLayout) bannerRows.get(bannerIndex)).getTag()).intValue() == (contentBean.id / 1000) - 2) {
                            break;
                        } else {
                            bannerIndex++;
                        }
                    }
                    // The live state is computed even when thatActionType is not "2", though only the
                    // "2" path uses it.
                    int liveState = AppUtils.getLiveState(contentBean);
                    if (contentBean.thatActionType.equals("2")) {
                        String previewUrl = contentBean.previewUrl;
                        if (previewUrl == null || previewUrl.length() <= 0) {
                            contentBean.playMode = null;
                            CardAdapter3 adapter = (CardAdapter3) this.target;
                            HamiApi.schedulePreviewOnFocus(adapter.activity, contentBean, liveState, 1, adapter.page, Integer.valueOf(bannerIndex));
                        } else {
                            HamiApi.playbackStarted = true;
                            contentBean.playMode = "4";
                            CardAdapter3 adapter = (CardAdapter3) this.target;
                            HamiApi.schedulePreviewOnFocus(adapter.activity, contentBean, 1, 1, adapter.page, Integer.valueOf(bannerIndex));
                        }
                    }
                }
                // Row scrolling: a "1902" card reported by self posts UiActionTask 12 after 25 ms
                // instead of scrolling. Otherwise scrollToRow is called with false and a third
                // argument of 1 for "1", 2 for "1001", 3 for "1902" as stored in cardType, and 1
                // for everything else.
                if (((CardAdapter3) this.target).self.getCardType().equals("1902")) {
                    ((CardAdapter3) this.target).getView().postDelayed(new UiActionTask(this, 12), 25L);
                } else if (((CardAdapter3) this.target).cardType.equals("1")) {
                    ((CardAdapter3) this.target).page.scrollToRow(((CardAdapter3) this.target).rowIndex, false, 1);
                } else if (((CardAdapter3) this.target).cardType.equals("1001")) {
                    ((CardAdapter3) this.target).page.scrollToRow(((CardAdapter3) this.target).rowIndex, false, 2);
                } else if (((CardAdapter3) this.target).cardType.equals("1902")) {
                    ((CardAdapter3) this.target).page.scrollToRow(((CardAdapter3) this.target).rowIndex, false, 3);
                } else {
                    ((CardAdapter3) this.target).page.scrollToRow(((CardAdapter3) this.target).rowIndex, false, 1);
                }
            }
            CardAdapter3 adapter = (CardAdapter3) this.target;
            // This dereference of page throws if page is null, before the static applyCardAlphas
            // call, which receives only self.
            adapter.page.getClass();
            HomePageController.applyCardAlphas(adapter.self);
            // Cases that return here skip the page-type background below. Cases that break, along
            // with the default, fall through to the generic back or back_rent background and the
            // play icon check.
            switch (((CardAdapter3) this.target).cardType) {
                case "1":
                case "3":
                    // Page type "8" selects the rent variant of each focus background, here and
                    // again for the generic background below.
                    if (((CardAdapter3) this.target).page.pageType.equals("8")) {
                        itemView.setBackgroundResource(R.drawable.back_banner_rent);
                    } else {
                        itemView.setBackgroundResource(R.drawable.back_banner);
                    }
                    return;
                case "2":
                    itemView.setBackgroundResource(R.drawable.back);
                    return;
                case "5":
                    itemView.findViewById(R.id.parentRelative).setBackgroundResource(R.drawable.sport_zone_focus);
                    return;
                case "7":
                    // Type "7" cards get no focus styling at all.
                    return;
                case "8":
                    itemView.findViewById(R.id.focusMask).setVisibility(View.VISIBLE);
                    return;
                case "-1":
                    // A "-1" card gets dark text on a coloured strip, gold on page type "8" and
                    // green otherwise. The background is set twice, and the last call decides the
                    // colour.
                    TextView nameText = itemView.findViewById(R.id.nameTextview);
                    nameText.setTextColor(Color.rgb(15, 15, 15));
                    nameText.setBackgroundColor(Color.rgb(80, 227, 194));
                    if (((CardAdapter3) this.target).page.pageType.equals("8")) {
                        nameText.setBackgroundColor(Color.rgb(255, 225, 148));
                        return;
                    }
                    nameText.setBackgroundColor(Color.rgb(80, 227, 194));
                    return;
                case "35":
                    itemView.findViewById(R.id.parentRelative).setBackgroundResource(R.drawable.back35);
                    return;
                case "37":
                    CardAdapter3 rowAdapter = (CardAdapter3) this.target;
                    // Type "37" scrolls the page's main scroll view to 854 dp converted to pixels
                    // for the current activity.
                    rowAdapter.page.mainScroll.smoothScrollTo(0, Config.dpToPx(rowAdapter.activity, 854));
                    return;
                case "1004":
                case "10041":
                    FocusUtils.setFocused(itemView, true);
                    return;
                case "1002":
                    itemView.setBackgroundResource(R.drawable.back7);
                    return;
                case "1902":
                    if (((CardAdapter3) this.target).page.pageType.equals("8")) {
                        int[] rentImages = ((CardAdapter3) this.target).rankingRentImages;
                        // Positions beyond the image array reuse the last image. For example, with
                        // 10 images, position 12 uses index 9.
                        int imageIndex = position < rentImages.length ? position : rentImages.length - 1;
                        ((ImageView) itemView.findViewById(R.id.imageRanking)).setImageResource(((CardAdapter3) this.target).rankingRentImages[imageIndex]);
                        return;
                    } else if (contentBean.categoryStyle.equals("1")) {
                        int[] rentImages = ((CardAdapter3) this.target).rankingRentImages;
                        int imageIndex = position < rentImages.length ? position : rentImages.length - 1;
                        ((ImageView) itemView.findViewById(R.id.imageRanking)).setImageResource(((CardAdapter3) this.target).rankingRentImages[imageIndex]);
                        return;
                    } else {
                        int[] focusedImages = ((CardAdapter3) this.target).rankingFocusedImages;
                        int imageIndex = position < focusedImages.length ? position : focusedImages.length - 1;
                        ((ImageView) itemView.findViewById(R.id.imageRanking)).setImageResource(((CardAdapter3) this.target).rankingFocusedImages[imageIndex]);
                        return;
                    }
                case "2701":
                    // In a "2701" row, the first card (position 0) is drawn as a filter button and
                    // the others as ovals.
                    if (position == 0) {
                        itemView.setBackgroundResource(R.drawable.back_2701_filter_focused);
                        return;
                    }
                    itemView.setBackgroundResource(R.drawable.back_2701_oval_focused);
                    return;
                case "4":
                case "6":
                case "10":
                case "11":
                case "14":
                case "16":
                case "17":
                case "18":
                case "19":
                case "30":
                case "31":
                case "1001":
                    // These types start a marquee on the program name when one exists, then break
                    // so that they also get the generic background below.
                    TextView programName = itemView.findViewById(R.id.nameProgram);
                    if (programName != null) {
                        programName.setSelected(true);
                        programName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    }
                    break;
                default:
                    break;
            }
            if (((CardAdapter3) this.target).page.pageType.equals("8")) {
                itemView.setBackgroundResource(R.drawable.back_rent);
            } else {
                itemView.setBackgroundResource(R.drawable.back);
            }
            // Type "15" reaches this check through the default case; "14" reaches it through the
            // marquee cases. Both show their play icon on focus.
            if (((CardAdapter3) this.target).cardType.equals("14") || ((CardAdapter3) this.target).cardType.equals("15")) {
                itemView.findViewById(R.id.playIcon).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Blur counterpart of onCardFocused for CardAdapter3 cards. It first cancels
     * AppUtils.pendingTask, then puts the card's styling back according to the card type. Unlike
     * onCardFocused it is not synchronized, and it starts no playback or scrolling.
     */
    public void onCardUnfocused(View itemView, int position) {
        AppUtils.handler.removeCallbacks(AppUtils.pendingTask);
        CardAdapter3 cardAdapter3 = (CardAdapter3) this.target;
        // rankingImages is the unfocused set, used in place of the focused or rent sets chosen in
        // onCardFocused.
        int[] rankingImages = cardAdapter3.rankingImages;
        String cardType = cardAdapter3.cardType;
        // A null card type throws NullPointerException here, before the switch.
        cardType.getClass();
        switch (cardType) {
            case "1":
            case "3":
                // Banner types "1" and "3" simply drop their focus background.
                itemView.setBackground(null);
                return;
            case "4":
            case "6":
            case "10":
            case "11":
            case "14":
            case "16":
            case "17":
            case "18":
            case "19":
            case "30":
            case "31":
            case "1001":
                // These types stop their marquee by clearing the selection and switching back to
                // END ellipsize, then drop the background.
                TextView programName = itemView.findViewById(R.id.nameProgram);
                if (programName != null) {
                    programName.setSelected(false);
                    programName.setEllipsize(TextUtils.TruncateAt.END);
                }
                itemView.setBackground(null);
                return;
            case "5":
                // Type "5" switches to a resting drawable instead of clearing the background, so
                // its frame stays visible.
                itemView.findViewById(R.id.parentRelative).setBackgroundResource(R.drawable.sport_zone_back);
                return;
            case "7":
            // Types "7" and "37" change nothing on blur, matching the gain side, where neither
            // gets a focus background.
            case "37":
                break;
            case "8":
                // Type "8" only hides the focus mask that was shown on gain.
                itemView.findViewById(R.id.focusMask).setVisibility(View.INVISIBLE);
                break;
            case "-1":
                TextView nameText = itemView.findViewById(R.id.nameTextview);
                // A "-1" card goes back to white text on a dark grey strip, whatever the page
                // type.
                nameText.setTextColor(Color.rgb(255, 255, 255));
                nameText.setBackgroundColor(Color.rgb(40, 40, 40));
                return;
            case "35":
                itemView.findViewById(R.id.parentRelative).setBackground(null);
                return;
            case "1002":
                // Type "1002" switches to the right-angle variant of its background rather than
                // clearing it.
                itemView.setBackgroundResource(R.drawable.back7_rightangle);
                return;
            case "1004":
            case "10041":
                // Types "1004" and "10041" hand both directions to FocusUtils.setFocused.
                FocusUtils.setFocused(itemView, false);
                return;
            case "1902":
                // Same clamp as in onCardFocused, applied to rankingImages. It mutates the
                // parameter, so position is no longer the original position after this line.
                if (position >= rankingImages.length) {
                    position = rankingImages.length - 1;
                }
                ((ImageView) itemView.findViewById(R.id.imageRanking)).setImageResource(rankingImages[position]);
                return;
            case "2701":
                // Position 0 in a "2701" row returns to the unfocused filter style; the other
                // cards return to the unfocused oval.
                if (position == 0) {
                    itemView.setBackgroundResource(R.drawable.back_2701_filter_unfocused);
                    return;
                } else {
                    itemView.setBackgroundResource(R.drawable.back_2701_oval_unfocused);
                    return;
                }
            default:
                // Any type not listed loses its background. For "15" the play icon stays visible
                // after blur.
                itemView.setBackground(null);
                if (cardType.equals("14") || cardType.equals("15")) {
                    itemView.findViewById(R.id.playIcon).setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }

    /**
     * Dispatches on type. Each case casts target to the object it needs, and several record the
     * focused view id on that object so that later code can restore focus.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            case 0:
                // Type 0: buttons on a VOD detail banner. Before any styling, missing playerState
                // and vodInfo are filled in from the home page controller. Any exception in this
                // block, including one from a null HamiActivity.instance, is swallowed.
                VodBanner vodBanner = (VodBanner) this.target;
                try {
                    HomePageController homePageController = HamiActivity.instance.pageState;
                    if (homePageController != null) {
                        if (vodBanner.playerState == null) {
                            vodBanner.playerState = homePageController.playerState;
                        }
                        if (vodBanner.vodInfo == null) {
                            vodBanner.vodInfo = homePageController.vodInfo;
                        }
                    }
                    if (hasFocus) {
                        VodInfoArea previewPlayer = vodBanner.playerState;
                        if (previewPlayer != null) {
                            // Any gain scrolls the preview player back to card 0 before the
                            // focused button is styled.
                            previewPlayer.scrollToCard(0, true);
                        }
                        if (view == vodBanner.descriptionCardView) {
                            TextView descriptionText = view.findViewById(R.id.description);
                            VodInfo2 vodInfo = vodBanner.vodInfo;
                            // The rent look applies only when vodInfo exists, its rentType is "1"
                            // and AppUtils.isRentable agrees. "1".equals(...) keeps a null
                            // rentType from throwing.
                            if (vodInfo != null && "1".equals(vodInfo.rentType) && AppUtils.isRentable(vodBanner.vodInfo)) {
                                descriptionText.setBackgroundResource(R.drawable.back_description_rent_vodinfo);
                            } else {
                                descriptionText.setBackgroundResource(R.drawable.back_description_vodinfo);
                            }
                            // Focusing the description card stops the preview.
                            vodBanner.stopPreview();
                        } else if (view == vodBanner.playLayout) {
                            VodInfo2 vodInfo = vodBanner.vodInfo;
                            if (vodInfo != null && "1".equals(vodInfo.rentType) && AppUtils.isRentable(vodBanner.vodInfo)) {
                                view.setBackgroundResource(R.drawable.back_rent_oval_vodinfo);
                            } else {
                                view.setBackgroundResource(R.drawable.back_green_oval_vodinfo);
                            }
                            ((ImageView) view.findViewById(R.id.playIcon)).setBackgroundResource(R.drawable.play_focused_vodinfo);
                            ((TextView) view.findViewById(R.id.playText)).setTextColor(Color.rgb(17, 17, 17));
                        } else if (view == vodBanner.bymonthTextView) {
                            // The by-month button always uses the rent style, whatever the rent
                            // type.
                            view.setBackgroundResource(R.drawable.back_rent_oval_vodinfo);
                            vodBanner.bymonthTextView.setTextColor(Color.rgb(17, 17, 17));
                        } else if (view == vodBanner.volumeLayout) {
                            VodInfo2 vodInfo = vodBanner.vodInfo;
                            if (vodInfo != null && "1".equals(vodInfo.rentType) && AppUtils.isRentable(vodBanner.vodInfo)) {
                                view.setBackgroundResource(R.drawable.back_rent_oval_vodinfo);
                            } else {
                                view.setBackgroundResource(R.drawable.back_green_oval_vodinfo);
                            }
                            ((ImageView) view.findViewById(R.id.volumeIcon)).setBackgroundResource(R.drawable.volume_focused);
                            ((TextView) view.findViewById(R.id.volumeText)).setTextColor(Color.rgb(17, 17, 17));
                        } else if (view == vodBanner.heartLayout || view == vodBanner.parentalLockLayout) {
                            VodInfo2 vodInfo = vodBanner.vodInfo;
                            if (vodInfo != null && "1".equals(vodInfo.rentType) && AppUtils.isRentable(vodBanner.vodInfo)) {
                                view.setBackgroundResource(R.drawable.back_rent_oval_vodinfo_2);
                            } else {
                                view.setBackgroundResource(R.drawable.back_green_oval_vodinfo_2);
                            }
                        }
                    } else if (view == vodBanner.descriptionCardView) {
                        ((TextView) view.findViewById(R.id.description)).setBackgroundColor(Color.rgb(17, 17, 17));
                    } else if (view == vodBanner.playLayout) {
                        view.setBackgroundResource(R.drawable.back_gray_oval_vodinfo);
                        ((ImageView) view.findViewById(R.id.playIcon)).setBackgroundResource(R.drawable.play_unfocused_vodinfo);
                        ((TextView) view.findViewById(R.id.playText)).setTextColor(Color.rgb(187, 187, 187));
                    } else if (view == vodBanner.bymonthTextView) {
                        view.setBackgroundResource(R.drawable.back_gray_oval_vodinfo);
                        vodBanner.bymonthTextView.setTextColor(Color.rgb(187, 187, 187));
                    } else if (view == vodBanner.volumeLayout) {
                        view.setBackgroundResource(R.drawable.back_gray_oval_vodinfo);
                        ((ImageView) view.findViewById(R.id.volumeIcon)).setBackgroundResource(R.drawable.volume_unfocused);
                        ((TextView) view.findViewById(R.id.volumeText)).setTextColor(Color.rgb(187, 187, 187));
                    } else if (view == vodBanner.heartLayout || view == vodBanner.parentalLockLayout) {
                        view.setBackgroundResource(R.drawable.back_gray_oval_vodinfo);
                    }
                } catch (Exception unused) {
                }
                return;
            case 1:
                // Type 1: the home page message button. The icon is picked from the controller's
                // flags in priority order: messageDefault, message3, message3301, message3302 or
                // message3302Alt, then message3304. If none is set, the icon is left as it is.
                // Only messageDefault has a separate focused drawable.
                ImageView messageIcon = view.findViewById(R.id.myMessageBack3);
                RelativeLayout messageBox = view.findViewById(R.id.myMessageRelative3);
                HomePageController homePage = (HomePageController) this.target;
                Runnable refreshTask = homePage.refreshTask;
                Handler handler = homePage.handler;
                boolean messageDefault = homePage.messageDefault;
                if (hasFocus) {
                    if (messageDefault) {
                        messageIcon.setImageResource(R.drawable.my_message_focused);
                    } else if (homePage.message3) {
                        messageIcon.setImageResource(R.drawable.my_message_unfocused_3);
                    } else if (homePage.message3301) {
                        messageIcon.setImageResource(R.drawable.my_message_unfocused_3301);
                    } else if (homePage.message3302 || homePage.message3302Alt) {
                        messageIcon.setImageResource(R.drawable.my_message_unfocused_3302_1);
                    } else if (homePage.message3304) {
                        messageIcon.setImageResource(R.drawable.my_message_unfocused_3304);
                    }
                    // The message box grows to 1.1 times its size over 300 ms on gain and shrinks
                    // back to 1.0 on loss.
                    messageBox.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300L).start();
                    // The refresh task is removed while the button has focus and posted again at
                    // once on blur, so refreshing pauses only while the button is focused.
                    handler.removeCallbacks(refreshTask);
                    return;
                }
                if (messageDefault) {
                    messageIcon.setImageResource(R.drawable.my_message_unfocused_);
                } else if (homePage.message3) {
                    messageIcon.setImageResource(R.drawable.my_message_unfocused_3);
                } else if (homePage.message3301) {
                    messageIcon.setImageResource(R.drawable.my_message_unfocused_3301);
                } else if (homePage.message3302 || homePage.message3302Alt) {
                    messageIcon.setImageResource(R.drawable.my_message_unfocused_3302_1);
                } else if (homePage.message3304) {
                    messageIcon.setImageResource(R.drawable.my_message_unfocused_3304);
                }
                messageBox.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300L).start();
                handler.post(refreshTask);
                return;
            case 2:
                // Type 2: channel category rows in PlayerActivityCh. On gain the row is
                // highlighted, its list is loaded if empty, the program list is pointed at it, and
                // each program's state and progress are refreshed. On loss the highlight is
                // recomputed for every row.
                ChannelState channelState = (ChannelState) this.target;
                PlayerActivityCh playerActivityCh = channelState.activity;
                int id = view.getId();
                if (hasFocus) {
                    TextView nameText = view.findViewById(R.id.nameTextview);
                    nameText.setTextColor(Color.parseColor("#181818"));
                    nameText.setBackgroundColor(Color.parseColor("#00FFC4"));
                    ChannelTag channelTag = (ChannelTag) view.getTag();
                    ListAdapterBase listAdapterBase = channelTag.adapter;
                    String menuId = channelTag.menuId;
                    // Content is requested only when the list is empty. Category "99901" uses
                    // loadFavorites with the channel key; every other category uses
                    // loadMenuPage.
                    if (listAdapterBase.differ.getCurrentList().size() == 0) {
                        if (menuId.equals("99901")) {
                            HamiApi.loadFavorites(playerActivityCh, playerActivityCh.categoryId, "", listAdapterBase);
                        } else {
                            HamiApi.loadMenuPage(playerActivityCh, menuId, "test", "", channelTag.adapter);
                        }
                    }
                    // The adapter is swapped only when it differs from the current one, which
                    // avoids resetting the list when the same category is focused again. A failure
                    // in setAdapter is caught.
                    if (listAdapterBase != playerActivityCh.programList.getAdapter()) {
                        try {
                            playerActivityCh.programList.setAdapter(listAdapterBase);
                        } catch (Exception unused2) {
                            PlayerController player = HamiApi.player;
                        }
                    }
                    try {
                        // Current time in whole seconds. Each ContentRef first refreshes its state
                        // from its own start time, then updates its progress against this time.
                        long currentTimeMillis = System.currentTimeMillis() / 1000L;
                        List list = listAdapterBase.differ.getCurrentList();
                        for (int programIndex = 0; programIndex < list.size(); programIndex++) {
                            ContentRef contentRef = (ContentRef) list.get(programIndex);
                            contentRef.refreshState(contentRef.startTime);
                            contentRef.updateProgress(currentTimeMillis);
                        }
                        return;
                    } catch (Exception unused3) {
                        PlayerController player = HamiApi.player;
                        return;
                    }
                } else {
                    List channelTags = channelState.differ.getCurrentList();
                    for (int tagIndex = 0; tagIndex < channelTags.size(); tagIndex++) {
                        ChannelTag rowTag = (ChannelTag) channelTags.get(tagIndex);
                        View rowView = rowTag.itemView;
                        if (rowView != null) {
                            // A row keeps the selected look only when the blurred view was already
                            // the selected one and the row's viewId matches it. For example, with
                            // selectedId 5, blurring view 5 marks row 5; blurring view 7 instead
                            // resets every row and makes 7 the new selectedId.
                            if (channelState.selectedId == id && id == rowTag.viewId) {
                                TextView nameText = rowView.findViewById(R.id.nameTextview);
                                nameText.setTextColor(Color.parseColor("#00FFC4"));
                                nameText.setBackgroundColor(Color.parseColor("#333333"));
                            } else {
                                TextView nameText = rowView.findViewById(R.id.nameTextview);
                                nameText.setTextColor(Color.parseColor("#EEEEEE"));
                                nameText.setBackground(null);
                            }
                        }
                    }
                    channelState.selectedId = id;
                    return;
                }
            case 3:
                // Type 3: channel grid cells, with a delayed marquee on gain and cancellation on
                // loss, as in updateProgramItemFocus but with the grid state holding the task.
                ChannelGridState channelGridState = (ChannelGridState) this.target;
                int channelViewId = view.getId();
                ContentRef channel = (ContentRef) view.getTag();
                TextView channelName = view.findViewById(R.id.channel_name);
                TextView programName = view.findViewById(R.id.program_name);
                if (hasFocus) {
                    if (channelName != null) {
                        channelName.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    if (programName != null) {
                        TaskRunnable3 marqueeTask = new TaskRunnable3(12, programName, channel);
                        channelGridState.marqueeTask = marqueeTask;
                        programName.postDelayed(marqueeTask, 1000L);
                    }
                    view.setBackgroundResource(R.drawable.channel_focus);
                    return;
                }
                if (programName != null) {
                    programName.removeCallbacks(channelGridState.marqueeTask);
                    programName.setSelected(false);
                    programName.setEllipsize(TextUtils.TruncateAt.END);
                }
                view.setBackground(null);
                // lastFocusedId starts at -1, so the very first blur in the grid marks the cell
                // with a dark background and green name. Every later blur just clears the cell,
                // because the id is recorded just after.
                if (channelGridState.lastFocusedId == -1) {
                    view.setBackgroundColor(Color.parseColor("#282828"));
                    if (channelName != null) {
                        channelName.setTextColor(Color.parseColor("#00FFC4"));
                    }
                }
                channelGridState.lastFocusedId = channelViewId;
                return;
            case 6:
                // Type 6: filter items. Gain darkens the text and runs FocusRunnable 0 after 100
                // ms; loss hands the restyling to TaskRunnable4 after 100 ms.
                FilterAreaAdapter filterAreaAdapter = (FilterAreaAdapter) this.target;
                RecyclerView recyclerView = filterAreaAdapter.recyclerView;
                view.getId();
                if (hasFocus) {
                    ((TextView) view.findViewById(R.id.nameTextview)).setTextColor(Color.rgb(51, 51, 51));
                    // Focus effects are delayed by 100 ms, and only the item whose tag position
                    // equals getItemCount() - 1 scrolls to itself.
                    recyclerView.postDelayed(new FocusRunnable(view, 0), 100L);
                    int position = ((FilterBean) view.getTag()).pos;
                    if (position == filterAreaAdapter.getItemCount() - 1) {
                        recyclerView.smoothScrollToPosition(position);
                        return;
                    }
                    return;
                }
                // focusedId is recorded only on blur, before the delayed restyle runs.
                filterAreaAdapter.focusedId = view.getId();
                TextView filterName = view.findViewById(R.id.nameTextview);
                recyclerView.postDelayed(new TaskRunnable4(this, view, filterName, 3, false), 100L);
                return;
            case 7:
                HollywoodDevicePopup hollywoodDevicePopup = (HollywoodDevicePopup) this.target;
                // Type 7 styles device rows only when the popup's displayMode is 2; in every other
                // mode it does nothing.
                if (hollywoodDevicePopup.displayMode == 2) {
                    RelativeLayout background = view.findViewById(R.id.background);
                    TextView hintText = view.findViewById(R.id.hint2);
                    // The row's count text must parse as an int, or NumberFormatException is
                    // thrown. The parsed value is the device index that the popup scrolls to.
                    int deviceIndex = Integer.parseInt(((TextView) view.findViewById(R.id.count)).getText().toString());
                    if (hasFocus) {
                        background.setBackgroundResource(R.drawable.back_fine);
                        hollywoodDevicePopup.scrollToDevice(deviceIndex, 2.5f);
                        hintText.setText(R.string.hollywood_device_replace);
                        return;
                    }
                    background.setBackground(null);
                    hintText.setText("");
                    return;
                }
                return;
            case 8:
                // Type 8: the redeem code field and the send button in MemberActivity. Any other
                // focused view is treated as the button, and it must be a TextView for the cast to
                // succeed.
                MemberActivity memberActivity = (MemberActivity) this.target;
                EditText editText = memberActivity.redeemCodeEdit;
                if (hasFocus) {
                    if (view.equals(editText)) {
                        ((TextView) view).setTextColor(Color.rgb(255, 255, 255));
                        view.setBackgroundResource(R.drawable.member_coupon_redeem_focused);
                        ((InputMethodManager) memberActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(memberActivity.redeemCodeEdit, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                    ((TextView) view).setTextColor(Color.rgb(30, 30, 30));
                    view.setBackgroundResource(R.drawable.member_coupon_send_focused);
                    return;
                } else if (view.equals(editText)) {
                    ((TextView) view).setTextColor(Color.rgb(170, 170, 170));
                    view.setBackgroundResource(R.drawable.member_coupon_redeem_unfocused);
                    return;
                } else {
                    ((TextView) view).setTextColor(Color.rgb(255, 255, 255));
                    view.setBackgroundResource(R.drawable.member_coupon_send_unfocused);
                    return;
                }
            case 9:
                // Type 9: coupon cards. On gain the card, its parent and its grandparent are all
                // raised to translationZ 100 and the card scales to 1.1. On loss only the card's
                // own Z is reset to 0, and it scales back to 1.0.
                int couponViewId = view.getId();
                CouponAdapter couponAdapter = (CouponAdapter) this.target;
                View containerView = couponAdapter.recyclerView;
                if (hasFocus) {
                    // The FocusRunnable with mode 1 or 2 is posted to the list with a 100 ms
                    // delay, so it runs after the focus change.
                    containerView.postDelayed(new FocusRunnable(view, 1), 100L);
                    ((View) view.getParent().getParent()).setTranslationZ(100.0f);
                    ((View) view.getParent()).setTranslationZ(100.0f);
                    view.setTranslationZ(100.0f);
                    view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300L).start();
                } else {
                    containerView.postDelayed(new FocusRunnable(view, 2), 100L);
                    view.setTranslationZ(0.0f);
                    view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300L).start();
                }
                // focusedId is written on both gain and loss, so after a blur it still holds the
                // card that was just left.
                couponAdapter.focusedId = couponViewId;
                return;
            case 10:
                // Type 10: favourite cards. The view id is stored as focusedIndex on both gain and
                // loss.
                int cardViewId = view.getId();
                if (hasFocus) {
                    view.setBackgroundResource(R.drawable.back_member_record);
                } else {
                    view.setBackground(null);
                }
                ((FavoriteCardAdapter) this.target).focusedIndex = cardViewId;
                return;
            case 11:
                // Type 11 does all its work 100 ms later in DeferredAction, which is given the
                // hasFocus value captured now.
                view.postDelayed(new DeferredAction(this, view, hasFocus, 2), 100L);
                return;
            case 12:
                // Type 12: favourite categories. Gain resets selectedId to 0 and loads the
                // products for the FavoriteCategory in the tag's data. The selected look on blur
                // therefore appears only if something sets selectedId equal to focusedId after the
                // gain, as the type 20 favourites branch does for the first tab.
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.target;
                int categoryViewId = view.getId();
                if (hasFocus) {
                    categoryAdapter.selectedId = 0;
                    categoryAdapter.focusedId = categoryViewId;
                    CategoryTag categoryTag = (CategoryTag) view.getTag();
                    TextView nameText = view.findViewById(R.id.nameTextview);
                    nameText.setTextColor(Color.rgb(51, 51, 51));
                    nameText.setBackgroundResource(R.drawable.back_green_oval);
                    FavoriteCategory favoriteCategory = (FavoriteCategory) categoryTag.data;
                    categoryAdapter.activity.showFavoriteProducts(favoriteCategory);
                } else {
                    view.setBackground(null);
                    TextView nameText = view.findViewById(R.id.nameTextview);
                    if (categoryAdapter.selectedId == categoryAdapter.focusedId) {
                        nameText.setTextColor(Color.rgb(255, 255, 255));
                        nameText.setBackgroundResource(R.drawable.back_search_unfocused_2);
                    } else {
                        nameText.setTextColor(Color.rgb(187, 187, 187));
                        nameText.setBackground(null);
                    }
                }
                return;
            case 13:
                // Type 13: order cards. Only orderType 7 and 16 are restyled, and the id is
                // recorded on the adapter only when no exception occurs.
                MemberOrderAdapter memberOrderAdapter = (MemberOrderAdapter) this.target;
                int orderViewId;
                try {
                    orderViewId = view.getId();
                } catch (Exception e) {
                    return;
                }
                int orderType = memberOrderAdapter.orderType;
                try {
                    if (hasFocus) {
                        if (orderType == 7) {
                            view.setBackgroundResource(R.drawable.member_order_5_focused);
                            TextView onlineOrderText = view.findViewById(R.id.member_order_card_monthly_product_online_order);
                            // On monthly orders, the online order button is restyled only when its
                            // text is exactly 退租.
                            if ("退租".equals(onlineOrderText.getText())) {
                                onlineOrderText.setBackgroundResource(R.drawable.member_order_5_online_order_focused);
                                onlineOrderText.setTextColor(Color.parseColor("#181818"));
                            }
                        } else if (orderType == 16) {
                            view.setBackgroundResource(R.drawable.member_order_1_focused);
                        }
                    } else if (orderType == 7) {
                        view.setBackgroundResource(R.drawable.member_order_5_unfocused);
                        TextView onlineOrderText = view.findViewById(R.id.member_order_card_monthly_product_online_order);
                        if ("退租".equals(onlineOrderText.getText())) {
                            onlineOrderText.setBackgroundResource(R.drawable.member_order_5_online_order_unfocused);
                            onlineOrderText.setTextColor(Color.parseColor("#FFFFFF"));
                        }
                    } else if (orderType == 16) {
                        view.setBackgroundResource(R.drawable.member_order_1_unfocused);
                    }
                    memberOrderAdapter.focusedId = orderViewId;
                } catch (Exception e) {
                }
                return;
            case 14:
                // Type 14: order type tabs. Gain resets focusIndex to 0, records the tab id as
                // pageIndex, colours the focused tab, and updates the empty state for that tab
                // index.
                MemberOrderAdapter2 orderTypeTabs = (MemberOrderAdapter2) this.target;
                int tabViewId = view.getId();
                if (hasFocus) {
                    orderTypeTabs.focusIndex = 0;
                    orderTypeTabs.pageIndex = tabViewId;
                    CategoryTag tag = (CategoryTag) view.getTag();
                    int tabIndex = tag.index;
                    List tabTags = orderTypeTabs.differ.getCurrentList();
                    for (int tagIndex = 0; tagIndex < tabTags.size(); tagIndex++) {
                        CategoryTag tabTag = (CategoryTag) tabTags.get(tagIndex);
                        if (tagIndex == tabIndex) {
                            ((TextView) tabTag.view.findViewById(R.id.member_order_top_menu_text_view)).setTextColor(orderTypeTabs.activity.getResources().getColor(R.color.primary_color));
                            // Every underline is hidden inside the loop, and only the focused
                            // tag's underline is shown after it.
                            tabTag.view.findViewById(R.id.member_order_top_menu_bottom_image_view).setVisibility(View.INVISIBLE);
                        } else {
                            ((TextView) tabTag.view.findViewById(R.id.member_order_top_menu_text_view)).setTextColor(Color.rgb(170, 170, 170));
                            tabTag.view.findViewById(R.id.member_order_top_menu_bottom_image_view).setVisibility(View.INVISIBLE);
                        }
                    }
                    tag.view.findViewById(R.id.member_order_top_menu_bottom_image_view).setVisibility(View.VISIBLE);
                    orderTypeTabs.updateEmptyState(tabIndex);
                    return;
                }
                view.setBackground(null);
                // After blur the underline stays only on the tab whose id equals focusIndex.
                // Because gain sets focusIndex to 0, this happens when the type 20 orders branch
                // has set focusIndex to the first tab's id.
                if (tabViewId == orderTypeTabs.focusIndex) {
                    ((TextView) view.findViewById(R.id.member_order_top_menu_text_view)).setTextColor(Color.rgb(170, 170, 170));
                    view.findViewById(R.id.member_order_top_menu_bottom_image_view).setVisibility(View.VISIBLE);
                    return;
                }
                ((TextView) view.findViewById(R.id.member_order_top_menu_text_view)).setTextColor(Color.rgb(170, 170, 170));
                return;
            case 15:
                // Type 15: record cards. The delete image shows only while focused, and the id is
                // stored on gain and on loss.
                int recordViewId = view.getId();
                if (hasFocus) {
                    view.setBackgroundResource(R.drawable.back_member_record);
                    view.findViewById(R.id.imageDump).setVisibility(View.VISIBLE);
                } else {
                    view.setBackground(null);
                    view.findViewById(R.id.imageDump).setVisibility(View.INVISIBLE);
                }
                ((RecordAdapter) this.target).focusedId = recordViewId;
                return;
            case 16:
                int menuItemId = view.getId();
                TextView settingName = view.findViewById(R.id.nameTextview);
                MemberSettingMenuAdapter memberSettingMenuAdapter = (MemberSettingMenuAdapter) this.target;
                RecyclerView memberList = memberSettingMenuAdapter.recyclerView;
                MemberListAdapter memberListAdapter = (MemberListAdapter) memberList.getAdapter();
                MemberSettingBean memberSettingBean = (MemberSettingBean) view.getTag();
                if (hasFocus) {
                    memberSettingMenuAdapter.selectedId = menuItemId;
                    settingName.setTextColor(Color.rgb(24, 24, 24));
                    view.setBackgroundColor(Color.rgb(80, 227, 194));
                    // The member list is filtered by the bean's row only when the list has a
                    // MemberListAdapter and is shown on screen. The adapter cast throws if the
                    // list holds any other adapter type.
                    if (memberListAdapter != null && memberList.isShown()) {
                        memberListAdapter.filterType = memberSettingBean.row;
                        memberListAdapter.filterItems();
                        return;
                    }
                    return;
                }
                settingName.setTextColor(Color.rgb(255, 255, 255));
                view.setBackground(null);
                return;
            case 17:
                // Type 17 records focusedId only on gain.
                if (hasFocus) {
                    ((MemberListAdapter) this.target).focusedId = view.getId();
                    view.setBackgroundColor(Color.rgb(34, 34, 34));
                    return;
                }
                view.setBackground(null);
                return;
            case 18:
                // Type 18: voucher cards. They scale to 1.1 wide by 1.15 high and are raised like
                // coupons, and the first card also scrolls the voucher list to the top.
                VoucherAdapter voucherAdapter = (VoucherAdapter) this.target;
                MemberActivity voucherListActivity = voucherAdapter.activity;
                int voucherViewId = view.getId();
                MemberTag memberTag = (MemberTag) view.getTag();
                if (hasFocus) {
                    if (memberTag.position == 0) {
                        voucherListActivity.voucherScroll.scrollTo(0, 0);
                    }
                    voucherListActivity.voucherScroll.postDelayed(new FocusRunnable(view, 3), 100L);
                    ((View) view.getParent().getParent()).setTranslationZ(100.0f);
                    ((View) view.getParent()).setTranslationZ(100.0f);
                    view.setTranslationZ(100.0f);
                    view.animate().scaleX(1.1f).scaleY(1.15f).setDuration(300L).start();
                } else {
                    voucherListActivity.voucherScroll.postDelayed(new FocusRunnable(view, 4), 100L);
                    view.setTranslationZ(0.0f);
                    view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300L).start();
                }
                voucherAdapter.delayMillis = voucherViewId;
                return;
            case 19:
                // Type 19: voucher tabs. Gain resets selectedId to 0, records focusedId, updates
                // the hint from the adapter matching tab index 0, 1 or 2, restyles every tab and
                // selects the tab.
                VoucherClassAdapter voucherTabs = (VoucherClassAdapter) this.target;
                MemberActivity voucherTabActivity = voucherTabs.activity;
                int voucherTabId = view.getId();
                if (hasFocus) {
                    voucherTabs.selectedId = 0;
                    voucherTabs.focusedId = voucherTabId;
                    int tabIndex = ((CategoryTag) view.getTag()).index;
                    List tabTags = voucherTabs.differ.getCurrentList();
                    // For tabs 0 and 1 a missing adapter leaves the hint unchanged, while tab 2
                    // passes null to updateVoucherHint. Any other index leaves the hint as it is.
                    if (tabIndex == 0) {
                        VoucherAdapter tabVouchers = voucherTabActivity.unusedVoucherAdapter;
                        if (tabVouchers != null) {
                            voucherTabActivity.updateVoucherHint(tabVouchers);
                        }
                    } else if (tabIndex == 1) {
                        VoucherAdapter tabVouchers = voucherTabActivity.usedVoucherAdapter;
                        if (tabVouchers != null) {
                            voucherTabActivity.updateVoucherHint(tabVouchers);
                        }
                    } else if (tabIndex == 2) {
                        VoucherAdapter tabVouchers = voucherTabActivity.expiredVoucherAdapter;
                        if (tabVouchers != null) {
                            voucherTabActivity.updateVoucherHint(tabVouchers);
                        } else {
                            voucherTabActivity.updateVoucherHint(null);
                        }
                    }
                    // The activity remembers the focused tab's view id as its selected voucher
                    // tab.
                    voucherTabActivity.selectedVoucherTab = voucherTabs.focusedId;
                    for (int tagIndex = 0; tagIndex < tabTags.size(); tagIndex++) {
                        CategoryTag tabTag = (CategoryTag) tabTags.get(tagIndex);
                        if (tagIndex == tabIndex) {
                            tabTag.view.setBackgroundResource(R.drawable.back_green_oval);
                            ((TextView) tabTag.view.findViewById(R.id.nameTextview)).setTextColor(Color.rgb(24, 24, 24));
                            tabTag.view.findViewById(R.id.imagePhoto).setVisibility(View.INVISIBLE);
                        } else {
                            ((TextView) tabTag.view.findViewById(R.id.nameTextview)).setTextColor(Color.rgb(170, 170, 170));
                            tabTag.view.findViewById(R.id.imagePhoto).setVisibility(View.INVISIBLE);
                        }
                    }
                    voucherTabs.selectTab(tabIndex);
                    return;
                }
                view.setBackground(null);
                // The selected look after blur appears only when selectedId equals focusedId,
                // which the type 20 vouchers branch sets to the first tab's id.
                if (voucherTabs.selectedId == voucherTabs.focusedId) {
                    ((TextView) view.findViewById(R.id.nameTextview)).setTextColor(Color.rgb(80, 227, 194));
                    view.findViewById(R.id.imagePhoto).setVisibility(View.VISIBLE);
                    return;
                }
                ((TextView) view.findViewById(R.id.nameTextview)).setTextColor(Color.rgb(170, 170, 170));
                view.findViewById(R.id.imagePhoto).setVisibility(View.INVISIBLE);
                return;
            case 20:
                // Type 20: the member page left menu. Gain hides every panel, then shows the panel
                // for the focused item's id and sets the empty hint text. Loss restores the item's
                // look and clears the hint.
                TextView menuName = view.findViewById(R.id.nameTextview);
                ImageView menuIcon = view.findViewById(R.id.imagePhoto);
                LeftMenuAdapter2 leftMenu = (LeftMenuAdapter2) this.target;
                MemberActivity leftMenuActivity = leftMenu.activity;
                TextView nonResultText = leftMenuActivity.findViewById(R.id.nonResult);
                int panelId = view.getId();
                if (hasFocus) {
                    View recordLayout = leftMenu.recordLayout;
                    recordLayout.setVisibility(View.INVISIBLE);
                    View favoriteLayout = leftMenu.favoriteLayout;
                    favoriteLayout.setVisibility(View.INVISIBLE);
                    View orderLayout = leftMenu.orderLayout;
                    orderLayout.setVisibility(View.INVISIBLE);
                    View messageLayout = leftMenu.messageLayout;
                    messageLayout.setVisibility(View.INVISIBLE);
                    View couponLayout = leftMenu.couponLayout;
                    couponLayout.setVisibility(View.INVISIBLE);
                    View voucherLayout = leftMenu.voucherLayout;
                    voucherLayout.setVisibility(View.INVISIBLE);
                    View orderMoreLayout = leftMenu.orderMoreLayout;
                    orderMoreLayout.setVisibility(View.INVISIBLE);
                    View feedbackLayout = leftMenu.feedbackLayout;
                    feedbackLayout.setVisibility(View.INVISIBLE);
                    View settingLayout = leftMenu.settingLayout;
                    settingLayout.setVisibility(View.INVISIBLE);
                    View commonProblemLayout = leftMenu.commonProblemLayout;
                    commonProblemLayout.setVisibility(View.INVISIBLE);
                    View infoLayout = leftMenu.infoLayout;
                    infoLayout.setVisibility(View.INVISIBLE);
                    leftMenuActivity.findViewById(R.id.memberMyParental).setVisibility(View.INVISIBLE);
                    TextView emptyHint = leftMenuActivity.findViewById(R.id.nonResult);
                    // Menu view ids select panels: 2 history, 5 favourites, 7 parental or orders,
                    // 19 vouchers, 30 common problems, 9 to 14 messages, coupons, info, setting,
                    // more orders, feedback. Any other id leaves all panels hidden.
                    if (panelId != 2) {
                        if (panelId != 5) {
                            if (panelId != 7) {
                                if (panelId != 19) {
                                    if (panelId != 30) {
                                        switch (panelId) {
                                            case 9:
                                                messageLayout.setVisibility(View.VISIBLE);
                                                break;
                                            case 10:
                                                couponLayout.setVisibility(View.VISIBLE);
                                                // The coupon panel is always shown; the hint tells
                                                // whether the coupon adapter has items.
                                                ListAdapterBase redeemAdapter = leftMenuActivity.couponAdapter;
                                                if (redeemAdapter != null && redeemAdapter.itemCount() > 0) {
                                                    emptyHint.setText("");
                                                    break;
                                                } else {
                                                    emptyHint.setText("無兌換資料");
                                                    break;
                                                }
                                            case 11:
                                                infoLayout.setVisibility(View.VISIBLE);
                                                emptyHint.setText("");
                                                break;
                                            case 12:
                                                settingLayout.setVisibility(View.VISIBLE);
                                                break;
                                            case 13:
                                                orderMoreLayout.setVisibility(View.VISIBLE);
                                                emptyHint.setText("");
                                                break;
                                            case 14:
                                                feedbackLayout.setVisibility(View.VISIBLE);
                                                emptyHint.setText("");
                                                break;
                                            default:
                                                break;
                                        }
                                    } else {
                                        commonProblemLayout.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    voucherLayout.setVisibility(View.VISIBLE);
                                    // The vouchers panel marks the first tab as selected by
                                    // setting selectedId and focusedId to its view id, selects tab
                                    // 0, and shows the hint for unused vouchers.
                                    VoucherClassAdapter voucherTabAdapter = leftMenuActivity.voucherClassAdapter;
                                    List tabTags = voucherTabAdapter.differ.getCurrentList();
                                    for (int tagIndex = 0; tagIndex < tabTags.size(); tagIndex++) {
                                        CategoryTag tabTag = (CategoryTag) tabTags.get(tagIndex);
                                        View tabView = tabTag.view;
                                        if (tabView != null) {
                                            if (tagIndex == 0) {
                                                ((TextView) tabView.findViewById(R.id.nameTextview)).setTextColor(Color.rgb(80, 227, 194));
                                                tabTag.view.findViewById(R.id.imagePhoto).setVisibility(View.VISIBLE);
                                                voucherTabAdapter.selectedId = voucherTabAdapter.focusedId = tabTag.view.getId();
                                            } else {
                                                ((TextView) tabView.findViewById(R.id.nameTextview)).setTextColor(Color.rgb(170, 170, 170));
                                                tabTag.view.findViewById(R.id.imagePhoto).setVisibility(View.INVISIBLE);
                                            }
                                        }
                                    }
                                    leftMenuActivity.voucherClassAdapter.selectTab(0);
                                    VoucherAdapter unusedVouchers = leftMenuActivity.unusedVoucherAdapter;
                                    if (unusedVouchers != null) {
                                        leftMenuActivity.updateVoucherHint(unusedVouchers);
                                    }
                                }
                            } else if (HamiActivity.isMenuMode) {
                                // When parental control is enabled, id 7 shows the parental list
                                // instead of orders, if its adapter has items by itemCount().
                                ParentalRecordAdapter parentalAdapter = (ParentalRecordAdapter) ((RecyclerView) leftMenuActivity.findViewById(R.id.memberMyParental).findViewById(R.id.memberMyParentalRecyclerView)).getAdapter();
                                if (parentalAdapter != null && parentalAdapter.itemCount() > 0) {
                                    leftMenuActivity.findViewById(R.id.memberMyParental).setVisibility(View.VISIBLE);
                                    emptyHint.setText("");
                                } else {
                                    leftMenuActivity.findViewById(R.id.memberMyParental).setVisibility(View.INVISIBLE);
                                    emptyHint.setText("無家長管控資料");
                                }
                            } else {
                                orderLayout.setVisibility(View.VISIBLE);
                                // The orders panel marks the first order tab by setting focusIndex
                                // and pageIndex to its view id, then updates the empty state for
                                // tab 0.
                                MemberOrderAdapter2 orderTabs = leftMenuActivity.orderTypeAdapter;
                                List tabTags = orderTabs.differ.getCurrentList();
                                for (int tagIndex = 0; tagIndex < tabTags.size(); tagIndex++) {
                                    CategoryTag tabTag = (CategoryTag) tabTags.get(tagIndex);
                                    View tabView = tabTag.view;
                                    if (tabView != null) {
                                        if (tagIndex == 0) {
                                            ((TextView) tabView.findViewById(R.id.member_order_top_menu_text_view)).setTextColor(Color.rgb(170, 170, 170));
                                            tabTag.view.findViewById(R.id.member_order_top_menu_bottom_image_view).setVisibility(View.VISIBLE);
                                            orderTabs.focusIndex = orderTabs.pageIndex = tabTag.view.getId();
                                        } else {
                                            ((TextView) tabView.findViewById(R.id.member_order_top_menu_text_view)).setTextColor(Color.rgb(170, 170, 170));
                                            tabTag.view.findViewById(R.id.member_order_top_menu_bottom_image_view).setVisibility(View.INVISIBLE);
                                        }
                                    }
                                }
                                leftMenuActivity.orderTypeAdapter.updateEmptyState(0);
                                ViewGroup viewGroup = leftMenuActivity.monthlyOrderView;
                                // The empty hint for orders depends only on whether
                                // monthlyOrderView has child views.
                                if (viewGroup != null && viewGroup.getChildCount() > 0) {
                                    emptyHint.setText("");
                                } else {
                                    emptyHint.setText("目前尚無訂閱記錄");
                                }
                            }
                        } else {
                            // Favourites are shown only when the adapter reports items by itemCount(); the
                            // first category is marked selected with selectedId equal to
                            // focusedId.
                            ListAdapterBase favoriteAdapter = leftMenuActivity.favoriteAdapter;
                            if (favoriteAdapter != null && favoriteAdapter.itemCount() > 0) {
                                favoriteLayout.setVisibility(View.VISIBLE);
                                emptyHint.setText("");
                                CategoryAdapter favoriteCategories = leftMenuActivity.favoriteCategoryAdapter;
                                if (favoriteCategories != null) {
                                    List tabTags = favoriteCategories.differ.getCurrentList();
                                    for (int tagIndex = 0; tagIndex < tabTags.size(); tagIndex++) {
                                        CategoryTag tabTag = (CategoryTag) tabTags.get(tagIndex);
                                        View tabView = tabTag.view;
                                        if (tabView != null) {
                                            if (tagIndex == 0) {
                                                ((TextView) tabView.findViewById(R.id.nameTextview)).setTextColor(Color.rgb(80, 227, 194));
                                                tabTag.view.findViewById(R.id.imagePhoto).setVisibility(View.VISIBLE);
                                                favoriteCategories.selectedId = favoriteCategories.focusedId = tabTag.view.getId();
                                            } else {
                                                ((TextView) tabView.findViewById(R.id.nameTextview)).setTextColor(Color.rgb(170, 170, 170));
                                                tabTag.view.findViewById(R.id.imagePhoto).setVisibility(View.INVISIBLE);
                                            }
                                        }
                                    }
                                    // After marking the first category, the product list is shown
                                    // with a null category.
                                    leftMenuActivity.showFavoriteProducts(null);
                                }
                            } else {
                                favoriteLayout.setVisibility(View.INVISIBLE);
                                emptyHint.setText("無我的收藏資料");
                            }
                        }
                    } else {
                        ListAdapterBase historyAdapter = leftMenuActivity.recordAdapter;
                        // The history panel shows only when its adapter exists and has items.
                        // Otherwise it stays hidden and the empty hint is shown instead.
                        if (historyAdapter != null && historyAdapter.itemCount() > 0) {
                            recordLayout.setVisibility(View.VISIBLE);
                            emptyHint.setText("");
                        } else {
                            recordLayout.setVisibility(View.INVISIBLE);
                            emptyHint.setText("無觀看歷史資料");
                        }
                    }
                    view.setBackgroundResource(R.drawable.back_green_oval);
                    menuName.setTextColor(Color.rgb(24, 24, 24));
                    // The gift icon for id 10 switches to its focused image and goes back on blur.
                    if (panelId == 10) {
                        menuIcon.setImageResource(R.drawable.gift_focused);
                        return;
                    }
                    return;
                }
                menuName.setTextColor(Color.WHITE);
                // The item whose id equals currentTab keeps a grey oval after blur, marking
                // the open panel.
                if (leftMenuActivity.currentTab == panelId) {
                    view.setBackgroundResource(R.drawable.back_gray_oval);
                } else {
                    view.setBackground(null);
                }
                if (panelId == 10) {
                    menuIcon.setImageResource(R.drawable.gift);
                }
                // Blur always clears the empty hint, even when the newly focused menu item will
                // set it again.
                nonResultText.setText("");
                return;
            case 21:
                updateGridCardFocus(view, hasFocus);
                return;
            case 22:
                // Type 22: controls in PlayerActivityVod. The seek bar shows or hides its thumb
                // through alpha, the skip texts switch between green and grey, and any other view
                // toggles the oval setting background.
                PlayerActivityVod playerActivityVod = (PlayerActivityVod) this.target;
                SeekBar seekBar = playerActivityVod.seekBar;
                if (hasFocus) {
                    if (view.equals(seekBar)) {
                        playerActivityVod.seekBar.getThumb().setAlpha(255);
                        HotPointAdapter hotPointAdapter = playerActivityVod.hotPointAdapter;
                        // The thumbnail strip is shown only when getCount() is greater than 1.
                        if (hotPointAdapter != null && hotPointAdapter.getCount() > 1) {
                            playerActivityVod.hotPointGrid.setVisibility(View.VISIBLE);
                        }
                        return;
                    } else if (view.equals(playerActivityVod.skipOpeningText) || view.equals(playerActivityVod.skipEndingText)) {
                        view.setBackgroundResource(R.drawable.back_green_skip);
                        ((TextView) view).setTextColor(Color.rgb(30, 30, 30));
                        return;
                    } else {
                        view.setBackgroundResource(R.drawable.back_oval_setting);
                        return;
                    }
                } else if (view.equals(seekBar)) {
                    playerActivityVod.seekBar.getThumb().setAlpha(0);
                    // On blur of the seek bar, thumbnailLinear is hidden, whatever the state of
                    // the hot point grid.
                    playerActivityVod.findViewById(R.id.thumbnailLinear).setVisibility(View.INVISIBLE);
                    return;
                } else if (view.equals(playerActivityVod.skipOpeningText) || view.equals(playerActivityVod.skipEndingText)) {
                    view.setBackgroundResource(R.drawable.back_gray_skip);
                    ((TextView) view).setTextColor(Color.rgb(255, 255, 255));
                    return;
                } else {
                    view.setBackgroundResource(R.drawable.oval_setting);
                    return;
                }
            case 23:
                // Type 23 changes the image of the target ImageView, not the view that reports the
                // focus change.
                ImageView closeButton = (ImageView) this.target;
                if (hasFocus) {
                    closeButton.setImageResource(R.drawable.closebtn_focus);
                    return;
                } else {
                    closeButton.setImageResource(R.drawable.closebtn_unfocus);
                    return;
                }
            case 24:
                updateProgramItemFocus(view, hasFocus);
                return;
            case 25:
                updateRowCardFocus(view, hasFocus);
                return;
            case 26:
                if (hasFocus) {
                    ((CardRow) this.target).rootView.postDelayed(new ViewActionTask(2, this, view, false), 0L);
                    return;
                }
                return;
            case 27:
                updateSearchItemFocus(view, hasFocus);
                return;
            case 28:
                updateSearchKeywordFocus(view, hasFocus);
                return;
            default:
                // Default branch, used by any type without its own case: the view takes the back
                // drawable on gain and the title is selected so that it can marquee. Both are
                // undone on blur.
                TextView titleView = ((MenuState) this.target).titleView;
                if (hasFocus) {
                    view.setBackgroundResource(R.drawable.back);
                    titleView.setSelected(true);
                    return;
                }
                view.setBackground(null);
                titleView.setSelected(false);
                return;
        }
    }
}
