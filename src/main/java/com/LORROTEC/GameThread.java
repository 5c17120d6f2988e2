package com.LORROTEC;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Draw thread of the voice meter: from startThread until stopThread it draws the VoiceModulator
 * onto its surface, one frame per locked canvas.
 */
public class GameThread extends Thread {
	private VoiceModulator voiceModulator;
	private volatile boolean running;

	public GameThread(VoiceModulator voiceModulator) {
		this.voiceModulator = voiceModulator;
	}

	public void startThread() {
		running = true;
		start();
	}

	/**
	 * Ends the loop and waits for the frame being drawn, so the surface is not used after it is
	 * destroyed.
	 */
	public void stopThread() {
		running = false;
		boolean retry = true;
		while (retry) {
			try {
				join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}

	@Override
	public void run() {
		SurfaceHolder holder = voiceModulator.getHolder();
		while (running) {
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				try {
					voiceModulator.onDraw(canvas);
				} finally {
					holder.unlockCanvasAndPost(canvas);
				}
			}
		}
	}
}
