/*
 * Keeps a table from numbered voice commands to user-chosen spoken phrases, and lets callers test
 * recognised speech against a phrase by whole or leading match. Entries come in through the
 * addCustomRecognition overloads, which all end in the int-key version; that version refuses a
 * phrase already held by another command. setCommandList parses a marker-delimited string and
 * sends each key and phrase down the same path. getCommandList() writes that same format, and the
 * Bitmap overload turns the table into ListAdapterItem rows for a menu, one per command.
 */
package com.LORROTEC;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class CustomRecognition {

	/**
	 * Command IDs 1 to 36 are the keys of customRecognitions and the ids of the rows that
	 * getCommandList builds; id 0 is taken by the BACK row.
	 */
	public static int CR_KITT = 1;
	public static int CR_KARR = 2;
	public static int CR_HELP_OPTIONS = 3;
	public static int CR_CALL = 4;
	public static int CR_SEND_MESSAGE_TO = 5;
	public static int CR_TIME_PLEASE = 6;
	public static int CR_WHAT_IS_THE_TIME = 7;
	public static int CR_SET_REMINDER = 8;
	public static int CR_REMIND_ME_TO = 9;
	public static int CR_SET_NAME = 10;
	public static int CR_CHANGE_NAME = 11;
	public static int CR_ADD_VOICE_COMMAND = 12;
	public static int CR_REMOVE_VOICE_COMMAND = 13;
	public static int CR_ADD = 14;
	public static int CR_MULTIPLY = 15;
	public static int CR_DIVIDE = 16;
	public static int CR_SUBTRACT = 17;
	public static int CR_TELL_A_JOKE = 18;
	public static int CR_KNOCK_KNOCK = 19;
	public static int CR_SCAN_THE_AREA = 20;
	public static int CR_PLAY_MUSIC = 21;
	public static int CR_SHUT_UP = 22;
	public static int CR_FORGET_IT = 23;
	public static int CR_NEVER_MIND = 24;
	public static int CR_ACTIVATE_KITT = 25;
	public static int CR_ACTIVATE_KARR = 26;
	public static int CR_ACTIVATE_KITT_AS_KARR = 27;
	public static int CR_ACTIVATE_KARR_AS_KITT = 28;
	public static int CR_GENERAL_KNOWLEDGE = 29;
	public static int CR_REPEAT_QUESTION = 30;
	public static int CR_WHO_ARE_YOU = 31;
	public static int CR_WHO_IS_MICHAEL_KNIGHT = 32;
	public static int CR_WHAT_IS_KNIGHT_RIDER = 33;
	public static int CR_INCREASE_PITCH = 34;
	public static int CR_DECREASE_PITCH = 35;
	public static int CR_SHUT_DOWN = 36;
	
	/**
	 * Markers for the stored string: each entry is COMMAND, DATA, the key, DATA, then the phrase,
	 * so a phrase must not contain either marker.
	 */
	public final static String COMMAND = "<COMMAND>";
	public final static String DATA = "<DATA>";
	
	/**
	 * One phrase per command ID; put replaces any earlier phrase for that ID.
	 */
	private Hashtable<Integer, String> customRecognitions = new Hashtable<Integer, String>();
	
	/**
	 * Compares the whole phrase, ignoring case. An unset or empty phrase never matches, so this
	 * returns false for it.
	 */
	public boolean isCustomRecognition(int key, String theValue) {
		boolean result = false;
		String customString = customRecognitions.get(key);
		if ((customString != null) && !customString.isEmpty()) {
			result = customString.equalsIgnoreCase(theValue);
		}
		
		return result;
	}
	
	/**
	 * Leading match, ignoring case: with "call" stored, "Call Mom" gives true. theValue must not
	 * be null, because toLowerCase is called on it.
	 */
	public boolean isCustomRecognitionBeginsWith(int key, String theValue) {
		boolean result = false;
		String customString = customRecognitions.get(key);
		if ((customString != null) && !customString.isEmpty()) {
			result = theValue.toLowerCase().startsWith(customString.toLowerCase());
		}
		return result;
	}
	
	/**
	 * A null item gives false, and nothing is stored.
	 */
	public boolean addCustomRecognition(ListAdapterItem item, String theValue) {
		boolean result = false;
		
		if (item != null) {
			result = addCustomRecognition(item.id, theValue);
		}
		
		return result;
	}
	
	/**
	 * The key arrives as text, as parsed by setCommandList, and is turned into a number by
	 * getNumber.
	 */
	public void addCustomRecognition(String key, String theValue) {
		addCustomRecognition(getNumber(key), theValue);
	}
	
	/**
	 * Any text that is not a plain int gives 0: "12" gives 12, while "abc" or null gives 0.
	 */
	public int getNumber(String input) {
		int result = 0;
		try {
			result = Integer.parseInt(input);
		} catch (Exception e) {
			// Nothing to do
		}
		return result;
	}
	/**
	 * Returns true when the phrase is stored or was already stored for this key (ignoring case).
	 * Returns false when another key already holds exactly this phrase, since containsValue is
	 * case-sensitive. theValue must not be null, because Hashtable.containsValue throws on null.
	 */
	public boolean addCustomRecognition(int key, String theValue) {
		boolean result = true;
		
		// Skipping the work when the key already has this phrase keeps the duplicate check below
		// from seeing the key's own entry and refusing it.
		if ( ! isCustomRecognition(key, theValue)) {
			if (customRecognitions.containsValue(theValue)) {
				result = false;
			} else {
				customRecognitions.put(key, theValue);
			}
		}
		
		return result;
	}
	
	/**
	 * Removing a key that is not present leaves the table unchanged.
	 */
	public void removeCustomRecognition(int key) {
		customRecognitions.remove(key);
	}
	
	/**
	 * An unset key gives "" rather than null, so callers can append or compare the result
	 * directly.
	 */
	public String getCustomRecognition(int key) {
		String value = customRecognitions.get(key);
		if (value == null) {
			value = "";
		}
		return value;
	}

    /**
     * True for any stored key, even one with an empty phrase, which isCustomRecognition would
     * never match.
     */
    public boolean isCustomCommandSet(int theValue) {
        return customRecognitions.containsKey(theValue);
    }

	/**
	 * Builds the menu: a BACK row with id 0 comes first, then one row per command from 1 to 36 in
	 * ID order. A row shows imgSet and has filled true when its command has a stored phrase, else
	 * it shows imgNotSet. New command constants need their own row here.
	 */
	public ArrayList<ListAdapterItem> getCommandList(Bitmap imgBack, Bitmap imgSet, Bitmap imgNotSet) {
		ArrayList<ListAdapterItem> commands = new ArrayList<ListAdapterItem>();
		commands.add(new ListAdapterItem(0, "BACK", imgBack, false));
		commands.add(new ListAdapterItem(CR_KITT, "KITT", customRecognitions.containsKey(CR_KITT) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_KITT)));
		commands.add(new ListAdapterItem(CR_KARR, "KARR", customRecognitions.containsKey(CR_KARR) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_KARR)));
		commands.add(new ListAdapterItem(CR_HELP_OPTIONS, "HELP OPTIONS", customRecognitions.containsKey(CR_HELP_OPTIONS) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_HELP_OPTIONS)));
		commands.add(new ListAdapterItem(CR_CALL, "CALL", customRecognitions.containsKey(CR_CALL) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_CALL)));
		commands.add(new ListAdapterItem(CR_SEND_MESSAGE_TO, "SEND MESSAGE TO", customRecognitions.containsKey(CR_SEND_MESSAGE_TO) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_SEND_MESSAGE_TO)));
		commands.add(new ListAdapterItem(CR_TIME_PLEASE, "TIME PLEASE", customRecognitions.containsKey(CR_TIME_PLEASE) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_TIME_PLEASE)));
		commands.add(new ListAdapterItem(CR_WHAT_IS_THE_TIME, "WHAT IS THE TIME", customRecognitions.containsKey(CR_WHAT_IS_THE_TIME) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_WHAT_IS_THE_TIME)));
		commands.add(new ListAdapterItem(CR_SET_REMINDER, "SET REMINDER", customRecognitions.containsKey(CR_SET_REMINDER) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_SET_REMINDER)));
		commands.add(new ListAdapterItem(CR_REMIND_ME_TO, "REMIND ME TO", customRecognitions.containsKey(CR_REMIND_ME_TO) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_REMIND_ME_TO)));
		commands.add(new ListAdapterItem(CR_SET_NAME, "SET NAME", customRecognitions.containsKey(CR_SET_NAME) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_SET_NAME)));
		commands.add(new ListAdapterItem(CR_CHANGE_NAME, "CHANGE NAME", customRecognitions.containsKey(CR_CHANGE_NAME) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_CHANGE_NAME)));
		commands.add(new ListAdapterItem(CR_ADD_VOICE_COMMAND, "ADD VOICE COMMAND", customRecognitions.containsKey(CR_ADD_VOICE_COMMAND) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_ADD_VOICE_COMMAND)));
		commands.add(new ListAdapterItem(CR_REMOVE_VOICE_COMMAND, "REMOVE VOICE COMMAND", customRecognitions.containsKey(CR_REMOVE_VOICE_COMMAND) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_REMOVE_VOICE_COMMAND)));
		commands.add(new ListAdapterItem(CR_ADD, "ADD", customRecognitions.containsKey(CR_ADD) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_ADD)));
		commands.add(new ListAdapterItem(CR_MULTIPLY, "MULTIPLY", customRecognitions.containsKey(CR_MULTIPLY) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_MULTIPLY)));
		commands.add(new ListAdapterItem(CR_DIVIDE, "DIVIDE", customRecognitions.containsKey(CR_DIVIDE) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_DIVIDE)));
		commands.add(new ListAdapterItem(CR_SUBTRACT, "SUBTRACT", customRecognitions.containsKey(CR_SUBTRACT) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_SUBTRACT)));
		commands.add(new ListAdapterItem(CR_TELL_A_JOKE, "TELL A JOKE", customRecognitions.containsKey(CR_TELL_A_JOKE) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_TELL_A_JOKE)));
		commands.add(new ListAdapterItem(CR_KNOCK_KNOCK, "KNOCK KNOCK", customRecognitions.containsKey(CR_KNOCK_KNOCK) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_KNOCK_KNOCK)));
		commands.add(new ListAdapterItem(CR_SCAN_THE_AREA, "SCAN THE AREA", customRecognitions.containsKey(CR_SCAN_THE_AREA) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_SCAN_THE_AREA)));
		commands.add(new ListAdapterItem(CR_PLAY_MUSIC, "PLAY MUSIC", customRecognitions.containsKey(CR_PLAY_MUSIC) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_PLAY_MUSIC)));
		commands.add(new ListAdapterItem(CR_SHUT_UP, "SHUT UP", customRecognitions.containsKey(CR_SHUT_UP) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_SHUT_UP)));
		commands.add(new ListAdapterItem(CR_FORGET_IT, "FORGET IT", customRecognitions.containsKey(CR_FORGET_IT) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_FORGET_IT)));
		commands.add(new ListAdapterItem(CR_NEVER_MIND, "NEVER MIND", customRecognitions.containsKey(CR_NEVER_MIND) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_NEVER_MIND)));
		commands.add(new ListAdapterItem(CR_ACTIVATE_KITT, "ACTIVATE KITT", customRecognitions.containsKey(CR_ACTIVATE_KITT) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_ACTIVATE_KITT)));
		commands.add(new ListAdapterItem(CR_ACTIVATE_KARR, "ACTIVATE KARR", customRecognitions.containsKey(CR_ACTIVATE_KARR) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_ACTIVATE_KARR)));
		commands.add(new ListAdapterItem(CR_ACTIVATE_KITT_AS_KARR, "ACTIVATE KITT AS KARR", customRecognitions.containsKey(CR_ACTIVATE_KITT_AS_KARR) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_ACTIVATE_KITT_AS_KARR)));
		commands.add(new ListAdapterItem(CR_ACTIVATE_KARR_AS_KITT, "ACTIVATE KARR AS KITT", customRecognitions.containsKey(CR_ACTIVATE_KARR_AS_KITT) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_ACTIVATE_KARR_AS_KITT)));
		commands.add(new ListAdapterItem(CR_GENERAL_KNOWLEDGE, "GENERAL KNOWLEDGE", customRecognitions.containsKey(CR_GENERAL_KNOWLEDGE) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_GENERAL_KNOWLEDGE)));
		commands.add(new ListAdapterItem(CR_REPEAT_QUESTION, "REPEAT QUESTION", customRecognitions.containsKey(CR_REPEAT_QUESTION) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_REPEAT_QUESTION)));
		commands.add(new ListAdapterItem(CR_WHO_ARE_YOU, "WHO ARE YOU", customRecognitions.containsKey(CR_WHO_ARE_YOU) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_WHO_ARE_YOU)));
		commands.add(new ListAdapterItem(CR_WHO_IS_MICHAEL_KNIGHT, "WHO IS MICHAEL KNIGHT", customRecognitions.containsKey(CR_WHO_IS_MICHAEL_KNIGHT) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_WHO_IS_MICHAEL_KNIGHT)));
		commands.add(new ListAdapterItem(CR_WHAT_IS_KNIGHT_RIDER, "WHAT IS KNIGHT RIDER", customRecognitions.containsKey(CR_WHAT_IS_KNIGHT_RIDER) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_WHAT_IS_KNIGHT_RIDER)));
		commands.add(new ListAdapterItem(CR_INCREASE_PITCH, "INCREASE PITCH", customRecognitions.containsKey(CR_INCREASE_PITCH) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_INCREASE_PITCH)));
		commands.add(new ListAdapterItem(CR_DECREASE_PITCH, "DECREASE PITCH", customRecognitions.containsKey(CR_DECREASE_PITCH) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_DECREASE_PITCH)));
		commands.add(new ListAdapterItem(CR_SHUT_DOWN, "SHUT DOWN", customRecognitions.containsKey(CR_SHUT_DOWN) ? imgSet:imgNotSet, customRecognitions.containsKey(CR_SHUT_DOWN)));
		
		return commands;
	}
	
	/**
	 * Merges into the table without clearing it first. "<COMMAND><DATA>5<DATA>call mom" splits
	 * into "" and "<DATA>5<DATA>call mom". The empty leading piece is skipped, and the rest splits
	 * into "", "5" and "call mom", which stores "call mom" under 5.
	 */
	public void setCommandList(String commandString) {
		if ((commandString != null) && !commandString.isEmpty()) {
			// split takes a regular expression, but the markers hold no regex metacharacters, so
			// they match literally.
			String[] commandsArray = commandString.split(COMMAND);
			for (String theCommand : commandsArray) {
				if ( ! theCommand.isEmpty()) {
					// The limit keeps a trailing empty phrase, so data[2] exists.
					String[] data = theCommand.split(DATA, -1);
					// data[0] should be blank
					addCustomRecognition(data[1], data[2]);
				}
			}
		}
	}
	
	/**
	 * Writes each entry in the format setCommandList reads, so the two round-trip. Hashtable
	 * iteration order is unspecified, but each entry is parsed on its own, so order does not
	 * matter. An empty table gives "", which setCommandList ignores.
	 */
	public String getCommandList() {
		StringBuilder commandBuilder = new StringBuilder();
		Integer key;
		for (Iterator<Integer> loop = customRecognitions.keySet().iterator(); loop.hasNext();) {
			key = loop.next();
			commandBuilder.append(COMMAND);
			commandBuilder.append(DATA);
			commandBuilder.append(key);
			commandBuilder.append(DATA);
			commandBuilder.append(getCustomRecognition(key));
		}
		return commandBuilder.toString();
	}
}
