/*
 * Runs the everyday spoken exchanges through the host's fake recognizer, mostly for a user already
 * saved as Sarah, and compares the lines spoken since the last heard(). command() wakes Krider
 * before saying the phrase, because most commands are answered only inside an exchange that the
 * wake word opens. Replies chosen at random are checked for membership in OFFERS, not for one
 * exact line. Sound playback is checked by reading Krider's private MediaPlayer fields by name.
 */
package com.LORROTEC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Jobs 2 to 9 and 18 to 20: the everyday exchanges with a known user. */
public class EverydayJobsTest extends KriderHost {

	/**
	 * Any one of these may answer the wake word, so tests check membership only.
	 */
	private static final List<String> OFFERS = Arrays.asList("How may I assist you now?", "Yes, What can I do for you?",
			"What is it now?", "I'm busy, try again later, :)  Just kidding! go ahead", "Ready to accept your command");

	/**
	 * wake() has already discarded the offer, so the caller's next heard() holds only the reply to
	 * the phrase.
	 */
	private void command(String phrase) {
		wake();
		say(phrase);
	}

	private boolean playing(String player) {
		MediaPlayer mediaPlayer = ReflectionHelpers.getField(krider, player);
		return mediaPlayer.isPlaying();
	}

	@Test
	public void wakeWordsOpenAnExchangeAndOtherWordsAreIgnored() {
		startKnown();
		// In quiet mode a word that is not a wake word gets no reply, and the recognizer keeps
		// listening.
		say("hello");
		assertEquals(Collections.emptyList(), heard());
		assertTrue(listening());
		// "kit" with one t also wakes, and exactly one offer is spoken.
		say("kit");
		List<String> said = heard();
		assertEquals(1, said.size());
		assertTrue(OFFERS.contains(said.get(0)));
		say("shut up");
		heard();
		// After "shut up" ends the exchange, "car" gets its own line followed by an offer, so it
		// opens a new exchange too.
		say("car");
		said = heard();
		assertEquals("car? I'm kit, the voice of the Knight Industries Two Thousand's microprocessor.", said.get(0));
		assertTrue(OFFERS.contains(said.get(1)));
		assertTrue(listening());
	}

