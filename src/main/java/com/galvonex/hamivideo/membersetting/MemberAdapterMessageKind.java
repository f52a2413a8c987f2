/*
 * Runs a row of message-category tabs for a D-pad driven member screen, built on a ListAdapter of
 * MenuBean items. Binding stores each item's view id, tag and view reference, which the focus and
 * key listeners then use to restyle every tab and to find where focus should go next. Gaining
 * focus shows the message pane for that tab (index 0 or 1). exitId tracks the last focused tab.
 * exitId2 marks a tab that focus left by key, so it keeps the selected teal style after losing
 * focus.
 */
package com.galvonex.hamivideo.membersetting;

import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.R;
import com.galvonex.hamivideo.bean.MenuBean;
import com.galvonex.hamivideo.toolset.Const;

import java.util.List;

public class MemberAdapterMessageKind extends ListAdapter<MenuBean, MemberAdapterMessageKind.MovieViewHolder> {
    private final String TAG="MessageKind";
    private int layoutId;
    private MemberActivity act;
    MovieViewHolder movieViewHolder;
    ScrollView recyclerScrollMessage,recyclerScrollMessageP;
    /**
     * exitId holds the view id of the last tab to gain focus and is public so other code can send
     * focus back to it. exitId2 is set only when focus leaves through a key handled here, or by
     * setFocus.
     */
    public int exitId,exitId2;

