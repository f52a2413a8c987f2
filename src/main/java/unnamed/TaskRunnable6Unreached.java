package unnamed;

/**
 * TaskRunnable6's app branch that nothing in the tree constructs: 1 (a QR token poll that reports the device through HamiApi.reportDevice, which no file holds; nothing constructs kind 1, the sign-in QR polls through QrCodeRefreshTask). Not built, kept as it stood (fragment).
 */
final class TaskRunnable6Unreached {
            case 1: {
                // Polls the QR token until it expires.
                final long nowMillis = new DateTime().h;
                // The report is sent before the expiry check, so one last report still goes out on
                // the run that finds the token expired.
                HamiApi.reportDevice(
                        (LifecycleActivity) payload4,
                        ((QrTokenInfo) payload1).getQRToken(),
                        "7",
                        (TaggedHolder) payload3);
                // The time is divided by 1000 before comparing, so payload2 must hold the expiry
                // in the same unit after that division.
                if (nowMillis / 1000L > (long) payload2) {
                    TaskRunnable6.handler
                            .removeCallbacks(this);
                    return;
                }
                // retryCount holds the delay in milliseconds here, set by the constructor from the
                // retry period.
                TaskRunnable6.handler
                        .postDelayed(this, retryCount);
                return;
            }
}