	@Test
	public void aTapWhileTheRecognizerIsIdleOpensAnExchange() {
		// Without a settle the recognizer has not started, so the screen tap is what opens the
		// exchange. The touch is consumed, and the settle afterwards lets listening begin.
		startWith("Sarah");
		heard();
		assertFalse(listening());
		assertTrue(krider.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
		assertTrue(OFFERS.contains(heard().get(0)));
		settle();
		assertTrue(listening());
	}

	@Test
	public void theOfferedNameIsConfirmedWithYes() {
		// With no saved name, the name offered is the one the host's profile row holds, and "yes"
		// confirms it in two utterances.
		start();
		settle();
		heard();
		say("yes");
		assertEquals(Arrays.asList("Identification set to ", "Michael"), heard());
	}

	@Test
	public void aDeclinedNameIsAskedAgainReadBackAndChangedLater() {
		start();
		settle();
		// A "no" asks for the name again, and each new name is read back for confirmation. "change
		// name" and "set name" later reopen the same question.
		say("no");
		assertHeard("Please tell me your name again");
		say("Peter");
		assertHeard("Peter, Is that correct?");
		say("yes");
		assertEquals(Arrays.asList("Identification set to ", "Peter"), heard());
		command("change name");
		assertHeard("Please tell me your name");
		say("Tom");
		assertHeard("Tom, Is that correct?");
		say("yes");
		assertEquals(Arrays.asList("Identification set to ", "Tom"), heard());
		command("set name");
		assertHeard("Please tell me your name");
	}

	@Test
	public void timeIsSpoken() {
		startKnown();
		command("time please");
		// The pattern accepts hours 00 to 19 and minutes 00 to 59.
		assertTrue(heard().get(0).matches("The current time is [01][0-9]:[0-5][0-9]"));
		command("what is the time");
		assertTrue(heard().get(0).matches("The current time is [01][0-9]:[0-5][0-9]"));
	}

	@Test
	public void arithmeticTakesTheFirstTwoNumbers() {
		startKnown();
		// Whole results drop the decimal: 6 × 7.5 is spoken as 45, 2.5 + 1.5 as 4 and 3 − 5 as −2,
		// while 7 / 2 keeps 3.5.
		command("multiply 6 by 7.5");
		assertEquals(Arrays.asList("6 multiplied by 7.5 is 45"), heard());
		command("divide 7 by 2");
		assertEquals(Arrays.asList("7 divided by 2 is 3.5"), heard());
		command("add 2.5 and 1.5");
		assertEquals(Arrays.asList("2.5 plus 1.5 is 4"), heard());
		command("subtract 3 and 5");
		assertEquals(Arrays.asList("3 minus 5 is -2"), heard());
	}

	@Test
	public void divisionByZeroAndASingleNumberAreNotAnswered() {
		startKnown();
		// Division by zero gets an error line and then the reprompt. The exchange stays open, so
		// "multiply 6", which has only one number, gets the reprompt alone.
		command("divide 7 by 0");
		List<String> said = heard();
		assertEquals("division by zero is invalid", said.get(0));
		assertEquals("Not sure exactly what you mean by that. Shall we try again?", said.get(1));
		say("multiply 6");
		assertEquals(Arrays.asList("Not sure exactly what you mean by that. Shall we try again?"), heard());
	}

	@Test
	public void jokes() {
		startKnown();
		command("tell a joke");
		assertEquals(Arrays.asList("knock knock", "you know what? I don't have time for jokes"), heard());
		command("knock knock");
		assertEquals(Arrays.asList("sorry, I don't do Jokes"), heard());
	}

	@Test
	public void helpOptionsSpeaksTheWholeListInOrder() {
		startKnown();
		// 22 utterances: the title echoed back, then 21 entries, starting with calls and SMS and
		// ending with the closing entry.
		command("help options");
		List<String> said = heard();
		assertEquals(22, said.size());
		assertEquals("help options", said.get(0));
		assertTrue(said.get(1).startsWith("To initiate a call"));
		assertTrue(said.get(2).startsWith("To send a SMS"));
		assertTrue(said.get(21).startsWith("And last but not least"));
	}

	@Test
	public void whoAreYouAnswersByMode() {
		startKnown();
		command("who are you");
		assertEquals(Arrays.asList("Who am I?", "I am kitt, voice of knight industries two thousand"), heard());
		command("who is Michael Knight");
		assertTrue(heard().get(0).startsWith("Michael Knight!, a young loner"));
		command("what is Knight Rider");
		assertTrue(heard().get(0).startsWith("Knight Rider, a shadowy flight"));
	}

	@Test
	public void topicWordsAskWhetherToActAndYesActs() {
		startKnown();
		// A topic word on its own asks a yes/no question. "yes" carries out the action, which is
		// the scanner sound, the spoken text or the song, and "no" answers "as you wish".
		command("scan");
		assertEquals(Arrays.asList("Do you want me to scan the area?"), heard());
		say("yes");
		assertTrue(playing("mp_scanner"));
		command("knight rider");
		assertEquals(Arrays.asList("Do you want to know what Knight Rider is?"), heard());
		say("yes");
		assertTrue(heard().get(0).startsWith("Knight Rider, a shadowy flight"));
		command("michael knight");
		assertEquals(Arrays.asList("Do you want to know who Michael Knight is?"), heard());
		say("no");
		assertEquals(Arrays.asList("as you wish"), heard());
		command("music");
		assertEquals(Arrays.asList("Do you want me to play music?"), heard());
		say("yes");
		assertTrue(playing("mp_song"));
	}

	@Test
	public void scanTheAreaAndPlayMusicPlayTheSounds() {
		startKnown();
		command("scan the area");
		assertTrue(playing("mp_scanner"));
		assertTrue(listening());
		// "play music" starts the song and also speaks both texts.
		command("play music");
		assertTrue(playing("mp_song"));
		List<String> said = heard();
		assertTrue(said.get(0).startsWith("Knight Rider, a shadowy flight"));
		assertTrue(said.get(1).startsWith("Michael Knight!, a young loner"));
		MediaPlayer song = ReflectionHelpers.getField(krider, "mp_song");
		// After pause and resume the song player is in the END state, which Robolectric's
		// MediaPlayer shadow gives a released player.
		controller.pause().resume();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(song).getState());
	}

