package com.LORROTEC;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

/**
 * Holds the voice commands and the responses mapped to them
 */
public class VoiceCommand {

	public static final String COMMAND = "<COMMAND>";

	public static final String DATA = "<DATA>";



	/**
	 * Duplicate commands overwrite the earlier response. Hashtable also rejects null keys and
	 * values.
	 */
	Hashtable<String,String> commands = new Hashtable<String,String>();

	public void addCommand(String command, String response){
		commands.put(command, response);
	}

	public void removeCommand(String command){
		commands.remove(command);
	}

	public String getResponse(String command){
		return commands.get(command);
	}
	
	public boolean hasCommand(String command){
		return commands.containsKey(command);
	}

	/**
	 * Expects repeated "<COMMAND><DATA>key<DATA>response". Splitting by COMMAND leaves an empty
	 * first piece, which the loop skips.
	 */
	public void setCommandList(String commandString){
		if(commandString == null || commandString.isEmpty()){
			return;
		}
		String[] commandsArray = commandString.split(COMMAND);
		String[] data;

		for ( String theCommand : commandsArray){
			if (! theCommand.isEmpty()){
				// Splitting "<DATA>key<DATA>response" gives ["", key, response], hence indexes 1
				// and 2; the limit keeps an empty response. A key or response containing either
				// marker breaks this.
				data = theCommand.split( DATA, -1 );
				addCommand(data[1], data[2]);
			}
		}
	}

	/**
	 * Writes the format that setCommandList reads. Hashtable order is unspecified, so the output
	 * order can vary.
	 */
	public String getCommandList(){
		Set<String> keys = commands.keySet();
		StringBuilder commandBuilder = new StringBuilder();
		Iterator<String> loop = keys.iterator();
		String key;
		while (loop.hasNext()) {
			key = loop.next();
			commandBuilder.append(COMMAND);
			commandBuilder.append(DATA);
			commandBuilder.append(key);
			commandBuilder.append(DATA);
			commandBuilder.append(getResponse(key));


		}

		return commandBuilder.toString();
	}

}
