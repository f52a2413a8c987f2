/*
 * Runs one app callback chosen by kind, casting first and second to the types each branch expects.
 * The branches set a dialog's message text, check user profiles and close a showing login popup,
 * set a popup label, append a loaded page of products to a Type26Dialog list, or register a
 * network receiver. The two page-append branches share the same filtering, adapter notification
 * and paging rules on the dialog's shared fields loading, hasMore, maxCount and pageIndex.
 */
package unnamed;

/**
 * SwitchRunnable3's app branches that nothing in the tree constructs and that need classes the first commit does not hold: 0 (TextDialog's binding), 19 (LoginRequest), 20 (the live player's popup label), 27/28 (Type26Dialog's page append through SubtitleLoader/SessionState; Type26Dialog pages through TypeCardWrapper.addPage now), the default (NetworkReceiverHolder/NetworkReceiver). Not built, kept as they stood (fragments).
 */
final class SwitchRunnable3Unreached {
            case 0:
                MultiTypeHandler2 multiTypeHandler2 = (MultiTypeHandler2) this.first;
                String text = (String) this.second;
                TextDialog textDialog = (TextDialog) multiTypeHandler2.target;
                textDialog.binding.messageText.setText(text);
                return;
            case 19:
                LoginRequest loginRequest = (LoginRequest) this.first;
                LifecycleActivity lifecycleActivity = (LifecycleActivity) this.second;
                HamiApi.checkUserProfiles(lifecycleActivity);
                PopupWindow2 popup = (PopupWindow2) loginRequest.tertiary;
                /**
                 * The popup, its window and its showing state are each checked, so a null popup or
                 * an already closed one leaves nothing to dismiss. checkUserProfiles runs first in
                 * every case.
                 */
                if (popup != null && popup.window != null && popup.window.isShowing()) {
                    popup.window.dismiss();
                    return;
                }
                return;
            case 20:
                PopupTextHolder popupTextHolder = (PopupTextHolder) this.first;
                String labelText = (String) this.second;
                ((PopupWindow2) popupTextHolder.popup).label.setText(labelText);
                return;
            case 27:
                SubtitleLoader subtitleLoader = (SubtitleLoader) this.first;
                List list2 = (List) this.second;
                /**
                 * Cases 27 and 28 run the same page append and differ only in the loader type that
                 * leads to the TypeCardWrapper.
                 */
                TypeCardWrapper typeCardWrapper = (TypeCardWrapper) subtitleLoader.source.wrapper;
                Type26Dialog type26Dialog2 = (Type26Dialog) typeCardWrapper.target;
                ArrayList arrayList2 = typeCardWrapper.items;
                try {
                    // A null or empty page ends paging by clearing hasMore and leaves the item
                    // list untouched.
                    if (list2 != null && !list2.isEmpty()) {
                        // size is the item count before this page, passed later as the start of
                        // the added range.
                        int size = arrayList2.size();
                        String type = typeCardWrapper.entry.getType();
                        // Only entries whose type starts with 19 or 26, or equals 21 or 203, are
                        // filtered by date; any other type appends the whole page unfiltered.
                        if (type.startsWith("19") || type.startsWith("26") || type.equals("21") || type.equals("203")) {
                            for (int index = 0; index < list2.size(); index++) {
                                ProductInfo2 productInfo2 = (ProductInfo2) list2.get(index);
                                String startTime = productInfo2.getStartTime();
                                String displayStart = productInfo2.getDisplayStart();
                                // An item missing either time string is kept without parsing.
                                // Otherwise both strings must parse as long, and a
                                // NumberFormatException ends the branch through the catch below.
                                if (startTime == null || displayStart == null || startTime.isEmpty() || displayStart.isEmpty()) {
                                    arrayList2.add(productInfo2);
                                } else {
                                    long startMs = Long.parseLong(startTime);
                                    long displayStartMs = Long.parseLong(displayStart);
                                    long syncTime = HamiApi.lastSyncTime;
                                    // With a positive lastSyncTime, an item whose start or display
                                    // start lies after it is skipped and counted, and anything
                                    // else is kept. When lastSyncTime is zero or negative, a dated
                                    // item is neither kept nor counted.
                                    if (syncTime > 0) {
                                        if (displayStartMs > syncTime || startMs > syncTime) {
                                            typeCardWrapper.skipped++;
                                            // pageIndex is computed from maxCount before the
                                            // decrement: with maxCount 12, pageIndex becomes (12 +
                                            // 3) / 5 = 3 and maxCount becomes 11.
                                            type26Dialog2.pageIndex = (type26Dialog2.maxCount-- + 3) / 5;
                                        } else {
                                            arrayList2.add(productInfo2);
                                        }
                                    }
                                }
                            }
                            // If filtering left the list empty, another page is requested with
                            // loadPage(24), and the adapter is not notified.
                            if (arrayList2.size() == 0) {
                                int modeAll = Type26Dialog.MODE_ALL;
                                type26Dialog2.loadPage(24);
                                return;
                            }
                        } else {
                            arrayList2.addAll(list2);
                        }
                        // The adapter receives the old and new sizes, for example 10 and 15 after
                        // five items were added. Paging stops once maxCount is positive and the
                        // list has reached it.
                        typeCardWrapper.adapter.onItemsAdded(size, arrayList2.size());
                        type26Dialog2.loading = false;
                        if (type26Dialog2.maxCount > 0 && arrayList2.size() >= type26Dialog2.maxCount) {
                            type26Dialog2.hasMore = false;
                        }
                    } else {
                        type26Dialog2.hasMore = false;
                    }
                    return;
                } catch (Exception e) {
                    // Any exception, including a failed parse, returns without further changes;
                    // items appended before the failure stay in the list.
                    SessionState session = HamiApi.session;
                    return;
                }
            case 28:
                SubtitleLoaderAlt subtitleLoaderAlt = (SubtitleLoaderAlt) this.first;
                List list3 = (List) this.second;
                TypeCardWrapper typeCardWrapper2 = (TypeCardWrapper) subtitleLoaderAlt.source.wrapper;
                Type26Dialog type26Dialog3 = (Type26Dialog) typeCardWrapper2.target;
                ArrayList arrayList3 = typeCardWrapper2.items;
                try {
                    if (list3 != null && !list3.isEmpty()) {
                        int size2 = arrayList3.size();
                        String type2 = typeCardWrapper2.entry.getType();
                        if (type2.startsWith("19") || type2.startsWith("26") || type2.equals("21") || type2.equals("203")) {
                            for (int index = 0; index < list3.size(); index++) {
                                ProductInfo2 productInfo22 = (ProductInfo2) list3.get(index);
                                String startTime2 = productInfo22.getStartTime();
                                String displayStart2 = productInfo22.getDisplayStart();
                                if (startTime2 == null || displayStart2 == null || startTime2.isEmpty() || displayStart2.isEmpty()) {
                                    arrayList3.add(productInfo22);
                                } else {
                                    long startMs2 = Long.parseLong(startTime2);
                                    long displayStartMs2 = Long.parseLong(displayStart2);
                                    long syncTime2 = HamiApi.lastSyncTime;
                                    if (syncTime2 > 0) {
                                        if (displayStartMs2 > syncTime2 || startMs2 > syncTime2) {
                                            typeCardWrapper2.skipped++;
                                            // A skipped item here lowers maxCount and resets
                                            // pageIndex exactly as in case 27.
                                            type26Dialog3.pageIndex = (type26Dialog3.maxCount-- + 3) / 5;
                                        } else {
                                            arrayList3.add(productInfo22);
                                        }
                                    }
                                }
                            }
                            if (arrayList3.size() == 0) {
                                int modeAll2 = Type26Dialog.MODE_ALL;
                                type26Dialog3.loadPage(24);
                                return;
                            }
                        } else {
                            arrayList3.addAll(list3);
                        }

                        typeCardWrapper2.adapter.onItemsAdded(size2, arrayList3.size());
                        type26Dialog3.loading = false;
                        if (type26Dialog3.maxCount > 0 && arrayList3.size() >= type26Dialog3.maxCount) {
                            type26Dialog3.hasMore = false;
                        }
                    } else {
                        type26Dialog3.hasMore = false;
                    }
                    return;
                } catch (Exception e) {
                    SessionState session2 = HamiApi.session;
                    return;
                }
            default:
                NetworkReceiverHolder networkReceiverHolder = (NetworkReceiverHolder) this.first;
                Context receiverContext = (Context) this.second;
                IntentFilter filter = new IntentFilter();
                /**
                 * The receiver is built with kind 2 around the holder and registered on the given
                 * context for connectivity change broadcasts only.
                 */
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                NetworkReceiver networkReceiver = new NetworkReceiver(networkReceiverHolder, 2);
                receiverContext.registerReceiver(networkReceiver, filter);
                return;
}
