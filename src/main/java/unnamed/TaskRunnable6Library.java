/*
 * Holds two branches of a run switch whose inputs come from payload fields and retryCount. Case 0
 * copies transition names onto views from parallel lists. The default branch handles the answer to
 * a deferred deep link network request. It accepts only certain HTTP statuses, marks the fetch as
 * done, parses a JSON body, checks that some activity can open the link, logs a campaign event,
 * stores the link and its timestamp in shared preferences, and then broadcasts that a link is
 * ready. Each failure along the way logs through the service's logger and stops.
 */
package unnamed;

/**
 * The library lambdas that R8 had merged into TaskRunnable6 (0: AndroidX fragment transitions' shared element names; the default, 4: the gms measurement upload's answer), split out when TaskRunnable6 was cut down to the app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class TaskRunnable6Library {
            case 0: {
                // Here retryCount serves as the item count, so all four lists must hold at least
                // that many entries, or get(l) throws.
                for (int l = 0; l < retryCount; ++l) {
                    final View fromView = (View) ((ArrayList) payload1).get(l);
                    final String name = (String) ((ArrayList) payload2).get(l);
                    final WeakHashMap tagMap = pj2.a;
                    // Each index sets two names: payload1[l] gets payload2[l], and payload3[l]
                    // gets payload4[l].
                    ViewTransitions.setTransitionName(fromView, name);
                    ViewTransitions.setTransitionName((View) ((ArrayList) payload3).get(l), (String) ((ArrayList) payload4).get(l));
                }
                return;
            }
            default: {
                final TaskRunnable4 taskRunnable4 = (TaskRunnable4) payload1;
                // In this branch retryCount carries the HTTP status of the request.
                final int statusCode = this.retryCount;
                final Exception exception = (Exception) payload2;
                final byte[] response = (byte[]) payload3;
                final MeasurementService service = (MeasurementService) ((MultiTargetHandler) taskRunnable4.thirdArg).target;
                final MeasurementUtils utils = service.utils;
                final MeasurementLogger logger = service.logger;
                // Only 200, 204 and 304 go on. A 404, for example, logs a warning with the status
                // and exception and stops.
                if (statusCode != 200 && statusCode != 204 && statusCode != 304) {
                    MeasurementService.checkInitialized(logger);
                    logger.warning.log(statusCode, exception, "Network Request for Deferred Deep Link failed. response, exception");
                    return;
                }
                // An accepted status that still comes with an exception skips all of this and
                // reaches the warning at the end.
                if (exception == null) {
                    final PersistedConfig persistedConfig = service.persistedConfig;
                    MeasurementService.checkComponent(persistedConfig);
                    // The fetched flag is set before the body is checked, so an empty or
                    // unparsable body still counts as fetched.
                    persistedConfig.deferredDeepLinkFetched.set(true);
                    if (response == null || response.length == 0) {
                        MeasurementService.checkInitialized(logger);
                        logger.info.log("Deferred Deep Link response empty.");
                        return;
                    }
                    try {
                        final JSONObject jsonObject = new JSONObject(new String(response));
                        // Missing keys give "" and 0.0 through the opt defaults. A missing or
                        // empty "deeplink" stops before any event is logged.
                        final String deepLink = jsonObject.optString("deeplink", "");
                        final String gclid = jsonObject.optString("gclid", "");
                        final double timestamp = jsonObject.optDouble("timestamp", 0.0);
                        if (TextUtils.isEmpty(deepLink)) {
                            MeasurementService.checkInitialized(logger);
                            logger.info.log("Deferred Deep Link is empty.");
                            return;
                        }
                        MeasurementService.checkComponent(utils);
                        final MeasurementService utilsService = (MeasurementService) utils.service;
                        if (TextUtils.isEmpty(deepLink)) {
                            MeasurementService.checkInitialized(logger);
                            logger.warning.log(gclid, deepLink, "Deferred Deep Link validation failed. gclid, deep link");
                            return;
                        }
                        final Context context = utilsService.context;
                        // Validation asks the package manager for activities that handle
                        // ACTION_VIEW on the link's Uri. With none, a warning with the gclid and
                        // link is logged and no event is sent.
                        final List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(new Intent("android.intent.action.VIEW", Uri.parse(deepLink)), 0);
                        if (queryIntentActivities == null || queryIntentActivities.isEmpty()) {
                            MeasurementService.checkInitialized(logger);
                            logger.warning.log(gclid, deepLink, "Deferred Deep Link validation failed. gclid, deep link");
                            return;
                        }
                        final Bundle bundle = new Bundle();
                        bundle.putString("gclid", gclid);
                        bundle.putString("_cis", "ddp");
                        // The campaign event "_cmp" is logged with origin "auto", the gclid and
                        // "_cis" set to "ddp". This happens before persisting, so it is logged
                        // even if the save below fails.
                        service.eventLogger.logEvent("auto", "_cmp", bundle);
                        if (TextUtils.isEmpty(deepLink)) {
                            return;
                        }
                        try {
                            final SharedPreferences.Editor edit = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).edit();
                            edit.putString("deeplink", deepLink);
                            // SharedPreferences has no double setter, so the timestamp is stored
                            // as the double's raw bits in a long. A reader must use
                            // Double.longBitsToDouble to get it back.
                            edit.putLong("timestamp", Double.doubleToRawLongBits(timestamp));
                            // commit() writes synchronously and returns false on failure. In that
                            // case the method returns quietly, with no log and no broadcast.
                            if (!edit.commit()) {
                                return;
                            }
                        } catch (Exception e) {
                            final MeasurementLogger persistLogger = ((MeasurementService) utils.service).logger;
                            MeasurementService.checkInitialized(persistLogger);
                            persistLogger.error.log(e, "Failed to persist Deferred Deep Link. exception");
                            return;
                        }
                        // The broadcast is sent only after the link was committed, so a receiver
                        // can read it from the same preferences file.
                        context.sendBroadcast(new Intent("android.google.analytics.action.DEEPLINK_ACTION"));
                    } catch (JSONException e) {
                        MeasurementService.checkInitialized(logger);
                        logger.error.log(e, "Failed to parse the Deferred Deep Link response. exception");
                    }
                    return;
                }
                MeasurementService.checkInitialized(logger);
                logger.warning.log(statusCode, exception, "Network Request for Deferred Deep Link failed. response, exception");
            }
}
