package com.galvonex.hamivideo.bufferadapter;

/**
 * Reordering these constants changes their ordinal() values and any switch built on them.
 */
public enum VodInfoAreaPlayStatus {
    NONE,//不明
    PREVIEW,//預覽狀態
    NOT_LOGIN,//未登入
    PLAY,//可播放內容
    PLAY_PART_OF_SERIES_ARE_FREE,//可播放內容的部分集數，但有免費集數
    PLAY_ALL_SERIES_ARE_FREE,//可播放內容的全部集數都是免費集數
    PLAY_ALL_SERIES_ARE_FREE_NEED_LOGIN,//可播放內容的全部集數都是免費集數，但需登入後播放
    PURCHASE,//可購買
    RENT,
    PURCHASE_OR_RENT,
    TICKET_OR_RENT,
    PURCHASE_OR_TICKET_OR_RENT
}
