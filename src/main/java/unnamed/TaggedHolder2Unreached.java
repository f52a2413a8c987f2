package unnamed;

/**
 * TaggedHolder2's app branches that nothing in the tree constructs and that need classes the first commit does not hold: 6 (a channel list's favourite added: ChannelListAdapter; the live player's own is 22), 19 (a search card's favourite removed: KeyHandler). Not built, kept as they stood (fragments).
 */
final class TaggedHolder2Unreached {
            case 6: {
                final ChannelGridState state = ((ChannelListAdapter) this.secondary).gridState;
                state.host.favoriteImage
                        .setImageResource(R.drawable.heart_green);
                ToastHelper.makeText(0, state.host, ((ContentRef) this.primary).name + " 新增成功")
                        .show();
                return;
            }
            case 19: {
                ToastHelper.makeText(0, ((CardAdapter2) ((KeyHandler) this.secondary).target).context, "已取消收藏").show();
                ((ImageView) this.primary).setImageResource(R.drawable.heart_gray);
                return;
            }
}