    public MemberAdapterMessageKind(MemberActivity act, DiffUtil.ItemCallback<MenuBean> diffCallback, int layoutId) {
        super(diffCallback);
        this.act=act;
        this.layoutId = layoutId;
        exitId=8000;
        // Both scroll views are looked up once in the activity, so the activity's layout must
        // already hold them when the adapter is built.
        recyclerScrollMessage = act.findViewById(R.id.recyclerScrollMessage);
        recyclerScrollMessageP = act.findViewById(R.id.recyclerScrollMessageP);
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId,parent,false);
        // Turning off clipping lets a tab's highlighted background draw past the RecyclerView's
        // bounds and padding.
        parent.setClipChildren(false);
        parent.setClipToPadding(false);
        setFocusListener(itemView);
        setKeyListener(itemView);
        // Only the most recently created holder is kept in this field.
        movieViewHolder = new MemberAdapterMessageKind.MovieViewHolder(itemView);
        return movieViewHolder;
    }
    protected void setFocusListener(View itemView){
        itemView.setOnFocusChangeListener(onFocusChangeListener);
    }
    protected void setKeyListener(View itemView){
        itemView.setOnKeyListener(onKeyListener);
    }
    View.OnFocusChangeListener onFocusChangeListener=new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            int id=v.getId();
            Log.e(TAG,"onFocusChange id="+id+" hasFocus="+hasFocus);
            if(hasFocus){
                // Clearing exitId2 on each gain means the previous tab greys out on its next focus
                // loss instead of keeping the teal style.
                exitId2=0;
                exitId=id;
                MenuBean movie = (MenuBean) v.getTag();
                int position=movie.pos;
                List<MenuBean> list = getCurrentList();
                // Loops over every tab and reads item.view, so each item must already have been
                // bound and hold its view. The list index is matched against movie.pos, which
                // assumes pos equals the item's place in the list.
                for(int i=0;i<list.size();i++){
                    MenuBean item=list.get(i);
                    if(i==position){
                        item.view.setBackgroundResource(R.drawable.back_green_oval);
                        ((TextView)item.view.findViewById(R.id.nameTextview)).setTextColor(Color.rgb(24,24,24));
                        // The underline stays hidden on every tab while focused, because the green
                        // oval marks the selection instead.
                        item.view.findViewById(R.id.imagePhoto).setVisibility(View.INVISIBLE);
                    }else{
                        ((TextView)item.view.findViewById(R.id.nameTextview)).setTextColor(Color.rgb(170,170,170));
                        item.view.findViewById(R.id.imagePhoto).setVisibility(View.INVISIBLE);
                    }
                }
                setVisible(position);
            }else{
                v.setBackground(null);
                // The tab left via a key keeps the selected highlight
                if(id==exitId2){
                    TextView t=(TextView)v.findViewById(R.id.nameTextview);
                    t.setTextColor(Color.rgb(80,227,194));
                    v.findViewById(R.id.imagePhoto).setVisibility(View.VISIBLE);
                }else{
                    ((TextView)v.findViewById(R.id.nameTextview)).setTextColor(Color.rgb(170,170,170));
                    v.findViewById(R.id.imagePhoto).setVisibility(View.INVISIBLE);
                }
            }
        }
    };

    View.OnKeyListener onKeyListener=new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            Log.e(TAG,"onKey keyCode="+keyCode+" getAction="+event.getAction()+" getId="+v.getId());
            // Only every third repeated key event is handled
            int rep=event.getRepeatCount();
            // Repeats 1 and 2 are consumed while 3, 6, 9 and so on get through, which slows
            // scrolling when a key is held. The first press has a repeat count of 0 and is always
            // processed.
            if(rep>0&&rep%3!=0){
                return true;
            }
            int id=v.getId();
            if(event.getAction()==KeyEvent.ACTION_UP){
                // Every key-up except BACK is consumed, so the key-down handling below is what
                // acts.
                return keyCode!=KeyEvent.KEYCODE_BACK;
            }
            if(keyCode==KeyEvent.KEYCODE_DPAD_UP){
                // UP is always consumed, so focus can never move up out of the tab row.
                return true;
            }
            MenuBean movie = (MenuBean) v.getTag();
            int position=movie.pos;
            if(keyCode==KeyEvent.KEYCODE_DPAD_DOWN){
                if(position==0){
                    if(act.memberAdapterMessage!=null){
                        if(act.memberAdapterMessage.getCurrentList().size()>0){
                            exitId2=id;
                            // The target is set before returning false, so the framework's default
                            // focus search then moves down to that id. Focus goes to the message
                            // list's last focused item when that list has entries, otherwise to
                            // the activity's exitId view.
                            v.setNextFocusDownId(act.memberAdapterMessage.exitId);
                        }else{
                            exitId2=id;
                            v.setNextFocusDownId(act.exitId);
                        }
                    }
                }else if(position==1){
                    if(act.memberAdapterMessageP!=null){
                        if(act.memberAdapterMessageP.getCurrentList().size()>0){
                            exitId2=id;
                            v.setNextFocusDownId(act.memberAdapterMessageP.exitId);
                        }else{
                            exitId2=id;
                            v.setNextFocusDownId(act.exitId);
                        }
                    }
                }
            }else if(keyCode==KeyEvent.KEYCODE_DPAD_RIGHT){
                // Consuming RIGHT on the last tab keeps focus from leaving the row to the right.
                if(position==getItemCount()-1){
                    return true;
                }
            }else if(keyCode==KeyEvent.KEYCODE_DPAD_LEFT){
                if(position==0){
                    exitId2=id;
                    v.setNextFocusLeftId(act.exitId);
                }
            }else if(keyCode==KeyEvent.KEYCODE_BACK){
                // BACK moves focus to the activity's exitId view and is consumed only if that view
                // exists. Otherwise it falls through to the default back handling.
                View findView=act.findViewById(act.exitId);
                if(findView!=null){
                    exitId2=id;
                    findView.requestFocus();
                    return true;
                }
            }
            return false;
        }
    };

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        MenuBean movie = getItem(position);
        holder.bind(movie);
        holder.itemView.setTag(movie);
        // The item's id becomes the view id, which the focus listener stores in exitId and which
        // lets other code find this tab by id.
        holder.itemView.setId(movie.id);
        // The bean keeps a reference to its current view so the listeners and setFocus can restyle
        // tabs that are not the one being handled.
        movie.view=holder.itemView;
    }

    class MovieViewHolder extends RecyclerView.ViewHolder {
        private static final String TAG = "MemberLMAdapter.Holder";
        private View itemView;
        private TextView nameTextView;
        private ImageView imagePhoto;

        public MovieViewHolder(View view) {
            super(view);
            this.itemView = view;
            nameTextView = (TextView) view.findViewById(R.id.nameTextview);
            imagePhoto = view.findViewById(R.id.imagePhoto);
            RelativeLayout imageRelative = view.findViewById(R.id.imageRelative);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) imageRelative.getLayoutParams();
            // All sizes scale with screen width. For example, 1920 pixels wide and a ratio of 0.1
            // give 192 pixels.
            layoutParams.width = (int)(Const.dm.widthPixels*Const.MEMBER_FAVORITE_CATE_ITEM_WIDTH_RATIO);
            layoutParams.height = (int)(Const.dm.widthPixels*Const.MEMBER_FAVORITE_CATE_ITEM_HEIGHT_RATIO);
            layoutParams.rightMargin=(int)(Const.dm.widthPixels*Const.MEMBER_FAVORITE_CATE_ITEM_INTERVAL_RATIO);
            imageRelative.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)nameTextView.getLayoutParams();
            layoutParams2.width=(int)(Const.dm.widthPixels*Const.MEMBER_FAVORITE_CATE_TEXT_WIDTH_RATIO);
            layoutParams2.bottomMargin=(int)(Const.dm.widthPixels*Const.MEMBER_FAVORITE_CATE_TEXT_BOTTOM_RATIO);
            nameTextView.setLayoutParams(layoutParams2);
            // Pixels divided by density give a dp value, which setTextSize reads as sp. For
            // example, 1920 px at density 2 and a ratio of 0.02 give 19.2.
            nameTextView.setTextSize(Const.dm.widthPixels*Const.MEMBER_FAVORITE_CATE_TEXT_RATIO/Const.dm.density);
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams)imagePhoto.getLayoutParams();
            layoutParams3.width=(int)(Const.dm.widthPixels*Const.MEMBER_FAVORITE_CATE_TEXT_WIDTH_RATIO);
            layoutParams3.height=(int)(Const.dm.widthPixels*Const.MEMBER_FAVORITE_CATE_UNDERLINE_HEIGHT_RATIO);
            imagePhoto.setLayoutParams(layoutParams3);
        }
        public void bind(MenuBean model){
            nameTextView.setText(model.name);
            // Ids that are a multiple of 1000 are shown as selected when first bound. For example,
            // 2000 % 1000 is 0 and gets the teal text and underline, while 2001 does not.
            if(model.id%1000==0){
                nameTextView.setTextColor(Color.rgb(80,227,194));
                itemView.findViewById(R.id.imagePhoto).setVisibility(View.VISIBLE);
            }
        }
    }

    public void setVisible(int index){
        if(index==0){
            recyclerScrollMessage.setVisibility(View.VISIBLE);
            recyclerScrollMessageP.setVisibility(View.INVISIBLE);
            // Each pane change asks the activity to refresh the empty-result notice for the
            // matching message adapter. The Chinese text means "no message data".
            act.setnonResult(act.memberAdapterMessage,"無訊息資料");
        }else if(index==1){
            recyclerScrollMessage.setVisibility(View.INVISIBLE);
            recyclerScrollMessageP.setVisibility(View.VISIBLE);
            act.setnonResult(act.memberAdapterMessageP,"無訊息資料");
        }
    }
    public void setFocus(int index){
        List<MenuBean> list = getCurrentList();
        for(int i=0;i<list.size();i++){
            MenuBean item=list.get(i);
            // Tabs that are not yet bound have no view and are skipped, so they are not restyled.
            if(item.view!=null){
                if(i==index){
                    // Marking the tab in both fields makes it keep its teal style the next time it
                    // loses focus, the same as a tab left by key.
                    exitId2=exitId=item.view.getId();
                    TextView t=(TextView)item.view.findViewById(R.id.nameTextview);
                    t.setTextColor(Color.rgb(80,227,194));
                    item.view.findViewById(R.id.imagePhoto).setVisibility(View.VISIBLE);
                }else{
                    ((TextView)item.view.findViewById(R.id.nameTextview)).setTextColor(Color.rgb(170,170,170));
                    item.view.findViewById(R.id.imagePhoto).setVisibility(View.INVISIBLE);
                }

            }
        }
    }

}