	@Test
	public void cancelPhrasesEndTheExchange() {
		startKnown();
		command("shut up");
		assertEquals(Arrays.asList("Shutting up now"), heard());
		command("forget it");
		assertEquals(Arrays.asList("as you wish"), heard());
		command("shut down");
		heard();
		// "never mind" answers the shutdown question by closing the exchange, so the later "yes"
		// is ignored and the activity keeps running.
		say("never mind");
		assertEquals(Arrays.asList("as you wish"), heard());
		say("yes");
		assertEquals(Collections.emptyList(), heard());
		assertFalse(krider.isFinishing());
	}

	@Test
	public void shutDownAsksThenSaysGoodbyeAndLeaves() {
		startKnown();
		command("shut down");
		assertEquals(Arrays.asList("Do you want me to shutdown now?"), heard());
		say("no");
		assertEquals(Arrays.asList("as you wish"), heard());
		assertFalse(krider.isFinishing());
		command("shut down");
		heard();
		// A confirmed shutdown says goodbye using the saved name and finishes the activity.
		say("yes");
		assertEquals(Arrays.asList("See you soon Sarah. Have a nice day"), heard());
		assertTrue(krider.isFinishing());
	}

	@Test
	public void networkErrorsAreAnnouncedUpToTheNinth() {
		startKnown();
		// Ten network errors in a row give nine announcements, and the recognizer is listening
		// again afterwards.
		for (int i = 0; i < 10; i++) {
			shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_NETWORK);
			settle();
		}
		assertEquals(9, Collections.frequency(heard(), "My diagnosis indicates a network error. I am unable to process any of your requests without a valid internet connection. Can you check it out and rectify. please?"));
		assertTrue(listening());
	}

	@Test
	public void silenceInAnExchangeReturnsToQuietMode() {
		startKnown();
		wake();
		// A speech timeout inside an exchange returns to quiet mode, so a command said without the
		// wake word gets no reply.
		shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_SPEECH_TIMEOUT);
		settle();
		assertEquals(Arrays.asList("You were supposed to say something"), heard());
		assertTrue(listening());
		say("time please");
		assertEquals(Collections.emptyList(), heard());
	}

	@Test
	public void noMatchRepromptsByContext() {
		startKnown();
		command("shut down");
		heard();
		// A no-match error reprompts according to what is awaited: a yes/no answer to the pending
		// question, or a command.
		shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
		settle();
		assertEquals(Arrays.asList("Was that a yes or a no? please repeat"), heard());
		assertTrue(listening());
		say("no");
		wake();
		shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
		settle();
		assertEquals(Arrays.asList("I didn't quite get that"), heard());
		assertTrue(listening());
	}

	@Test
	public void everyEighthUnknownCommandAddsTheName() {
		startKnown();
		// Each round ends with "forget it", so the next round starts again from the wake word.
		// Only the eighth reply adds a second line.
		for (int i = 1; i <= 8; i++) {
			command("sing a song");
			List<String> said = heard();
			assertEquals("Not sure exactly what you mean by that. Shall we try again?", said.get(0));
			assertEquals(i == 8 ? 2 : 1, said.size());
			say("forget it");
		}
		// Checks the full spoken log, because heard() inside the loop has already consumed that
		// line.
		assertTrue(spoken().contains("And Sarah, do try to speak more clearly this time. Please!"));
	}
}
