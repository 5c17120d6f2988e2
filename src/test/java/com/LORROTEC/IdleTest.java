/*
 * Waits in real time for Krider's idle thread, which speaks after 250 s of silence. One helper
 * polls the spoken log for a round's line; the other follows the thread's state, running the main
 * looper only while the recognizer is on, until the thread sleeps again.
 */
package com.LORROTEC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;


import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

/** Job 22: after 250 s of silence the idle thread speaks. Each round takes 250 s of real time. */
public class IdleTest extends KriderHost {

	/** Waits the idle thread's 250 s of real time for its round to say its line. */
	private void awaitIdleLine(String line) throws InterruptedException {
		// Allows 300 s, the 250 s of silence plus margin, and polls every 200 ms.
		long until = System.currentTimeMillis() + 300000;
		while (!spoken().contains(line) && System.currentTimeMillis() < until) {
			Thread.sleep(200);
		}
		assertEquals(Arrays.asList(line), heard());
	}

	/**
	 * Waits for the idle thread to finish its round and sleep again; it waits for the recognizer
	 * to stop, so the main looper runs only while the recognizer is on.
	 */
	private void awaitRoundEnd() throws InterruptedException {
		// A round has ended once the thread is back in a timed wait. The final settle runs
		// whatever that round queued on the looper.
		Thread idle = ReflectionHelpers.getField(krider, "threadIdle");
		long until = System.currentTimeMillis() + 5000;
		while (idle.getState() != Thread.State.TIMED_WAITING && System.currentTimeMillis() < until) {
			if (listening()) {
				settle(100);
			} else {
				Thread.sleep(10);
			}
		}
		assertEquals(Thread.State.TIMED_WAITING, idle.getState());
		settle();
	}

	@Test
	public void theFeedbackRequestComesOnceSevenDaysAfterTheFirstStart() {
		long day = 24 * 60 * 60;
		// The install date is kept in seconds. At six days no request is made; at eight days the
		// first call returns true and the second returns false.
		prefs().edit().putLong("INSTALL_DATE", System.currentTimeMillis() / 1000 - 6 * day).commit();
		startKnown();
		assertFalse(krider.requestForPositiveFeedBack());
		controller.pause().stop().destroy();
		prefs().edit().putLong("INSTALL_DATE", System.currentTimeMillis() / 1000 - 8 * day).commit();
		startKnown();
		assertTrue(krider.requestForPositiveFeedBack());
		assertFalse(krider.requestForPositiveFeedBack());
	}

	@Test
	public void theFirstRoundOffersTheBetterVoiceAndYesOpensTheStorePage() throws InterruptedException {
		// The engine reports a UK locale, which is the condition for the first round's offer of
		// another voice. "yes" then opens a store page with ACTION_VIEW.
		HostTextToSpeech.engineLocale = Locale.UK;
		startKnown();
		awaitIdleLine("My data banks indicate that there is better alternative voice to the current voice of mine. shall we try and see?");
		awaitRoundEnd();
		say("yes");
		assertEquals(Arrays.asList("I'm sure you will like it"), heard());
		Intent store = shadowOf(krider).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().startsWith("market://details?id=com.svox.classic.langpack.eng_gbr_male&"));
		assertTrue(listening());
	}

	@Test
	public void musicPlayingPastTheSilenceDefersTheRound() throws InterruptedException {
		startKnown();
		AudioManager audio = (AudioManager) krider.getSystemService(Context.AUDIO_SERVICE);
		// With music reported active, 260 s pass with nothing spoken and the idle thread still
		// alive.
		shadowOf(audio).setIsMusicActive(true);
		Thread idle = ReflectionHelpers.getField(krider, "threadIdle");
		Thread.sleep(260000);
		assertTrue(idle.isAlive());
		assertEquals(Arrays.asList(), heard());
	}

	@Test
	public void aRemarkAsksToScanAndYesScans() throws InterruptedException {
		startKnown();
		// Every random index becomes 0, which picks the scan question.
		ReflectionHelpers.setField(ReflectionHelpers.getField(krider, "threadIdle"), "random", new Random() {
			@Override
			public int nextInt(int bound) {
				return 0;
			}
		});
		awaitIdleLine("Do you want me to scan the area for any unusual activity?");
		settle();
		// Hands in the answer without running the looper; awaitRoundEnd runs it while the idle
		// thread finishes its round.
		hear("yes");
		awaitRoundEnd();
		MediaPlayer scanner = ReflectionHelpers.getField(krider, "mp_scanner");
		assertTrue(scanner.isPlaying());
		assertTrue(listening());
	}
}
