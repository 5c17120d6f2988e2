/*
 * Drives Krider through spoken and menu exchanges and checks what it says, the engine pitch and
 * the current mode. Each test starts an activity through the host, feeds replies and compares the
 * spoken lines it collects. A restart destroys the activity and starts a new one, so saved
 * preferences are read again. Preferences written before start() choose where the quiz begins, the
 * saved pitches, the mode and the stored commands.
 */
package com.LORROTEC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** Jobs 10 to 13, 21 and 26: modes, pitch, own voice commands, the quiz, languages, saved state. */
public class ModesTest extends KriderHost {

	private static final String KARR_INTRO = "Why do you want to activate that monster of a machine? Have I done anything to offend you? Anyway I am programmed to carry out all your commands. Switching to mode car";
	private static final String KITT_INTRO = "I cannot comprehend your reasoning behind this decision! I am a far more superior model. However I have no option but to switch to the mode kitt";

	/**
	 * Reads the pitch from the speech engine's private parameter bundle by reflection; a saved
	 * pitch of 1.2 shows up here as 120, as the restart test below checks.
	 */
	private int enginePitch() {
		return ((Bundle) ReflectionHelpers.getField(tts, "mParams")).getInt("pitch");
	}

	private int mode() {
		return voiceModulator().getMode();
	}

	/** An activation speaks its intro at the mode's pitch; the meter follows once the intro ends. */
	private void assertActivates(String intro, int mode, int pitch) {
		// The intro is the first line and the new pitch is already in force, but the mode changes
		// only after settle() lets the intro end. The target mode must therefore differ from the
		// current one, or the assertFalse fails.
		assertEquals(intro, heard().get(0));
		assertEquals(pitch, enginePitch());
		assertFalse(mode == mode());
		settle();
		assertEquals(mode, mode());
		// Takes any lines still waiting, so later checks in the caller see only new ones.
		heard();
	}

	@Test
	public void modesByVoiceSwitchAfterTheIntroLine() {
		startKnown();
		wake();
		hear("activate car");
		// Mode numbers as these tests assert them: 1 after "activate car", 2 for kit as car, 3 for
		// car as kit and 0 for kit. Mode 4 is reached only from the kitt_Old menu item below.
		assertActivates(KARR_INTRO, 1, 85);
		// Asking for the mode that is already active gives one refusal line and no intro.
		say("activate car");
		assertEquals(Arrays.asList("I am already activated!"), heard());
		// In mode 1, identity questions are answered in that mode's character.
		say("kitt");
		assertEquals("Kit? I am car, Knight Automated roving robot", heard().get(0));
		say("who are you");
		assertEquals(Arrays.asList("Who am I?", "I am car, Knight Automated roving robot"), heard());
		wake();
		hear("activate kit as car");
		assertActivates(KITT_INTRO, 2, 100);
		wake();
		hear("activate car as kit");
		assertActivates(KARR_INTRO, 3, 85);
		wake();
		hear("activate kit");
		assertActivates(KITT_INTRO, 0, 100);
	}

