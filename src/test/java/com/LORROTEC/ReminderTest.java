/*
 * Sets reminders by voice and steps the Robolectric clock to check that each one is spoken at its
 * due time and not before, including after a restart. A duration that lacks a number or a unit is
 * asked for again.
 */
package com.LORROTEC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

/** Job 14: reminders are set by voice, spoken when due and kept across restarts. */
public class ReminderTest extends KriderHost {

	private static final String DURATION_PROMPT =
			"Simply mention the duration in hours or minutes or both. Example 2 hours, 23 minutes";

	@Test
	public void setReminderIsSpokenAtTheDueTimeNotBefore() {
		startKnown();
		wake();
		say("set reminder");
		assertEquals(Arrays.asList("What do you want me to remind you?"), heard());
		say("buy milk");
		assertEquals(Arrays.asList("Please state, after how long do you want me to remind you about buy milk ?"), heard());
		say("2 hours 23 minutes");
		assertEquals(Arrays.asList("Reminder set to buy milk, which I will remind you about in 2 hours and 23 minutes"),
				heard());
		// 2 hours 23 minutes is 143 × 60000 = 8,580,000 ms. Stopping 10 s short must not fire the
		// reminder, and 6 s more passes the due time.
		settle((2 * 60 + 23) * 60000 - 10000);
		assertFalse(heard().contains("Reminder, buy milk"));
		settle(6000);
		assertEquals(Arrays.asList("Reminder, buy milk"), heard());
	}

	@Test
	public void remindMeToAsksOnlyForTheDuration() {
		startKnown();
		wake();
		// The text after "remind me to" becomes the subject, leading space included, so only the
		// duration is asked for.
		say("remind me to call mum");
		assertEquals(Arrays.asList("Please state, after how long do you want me to remind you about  call mum ?"),
				heard());
		say("5 minutes");
		assertEquals(Arrays.asList("Reminder set to  call mum, which I will remind you about in 5 minutes"), heard());
		settle(5 * 60000);
		assertEquals(Arrays.asList("Reminder,  call mum"), heard());
		wake();
		say("remind me to stretch");
		say("1 hour and 30 minutes");
		heard();
		// 1 hour and 30 minutes is 90 minutes: nothing at 89, spoken by 90.
		settle(89 * 60000);
		assertFalse(heard().contains("Reminder,  stretch"));
		settle(60000);
		assertTrue(heard().contains("Reminder,  stretch"));
	}

	@Test
	public void aDurationWithoutUnitOrNumberIsAskedAgain() {
		startKnown();
		wake();
		say("remind me to rest");
		heard();
		// Neither "tomorrow" nor "some minutes" gives both a number and a unit, so the prompt
		// repeats and listening goes on.
		say("tomorrow");
		assertEquals(Arrays.asList(DURATION_PROMPT), heard());
		assertTrue(listening());
		say("some minutes");
		assertEquals(Arrays.asList(DURATION_PROMPT), heard());
		assertTrue(listening());
		say("10 minutes");
		assertTrue(heard().get(0).startsWith("Reminder set to  rest"));
	}

	@Test
	public void aPendingReminderIsKeptAcrossARestart() {
		startKnown();
		wake();
		say("remind me to water plants");
		say("5 minutes");
		controller.pause().stop().destroy();
		start();
		settle();
		heard();
		// The 5-minute reminder set before the restart is not due after 3 minutes and has fired by
		// 6, so its due time was kept.
		settle(3 * 60000);
		assertFalse(heard().contains("Reminder,  water plants"));
		settle(3 * 60000);
		assertTrue(heard().contains("Reminder,  water plants"));
	}
}
