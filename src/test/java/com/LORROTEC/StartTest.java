/*
 * Checks what Krider says at first start with and without a saved name, that the banner view is
 * placed, and that listening begins only after settle().
 */
package com.LORROTEC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.ads.AdView;

import org.junit.Test;

import java.util.List;

public class StartTest extends KriderHost {

	@Test
	public void newUserHearsTheIntroductionAndTheOfferOfTheProfileName() {
		start();
		List<String> said = heard();
		assertEquals("I'm the voice of the Knight Industries Two Thousand's microprocessor.", said.get(0));
		assertTrue(said.contains("Now that I have introduce my self. I would like to know your name."));
		assertEquals("My data banks indicate the name Michael is to be used as your identification, is that correct?",
				said.get(said.size() - 1));
		// Listening has not started while the opening lines are pending; settle() lets it begin.
		assertFalse(listening());
		assertTrue(((ViewGroup) krider.findViewById(R.id.ad)).getChildAt(0) instanceof AdView);
		settle();
		assertTrue(listening());
	}

	@Test
	public void knownUserIsWelcomedBackWithATimeGreeting() {
		startWith("Sarah");
		List<String> said = heard();
		// A known user hears exactly two lines: a time greeting and the welcome.
		assertEquals(2, said.size());
		assertTrue(said.get(0).matches("Good (morning|afternoon|evening)!"));
		assertEquals("Welcome back Sarah", said.get(1));
		settle();
		assertTrue(listening());
	}
}