	@Test
	public void modesFromTheMenu() {
		start();
		settle();
		// The options menu is built, but the method returns false.
		assertFalse(krider.onCreateOptionsMenu(shadowOf(krider).getOptionsMenu()));
		// Confirms the name offered at start-up before the menu is used.
		say("yes");
		heard();
		shadowOf(krider).clickMenuItem(R.id.karr);
		assertActivates(KARR_INTRO, 1, 85);
		// Keeps the current recognition request; after a speech timeout and settle(), a different
		// request object shows that listening was started again.
		Intent session = shadowOf(recognizer).getLastRecognizerIntent();
		shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_SPEECH_TIMEOUT);
		settle();
		assertNotSame(session, shadowOf(recognizer).getLastRecognizerIntent());
		shadowOf(krider).clickMenuItem(R.id.kitt_karr);
		assertActivates(KITT_INTRO, 2, 100);
		shadowOf(krider).clickMenuItem(R.id.karr_kitt);
		assertActivates(KARR_INTRO, 3, 85);
		shadowOf(krider).clickMenuItem(R.id.kitt_Old);
		assertActivates(KITT_INTRO, 4, 100);
		shadowOf(krider).clickMenuItem(R.id.kitt);
		assertActivates(KITT_INTRO, 0, 100);
	}

	@Test
	public void pitchStepsAreSavedOrRestored() {
		startKnown();
		wake();
		// Each step moves the pitch by 10 from the default 100, so one increase gives 110 and a
		// further yes gives 120.
		say("increase pitch");
		assertEquals(Arrays.asList("test 1 2 3, pitch increased, Do you want to increase it further?"), heard());
		assertEquals(110, enginePitch());
		say("yes");
		assertEquals(120, enginePitch());
		// Declining a further step brings the offer to save, and yes stores 120 as the kit pitch.
		say("no");
		assertEquals(Arrays.asList("test 1 2 3, pitch increased, Do you want to increase it further?",
				"Do you like the way I sound? Shall I save this as my, new voice pitch?"), heard());
		say("yes");
		assertEquals(Arrays.asList("voice pitch saved"), heard());
		wake();
		say("decrease pitch");
		assertEquals(Arrays.asList("test 1 2 3, pitch decreased, Do you want to decrease it further?"), heard());
		assertEquals(110, enginePitch());
		// The second no declines the save offer, so the engine goes back to the saved 120 rather
		// than keeping 110.
		say("no");
		say("no");
		assertEquals(120, enginePitch());
		wake();
		// Mode 1 keeps its own pitch of 85, and returning to kit restores the saved 120, so each
		// mode holds a separate pitch.
		hear("activate car");
		assertActivates(KARR_INTRO, 1, 85);
		wake();
		hear("activate kit");
		assertActivates(KITT_INTRO, 0, 120);
	}

	@Test
	public void pitchLimitsAreAnnounced() {
		startKnown();
		wake();
		say("increase pitch");
		// After every yes the loop checks the newest lines for the limit message, and the cap of
		// 12 ends it even if that message never comes. From 110, the maximum of 200 takes nine
		// more steps.
		for (int i = 0; i < 12 && !heard().contains("the maximum pitch reached, You cannot increase it any further"); i++) {
			say("yes");
		}
		assertEquals(200, enginePitch());
		assertTrue(spoken().contains("the maximum pitch reached, You cannot increase it any further"));
		say("no");
		wake();
		say("decrease pitch");
		// Stepping down from 200 needs more passes, so the cap here is 25.
		for (int i = 0; i < 25 && !heard().contains("the minimum pitch reached, You cannot decrease it any further"); i++) {
			say("yes");
		}
		assertTrue(spoken().contains("the minimum pitch reached, You cannot decrease it any further"));
	}

	@Test
	public void ownVoiceCommandsAreAddedAnsweredAndRemoved() {
		startKnown();
		wake();
		// A phrase after "add voice command" becomes the command, so only the reply is asked for.
		// With no phrase, as below, the phrase is asked first and the next answer becomes the
		// reply.
		say("add voice command good night");
		assertEquals(Arrays.asList("What do you want me to say in response to this command?"), heard());
		say("sleep well");
		assertEquals(Arrays.asList("Voice command successfully added"), heard());
		wake();
		say("good night");
		assertEquals(Arrays.asList("sleep well"), heard());
		wake();
		say("add voice command");
		assertEquals(Arrays.asList("Please state the voice command"), heard());
		say("hello there");
		say("general kenobi");
		wake();
		say("hello there");
		assertEquals(Arrays.asList("general kenobi"), heard());
		wake();
		say("remove voice command");
		assertEquals(Arrays.asList("Please state the voice command"), heard());
		// After removal, the phrase falls through to the general not-understood reply.
		say("good night");
		assertEquals(Arrays.asList("The voice command good night is removed from the voice command list"), heard());
		wake();
		say("good night");
		assertEquals(Arrays.asList("Not sure exactly what you mean by that. Shall we try again?"), heard());
		say("remove voice command");
		heard();
		// Removing a phrase that was never added gives its own retry prompt.
		say("good morning");
		assertEquals(Arrays.asList("I am unable to find a matching voice command. Shall we try again?"), heard());
	}

	@Test
	public void quizJudgesLettersDigitsAndTextAndRepeats() {
		GeneralKnowledge questions = new GeneralKnowledge();
		startKnown();
		wake();
		// With no saved index, the quiz opens at question 0.
		say("general knowledge");
		assertEquals(Arrays.asList(questions.getQuestion(0)), heard());
		// An answer counts when given as the option letter, as the answer text ("everest") or as a
		// digit ("3"). A wrong letter is met with the correct option and its text.
		say("b");
		List<String> said = heard();
		assertEquals("Well Done!", said.get(0));
		// Positions 2 and 3 of the reply hold the move on to the next question.
		assertEquals(Arrays.asList("Next question", questions.getQuestion(1)), said.subList(2, 4));
		say("everest");
		assertEquals("Well Done!", heard().get(0));
		say("3");
		assertEquals("Well Done!", heard().get(0));
		say("a");
		assertEquals("The correct answer is B , sahara desert", heard().get(0));
		// Four answers have moved the quiz to question 4, which "repeat question" speaks again
		// without moving on.
		say("repeat question");
		assertEquals(Arrays.asList(questions.getQuestion(4)), heard());
		// A reply that is neither an option nor its text gets the instruction and another try.
		say("banana");
		assertEquals(Arrays.asList("Simply mention the correct option. A, B, C, or D, Lets try again."), heard());
	}

	@Test
	public void quizGoesOnToTheOpenQuestionsAndEnds() {
		GeneralKnowledge questions = new GeneralKnowledge();
		// The quiz opens one past the saved index; in the restart test, 4 gives question 5. With
		// 35 saved, the right answer d is followed by the first open question from
		// QuestionsAndAnswers.
		prefs().edit().putInt("INDEX_GE", 35).commit();
		startKnown();
		wake();
		say("general knowledge");
		heard();
		say("d");
		List<String> said = heard();
		assertEquals("Well Done!", said.get(0));
		assertEquals(QuestionsAndAnswers.getQuestion(0), said.get(said.size() - 1));
		say("banana");
		// Open questions have no option letter, so the correction has nothing between the two
		// spaces before its comma.
		assertEquals("The correct answer is  , any way you want, concrete floors are very hard to crack", heard().get(0));
		say("monaco");
		assertEquals("Well Done!", heard().get(0));
		// Destroying the activity and starting a new one makes Krider read the quiz index from
		// preferences again.
		controller.pause().stop().destroy();
		// Saved as 37 + 69 - 2 = 104, so the quiz opens at question 105; answering it brings the
		// closing line, which shows 105 is the last question.
		prefs().edit().putInt("INDEX_GE", 37 + 69 - 2).commit();
		start();
		settle();
		wake();
		say("general knowledge");
		assertEquals(Arrays.asList(questions.getQuestion(105)), heard());
		say("lunch");
		said = heard();
		assertEquals("Well Done!", said.get(0));
		assertEquals("that's all the questions that I have for you, hope you enjoyed it.", said.get(said.size() - 1));
	}

	@Test
	public void theEngineLocalePicksTheTexts() {
		// Each row gives the engine locale, the expected welcome line and what offerReferralToSVOX
		// should return; only the Spanish row expects false.
		Object[][] languages = {
				{Locale.FRANCE, "Bienvenue Sarah", true},
				{Locale.GERMANY, "Willkommen zurück Sarah", true},
				{new Locale("es", "ES"), "Bienvenido de nuevoSarah", false},
				{Locale.UK, "Welcome back Sarah", true},
				{Locale.ITALY, "Bentornato Sarah", true}};
		for (Object[] language : languages) {
			// The static locale is set before each start, so Krider picks its texts from what the
			// engine reports.
			HostTextToSpeech.engineLocale = (Locale) language[0];
			startWith("Sarah");
			assertEquals(language[1], heard().get(1));
			assertEquals(language[2], krider.offerReferralToSVOX());
			settle();
			// Italy is the last row and is kept running, so the Italian quiz below uses that
			// activity.
			if (language[0] != Locale.ITALY) {
				controller.pause().stop().destroy();
			}
		}
		wake();
		// The Italian command starts the quiz, and its first question is Italian text equal to a
		// fresh GeneralKnowledge's question 0.
		say("cultura generale");
		String question = heard().get(0);
		assertTrue(question.startsWith("Il fiume"));
		assertEquals(new GeneralKnowledge().getQuestion(0), question);
	}

	@Test
	public void spanishTextsFillInTheirPlaceholders() {
		HostTextToSpeech.engineLocale = new Locale("es", "ES");
		startKnown();
		wake();
		say("tiempo, por favor");
		// Only the form of the time is checked, since the clock value varies.
		assertTrue(heard().get(0).matches("La hora actual es [01][0-9]:[0-5][0-9]"));
		wake();
		say("llamada robert");
		// The contact name and number appear as stored inside the Spanish frame.
		assertEquals(Arrays.asList("¿Quieres que llame a Robert Jones's office on 5550103?"), heard());
		say("no");
		wake();
		say("establecer recordatorio");
		assertEquals(Arrays.asList("¿Qué quieres que te recuerde?"), heard());
		say("comprar leche");
		assertEquals(Arrays.asList("Sírvase indicar, después de cuanto tiempo quiere que le recuerde comprar leche?"), heard());
		// "1 hora y 30 minutos" is parsed into hours and minutes and read back in the Spanish
		// pattern.
		say("1 hora y 30 minutos");
		assertEquals(Arrays.asList("Recordatorio ajustado a comprar leche, que le recordará a 1 horas y 30 minutos"), heard());
		wake();
		say("general knowledge");
		heard();
		say("a");
		// The English quiz command still works here, and the correction uses the Spanish frame
		// with the English answer text.
		assertEquals("La respuesta correcta es B, nile river", heard().get(0));
	}

	@Test
	public void frenchAndGermanRemindersAskAndReadBackInTheirLanguage() {
		HostTextToSpeech.engineLocale = Locale.GERMANY;
		startKnown();
		wake();
		// A German request that names the subject skips the question of what to remind and asks
		// for the duration at once; the French one below does the same.
		say("erinnern mich an Milch");
		assertEquals(Arrays.asList("Bitte geben Sie an, nachdem, wie lange Sie mir, Sie über  Milch erinnern wollen?"), heard());
		controller.pause().stop().destroy();
		HostTextToSpeech.engineLocale = Locale.FRANCE;
		startKnown();
		wake();
		say("rappelle-moi de lait");
		heard();
		say("5 minutes");
		assertEquals(Arrays.asList("Rappel réglé  lait, que je vais vous rappeler de 5 minutes"), heard());
	}

	@Test
	public void anItalianTextAnswerAsTheOptionReadsIsRight() {
		HostTextToSpeech.engineLocale = Locale.ITALY;
		prefs().edit().putInt("INDEX_GE", 24).commit();
		startKnown();
		wake();
		say("cultura generale");
		assertTrue(heard().get(0).startsWith("La lunghezza del canale di Suez"));
		// With 24 saved, the quiz opens at question 25. The option's text, spoken with a decimal
		// comma, counts as the right answer.
		say("162,5 chilometri");
		assertEquals("Ben Fatto!", heard().get(0));
	}

	@Test
	public void anyOtherLocaleSwitchesTheEngineToUsEnglish() {
		// For this locale, Krider sets the engine to US English and speaks the English welcome.
		HostTextToSpeech.engineLocale = new Locale("pt", "BR");
		startWith("Sarah");
		assertEquals(Locale.US, shadowOf(tts).getCurrentLanguage());
		assertEquals("Welcome back Sarah", heard().get(1));
	}

	@Test
	public void savedCommandListsWithAnEmptyReplyOrPhraseStillLoad() {
		// Each saved entry is <COMMAND> followed by fields split by <DATA>. The second entry in
		// each list ends with an empty field, yet loading still keeps the complete first entries.
		prefs().edit().putString("USERNAME", "Sarah")
				.putString("COMMAND_LIST", "<COMMAND><DATA>good night<DATA>sleep well<COMMAND><DATA>hush<DATA>")
				.putString("CUSTOM_COMMAND_LIST", "<COMMAND><DATA>18<DATA>joke time<COMMAND><DATA>19<DATA>").commit();
		start();
		settle();
		wake();
		say("good night");
		assertEquals(Arrays.asList("sleep well"), heard());
		wake();
		// Custom entry 18 binds the phrase "joke time", and the reply to that phrase starts with
		// "knock knock".
		say("joke time");
		assertEquals("knock knock", heard().get(0));
	}

	@Test
	public void nameModePitchesQuizAndCommandsSurviveARestart() {
		// Each mode keeps its own saved pitch. MODE 1 with PITCH_KARR 0.7 gives engine pitch 70 at
		// start; the other keys give 130, 120 and 60 as modes 2, 0 and 3 are activated.
		prefs().edit().putString("USERNAME", "Sarah").putInt("MODE", 1).putFloat("PITCH_KITT", 1.2f)
				.putFloat("PITCH_KARR", 0.7f).putFloat("PITCH_KITT_AS_KARR", 1.3f)
				.putFloat("PITCH_KARR_AS_KITT", 0.6f).putInt("INDEX_GE", 4).commit();
		start();
		assertEquals("Welcome back Sarah", heard().get(1));
		assertEquals(1, mode());
		assertEquals(70, enginePitch());
		settle();
		wake();
		hear("activate kit as car");
		assertActivates(KITT_INTRO, 2, 130);
		wake();
		hear("activate kit");
		assertActivates(KITT_INTRO, 0, 120);
		wake();
		hear("activate car as kit");
		assertActivates(KARR_INTRO, 3, 60);
		wake();
		// In mode 3, one step raises 60 to 70, no stops stepping and yes saves the new value.
		say("increase pitch");
		say("no");
		say("yes");
		wake();
		say("general knowledge");
		assertEquals(Arrays.asList(new GeneralKnowledge().getQuestion(5)), heard());
		// Leaving the quiz after question 5 still moves it on, so after the restart question 6 is
		// asked.
		say("forget it");
		wake();
		say("add voice command good night");
		say("sleep well");
		controller.pause().stop().destroy();
		start();
		assertEquals("Welcome back Sarah", heard().get(1));
		// The mode activated last, with its saved pitch of 70, is restored after the restart.
		assertEquals(3, mode());
		assertEquals(70, enginePitch());
		settle();
		wake();
		say("good night");
		assertEquals(Arrays.asList("sleep well"), heard());
		wake();
		say("general knowledge");
		assertEquals(Arrays.asList(new GeneralKnowledge().getQuestion(6)), heard());
	}
}
