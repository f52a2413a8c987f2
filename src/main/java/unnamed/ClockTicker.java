/*
 * Background thread that advances four tick counters kept on the player every 500 ms while running
 * holds, and wraps each one. The first wraps at 2 ticks (about one second) and posts the player's
 * refresh task 100 ms later. The others wrap at 20, 60 and 600 ticks (10 s, 30 s and 5 min).
 */
package unnamed;

public final class ClockTicker extends Thread {
	// 进行计时的HamiVideoPlayer对象。
	public final PlayerController target;
	/**
	 * Volatile so that another thread clearing it ends the loop; an interrupt alone is only logged
	 * and the loop goes on.
	 */
	public volatile boolean running = false;

	public ClockTicker(HamiVideoPlayer player) {
		super();
		target = player;
	}

	/**
	 * 线程运行方法。
	 * 每隔0.5秒分别累加四个计时标志的数值。到达某标志的指定数值则清零，使计时循环起来。
	 */
	@Override
	public final void run() {
		running = true;
		// 将四个计时标志置0。
		PlayerController player = target;
		player.secondTicks = 0;
		player.tenSecondTicks = 0;
		player.halfMinuteTicks = 0;
		player.fiveMinuteTicks = 0;
		// 若被外界要求停止计时，退出计时循环并结束运行。
		while (running) {
			// 计时标志累加。
			player.secondTicks++;
			player.tenSecondTicks++;
			player.halfMinuteTicks++;
			player.fiveMinuteTicks++;
			// 到达指定循环计时次数就发送刷新任务。
			if (player.secondTicks >= 2) {
				player.handler.postDelayed(player.refreshTask, 100);
				player.secondTicks = 0;
			}
			// 到达指定循环计时次数就清零。
			if (player.tenSecondTicks >= 20) {
				player.tenSecondTicks = 0;
			}
			// 到达指定循环计时次数就清零。
			if (player.halfMinuteTicks >= 60) {
				player.halfMinuteTicks = 0;
			}
			// 到达指定循环计时次数就清零。
			if (player.fiveMinuteTicks >= 600) {
				player.fiveMinuteTicks = 0;
			}
			// 程序休眠一定时长后再次循环计时。
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
