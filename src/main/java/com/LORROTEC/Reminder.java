package com.LORROTEC;

import android.os.CountDownTimer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Schedules one spoken reminder. The countdown starts from the constructor, so creating the object
 * is enough to arm it.
 */
public class Reminder {

	public static final String REMINDER = "<REMINDER>";
	public static final String DATA = "<DATA>";
	public String message;
	private CountDownTimer theTimer;
	private Krider krider;
	private long timeRemaining;

	/**
	 * A timestamp in yyyyMMddHHmm is turned into a delay from now. Past or unparseable times
	 * become a ten second delay, as getTimeUntil shows.
	 */
	public Reminder(String message, String timeStamp, Krider thekrider) {
		this(message, getTimeUntil(timeStamp), thekrider);
	}
	
	
	public Reminder(String message, long duration, Krider thekrider) {
		this.message = message ;
		krider = thekrider;
		startReminderTimer(duration);
	}


	private void startReminderTimer(long time){

		// Ticks every second only to record the time left, which getTimeStamp uses to rebuild the
		// due time.
		theTimer = new CountDownTimer(time, 1000) {

			public void onTick(long millisUntilFinished) {
				timeRemaining = millisUntilFinished;
			}

			public void onFinish(){

				// Stores this reminder on krider before speaking, so it is the current reminder
				// while the message is spoken and removed.
				setCurrentReminder();
				krider.speak(krider.getStringResources().getString(69) + message);
				krider.removeReminder();

			}
		}.start();
	}

	private void setCurrentReminder() {

		krider.currentReminder = Reminder.this;
	}


	/**
	 * A timestamp that fails to parse gives 0, so diff is far below zero. A time already passed
	 * also gives diff below zero. In both cases the reminder fires after 10000 ms.
	 */
	public static long getTimeUntil(String timeStamp) {
		long currentTime = System.currentTimeMillis();
		long dueTime = timestampToMillsSeconds(timeStamp);
		long diff = dueTime - currentTime;
		if (diff < 0)
			diff = 10000;

		return diff;
	}
	
	public static String milliSecondsToTimeStamp(long mills){
		// Whole seconds are kept, so 1500 ms becomes 1 s. The output shows only minutes anyway.
		Date result = secondsToDate(mills/1000);
		return getTimeStamp(result);
	}
	
	public String getTimeStamp(){
		// Adds the remaining time to now, which gives the due time again at minute precision.
		return milliSecondsToTimeStamp(System.currentTimeMillis() + timeRemaining);
	}

	/*
	 * Converts the given integer, representing the number of seconds
	 *   elapsed since midnight, January 1, 1970 UTC, to an equivalent
	 *   <code>Date</code> object.
	 */
	public static Date secondsToDate(long seconds)
	{
		GregorianCalendar gc = new GregorianCalendar();
		gc.clear();
		gc.setTimeInMillis( seconds * 1000 ); // Converts back to millis
		Date result = gc.getTime();
		return result;
	}
	
	/*
	 * Returns the given date as a 12-digit string in the form
	 *   yyyyMMddHHmm
	 */
	public static String getTimeStamp(Date date){
		String result;
		GregorianCalendar gc1 = null;
		SimpleDateFormat inputFormat = new SimpleDateFormat( "yyyyMMddHHmm" );
		try
		{
			gc1 = new GregorianCalendar();
			gc1.clear();
			gc1.setTime(date);
		} catch (Exception pe) {
		}
		result = inputFormat.format(gc1.getTime());
		
		return result;
	}
	
	public static long timestampToMillsSeconds( String timestamp)
	{
		long result = 0;
		Date newDate = Reminder.stringToDate( timestamp );
		if ( newDate != null )
			result = newDate.getTime();
		
		return result;
	}
	
	/*
	 * Converts the given string, which is in the form yyyyMMddHHmm, to an
	 *  equivalent <code>Date</code> object, or null if it cannot be parsed.
	 */
	public static Date stringToDate( String str )
	{
		java.text.SimpleDateFormat input = null;
		java.util.Date date = null;
		try {
			input = new SimpleDateFormat( "yyyyMMddHHmm" );
			// Strict parsing rejects values such as month 13 instead of rolling them into the next
			// year. A rejected value returns null.
			input.setLenient( false );

			date = input.parse( str );
		} catch( java.text.ParseException pe ) {
		}
		return date;
	}
	
}
