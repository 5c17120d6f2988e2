/*
 * Checks calls, outgoing texts, and incoming calls and texts against the contacts the host
 * provides. Calls and texts are confirmed number by number. The dialled intent and the last sent
 * SMS are read from Robolectric shadows. Incoming texts arrive as a system broadcast carrying a
 * hand-built PDU.
 */
package com.LORROTEC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;

import com.android.internal.telephony.GsmAlphabet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

/** Jobs 15 to 17: calls, text messages and incoming calls, with the host's phone book. */
public class PhoneJobsTest extends KriderHost {

	private void assertDialled(String number) {
		// Taking the next started activity also removes it, so each dial is checked once.
		Intent dial = shadowOf(krider).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:" + number, dial.getDataString());
	}

	private ShadowSmsManager.TextSmsParams sent() {
		// Only the latest text sent through the default SmsManager is visible, so each test checks
		// it right after sending.
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
	}

	/** An SMS-DELIVER PDU from the number with the text, as the radio hands it on. */
	private static byte[] pdu(String number, String text) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(0x00);
		out.write(0x04);
		// The address length counts digits, not bytes.
		out.write(number.length());
		out.write(0x81);
		// An odd digit count is padded with F, so the digits pair up into whole bytes.
		String digits = number.length() % 2 == 0 ? number : number + "F";
		// Each pair is written swapped as one hex byte: "5550103" becomes "5550103F" and then
		// 0x55, 0x05, 0x01, 0xF3.
		for (int i = 0; i < digits.length(); i += 2) {
			out.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
		}
		out.write(0x00);
		out.write(0x00);
		out.writeBytes(new byte[]{0x62, 0x21, 0x11, 0x21, 0x00, 0x00, 0x00});
		// The text follows as packed GSM 7-bit characters.
		out.writeBytes(GsmAlphabet.stringToGsm7BitPacked(text));
		return out.toByteArray();
	}

	private void receiveSms(String number, String text) throws Exception {
		Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
		// The PDU goes in the "pdus" extra as a one-element array, as for a single-part message.
		intent.putExtra("pdus", new Object[]{pdu(number, text)});
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		// settle() lets the receiver and the speech that follows run before the caller checks what
		// was said.
		settle();
	}

	@Test
	public void callByPartOfANameOffersEachNumberAndYesDials() {
		startKnown();
		wake();
		say("call david");
		// A partial name matches, and each number of the contact is offered in turn: no moves to
		// the next number, yes dials the one offered.
		assertEquals(Arrays.asList("Do you want me to call David Smith's mobile on 5550101 ?"), heard());
		say("no");
		assertEquals(Arrays.asList("Do you want me to call David Smith's home on 5550102 ?"), heard());
		say("yes");
		assertDialled("5550102");
	}

	@Test
	public void callByExactNameAndBySoundAlike() {
		startKnown();
		wake();
		say("call robert jones");
		assertEquals(Arrays.asList("Do you want me to call Robert Jones's office on 5550103 ?"), heard());
		say("no");
		// With no number left to offer, the refusal ends the exchange.
		assertEquals(Arrays.asList("as you wish"), heard());
		wake();
		// A name that only sounds like a contact's still finds that contact.
		say("call rupert");
		assertEquals(Arrays.asList("Do you want me to call Robert Jones's office on 5550103 ?"), heard());
		say("yes");
		assertDialled("5550103");
	}

	@Test
	public void aNameThatMatchesNothingAsksWhomToCallThenDials() {
		startKnown();
		wake();
		// When a name matches nothing, Krider asks whom to call and matches the answer the same
		// way; a second miss ends with the apology.
		say("call xavier");
		assertEquals(Arrays.asList("Whom do you want me to call?"), heard());
		say("robert");
		assertEquals(Arrays.asList("Do you want me to call Robert Jones's office on 5550103 ?"), heard());
		say("no");
		assertEquals(Arrays.asList("as you wish"), heard());
		wake();
		say("call xavier");
		say("robert");
		say("yes");
		assertDialled("5550103");
		wake();
		say("call xavier");
		say("zed");
		assertEquals(Arrays.asList("Whom do you want me to call?",
				"I'm sorry, but I was unable to find any matching contacts for the given name"), heard());
	}

	@Test
	public void googleContactsAreLeftOutUnlessIncluded() {
		startKnown();
		wake();
		// This contact is not offered, so Krider falls back to asking whom to call.
		say("call gina");
		assertEquals(Arrays.asList("Whom do you want me to call?"), heard());
	}

	@Test
	public void sendMessageReadsBackAndSends() {
		startKnown();
		wake();
		say("send message to robert");
		assertEquals(Arrays.asList("Do you want me to send a message to Robert Jones's office on 5550103 ?"), heard());
		say("yes");
		assertEquals(Arrays.asList("What would you like to say in the message?"), heard());
		say("see you at eight");
		// The message is read back for confirmation; no discards it and asks for the text again.
		assertEquals(Arrays.asList("see you at eight", ", Is that correct?"), heard());
		say("no");
		assertEquals(Arrays.asList("What would you like to say in the message?"), heard());
		say("see you at nine");
		heard();
		say("yes");
		// After the text is confirmed, sending needs one more yes.
		assertEquals(Arrays.asList("Shall I send?"), heard());
		say("yes");
		assertEquals("5550103", sent().getDestinationAddress());
		assertEquals("see you at nine", sent().getText());
		assertEquals(Arrays.asList("Message sent."), heard());
	}

	@Test
	public void sendMessageToANameThatMatchesNothingAsksWhomThenSends() {
		startKnown();
		wake();
		say("send message to xavier");
		assertEquals(Arrays.asList("Whom do you want me to send a message to?"), heard());
		say("david");
		assertEquals(Arrays.asList("Do you want me to send a message to David Smith's mobile on 5550101 ?"), heard());
		say("yes");
		say("hello");
		say("yes");
		say("yes");
		assertEquals("5550101", sent().getDestinationAddress());
		assertEquals("hello", sent().getText());
	}

	@Test
	public void incomingSmsIsReadAloudAndAnswered() throws Exception {
		startKnown();
		// A text from a known number is announced with the contact's name, its body is read and a
		// reply is offered. Yes goes straight to asking for the message text.
		receiveSms("5550103", "Running late");
		List<String> said = heard();
		assertEquals(Arrays.asList("You have received a message from Robert Jones", "The message is Running late",
				"Do you want to reply?"), said);
		say("yes");
		assertEquals(Arrays.asList("What would you like to say in the message?"), heard());
		say("no problem");
		say("yes");
		say("yes");
		assertEquals("5550103", sent().getDestinationAddress());
		assertEquals("no problem", sent().getText());
		heard();
		// An unknown sender is announced by number.
		receiveSms("5550999", "Hi");
		assertEquals("You have received a message from 5550999", heard().get(0));
	}

	@Test
	public void incomingSmsIsNotSpokenWhenKriderIsNotRunning() throws Exception {
		startKnown();
		// Once stopped, even without being destroyed, Krider says nothing about an incoming text.
		controller.pause().stop();
		receiveSms("5550103", "Running late");
		assertEquals(Arrays.asList(), heard());
	}

	@Test
	public void afterAStopCallsMessagesAndATapAreAnsweredAgain() throws Exception {
		startKnown();
		controller.pause().stop().restart().resume();
		connectEngine();
		// A touch-down is handled and, after settle(), starts listening.
		assertTrue(krider.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
		settle();
		assertTrue(listening());
		heard();
		TelephonyManager telephony = (TelephonyManager) krider.getSystemService(Context.TELEPHONY_SERVICE);
		// Setting the ringing state with a number makes Krider announce the caller by contact name
		// or, if the number is unknown, by the number itself.
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550101");
		assertEquals(Arrays.asList("David Smith is calling"), heard());
		receiveSms("5550103", "Running late");
		assertEquals("You have received a message from Robert Jones", heard().get(0));
	}

	@Test
	public void incomingCallIsAnnounced() {
		startKnown();
		TelephonyManager telephony = (TelephonyManager) krider.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550101");
		assertEquals(Arrays.asList("David Smith is calling"), heard());
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550999");
		assertEquals(Arrays.asList("You are receiving a call from the number 5550999"), heard());
	}
}
