/*
 * Runs a voice assistant on one screen. At start it checks for a text-to-speech engine, loads
 * phone contacts and saved preferences, then speaks a greeting and alternates between speaking
 * queued text and listening with the platform speech recognizer. Recognised phrases flow from
 * onResults through processVoiceResults into processVoiceResult, which matches them against string
 * resources and user-recorded phrases. Multi-step dialogues are driven through two shared fields:
 * speechContext says how the next phrase is read, and actionContext says what a yes or no applies
 * to. Listening starts and stops are posted as messages 0 and -1 to a Handler on the main thread,
 * so calls from other threads can be routed there. Two worker threads run while appRunning is
 * true, one drawing the output level and one speaking idle chatter, and state is saved in onPause
 * and restored in onCreate.
 */
package com.LORROTEC;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.ContactsContract;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One object serves as TTS init listener (onInit), recognizer listener (onResults, onError and the
 * empty callbacks), Handler callback (handleMessage) and utterance listener. The utterance
 * callback does not arrive on the main thread, so its listening restart goes through
 * theMainHandler.
 */
public class Krider extends Activity implements TextToSpeech.OnInitListener, RecognitionListener, Handler.Callback, TextToSpeech.OnUtteranceCompletedListener {

	/**
	 * Text queued by addMessages and spoken in one batch by readQuedMesages. Both methods
	 * synchronize on the activity, so an add cannot slip between the copy and the reset.
	 */
	private ArrayList<String> messages = new ArrayList<String>();
	/**
	 * Candidate contacts for the current call or SMS request, with exact and substring matches
	 * first and sound-alike matches after. callListIndex marks the one being offered, and each
	 * declined offer advances it until the list is exhausted.
	 */
	private ArrayList<Contact> callList = new ArrayList<Contact>();
	private int callListIndex = 0;
	/**
	 * Pending reminders. getReminderList serialises them into the REMINDER_LIST preference and
	 * setReminderList rebuilds them at start.
	 */
	private ArrayList<Reminder> reminderList = new ArrayList<Reminder>();

	/**
	 * Loop condition of ThreadDraw and ThreadIdle and a gate in startListening. cleanUp clears it
	 * and onResume sets it again, so stopping the activity ends both threads and init restarts
	 * them after the next engine connects.
	 */
	public boolean appRunning = false;
	/**
	 * Set only when the TTS data check passes; onResume creates the TextToSpeech engine only while
	 * this is true.
	 */
	private boolean textToSpeechOK = false;
	private SharedPreferences mPrefs;
	private Handler theMainHandler;
	/**
	 * Voice mode (0 to 4) picked by an activate method and waiting to be applied, where -1 means
	 * nothing is pending. onUtteranceCompleted applies it when intro string 1 or 4 finishes, then
	 * resets this field.
	 */
	private byte modeChange = -1;
	/**
	 * Set at the end of init. initialIntro checks it so the greeting plays only on the first
	 * engine connection, not on each onResume that creates a new engine.
	 */
	private boolean ttsInitialized;
	private SpeechRecognizer speechRecognizer;
	/**
	 * Wall-clock milliseconds of the last queued utterance. ThreadIdle waits until 250000 ms have
	 * passed since then before chatting.
	 */
	private long lastSpokeTime;
	private ThreadDraw threadDraw;
	private ThreadIdle threadIdle;
	private ArrayList<String> helpOptions;
	private PhoneStateListner callListner;
	private TelephonyManager callManager;
	private GeneralKnowledge generalKnowledge;
	/**
	 * Saved pitch for each voice mode, persisted under the PITCH_* keys. The live value is kept in
	 * pitch and copied back here only by savePitch.
	 */
	private float pitch_kitt = 1.0f;
	private float pitch_karr = 0.85f;
	private float pitch_kitt_as_karr = 1.0f;
	private float pitch_karr_as_kitt = 0.85f;
	private boolean speechRecognitionNotPossible = false;
	/**
	 * Counts unhandled commands; every eighth one adds a second spoken prompt that includes the
	 * user name.
	 */
	private int unableToUnderstand;
	/**
	 * Counts recognizer network errors. The warning is spoken for the first nine and once more at
	 * 50, and the counter restarts after passing 5000.
	 */
	private int networkErrorNotify;
	private boolean trialVersion = false;
	private String userName;
	/**
	 * Kind of answer expected next. -99 is quiet mode, listening only for the wake words; 0 means
	 * a dialogue just finished, which onUtteranceCompleted turns into -99. -1 marks an exchange
	 * abandoned after an error, and positive values are the SPEECH_CONTEXT_* constants.
	 */
	private int speechContext = -99;
	private Intent voiceRecognition;
	/**
	 * Pitch currently set on the engine. setMode_* load it from the mode's saved value, and
	 * increasePitch and decreasePitch move it in steps of 0.1 within 0 to 2.
	 */
	private float pitch;
	/**
	 * Name candidate awaiting a yes or no; it is copied into userName only when the confirmation
	 * is accepted.
	 */
	private String tempUserName = "";
	private CustomRecognition customRecognition;
	/**
	 * Row of the customisation list whose phrase is being recorded. It is null when no row is
	 * armed and is reset to null once a phrase is stored.
	 */
	private ListAdapterItem customCommand;
	private RelativeLayout layoutCustomCommand;
	private ListAdapter arrayAdapter;
	private VoiceCommand voiceCommand;
	private StringResources stringResources;
	private Dialog mSplashDialog;
	/**
	 * The seed is fixed, so the order of the offered help prompts is the same on every launch.
	 */
	private Random random = new Random(5);
	/**
	 * String resource indices; getOfferHelp picks one at random whenever the assistant invites a
	 * command.
	 */
	private int[] offerHelp = {26, 27, 28, 29 ,30};

	/**
	 * What a yes or no answer applies to: one of the ACTION_CONTEXT_* values, or 0 when nothing is
	 * pending.
	 */
	public int actionContext;
	/**
	 * commandString and responseString hold the phrase and reply of a voice command being defined
	 * until VoiceCommand.addCommand stores them.
	 */
	public String commandString;
	public String responseString;
	/**
	 * Reminder that removeReminder deletes from reminderList, matched by object equality.
	 */
	public Reminder currentReminder;
	/**
	 * Text of the reminder being set; startReminderTimer uses it when it creates the Reminder.
	 */
	public String reminder;
	/**
	 * Message text captured in the SMS flow and passed to SMSApp once the send is confirmed.
	 */
	public String sms_body;

	/**
	 * Record marker for the CUSTOM_CONTACT_LIST string, whose records have the form COMMAND, DATA,
	 * upper-case name, DATA, alias. For example, "<COMMAND><DATA>NAME<DATA>ALIAS" splits on
	 * COMMAND into "" and the record, and the record splits on DATA into "", "NAME" and "ALIAS".
	 */
	public static final String COMMAND = "<COMMAND>";

	/**
	 * Field separator shared by the reminder and contact-alias strings. Because each record starts
	 * with it, the fields sit at indexes 1 and 2 after splitting.
	 */
	public static final String DATA = "<DATA>";

	/**
	 * Values for actionContext, naming the pending action that a following confirmation or other
	 * answer applies to.
	 */
	public static final int ACTION_CONTEXT_SCAN = 1;
	public static final int ACTION_CONTEXT_MICHAEL_KNIGHT = 2;
	public static final int ACTION_CONTEXT_KNIGHT_RIDER = 3;
	public static final int ACTION_CONTEXT_MUSIC = 4;
	public static final int ACTION_CONTEXT_CONFIRM_USER_NAME = 5;
	public static final int ACTION_CONTEXT_CALL = 6;
	public static final int ACTION_CONTEXT_CALL_CONFIRM = 7;
	public static final int ACTION_CONTEXT_SHUTDOWN = 8;
	public static final int ACTION_CONTEXT_REMINDER = 9;
	public static final int ACTION_CONTEXT_REMINDER_TIME = 10;
	public static final int ACTION_CONTEXT_VOICE_COMMAND_ADD_COMMAND = 11;
	public static final int ACTION_CONTEXT_VOICE_COMMAND_ADD_RESPONSE = 12;
	public static final int ACTION_CONTEXT_VOICE_COMMAND_REMOVE = 13;
	public static final int ACTION_CONTEXT_CHANGE_PITCH_INCREASE = 14;
	public static final int ACTION_CONTEXT_CHANGE_PITCH_DECREASE = 15;
	public static final int ACTION_CONTEXT_SAVE_PITCH = 16;
	public static final int ACTION_CONTEXT_SMS_REPLY_CONFIRMATION = 17;
	public static final int ACTION_CONTEXT_SMS_BODY_CONFIRMATION = 18;
	public static final int ACTION_CONTEXT_SMS_SEND_CONFIRMATION = 19;
	public static final int ACTION_CONTEXT_SMS_PHONE_NUMBER_CONFIRMATION = 20;
	public static final int ACTION_CONTEXT_ALREADY_ACTIVATED = 21;
	public static final int ACTION_CONTEXT_REFER_SVOX = 22;

	/**
	 * Values for speechContext, selecting how processVoiceResult interprets the next recognised
	 * phrase.
	 */
	public static final int SPEECH_CONTEXT_CONTACT_NAME = 1;
	public static final int SPEECH_CONTEXT_USER_NAME = 2;
	public static final int SPEECH_CONTEXT_CONFIRMATION = 3;
	public static final int SPEECH_CONTEXT_COMMAND = 4;
	public static final int SPEECH_CONTEXT_REMINDER = 5;
	public static final int SPEECH_CONTEXT_GENERAL_KNOWLEDGE = 6;
	public static final int SPEECH_CONTEXT_VOICE_COMMAND = 7;
	public static final int SPEECH_CONTEXT_SMS_BODY = 8;
	public static final int SPEECH_CONTEXT_SMS_PHONE_NUMBER = 9;
	public static final int SPEECH_CONTEXT_COMMAND_OFFER_ASSISTANCE = 10;
	public static final int SPEECH_CONTEXT_COMMAND_CUSTOM_RECOGNITION = 11;
	public static final int SPEECH_CONTEXT_CONTACT_CUSTOM_RECOGNITION = 12;

	/**
	 * Request code that links the TTS data-check intent to its result in onActivityResult.
	 */
	private static final int MY_DATA_CHECK_CODE = 0;
	/**
	 * Mode read from preferences and handed to the VoiceModulator in setVoiceModulator; setMode
	 * keeps it current.
	 */
	private byte voiceMode;
	/**
	 * Seconds since the epoch when the app first ran, 0 until remindTrialVersion records it. It
	 * drives both the trial countdown and the seven-day feedback request.
	 */
	private long installedDate;
	private boolean requestedForPositiveFeedback;
	/**
	 * Phone book keyed by upper-case display name. Each list holds one Contact per valid number
	 * for that name, and all of them share one alias.
	 */
	private Hashtable<String,ArrayList<Contact>> contacts;
	private String phoneNumber;
	private String lastSpoke;
	private VoiceModulator voiceModulator;
	private ArrayList<String> resultList;
	private Visualizer visualizer;
	/**
	 * Latest waveform capture, written by the Visualizer callback and read continuously by
	 * ThreadDraw.
	 */
	private volatile byte[] theVisualiserWave;
	private MediaPlayer mp_scanner;
	private MediaPlayer mp_song;
	/**
	 * speak sets isRequestForSpeak, and ThreadDraw turns it into isSpeaking at the first audible
	 * sample. onUtteranceCompleted clears isSpeaking when the last queued text ends.
	 * requestStartListening waits while either is set, so the recognizer does not hear the
	 * assistant.
	 */
	private volatile boolean isRequestForSpeak;
	private boolean isSpeaking;
	private PowerManager.WakeLock wakeLock;
	/**
	 * Per-language flags that stop the language-pack referral from being offered again. They are
	 * set when the user accepts it or when init finds that engine already in use, and persisted
	 * under the REFER_SVOX_* keys.
	 */
	private boolean referSVOX_FR;
	private boolean referSVOX_IT;
	private boolean referSVOX_GE;
	private boolean referSVOX_US;
	private boolean referSVOX_UK;
	private boolean referSVOX_SP;
	/**
	 * Set when the referral is accepted; startListening consumes it and opens the store page from
	 * the main thread.
	 */
	private boolean referSVOX;
	/**
	 * Once true, the next startListening leaves the activity through onBackPressed instead of
	 * listening.
	 */
	private boolean shutDown;
	/**
	 * Created in onResume after a passed data check and null until then. While it is null, speak
	 * ignores text.
	 */
	private TextToSpeech textToSpeech;
	/**
	 * Language-pack suffix chosen in init from the engine's language. It is empty when the engine
	 * reports no language or Spanish, which has no pack, so offerReferralToSVOX returns false.
	 */
	private String svox_packageName;
	private AudioManager audioManager;
	/**
	 * When false, loadContacts drops rows whose account_type is com.google. The last row of the
	 * contact customisation list toggles it.
	 */
	private boolean includeGoogleContacts;
	private AdView adView;

	/**
	 * Acquires the wake lock, shows the splash and starts the TTS data check, then prepares the
	 * recognizer, contacts and saved state. The INCLUDE_GOOGLE_CONTACTS flag is read before
	 * loadContacts because it filters the query. Contacts must be loaded before restoreState
	 * because setContactCommandList attaches stored aliases to entries of that table. The engine
	 * itself is created by onResume once onActivityResult has set textToSpeechOK.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		appRunning = true;

		PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
		// Keeps the screen on and bright while the assistant runs; cleanUp releases the lock and
		// onResume acquires it again.
		this.wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, this.getClass().getName());
		this.wakeLock.acquire();

		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();

		showSplashScreen(display.getWidth(), display.getHeight());

		audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);

		// Fire off an intent to check if a TTS engine is installed.
		Intent checkIntent = new Intent();
		checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		startActivityForResult(checkIntent, MY_DATA_CHECK_CODE);

		// Registers this activity with the SMSApp singleton; cleanUp clears SMSApp.instance again.
		SMSApp.getInstance().setParent(this);

		customRecognition = new CustomRecognition();
		// Created on the main thread with this activity as callback, so messages 0 and -1 end up
		// in handleMessage on that thread.
		theMainHandler = new Handler(this);

		mPrefs = getPreferences(MODE_PRIVATE);

		// Creates the recognizer and, only when recognition is available, registers the call-state
		// listener.
		startVoiceRecognitionActivity();

		includeGoogleContacts = mPrefs.getBoolean("INCLUDE_GOOGLE_CONTACTS", includeGoogleContacts);
		this.loadContacts(this);

		restoreState(mPrefs);

		// Inflates the main layout and places the banner. The VoiceModulator used by saveState,
		// init and the listening code is assigned only through setVoiceModulator.
		setViewVoiceModulator();
	}

	/**
	 * Destroys any previous banner first, because setViewVoiceModulator runs again each time a
	 * customisation screen is left and provides a fresh R.id.ad container.
	 */
	private void initAd() {
		if (adView != null) {
			adView.destroy();
		}
		// Create the adView.
		this.adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

		RelativeLayout layout = this.findViewById(R.id.ad);

		// Add the adView to it
		layout.addView(adView);

		// Initiate a generic request to load it with an ad
		AdRequest request = new AdRequest();

		adView.loadAd(request);
	}

	/**
	 * Clearing the field makes a second call a no-op. The splash Timer calls this after 3000 ms.
	 */
	protected void removeSplashScreen() {
		if (mSplashDialog != null) {
			mSplashDialog.dismiss();
			mSplashDialog = null;
		}
	}

	private void showSplashScreen(int width, int height) {
		mSplashDialog = new Dialog(this, R.layout.main);
		SplashScreenCustom splashScreen = new SplashScreenCustom(this, width, height);
		mSplashDialog.setContentView(splashScreen);
		mSplashDialog.setCancelable(false);

		mSplashDialog.show();

		// One-shot timer that removes the splash after 3000 ms.
		final Timer t = new Timer();
		t.schedule(new TimerTask() {
			public void run() {
				Krider.this.removeSplashScreen();
			}
		}, 3000);	
	}

	/**
	 * Called from onPause. commit writes synchronously, so the state is stored before the activity
	 * goes on.
	 */
	private void saveInstanceState(){
		//save Instance State here
		SharedPreferences.Editor editor = mPrefs.edit();
		saveState(editor);
		// Commit to storage
		editor.commit();
	}

	/**
	 * Reads everything saveState writes except INCLUDE_GOOGLE_CONTACTS, which onCreate reads
	 * earlier for loadContacts. Missing keys fall back to empty strings, 0, -1 for the quiz index,
	 * or the current field values. setContactCommandList relies on the contact table already being
	 * loaded.
	 */
	private void restoreState(SharedPreferences prefs){
		//load original Instance State here
		userName = prefs.getString("USERNAME", "");
		voiceMode = (byte)prefs.getInt("MODE", 0);
		installedDate = prefs.getLong("INSTALL_DATE", 0);
		setReminderList(prefs.getString("REMINDER_LIST", ""));
		getGeneralKnowledge().index = prefs.getInt("INDEX_GE", -1);
		getVoiceCommand().setCommandList(prefs.getString("COMMAND_LIST", ""));
		pitch_kitt = prefs.getFloat("PITCH_KITT", pitch_kitt);
		pitch_karr = prefs.getFloat("PITCH_KARR", pitch_karr);
		pitch_kitt_as_karr = prefs.getFloat("PITCH_KITT_AS_KARR", pitch_kitt_as_karr);
		pitch_karr_as_kitt = prefs.getFloat("PITCH_KARR_AS_KITT", pitch_karr_as_kitt);
		requestedForPositiveFeedback = prefs.getBoolean("REQUEST_PF", requestedForPositiveFeedback);

		referSVOX_US = prefs.getBoolean("REFER_SVOX_US", referSVOX_US);
		referSVOX_UK = prefs.getBoolean("REFER_SVOX_UK", referSVOX_UK);
		referSVOX_FR = prefs.getBoolean("REFER_SVOX_FR", referSVOX_FR);
		referSVOX_GE = prefs.getBoolean("REFER_SVOX_GE", referSVOX_GE);
		referSVOX_IT = prefs.getBoolean("REFER_SVOX_IT", referSVOX_IT);
		referSVOX_SP = prefs.getBoolean("REFER_SVOX_SP", referSVOX_SP);

		customRecognition.setCommandList(prefs.getString("CUSTOM_COMMAND_LIST", ""));
		this.setContactCommandList(prefs.getString("CUSTOM_CONTACT_LIST", ""));
	}


	/**
	 * Mirrors restoreState. The mode is taken from voiceModulator rather than voiceMode, so the
	 * modulator must be set before the first onPause.
	 */
	private void saveState(SharedPreferences.Editor editor){
		//save Instance State here
		editor.putString("USERNAME", userName);
		editor.putInt("MODE", this.voiceModulator.getMode());
		editor.putLong("INSTALL_DATE", installedDate);
		editor.putString("REMINDER_LIST", getReminderList());
		editor.putInt("INDEX_GE", getGeneralKnowledge().index);
		editor.putString("COMMAND_LIST", getVoiceCommand().getCommandList());
		editor.putFloat("PITCH_KITT", pitch_kitt);
		editor.putFloat("PITCH_KARR", pitch_karr);
		editor.putFloat("PITCH_KITT_AS_KARR", pitch_kitt_as_karr);
		editor.putFloat("PITCH_KARR_AS_KITT", pitch_karr_as_kitt);
		editor.putBoolean("REQUEST_PF", requestedForPositiveFeedback);

		editor.putBoolean("REFER_SVOX_US", referSVOX_US);
		editor.putBoolean("REFER_SVOX_UK", referSVOX_UK);
		editor.putBoolean("REFER_SVOX_FR", referSVOX_FR);
		editor.putBoolean("REFER_SVOX_GE", referSVOX_GE);
		editor.putBoolean("REFER_SVOX_IT", referSVOX_IT);
		editor.putBoolean("REFER_SVOX_SP", referSVOX_SP);

		editor.putString("CUSTOM_COMMAND_LIST", customRecognition.getCommandList());
		editor.putString("CUSTOM_CONTACT_LIST", this.getContactCommandList());
		editor.putBoolean("INCLUDE_GOOGLE_CONTACTS", includeGoogleContacts);
	}

	/**
	 * Appends to reminderList rather than replacing it. For "<REMINDER><DATA>msg<DATA>ts",
	 * splitting on "<REMINDER>" yields "" (skipped) and the record; splitting the record on DATA
	 * yields "", "msg" and "ts", hence data[1] and data[2].
	 */
	public void setReminderList(String reminderString) {
		if (reminderString!= null && !reminderString.isEmpty()) {
			String [] reminders = reminderString.split("<REMINDER>");
			for(String theReminder: reminders) {
				if (!theReminder.isEmpty()) {
					String [] data = theReminder.split(DATA);
					reminderList.add(new Reminder(data[1], data[2], this));
				}
			}
		}
	}

	/**
	 * Inverse of setReminderList: one "<REMINDER>" record per reminder, with message and timestamp
	 * each preceded by DATA. An empty list gives "".
	 */
	public String getReminderList() {
		StringBuilder reminderBuilder = new StringBuilder();
		for(Reminder reminder: reminderList) {
			reminderBuilder.append("<REMINDER>");
			reminderBuilder.append(DATA);
			reminderBuilder.append(reminder.message);
			reminderBuilder.append(DATA);
			reminderBuilder.append(reminder.getTimeStamp());
		}
		return reminderBuilder.toString();
	}

	/**
	 * Clears currentReminder after removing it, so a second call removes nothing.
	 */
	public void removeReminder() {
		this.reminderList.remove(this.currentReminder);
		this.currentReminder  = null;
	}


	/**
	 * Listens only for call-state changes; cleanUp unregisters the listener with LISTEN_NONE.
	 */
	private void listenToPhoneStateChange() {
		callManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
		callListner = new PhoneStateListner(this);
		callManager.listen(callListner,PhoneStateListener.LISTEN_CALL_STATE);		
	}


	/**
	 * Receives the modulator and sizes its drawing areas to the display width and to the display
	 * height reduced by 60. It then applies the mode loaded from preferences.
	 */
	public void setVoiceModulator(VoiceModulator voiceModulator) {
		this.voiceModulator = voiceModulator;
		WindowManager w = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display display = w.getDefaultDisplay();
		this.voiceModulator.initRects(display.getWidth(), display.getHeight()-60);
		this.voiceModulator.setMode(voiceMode);
	}


	/**
	 * On a pass, textToSpeechOK lets the following onResume create the engine. Otherwise the
	 * installer is launched and the flag stays false, so neither engine nor greeting appears until
	 * a later check passes.
	 */
	@Override
	protected void onActivityResult(
			int requestCode, int resultCode, Intent data) {
		if (requestCode == MY_DATA_CHECK_CODE) {
			if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
				this.textToSpeechOK = true;
			} else {
				Intent installIntent = new Intent();
				installIntent.setAction(
						TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
				startActivity(installIntent);
			}
		}
	}

	/**
	 * Marks the referral as done for the current language so offerReferralToSVOX stops offering
	 * it; any suffix not listed, including "eng_usa_male", sets the US flag. It then opens an
	 * app-store details page built from svox_packageName. It runs from startListening on the main
	 * thread after the user said yes.
	 */
	public void referSVOX() {
		if (this.svox_packageName.equalsIgnoreCase("fr_fr_male")) {
			referSVOX_FR = true;
		} else if (this.svox_packageName.equalsIgnoreCase("ita_ita_male")) {
			referSVOX_IT = true;
		} else if (this.svox_packageName.equalsIgnoreCase("deu_deu_male")) {
			referSVOX_GE = true;
		} else if (this.svox_packageName.equalsIgnoreCase("eng_gbr_male")) {
			referSVOX_UK = true;
		} else {
			referSVOX_US= true;
		}

		final String MARKET_URI = "market://details?id=" +
				"com.svox.classic.langpack." + this.svox_packageName + 
				"&referrer=utm_source%3Dcom.KITT_FULL%26utm_medium%3Dandroid%26utm_campaign%3Dcom.KITT_FULL";
		final Uri marketUri = Uri.parse(MARKET_URI);
		final Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
		this.startActivity(marketIntent);		
	}

	/**
	 * Called once the engine created in onResume connects; the status is not checked.
	 */
	@Override
	public void onInit(int initStatus) {
		init();
	}

	/**
	 * Chooses StringResources.language and the language-pack suffix from the engine's locale:
	 * French, Italian, German and Spanish by ISO3 language, then British English by ISO3 country,
	 * and anything else is switched to US English. A referral flag is set in advance when the
	 * default engine id equals the one checked here. It then applies the mode's pitch and hooks
	 * utterance completion. Worker threads are restarted only if not alive, since init runs for
	 * each engine onResume creates; the intro plays before TTS is marked initialised.
	 */
	private void init() {
		boolean svoxTTs =  this.textToSpeech.getDefaultEngine().equalsIgnoreCase("com.svox.classic");
		Locale local = textToSpeech.getLanguage();
		// Example: an engine locale of fr_FR reports ISO3 language "fra", equal to that of
		// Locale.FRENCH, so language becomes 1.
		if (local != null) {
			if (local.getISO3Language().equalsIgnoreCase(Locale.FRENCH.getISO3Language())) {
				StringResources.language = StringResources.FRENCH;
				this.svox_packageName = "fr_fr_male";
				if (svoxTTs) {
					this.referSVOX_FR = true;
				}
			} else if (local.getISO3Language().equalsIgnoreCase(Locale.ITALIAN.getISO3Language())) {
				StringResources.language = StringResources.ITALIAN;
				this.svox_packageName = "ita_ita_male";
				if (svoxTTs) {
					this.referSVOX_IT = true;
				}
			} else if (local.getISO3Language().equalsIgnoreCase(Locale.GERMAN.getISO3Language())) {
				StringResources.language = StringResources.GERMAN;
				this.svox_packageName = "deu_deu_male";
				if (svoxTTs) {
					this.referSVOX_GE = true;
				}
			} else if (local.getISO3Language().equalsIgnoreCase("spa")) {
				StringResources.language = StringResources.SPANISH;
				this.svox_packageName = "";
				if (svoxTTs) {
					this.referSVOX_SP = true;
				}
			} else if (local.getISO3Country().equalsIgnoreCase(Locale.UK.getISO3Country())) {
				StringResources.language = StringResources.ENGLISH;
				this.svox_packageName = "eng_gbr_male";
				if (svoxTTs) {
					this.referSVOX_UK = true;
				}
			} else {
				textToSpeech.setLanguage(Locale.US);
				this.svox_packageName = "eng_usa_male";
				if (svoxTTs) {
					this.referSVOX_US = true;
				}
			}
		} else {
			// With no locale, offerReferralToSVOX matches nothing against the empty suffix, so no
			// referral is offered.
			svox_packageName = "";
		}

		// Applies the pitch of the current mode now that the engine exists.
		setMode(this.voiceModulator.getMode());
		this.textToSpeech.setOnUtteranceCompletedListener(this);

		if (threadDraw == null || !threadDraw.isAlive()) {
			threadDraw = new ThreadDraw();
			threadDraw.start();
		}

		if (threadIdle == null || !threadIdle.isAlive()) {
			threadIdle = new ThreadIdle();
			threadIdle.start();
		}

		// Runs before ttsInitialized is set, because initialIntro only speaks while that flag is
		// still false.
		initialIntro();
		ttsInitialized = true;
	}

	/**
	 * Captures waveform data, not FFT data, of the global output mix at the smallest capture size
	 * and maximum rate; each capture replaces theVisualiserWave. The previous instance is released
	 * first because onResume calls this on every resume.
	 */
	private void initVisualizer() {
		if (visualizer != null) {
			visualizer.release();
		}

		visualizer = new Visualizer(0); // session 0 captures the output mix
		visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[0]);
		visualizer.setDataCaptureListener(
				new Visualizer.OnDataCaptureListener() {
					public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes,
							int samplingRate) {
						Krider.this.theVisualiserWave = bytes;
					}

					public void onFftDataCapture(Visualizer visualizer,
							byte[] bytes, int samplingRate) {
					}
				}, Visualizer.getMaxCaptureRate(), true, false);
		visualizer.setEnabled(true);
	}

	/**
	 * The menu exists only once a user name is known; returning false keeps it hidden during the
	 * first-run introduction.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (userName != null && !userName.isEmpty()) {
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.menu, menu);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Stops listening before switching voices, so the recognizer does not take the activation
	 * speech as input. The customisation entries stop listening themselves.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.kitt:
			this.requestStopListening();
			this.activateKITT();
			break;
		case R.id.karr:
			this.requestStopListening();
			this.activateKARR();
			break;
		case R.id.kitt_karr:
			this.requestStopListening();
			this.activateKITT_AS_KARR();
			break;
		case R.id.karr_kitt:
			this.requestStopListening();
			this.activateKARR_AS_KITT();
			break;
		case R.id.kitt_Old:
			this.requestStopListening();
			this.activateKITT_OLD();
			break;
		case R.id.customize_commands:
			setCustomizeCommandsMode();
			break;
		case R.id.customize_contacts:
			setCustomizeContactsMode();
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Queues the greeting only on the first engine connection. A known user gets a time-based
	 * greeting and their name. A new user hears the introduction and, when recognition works,
	 * either a name proposed from the phone's profile (awaiting confirmation) or a request for a
	 * name. Listening is requested 3000 ms later and is delayed further while speech plays.
	 */
	public void initialIntro() {
		if (!ttsInitialized) {

			if (userName != null && !userName.isEmpty()) {
				this.playSilence(3000);
				speak(this.getTimeGreeting());
				this.playSilence(300);
				speak(this.getStringResources().getString(12) + userName);
			} else {
				//no user name saved yet: introduce and ask for one
				playSilence(2000);
				speak(13);
				playSilence(600);
				speak(14);
				playSilence(400);
				speak(15);
				playSilence(600);
				if (this.speechRecognitionNotPossible) {
					playSilence(1200);
					speak(16);
				} else {
					speak(17);
					playSilence(600);
					speak(18);
					playSilence(600);
					speak(19);
					playSilence(600);

					if (StringResources.language != StringResources.ENGLISH) {
						speak(169);
					}

					speak(20);
					// Owner name from the device profile, or "" when there is none.
					tempUserName = getUserNameFromPhone();
					if (!tempUserName.isEmpty()) {
						playSilence(400);
						speak(this.getStringResources().getString(181, new String[]{tempUserName}));
						this.speechContext = SPEECH_CONTEXT_CONFIRMATION;
						this.actionContext = ACTION_CONTEXT_CONFIRM_USER_NAME;
					} else {
						this.speechContext = SPEECH_CONTEXT_USER_NAME;
					}
					this.requestStartListeningAfterAWait(3000);
				}

			}
			// Runs the trial countdown, or records the first-run time, after the greeting so it is
			// spoken last.
			remindTrialVersion();
			lastSpokeTime = System.currentTimeMillis();
		}
	}

	/**
	 * In trial mode the limit is 72 hours, 259200 s. Example: 200000 s after install, diff is
	 * 59200, hrs 16 and days 0, and minutes are (59200 - 57600) / 60 = 26. Just after install,
	 * diff 259100 gives hrs 71, so days 2, hrs 23 and minutes (259100 - 255600) / 60 = 58. When
	 * time is up it announces this, sets shutDown and requests listening, which exits through
	 * onBackPressed. Outside trial mode it only records the first-run time.
	 */
	private void remindTrialVersion() {
		if (this.trialVersion) {
			if (this.installedDate > 0) {
				long currentTime = System.currentTimeMillis()/1000;
				long limit = 60*60*72;
				long timePassed = currentTime - this.installedDate;
				long diff = limit - timePassed;

				if (diff < 0) {
					//trial expired: tell the user and shut down
					this.sayUserName();
					speak(63);

					shutDown = true;
					// Blocks the calling thread for up to 5000 ms before the listening request
					// that triggers the exit.
					waitAWhile(5000);
					requestStartListening();
				} else {
					//say time left to shutdown
					int hrs, days= 0;

					hrs = (int)diff/60/60;
					if (hrs > 24) {
						days = hrs/24;
						hrs = (hrs%24);
					}

					int dayHrsInMints = ((60*60*24)*days) + ((60*60)*hrs);
					int mints = (int)(diff - dayHrsInMints)/60;

					this.sayUserName();
					speak(this.getStringResources().getString(64, new String[]{String.valueOf(days), String.valueOf(hrs), String.valueOf(mints)}));
				}
			} else {
				// First run in trial mode: remembers the start time in seconds and says nothing.
				this.installedDate = System.currentTimeMillis()/1000;
			}
		} else {
			if (this.installedDate <= 0) {
				this.installedDate = System.currentTimeMillis()/1000;
			}
		}
	}

	/**
	 * Returns true exactly once, after seven days (604800 s) since installedDate, and flags it so
	 * the persisted REQUEST_PF value prevents asking again.
	 */
	public boolean requestForPositiveFeedBack() {
		boolean requestFeedback = false;
		if (!this.requestedForPositiveFeedback) {
			long currentTime = System.currentTimeMillis()/1000;
			long limit = 60*60*24*7;
			long timePassed = currentTime - this.installedDate;
			long diff = limit - timePassed;
			if (diff < 0) {
				this.requestedForPositiveFeedback = true;
				requestFeedback = true;
			}
		}
		return requestFeedback;
	}

	/**
	 * True when the current language suffix matches a pack whose referral has not been done yet.
	 * ThreadIdle checks this every eighth idle round.
	 */
	public boolean offerReferralToSVOX() {
		return (svox_packageName.equalsIgnoreCase("fr_fr_male") && !this.referSVOX_FR) ||
				(svox_packageName.equalsIgnoreCase("ita_ita_male") && !this.referSVOX_IT) ||
				(svox_packageName.equalsIgnoreCase("deu_deu_male") && !this.referSVOX_GE) ||
				(svox_packageName.equalsIgnoreCase("XXXXXXXX") && !this.referSVOX_SP) ||
				(svox_packageName.equalsIgnoreCase("eng_gbr_male") && !this.referSVOX_UK) ||
				(svox_packageName.equalsIgnoreCase("eng_usa_male") && !this.referSVOX_US);
	}

	/**
	 * Built on first use and cached, so the texts stay in the language StringResources used at
	 * that time. They are spoken in this order when the user asks for help.
	 */
	private ArrayList<String> getHelpOptions() {
		if (helpOptions == null) {
			helpOptions = new ArrayList<String>();
			helpOptions.add(this.getStringResources().getString(80));
			helpOptions.add(this.getStringResources().getString(81));
			helpOptions.add(this.getStringResources().getString(163));
			helpOptions.add(this.getStringResources().getString(82));
			helpOptions.add(this.getStringResources().getString(83));
			helpOptions.add(this.getStringResources().getString(84));
			helpOptions.add(this.getStringResources().getString(85));
			helpOptions.add(this.getStringResources().getString(86));
			helpOptions.add(this.getStringResources().getString(87));
			helpOptions.add(this.getStringResources().getString(164));
			helpOptions.add(this.getStringResources().getString(165));
			helpOptions.add(this.getStringResources().getString(166));
			helpOptions.add(this.getStringResources().getString(167));
			helpOptions.add(this.getStringResources().getString(168));
			helpOptions.add(this.getStringResources().getString(88));
			helpOptions.add(this.getStringResources().getString(89));
			helpOptions.add(this.getStringResources().getString(90));
			helpOptions.add(this.getStringResources().getString(91));
			helpOptions.add(this.getStringResources().getString(92));
			helpOptions.add(this.getStringResources().getString(93));
			helpOptions.add(this.getStringResources().getString(94));
			helpOptions.add(this.getStringResources().getString(95));
		}
		return helpOptions;
	}

	/**
	 * Created lazily and kept for the activity's life; restoreState restores and saveState saves
	 * its question index.
	 */
	private GeneralKnowledge getGeneralKnowledge() {
		if (generalKnowledge == null) {
			generalKnowledge = new GeneralKnowledge();
		}
		return generalKnowledge;
	}

	public StringResources getStringResources() {
		if (this.stringResources == null) {
			this.stringResources = new StringResources();
		}
		return this.stringResources;
	}

	/**
	 * Created lazily. Its command list is restored from COMMAND_LIST and consulted first for every
	 * recognised phrase.
	 */
	public VoiceCommand getVoiceCommand() {
		if (this.voiceCommand == null) {
			this.voiceCommand = new VoiceCommand();
		}
		return this.voiceCommand;
	}

	/**
	 * Speaks the candidate followed by string 7 and waits for a yes or no. The yes branch in
	 * processVoiceResult moves tempUserName into userName; the no branch asks for the name again.
	 */
	private void confirmUserName() {
		this.actionContext = ACTION_CONTEXT_CONFIRM_USER_NAME;
		setSpeechContext_Confirmation();
		this.speak(this.tempUserName + this.getStringResources().getString(7));
		this.requestStartListening();
	}

	/**
	 * Dials phoneNumber directly with ACTION_CALL; an empty number does nothing.
	 * handleCallCommandList set the number for the contact just confirmed.
	 */
	private void initiateCall() {
		if (!phoneNumber.isEmpty()) {
			Intent intent = new Intent(android.content.Intent.ACTION_CALL);
			intent.setData(Uri.parse("tel:" + this.phoneNumber));
			startActivity(intent);
		}
	}

	/**
	 * Waits on the activity's monitor, which is why the method is synchronized; an interrupt
	 * simply ends the wait early.
	 */
	private synchronized void waitAWhile(long l) {
		try {
			wait(l);
		} catch (InterruptedException e) {}
	}

	public synchronized void addMessages(String msg) {
		this.messages.add(msg);
	}

	/**
	 * Speaks a copy of the queue, then replaces the queue with a new empty list.
	 */
	public synchronized void readQuedMesages() {
		this.speak(new ArrayList<String>(this.messages));
		this.messages = new ArrayList<String>();
	}

	private void speak(ArrayList<String> msgs) {
		for (String msg: msgs) {
			this.speak(msg);
		}
	}

	/**
	 * Queues the text behind anything already playing, on the notification stream. The text itself
	 * is the utterance id, so onUtteranceCompleted can tell when lastSpoke ends and when a mode
	 * intro finishes. Null text or a missing engine leaves every field unchanged.
	 */
	public void speak(String myText) {
		if (myText != null) {
			if (textToSpeech != null) {
				HashMap<String, String> myHash = new HashMap<String, String>();
				myHash.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, myText);
				myHash.put(TextToSpeech.Engine.KEY_PARAM_STREAM,
						String.valueOf(AudioManager.STREAM_NOTIFICATION));
				textToSpeech.speak(myText,
						TextToSpeech.QUEUE_ADD,
						myHash);		
				isRequestForSpeak = true;
				this.lastSpokeTime = System.currentTimeMillis();
				this.lastSpoke = myText;
			}
		}
	}

	/**
	 * Looks up the text by resource index in the current language and speaks it.
	 */
	public void speak(int index) {
		this.speak(this.getStringResources().getString(index));
	}

	/**
	 * cleanUp runs on every stop, so appRunning turns false and the worker threads end. onResume
	 * sets the flag again, and the new engine's init restarts the threads.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		cleanUp(); 
	}

	/**
	 * In a customisation screen, back returns to the main view and resumes quiet listening;
	 * elsewhere it leaves the activity and releases resources. startListening also calls this to
	 * exit after a confirmed shutdown.
	 */
	@Override
	public void onBackPressed() {
		if (speechContext == SPEECH_CONTEXT_COMMAND_CUSTOM_RECOGNITION || 
				speechContext == SPEECH_CONTEXT_CONTACT_CUSTOM_RECOGNITION) {
			this.setViewVoiceModulator();
			speechContext = -99;
			startListening();
		} else {
			super.onBackPressed();
			cleanUp();
		}
	}

	/**
	 * Replaces the whole content view, which discards any customisation list, and places a new
	 * banner.
	 */
	private void setViewVoiceModulator() {
		setContentView(R.layout.voicemodulator);
		initAd();
	}

	@Override
	public void onDestroy() {
		
		if (this.adView != null) {
			this.adView.destroy();
		}
		super.onDestroy();
		cleanUp();
	}

	/**
	 * Saves state first, then releases and drops the media players so onResume creates fresh ones.
	 */
	@Override
	public void onPause() {
		super.onPause();
		saveInstanceState();
		releasePlayers();
	}

	/**
	 * Releases and drops the media players, so onResume creates fresh ones and a second call does
	 * nothing.
	 */
	private void releasePlayers() {
		if (mp_song != null) {
			mp_song.release();
		}
		if (mp_scanner != null) {
			mp_scanner.release();
		}
		mp_song = null;
		mp_scanner = null;
	}

	/**
	 * Re-acquires the wake lock, restarts the visualizer and registers the call and SMS listeners
	 * again. If the data check passed it creates a new engine, whose onInit runs init. It resumes
	 * listening if a dialogue was waiting and recreates the media players.
	 */
	@Override
	public void onResume() {
		super.onResume();

		if (!wakeLock.isHeld()) {
			this.wakeLock.acquire();
		}

		initVisualizer();

		if (!this.appRunning) {
			this.appRunning = true;
		}

		// cleanUp on stop unregistered these, so calls and messages are announced again.
		if (callManager != null) {
			callManager.listen(callListner, PhoneStateListener.LISTEN_CALL_STATE);
		}
		SMSApp.getInstance().setParent(this);

		if (textToSpeechOK) {
			textToSpeech = new TextToSpeech(this, this);
		}

		// Any value other than -99 means a dialogue was waiting for input, so listening resumes.
		// Quiet mode is not restarted here.
		if (speechContext != -99) {
			this.requestStartListening();
		}

		if (mp_song == null) {
			mp_song = MediaPlayer.create(this, R.raw.knightrider);
		}

		if (mp_scanner == null) {
			mp_scanner = MediaPlayer.create(this, R.raw.scanner);
		}
	}


	/**
	 * A tap while no command is expected and the recognizer is idle invites a command and starts
	 * listening through the handler. The event is reported as handled only in that case.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = false;
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			if (speechContext != SPEECH_CONTEXT_COMMAND && !voiceModulator.isListening) {
				this.speak(getOfferHelp());
				this.speechContext = SPEECH_CONTEXT_COMMAND;
				this.requestStartListening_ExternalThread();
				handled = true;
			}
		}
		return handled;
	}

	/**
	 * nextInt(5) yields 0 to 4, so this returns one of the five indices in offerHelp.
	 */
	private int getOfferHelp() {
		int value = this.random.nextInt(5);
		while (value < 0 || value > 4) {
			value = this.random.nextInt(5);
		}
		return this.offerHelp[value];
	}

	/**
	 * Can run several times (from stop, back and destroy), and the wake lock is released only if
	 * held. Stopping the engine, unregistering the call listener and cancelling recognition leave
	 * the activity silent. Releasing the players and visualizer and clearing SMSApp.instance end
	 * the rest.
	 */
	private void cleanUp() {
		this.appRunning = false;


		if (wakeLock.isHeld()) {
			this.wakeLock.release();
		}

		if (textToSpeech != null){
			textToSpeech.stop();
			textToSpeech.shutdown();
		}
		if (callManager != null) {
			callManager.listen(callListner,PhoneStateListener.LISTEN_NONE);
		}
		if (speechRecognizer != null) {
			speechRecognizer.cancel();
			// no session is open now, so onResume or a tap can start one again
			voiceModulator.isListening = false;
		}

		releasePlayers();

		if (visualizer != null) {
			visualizer.release();
		}

		SMSApp.instance = null;
	}

	/**
	 * Without a recognition service, speechRecognizer stays null (startListening checks for this)
	 * and the call-state listener is never registered.
	 */
	private void startVoiceRecognitionActivity() {
		if (SpeechRecognizer.isRecognitionAvailable(this)) {
			speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
			speechRecognizer.setRecognitionListener(this);
			listenToPhoneStateChange();
		} else {
			this.speechRecognitionNotPossible = true;
		}
	}

	/**
	 * Queues a pause of the given milliseconds behind current speech. Its id "silence" keeps it
	 * apart from lastSpoke. Unlike speak, it assumes the engine exists.
	 */
	private void playSilence(long duration) {
		HashMap<String, String> myHash = new HashMap<String, String>();
		myHash.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "silence");
		textToSpeech.playSilence(duration, TextToSpeech.QUEUE_ADD, myHash);
	}

	private void sayUserName() {
		this.speak(userName);
		this.playSilence(200);
	}

	/**
	 * Reads the display name from the device owner's profile and returns "" when the profile has
	 * no row. Only Error is caught.
	 */
	private String getUserNameFromPhone() {
		String name = ""; 

		try {
			Cursor result = this.getContentResolver().query(
					ContactsContract.Profile.CONTENT_RAW_CONTACTS_URI, 
					new String[]{ContactsContract.Contacts.DISPLAY_NAME},
					null, null, null);
			if (result.moveToFirst()) {
				name = result.getString(
						result.getColumnIndex(
								ContactsContract.Contacts.DISPLAY_NAME));
			}
			result.close();
		} catch (Error err) {
		}
		return name;
	}

	/**
	 * An hour of day below 12 picks string 9, 12 to 15 picks string 10, and 16 or later picks
	 * string 11. For example, 15:59 gives hour 15 and string 10.
	 */
	private String getTimeGreeting() {
		Calendar c = Calendar.getInstance();
		int hrs = c.get(Calendar.HOUR_OF_DAY);
		if (hrs < 12) {
			return this.getStringResources().getString(9);
		} else if (hrs < 16) {
			return this.getStringResources().getString(10);
		} else {
			return this.getStringResources().getString(11);
		}
	}

	@Override
	public void onReadyForSpeech(Bundle arg0) {

	}

	@Override
	public void onBeginningOfSpeech() {

	}

	@Override
	public void onRmsChanged(float arg0) {

	}

	@Override
	public void onBufferReceived(byte[] arg0) {

	}

	@Override
	public void onEndOfSpeech() {

	}

	/**
	 * Network errors are counted and announced separately: counts 1 to 9 and 50 are spoken, and
	 * the counter restarts after passing 5000. After that, customisation screens do nothing, since
	 * the user re-arms a row by tapping. An error right after an activation just moves to command
	 * context and listens again.
	 */
	@Override
	public void onError(int errorCode) {
		if (errorCode == SpeechRecognizer.ERROR_NETWORK) {
			this.networkErrorNotify++;
			if (this.networkErrorNotify < 10 || this.networkErrorNotify == 50) {
				speak(22);
			} else if (this.networkErrorNotify > 5000) {
				this.networkErrorNotify = 0;
			}
		}

		if (this.speechContext == SPEECH_CONTEXT_COMMAND_CUSTOM_RECOGNITION || 
				this.speechContext == SPEECH_CONTEXT_CONTACT_CUSTOM_RECOGNITION) {

			//do nothing for now
			return;
		} else if (speechContext == SPEECH_CONTEXT_COMMAND_OFFER_ASSISTANCE) {
			speechContext = SPEECH_CONTEXT_COMMAND;
			voiceModulator.isListening = false;
			requestStartListening();
			return;
		}

		voiceModulator.isListening = false;
		// Quiet mode or an abandoned exchange: silently listen for the wake words again.
		if (speechContext == -99 || speechContext == -1) {
			speechContext = -99;
			requestStartListening();
		} else {
			switch (errorCode)
			{
			case SpeechRecognizer.ERROR_NETWORK_TIMEOUT: 
				speak(21);
				break;
			case SpeechRecognizer.ERROR_SPEECH_TIMEOUT: 
				// While asking whether to reply to an SMS, silence just means listening again
				// after 1100 ms.
				if (actionContext == ACTION_CONTEXT_SMS_REPLY_CONFIRMATION) {
					this.requestStartListeningAfterAWait(1100);
					return;
				}

				speak(23);	
				// No answer to a reminder confirmation schedules the current reminder text for
				// 60000 ms, one minute.
				if  (actionContext == ACTION_CONTEXT_REMINDER && 
						this.speechContext == SPEECH_CONTEXT_CONFIRMATION) {
					this.startReminderTimer(60000);
				} else {
					//otherwise we go back to quiet mode
					speechContext = -99;
					this.requestStartListeningAfterAWait(1100);
					return;
				}
				break;
			// Nothing matched: re-prompt (string 24 for a yes/no question, 25 otherwise) and
			// listen again after 500 ms without changing contexts.
			case SpeechRecognizer.ERROR_NO_MATCH: 
				playSilence(1000);
				if (speechContext == SPEECH_CONTEXT_CONFIRMATION) {
					speak(24);
				} else {
					speak(25);
				}
				this.requestStartListeningAfterAWait(500);
				return;
			case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
				return;
			default:
				break;
			}
			// Remaining errors end the exchange with -1, which the next error treats like quiet
			// mode.
			speechContext = -1;
		}
	}

	/**
	 * Keeps the whole list of alternatives in resultList, because handleCallCommand and
	 * handleContactListSearch read all of them, not just the phrase being checked.
	 */
	@Override
	public void onResults(Bundle bundle) {
		resultList = bundle.getStringArrayList(
				SpeechRecognizer.RESULTS_RECOGNITION);
		processVoiceResults(resultList);	
	}

	@Override
	public void onPartialResults(Bundle arg0) {

	}

	@Override
	public void onEvent(int arg0, Bundle arg1) {

	}

	/**
	 * Builds a new free-form recognition intent on each start, tagged with this class name as
	 * caller.
	 */
	public Intent getVoiceRecognition() {
		// Specify the calling package to identify your application
		voiceRecognition = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);   
		voiceRecognition.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		voiceRecognition.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, this.getClass().getName());
		return voiceRecognition;
	}

	/**
	 * Message -1 makes handleMessage call requestStopListening on the main thread.
	 */
	private void requestStopListening_ExternalThread() {
		theMainHandler.sendEmptyMessage(-1);
	}

	/**
	 * Acts only while the modulator reports listening, and clears that flag so startListening can
	 * start again.
	 */
	private void requestStopListening() {
		if (voiceModulator.isListening) {
			speechRecognizer.stopListening();
			voiceModulator.isListening = false;
		}
	}

	/**
	 * Message 0 makes handleMessage call requestStartListening on the main thread.
	 */
	private void requestStartListening_ExternalThread() {
		theMainHandler.sendEmptyMessage(0);
	}

	/**
	 * Posts message 0 after the given delay in milliseconds.
	 */
	private void requestStartListeningAfterAWait(long waitTime) {
		theMainHandler.sendEmptyMessageDelayed(0, waitTime);
	}

	/**
	 * While text is queued or playing, re-posts itself every 1000 ms; otherwise it starts at once.
	 * For example, after speak, isRequestForSpeak is true and ThreadDraw turns it into isSpeaking
	 * at the first audible sample. Once onUtteranceCompleted clears isSpeaking, the next retry
	 * listens.
	 */
	public void requestStartListening() {
		if (this.isSpeaking || isRequestForSpeak) {
			theMainHandler.sendEmptyMessageDelayed(0, 1000);
		} else {
			startListening();
		}
	}

	/**
	 * Synchronized with the other monitor users, and does nothing once appRunning is false. A
	 * pending shutdown exits and a pending referral opens the store page. Otherwise a new
	 * recognition session starts unless one is running, and in customisation screens the armed row
	 * shows the record icon.
	 */
	synchronized public void startListening() {
		if (appRunning) {
			if (shutDown) {
				this.onBackPressed();
			} else {

				if (this.referSVOX) {
					this.referSVOX = false;
					this.referSVOX();
				}

				if (speechRecognizer != null && !voiceModulator.isListening) {
					voiceModulator.isListening = true;
					speechRecognizer.startListening(getVoiceRecognition());

					if (speechContext == SPEECH_CONTEXT_COMMAND_CUSTOM_RECOGNITION &&
							customCommand != null) {
						customCommand.image = this.getButtonRecord();
						this.redrawCustomCommandLayout();
					} else if (speechContext == SPEECH_CONTEXT_CONTACT_CUSTOM_RECOGNITION &&
							customCommand != null) {
						customCommand.image = this.getButtonRecord();
						this.redrawCustomCommandLayout();
					}
				}
			}
		}
	}

	/**
	 * Entry point for recognised alternatives, most likely first. Results that arrive while the
	 * assistant is still speaking are dropped. In quiet mode only the wake words count. Otherwise
	 * each alternative goes to processVoiceResult until one is handled, and if none is, a prompt
	 * fitting speechContext is spoken.
	 */
	private void processVoiceResults(ArrayList<String> wordsList) {
		boolean handled = false, kit, karr;

		voiceModulator.isListening = false;
		if (isSpeaking) {
			return;
		}

		if (wordsList != null && !wordsList.isEmpty()) {

			if (speechContext == -99) {
				//quiet mode: only react to the wake words
				for(String theResult: wordsList) {
					kit = false;
					karr = false;

					if (theResult.equalsIgnoreCase("kitt") || theResult.equalsIgnoreCase("kit") || 
							theResult.equalsIgnoreCase("cheap") || theResult.equalsIgnoreCase("kid") || 
							theResult.endsWith("it") || customRecognition.isCustomRecognition(CustomRecognition.CR_KITT, theResult)) {
						kit = true;
					}

					if (theResult.equalsIgnoreCase("karr") || theResult.equalsIgnoreCase("car") || 
							theResult.equalsIgnoreCase("ha") || theResult.endsWith("ar") || customRecognition.isCustomRecognition(CustomRecognition.CR_KARR, theResult)) {
						karr = true;
					}

					// KITT, KITT_AS_KARR and KITT_OLD answer to the first name, KARR and KARR_AS_KITT
					// to the second.
					// Calling the other name adds string 175 or 174 but still opens a command
					// exchange.
					switch (voiceModulator.getMode()) {
					case VoiceModulator.MODE_KITT: 
					case VoiceModulator.MODE_KITT_AS_KARR: 
					case VoiceModulator.MODE_KITT_OLD:
						if (karr) {
							this.speak(175);
						}
						break;
					case VoiceModulator.MODE_KARR: 
					case VoiceModulator.MODE_KARR_AS_KITT: 
						if (kit) {
							this.speak(174);
						}
						break;
					default:
						break;
					}

					if (kit || karr) {
						this.speak(getOfferHelp());
						this.speechContext = SPEECH_CONTEXT_COMMAND;
						this.requestStartListening();
						return;
					}
				}

				this.requestStartListening();
				return;
			}

			handled = false;

			int index= 0;
			// Stops at the first alternative that processVoiceResult accepts.
			while(!handled && index < wordsList.size()) {
				handled = processVoiceResult(wordsList.get(index++));
			}

			if (!handled) {
				if (speechContext == SPEECH_CONTEXT_COMMAND) {
					// An unhandled phrase may still have set actionContext to a topic hint in the
					// last branch of processVoiceResult, so this asks whether to act on it.
					// ACTION_CONTEXT_ALREADY_ACTIVATED comes from an activate method that found
					// its mode already active.
					switch(actionContext) {
					case ACTION_CONTEXT_SCAN: {
						setSpeechContext_Confirmation();
						speak(54);
						requestStartListening();
						break;
					}
					case ACTION_CONTEXT_MICHAEL_KNIGHT: {
						setSpeechContext_Confirmation();
						speak(55);
						requestStartListening();
						break;
					}
					case ACTION_CONTEXT_KNIGHT_RIDER: {
						setSpeechContext_Confirmation();
						speak(56);
						requestStartListening();
						break;
					}
					case ACTION_CONTEXT_MUSIC: {
						setSpeechContext_Confirmation();
						speak(57);
						requestStartListening();
						break;
					}
					case ACTION_CONTEXT_ALREADY_ACTIVATED: {
						this.speak(0);
						this.speechContext = 0;
						this.actionContext = 0;
						break;
					}

					default: 
						// Every eighth failure (8, 16, ...) adds a longer prompt with the user's
						// name.
						unableToUnderstand++;
						speak(59);
						if (unableToUnderstand%8 == 0) {
							playSilence(600);
							speak(this.getStringResources().getString(60, new String[]{this.userName}));
							requestStartListening();
						} else {
							requestStartListening();
						}
					}
				} else if (speechContext == SPEECH_CONTEXT_CONFIRMATION){
					speak (61);
					requestStartListening();
				} else if (speechContext == SPEECH_CONTEXT_GENERAL_KNOWLEDGE){
					speak(62);
					requestStartListening();
				} else if (speechContext == SPEECH_CONTEXT_REMINDER){
					speak (38);
					requestStartListening();
				} else if (speechContext == SPEECH_CONTEXT_VOICE_COMMAND){
					speak (74);
					requestStartListening();
				} else if (speechContext == SPEECH_CONTEXT_CONTACT_NAME || speechContext == SPEECH_CONTEXT_SMS_PHONE_NUMBER){
					speak (162);
					speechContext = 0;
				} else if (speechContext == SPEECH_CONTEXT_COMMAND_CUSTOM_RECOGNITION || 
						speechContext == SPEECH_CONTEXT_CONTACT_CUSTOM_RECOGNITION) {
					speak (178);
					requestStartListening();
				}
			} else {
				// The handler may already have moved speechContext on, for example to
				// SPEECH_CONTEXT_REMINDER; only a context still left at COMMAND is closed to 0.
				// OFFER_ASSISTANCE, set by the activate methods, becomes COMMAND so the next
				// phrase is taken as a command.
				if (speechContext == SPEECH_CONTEXT_COMMAND) {
					speechContext = 0;
				} else if (speechContext == SPEECH_CONTEXT_COMMAND_OFFER_ASSISTANCE) {
					speechContext = SPEECH_CONTEXT_COMMAND;
				}
			}
		}
	}

	/**
	 * Interprets one alternative and returns true if it was used. Global phrases are tested first,
	 * in this order: user-defined voice commands (except while one is being defined), the stop
	 * phrase and the cancel phrases. Then speechContext selects the branch. Branches that ask a
	 * follow-up question set the new contexts and request listening themselves.
	 */
	private boolean processVoiceResult(String theResult) {
		boolean handled = false;

		if (speechContext != SPEECH_CONTEXT_VOICE_COMMAND &&
				getVoiceCommand().hasCommand(theResult)) {
			speak(getVoiceCommand().getResponse(theResult));
			handled = true;
			speechContext = 0;
		} else if (theResult.contains(this.getStringResources().getString(96)) ||
				customRecognition.isCustomRecognition(CustomRecognition.CR_SHUT_UP, theResult)) {
			speak(31);
			handled = true;
			speechContext = 0;
			actionContext = 0;
		} else if (theResult.contains(this.getStringResources().getString(97)) ||
				theResult.contains(this.getStringResources().getString(98)) ||
				customRecognition.isCustomRecognition(CustomRecognition.CR_FORGET_IT, theResult) ||
				customRecognition.isCustomRecognition(CustomRecognition.CR_NEVER_MIND, theResult)) {
			speak(32);
			handled = true;
			speechContext = 0;
			actionContext = 0;
		} else {
			// Resources 99 to 102 accept, and 103 to 106 decline, the action stored in
			// actionContext. A phrase matching neither is not handled.
			if (speechContext == SPEECH_CONTEXT_CONFIRMATION) {
				if (theResult.contains(this.getStringResources().getString(99)) ||
						theResult.contains(this.getStringResources().getString(100)) ||
						theResult.contains(this.getStringResources().getString(101)) ||
						theResult.contains(this.getStringResources().getString(102))) {
					if (actionContext == ACTION_CONTEXT_SCAN) {
						// Scan and music play a sound and go straight back to quiet listening
						// through the handler.
						mp_scanner.start();
						speechContext = -99;
						actionContext = 0;
						requestStartListening_ExternalThread();
					} else if (actionContext == ACTION_CONTEXT_MUSIC) {
						mp_song.start();
						speechContext = -99;
						actionContext = 0;
						this.requestStartListening_ExternalThread();
					} else if (actionContext == ACTION_CONTEXT_KNIGHT_RIDER) {
						speak(33);
						speechContext = 0;
						actionContext = 0;
					} else if (actionContext == ACTION_CONTEXT_MICHAEL_KNIGHT) {
						speak(34);
						speechContext = 0;
						actionContext = 0;
					} else if (actionContext == ACTION_CONTEXT_CONFIRM_USER_NAME) {
						userName = tempUserName;
						speak(35);
						sayUserName();
						speechContext = 0;
						actionContext = 0;
					} else if (actionContext == ACTION_CONTEXT_SHUTDOWN) {	
						// Speaks the farewell and requests listening; startListening then sees
						// shutDown and leaves.
						shutDown = true;
						speak(this.getStringResources().getString(171, new String[]{userName}));
						requestStartListeningAfterAWait(1000);
					} else if (actionContext == ACTION_CONTEXT_CALL_CONFIRM || actionContext == ACTION_CONTEXT_CALL) {	
						initiateCall();
						// The call intent is started before quiet mode resumes.
						speechContext = -99;
					} else if (actionContext == ACTION_CONTEXT_SMS_PHONE_NUMBER_CONFIRMATION) {	
						getSMS_BODY();
					} else if (actionContext == ACTION_CONTEXT_CHANGE_PITCH_INCREASE) {
						increasePitch();
					} else if (actionContext == ACTION_CONTEXT_CHANGE_PITCH_DECREASE) {
						decreasePitch();
					} else if (actionContext == ACTION_CONTEXT_SAVE_PITCH) {
						savePitch();
						speechContext = 0;
					} else if (actionContext == ACTION_CONTEXT_SMS_REPLY_CONFIRMATION) {	
						getSMS_BODY();
					} else if (actionContext == ACTION_CONTEXT_SMS_BODY_CONFIRMATION) {	
						getConfirmationSendSMS();
					} else if (actionContext == ACTION_CONTEXT_SMS_SEND_CONFIRMATION) {	
						SMSApp.getInstance().sendMessage(phoneNumber, sms_body);
						speechContext = -99;
						requestStartListening_ExternalThread();
					} else if (actionContext == ACTION_CONTEXT_REFER_SVOX) {	
						//refer to SVOX
						this.speak(173);
						speechContext = -99;
						referSVOX = true;
						this.requestStartListening();
						// Returns before handled is set. The referral itself runs later in
						// startListening, because referSVOX is now true.
						return true;
					}
					handled = true;
				} else if (theResult.contains(this.getStringResources().getString(103)) ||
						theResult.contains(this.getStringResources().getString(104)) ||
						theResult.contains(this.getStringResources().getString(105)) ||
						theResult.contains(this.getStringResources().getString(106))) {

					if (actionContext == ACTION_CONTEXT_CONFIRM_USER_NAME) {
						speechContext = SPEECH_CONTEXT_USER_NAME;
						speak(36);
						this.requestStartListening();
					} else  if (actionContext == ACTION_CONTEXT_CALL_CONFIRM || actionContext == ACTION_CONTEXT_CALL) {
						// Declining a contact offers the next candidate. Past the end, string 32
						// is spoken and quiet mode returns.
						callListIndex++;
						if (callListIndex >= callList.size()) {
							speak(32);
							speechContext = -99;
							actionContext = 0;
							this.requestStartListening_ExternalThread();
						} else {
							handleCallCommandList(ACTION_CONTEXT_CALL_CONFIRM);
						}
					} else  if (actionContext == ACTION_CONTEXT_SMS_PHONE_NUMBER_CONFIRMATION) {
						callListIndex++;
						if (callListIndex >= callList.size()) {
							speak(32);
							speechContext = -99;
							actionContext = 0;
							this.requestStartListening_ExternalThread();
						} else {
							handleCallCommandList(ACTION_CONTEXT_SMS_PHONE_NUMBER_CONFIRMATION);
						}
					} else  if (actionContext == ACTION_CONTEXT_SMS_BODY_CONFIRMATION) {	
						getSMS_BODY();
					}  else  if (actionContext == ACTION_CONTEXT_CHANGE_PITCH_INCREASE || 
							actionContext == ACTION_CONTEXT_CHANGE_PITCH_DECREASE) {	
						// Declining another pitch step stops adjusting and asks whether to keep
						// the new pitch.
						getConfirmationToSavePitch();
					}  else  if (actionContext == ACTION_CONTEXT_SAVE_PITCH) {	
						// Declining to save restores the mode's saved pitch.
						this.resetPitch();
						speechContext = -99;
						actionContext = 0;
						this.requestStartListening_ExternalThread();
					} else {
						speak(32);
						speechContext = -99;
						actionContext = 0;
						this.requestStartListening_ExternalThread();
					}
					handled = true;
				}
			} else if (speechContext == SPEECH_CONTEXT_USER_NAME) {
				// The whole phrase is taken as the name and read back for confirmation.
				tempUserName = theResult;
				confirmUserName();
				handled = true;
			} else if (speechContext == SPEECH_CONTEXT_REMINDER) {	
				// Two-step reminder: first the text, then the delay, which setReminderTime parses.
				if (actionContext == ACTION_CONTEXT_REMINDER) {
					this.reminder = theResult;
					speak(this.getStringResources().getString(37, new String[]{reminder}));
					actionContext = ACTION_CONTEXT_REMINDER_TIME;
					requestStartListening();
					handled = true;
				} else if (actionContext == ACTION_CONTEXT_REMINDER_TIME){
					handled = setReminderTime(theResult);
				}
			} else if (speechContext == SPEECH_CONTEXT_VOICE_COMMAND) {	
				// Three sub-steps: the command phrase, then its reply, or else the phrase to
				// remove. An unknown phrase to remove is left unhandled, so the next alternative
				// is tried.
				if (actionContext == ACTION_CONTEXT_VOICE_COMMAND_ADD_COMMAND){
					this.commandString = theResult;
					speak(70);
					actionContext = ACTION_CONTEXT_VOICE_COMMAND_ADD_RESPONSE;
					requestStartListening();
					handled = true;
				} else if (actionContext == ACTION_CONTEXT_VOICE_COMMAND_ADD_RESPONSE){
					this.responseString = theResult;
					getVoiceCommand().addCommand(commandString, responseString);
					this.speak(71);
					speechContext = 0;
					handled = true;
				} else if (actionContext == ACTION_CONTEXT_VOICE_COMMAND_REMOVE){
					if (getVoiceCommand().hasCommand(theResult)) {
						getVoiceCommand().removeCommand(theResult);
						this.speak(this.getStringResources().getString(72, new String[]{theResult}));
						speechContext = 0;
						handled = true;
					}
				}
			} else if (speechContext == SPEECH_CONTEXT_CONTACT_NAME) {	
				// Uses every alternative in resultList, so the first call decides for all of them.
				handled = handleCallCommand(resultList, actionContext);
			} else if (speechContext == SPEECH_CONTEXT_SMS_BODY) {	
				sms_body = theResult;
				getSMSBodyConfirmation();
				handled = true;
			} else if (speechContext == SPEECH_CONTEXT_GENERAL_KNOWLEDGE) {
				GeneralKnowledge gk;
				gk = this.getGeneralKnowledge();
				// String 111 or the user's repeat phrase reads the current question again and
				// waits 5000 ms before listening.
				if (theResult.contains(this.getStringResources().getString(111)) ||
						customRecognition.isCustomRecognition(CustomRecognition.CR_REPEAT_QUESTION, theResult)) {
					speak(gk.getQuestion(gk.index));
					requestStartListeningAfterAWait(5000);
					handled = true;
				} else {
					String answerIndex, answer;
					handled = false;
					answerIndex = gk.getAnswerIndex();
					answer = gk.getAnswerString();

					// An answer is judged by letter a to d, by a substring of the correct answer
					// text, or by digit 1 to 4 mapped to a to d. For example, with answerIndex "b"
					// a result of "2" counts as correct.
					if (theResult.equalsIgnoreCase("a") ||
							theResult.equalsIgnoreCase("b") ||
							theResult.equalsIgnoreCase("c") ||
							theResult.equalsIgnoreCase("d")) {
						handled = theResult.equalsIgnoreCase(answerIndex);
					} else if (answer.contains(theResult)) {					
						handled = true;
					} else {
						if (theResult.equalsIgnoreCase("1")) {
							handled = answerIndex.equalsIgnoreCase("a");
						} else if (theResult.equalsIgnoreCase("2")) {
							handled = answerIndex.equalsIgnoreCase("b");
						} else if (theResult.equalsIgnoreCase("3")) {
							handled = answerIndex.equalsIgnoreCase("c");
						} else if (theResult.equalsIgnoreCase("4")) {
							handled = answerIndex.equalsIgnoreCase("d");
						} else {
							// Text that fits none of these is left unhandled while more
							// multiple-choice questions remain, so the next alternative gets a
							// try; otherwise it is marked wrong.
							if (gk.hasMoreMCQQuestions()) {
								return handled;
							}
						}
					}

					if (handled){
						speak(40);
					} else {
						speak(this.getStringResources().getString(41,new String[]{answerIndex, answer}));
					}

					speak(gk.getTrivia());
					playSilence(500);

					// After feedback and trivia the next question follows, with listening delayed
					// 5000 ms while it is read out. When no questions remain, the context closes.
					if (gk.hasMoreQuestions()) {		
						speak(42);
						playSilence(500);
						speak(gk.getQuestion());
						this.requestStartListeningAfterAWait(5000);
					} else {
						speak(135);
						speechContext = 0;
					}
					handled = true;
				}		
			} else if (speechContext == SPEECH_CONTEXT_COMMAND_CUSTOM_RECOGNITION) {
				// Stores the phrase for the armed row. On success the row shows the on icon and is
				// disarmed; otherwise it shows whether a phrase was set before.
				handled = customRecognition.addCustomRecognition(customCommand, theResult);
				if (handled) {
					speak(177);
					customCommand.image = this.getButtonOn();
					customCommand.filled = true;
					customCommand = null; 		
					this.requestStopListening();
				} else {
					if (customCommand != null && customRecognition != null) {
						customCommand.image = customRecognition.isCustomCommandSet(customCommand.id)? this.getButtonOn() : this.getButtonOff();
						customCommand.filled = customRecognition.isCustomCommandSet(customCommand.id);
					}
				}				

				this.redrawCustomCommandLayout();
			} else if (speechContext == SPEECH_CONTEXT_CONTACT_CUSTOM_RECOGNITION) {
				// Same as above for a contact row, where the phrase becomes the alias of every
				// number under that name.
				handled = addCustomRecognitionContacts(customCommand, theResult);
				if (handled) {
					speak(177);
					customCommand.image = this.getButtonOn();
					customCommand.filled = true;
					customCommand = null; 			
					this.requestStopListening();
				} else {
					if (customCommand != null) {
						customCommand.image = hasCustomName(customCommand.name.toUpperCase()) ? this.getButtonOn() : this.getButtonOff();
						customCommand.filled = hasCustomName(customCommand.name.toUpperCase());
					}
				}

				this.redrawCustomCommandLayout();

			} else if (speechContext == SPEECH_CONTEXT_COMMAND) {
				// Call and SMS commands are prefix matches; handleContactListSearch takes the rest
				// of each alternative as the contact name.
				if (theResult.startsWith(this.getStringResources().getString(112))) {
					handled = handleContactListSearch(this.getStringResources().getString(112), ACTION_CONTEXT_CALL_CONFIRM);		
				} else if (customRecognition.isCustomRecognitionBeginsWith(CustomRecognition.CR_CALL, theResult)) {
					String theCustomCommand = customRecognition.getCustomRecognition(CustomRecognition.CR_CALL);
					handled = handleContactListSearch(theCustomCommand, ACTION_CONTEXT_CALL_CONFIRM);	
				} else if (theResult.startsWith(this.getStringResources().getString(157))) {
					handled = handleContactListSearch(this.getStringResources().getString(157), ACTION_CONTEXT_SMS_PHONE_NUMBER_CONFIRMATION);
				} else if (customRecognition.isCustomRecognitionBeginsWith(CustomRecognition.CR_SEND_MESSAGE_TO, theResult)) {
					String theCustomCommand = customRecognition.getCustomRecognition(CustomRecognition.CR_SEND_MESSAGE_TO);
					handled = handleContactListSearch(theCustomCommand, ACTION_CONTEXT_SMS_PHONE_NUMBER_CONFIRMATION);
				} else {					
					if (theResult.contains(this.getStringResources().getString(113)) ||
							customRecognition.isCustomRecognition(CustomRecognition.CR_TELL_A_JOKE, theResult)) {
						speak(43);
						this.playSilence(2000);
						speak(44);
						handled = true;
						speechContext = 0;
						actionContext = 0;
					} else if (theResult.contains(this.getStringResources().getString(43)) ||
							customRecognition.isCustomRecognition(CustomRecognition.CR_KNOCK_KNOCK, theResult)) {
						speak(45);
						handled = true;
						speechContext = 0;
						actionContext = 0;
					} else if (theResult.contains(this.getStringResources().getString(114)) ||
							theResult.contains(this.getStringResources().getString(115)) ||
							customRecognition.isCustomRecognition(CustomRecognition.CR_TIME_PLEASE, theResult) ||
							customRecognition.isCustomRecognition(CustomRecognition.CR_WHAT_IS_THE_TIME, theResult)) {
						String time = getCurrentTime();
						speak(this.getStringResources().getString(46, new String[]{time}));
						handled = true;
						speechContext = 0;
						actionContext = 0;
					} else if (theResult.contains(this.getStringResources().getString(116)) ||
							theResult.contains(this.getStringResources().getString(117)) ||
							customRecognition.isCustomRecognition(CustomRecognition.CR_CHANGE_NAME, theResult) ||
							customRecognition.isCustomRecognition(CustomRecognition.CR_SET_NAME, theResult)) {
						speechContext = SPEECH_CONTEXT_USER_NAME;
						speak(47);
						requestStartListening();
						handled = true;
					} else if (theResult.contains(this.getStringResources().getString(80)) ||
							customRecognition.isCustomRecognition(CustomRecognition.CR_HELP_OPTIONS, theResult)) {
						speak(getHelpOptions());
						handled = true;
						speechContext = 0;
					} else if (theResult.contains(this.getStringResources().getString(118)) ||
							theResult.contains("activate car as it") ||
							customRecognition.isCustomRecognition(CustomRecognition.CR_ACTIVATE_KARR_AS_KITT, theResult)) {
						// Literal English phrases are accepted alongside the resource string. An
						// activate method returns false when its mode is already active, which
						// leaves the phrase unhandled so processVoiceResults can say so.
						handled = activateKARR_AS_KITT();
					} else if (theResult.contains(this.getStringResources().getString(119)) ||
							theResult.contains("activate it as car") ||
							customRecognition.isCustomRecognition(CustomRecognition.CR_ACTIVATE_KITT_AS_KARR, theResult)) {
						handled = activateKITT_AS_KARR();
					} else if (theResult.contains(this.getStringResources().getString(120)) ||
							customRecognition.isCustomRecognition(CustomRecognition.CR_ACTIVATE_KARR, theResult)) {
						handled = activateKARR();
					} else if (theResult.contains(this.getStringResources().getString(121)) ||
							theResult.contains("activate it") ||
							customRecognition.isCustomRecognition(CustomRecognition.CR_ACTIVATE_KITT, theResult)) {
						handled = activateKITT();
					} else if (theResult.contains(this.getStringResources().getString(122)) ||
							customRecognition.isCustomRecognition(CustomRecognition.CR_PLAY_MUSIC, theResult)) {
						// The song plays while pauses of 11000 and 10000 ms are queued on the
						// engine to space strings 33 and 34.
						mp_song.start();
						playSilence(11000);
						speak(33);
						playSilence(10000);
						speak(34);
						handled = true;
						speechContext = 0;
						actionContext = 0;
					} else if (theResult.contains(this.getStringResources().getString(123)) ||
							customRecognition.isCustomRecognition(CustomRecognition.CR_WHO_ARE_YOU, theResult)) {
						speak(48);
						playSilence(1000);
						if (voiceModulator.isModeKITT() || voiceModulator.isModeKITT_AS_KARR() || voiceModulator.isModeKITT_OLD()) {
							speak(49);
						} else {
							speak(50);
						}
						handled = true;
						speechContext = 0;
						actionContext = 0;
					} else if (theResult.contains(this.getStringResources().getString(124)) ||
							theResult.contains("who is michael night") ||
							customRecognition.isCustomRecognition(CustomRecognition.CR_WHO_IS_MICHAEL_KNIGHT, theResult)) {
						speak(34);
						handled = true;
						speechContext = 0;
						actionContext = 0;
					} else if (theResult.contains(this.getStringResources().getString(125)) ||
							theResult.contains("what is night rider") ||
							customRecognition.isCustomRecognition(CustomRecognition.CR_WHAT_IS_KNIGHT_RIDER, theResult)) {
						speak(33);
						handled = true;
						speechContext = 0;
						actionContext = 0;
					} else if (theResult.contains(this.getStringResources().getString(126)) ||
							customRecognition.isCustomRecognition(CustomRecognition.CR_SET_REMINDER, theResult)) {
						speak(51);
						speechContext = SPEECH_CONTEXT_REMINDER;
						actionContext = ACTION_CONTEXT_REMINDER;
						requestStartListening();
						handled = true;
					} else if  (theResult.contains(this.getStringResources().getString(127))) {
						// Text after resource 127 becomes the command phrase, so only its reply is
						// asked; with nothing after it, the phrase is asked first. Example: "<127>
						// good night" splits into the part before and " good night", which is
						// trimmed to "good night".
						String[] commandArray = theResult.split(this.getStringResources().getString(127));
						if (commandArray.length > 1) {
							this.commandString = commandArray[1].trim(); 
							speechContext = SPEECH_CONTEXT_VOICE_COMMAND;
							actionContext = ACTION_CONTEXT_VOICE_COMMAND_ADD_RESPONSE;
							speak(70);
							requestStartListening();
						} else {
							speak(73);
							speechContext = SPEECH_CONTEXT_VOICE_COMMAND;
							actionContext = ACTION_CONTEXT_VOICE_COMMAND_ADD_COMMAND;
							requestStartListening();
						}
						handled = true;
					} else if  (customRecognition.isCustomRecognitionBeginsWith(CustomRecognition.CR_ADD_VOICE_COMMAND, theResult)) {
						String theCustomCommand = customRecognition.getCustomRecognition(CustomRecognition.CR_ADD_VOICE_COMMAND);
						String[] commandArray = theResult.split(theCustomCommand);
						if (commandArray.length > 0) {
							this.commandString = commandArray[1].trim(); 
							speechContext = SPEECH_CONTEXT_VOICE_COMMAND;
							actionContext = ACTION_CONTEXT_VOICE_COMMAND_ADD_RESPONSE;
							speak(70);
							requestStartListening();
						} else {
							speak(73);
							speechContext = SPEECH_CONTEXT_VOICE_COMMAND;
							actionContext = ACTION_CONTEXT_VOICE_COMMAND_ADD_COMMAND;
							requestStartListening();
						}
						handled = true;
					} else if (theResult.contains(this.getStringResources().getString(128)) ||
							customRecognition.isCustomRecognitionBeginsWith(CustomRecognition.CR_REMOVE_VOICE_COMMAND, theResult)){
						speak(73);
						speechContext = SPEECH_CONTEXT_VOICE_COMMAND;
						actionContext = ACTION_CONTEXT_VOICE_COMMAND_REMOVE;
						requestStartListening();
						handled = true;
					} else if  (theResult.startsWith(this.getStringResources().getString(129))) {
						// Text after resource 129 becomes the reminder, so only the delay is asked
						// next.
						String[] reminderArray = theResult.split(this.getStringResources().getString(129));
						if (reminderArray.length > 0) {
							this.reminder = reminderArray[1];
							speechContext = SPEECH_CONTEXT_REMINDER;
							actionContext = ACTION_CONTEXT_REMINDER_TIME;
							speak(this.getStringResources().getString(52, new String[]{this.reminder}));
							requestStartListening();
							handled = true;
						}
					} else if  (customRecognition.isCustomRecognitionBeginsWith(CustomRecognition.CR_REMIND_ME_TO, theResult)) {
						String theCustomCommand = customRecognition.getCustomRecognition(CustomRecognition.CR_REMIND_ME_TO);
						String[] reminderArray = theResult.split(theCustomCommand);
						if (reminderArray.length > 0) {
							this.reminder = reminderArray[1];
							speechContext = SPEECH_CONTEXT_REMINDER;
							actionContext = ACTION_CONTEXT_REMINDER_TIME;
							speak(this.getStringResources().getString(52, new String[]{this.reminder}));
							requestStartListening();
							handled = true;
						}
					} else if (theResult.contains(this.getStringResources().getString(130)) ||
							customRecognition.isCustomRecognition(CustomRecognition.CR_GENERAL_KNOWLEDGE, theResult)) {
						// Starts the quiz with the next question and listens for an answer.
						GeneralKnowledge gk;
						speechContext = SPEECH_CONTEXT_GENERAL_KNOWLEDGE;
						gk = this.getGeneralKnowledge();	
						speak(gk.getQuestion());
						handled = true;
						requestStartListening();
					} else if (theResult.contains(this.getStringResources().getString(131)) ||
							customRecognition.isCustomRecognition(CustomRecognition.CR_SCAN_THE_AREA, theResult)) {
						mp_scanner.start();
						speechContext = -99;
						actionContext = 0;
						requestStartListening_ExternalThread();
						handled = true;
					} else if (theResult.contains(this.getStringResources().getString(132)) ||
							theResult.contains("shutdown") || 
							customRecognition.isCustomRecognition(CustomRecognition.CR_SHUT_DOWN, theResult)) {
						// Shutdown needs a confirmation; the yes branch sets shutDown.
						actionContext = ACTION_CONTEXT_SHUTDOWN;
						setSpeechContext_Confirmation();
						speak(53);
						requestStartListening();
						handled = true;
					} else if (theResult.contains(this.getStringResources().getString(136)) ||
							theResult.contains("increase bitch") ||
							customRecognition.isCustomRecognition(CustomRecognition.CR_INCREASE_PITCH, theResult)) {
						increasePitch();
						handled = true;
					} else if (theResult.contains(this.getStringResources().getString(137)) ||
							theResult.contains("decrease bitch") ||
							customRecognition.isCustomRecognition(CustomRecognition.CR_DECREASE_PITCH, theResult)) {
						decreasePitch();
						handled = true;
					} else if (theResult.startsWith(this.getStringResources().getString(142)) ||
							customRecognition.isCustomRecognitionBeginsWith(CustomRecognition.CR_MULTIPLY, theResult)) {
						// multiply, divide, add and subtract each take the first two numbers in
						// the phrase. An empty answer (too few numbers, or division by zero)
						// leaves the phrase unhandled.
						String calculation = multiply(theResult);
						if (!calculation.isEmpty()) {
							speak(calculation);
							speechContext = 0;
							handled = true;
						}
					} else if (theResult.startsWith(this.getStringResources().getString(143)) ||
							customRecognition.isCustomRecognitionBeginsWith(CustomRecognition.CR_DIVIDE, theResult)) {
						String calculation = divide(theResult);
						if (!calculation.isEmpty()) {
							speak(calculation);
							speechContext = 0;
							handled = true;
						}
					} else if (theResult.startsWith(this.getStringResources().getString(144)) ||
							customRecognition.isCustomRecognitionBeginsWith(CustomRecognition.CR_ADD, theResult)) {
						String calculation = add(theResult);
						if (!calculation.isEmpty()) {
							speak(calculation);
							speechContext = 0;
							handled = true;
						}
					} else if (theResult.startsWith(this.getStringResources().getString(145)) ||
							customRecognition.isCustomRecognitionBeginsWith(CustomRecognition.CR_SUBTRACT, theResult)) {
						String calculation = subtract(theResult);
						if (!calculation.isEmpty()) {
							speak(calculation);
							speechContext = 0;
							handled = true;
						}
					} else {
						// Topic words only set actionContext without handling the phrase;
						// processVoiceResults then asks whether to act on the topic.
						if (theResult.contains(this.getStringResources().getString(133))) {
							actionContext = ACTION_CONTEXT_SCAN;
						} else if (theResult.contains("knight rider")) {
							actionContext = ACTION_CONTEXT_KNIGHT_RIDER;
						} else if (theResult.contains("michael knight")) {
							actionContext = ACTION_CONTEXT_MICHAEL_KNIGHT;
						} else if (theResult.contains(this.getStringResources().getString(134))) {
							actionContext = ACTION_CONTEXT_MUSIC;
						}
					}
				}
			}
		}	
		return handled;
	}

	/**
	 * Reads a delay from the phrase: the leading number becomes hours when resource 107 appears,
	 * or minutes when only resource 109 does. Parse errors leave zeros, and phrases with neither
	 * word are not handled. A zero total re-prompts with string 38 and listens. Otherwise the
	 * delay is converted to milliseconds, read back and a reminder is created. Example: 1 hour and
	 * 30 minutes gives 3600000 + 1800000 = 5400000 ms.
	 */
	private boolean setReminderTime(String result) {
		int hrs = 0, minutes = 0;
		String[] resultsHrs;
		boolean handled = false;

		try {
			if (result.contains(this.getStringResources().getString(107))) {
				if (result.contains(this.getStringResources().getString(108))) {
					resultsHrs = result.split(this.getStringResources().getString(108));
				} else {
					resultsHrs = result.split(this.getStringResources().getString(107));
				}

				hrs = Integer.parseInt(resultsHrs[0].trim());

				if (result.contains(this.getStringResources().getString(109))) {
					String[] resultMinutes = resultsHrs[1].replace(this.getStringResources().getString(110), " ").split(this.getStringResources().getString(109));
					minutes = Integer.parseInt(resultMinutes[0].trim());
				}
			} else if (result.contains(this.getStringResources().getString(109))) {
				String[] resultMinutes = result.split(this.getStringResources().getString(109));
				minutes = Integer.parseInt(resultMinutes[0].trim());
			} else {
				return handled;
			}
		} catch (Exception err) {
		}


		if (hrs == 0 && minutes == 0) {
			speak(this.getStringResources().getString(38));
			requestStartListening();
			handled = true;
		} else {
			long time= 0;
			String timeString = "";
			if (hrs > 0) {
				time = 3600000*hrs;
				timeString = hrs + " " + this.getStringResources().getString(108);
			} 
			if (minutes > 0) {
				if (!timeString.isEmpty()) {
					timeString = timeString + this.getStringResources().getString(110);
				}
				timeString = timeString + minutes + " " + this.getStringResources().getString(109);
				time = time + (60000*minutes);
			}
			speak(this.getStringResources().getString(39, new String[]{reminder,timeString}));
			startReminderTimer(time);
			speechContext = 0;
			handled = true;
		}
		return handled;
	}

	/**
	 * Asks to save only if pitch differs from the mode's saved value; otherwise nothing is said
	 * and no listening is requested.
	 */
	private void getConfirmationToSavePitch() {
		if (hasPitchChanged()) {
			setSpeechContext_Confirmation();
			this.actionContext = ACTION_CONTEXT_SAVE_PITCH;
			this.speak(151);
			this.requestStartListening();
		}
	}

	/**
	 * Lowers the pitch by 0.1, e.g. from 0.85 to 0.75, applies it at once and asks whether to go
	 * further. Below 0 it clamps to 0, says so and moves to the save question.
	 */
	private void decreasePitch() {
		this.pitch = (float) (this.pitch - .1);
		if (this.pitch < 0) {
			pitch = 0;
			textToSpeech.setPitch(this.pitch);
			this.speak(139);
			getConfirmationToSavePitch();
		} else {
			textToSpeech.setPitch(this.pitch);
			this.speak(141);
			this.actionContext = ACTION_CONTEXT_CHANGE_PITCH_DECREASE;
			setSpeechContext_Confirmation();
			this.requestStartListening();
		}
	}

	/**
	 * Raises the pitch by 0.1, e.g. from 1.0 to 1.1. Above 2 it clamps to 2.0, says so and moves
	 * to the save question.
	 */
	private void increasePitch() {
		this.pitch = (float) (this.pitch + .1);
		if (pitch > 2) {
			pitch = 2.0f;
			textToSpeech.setPitch(pitch);
			this.speak(138);
			getConfirmationToSavePitch();
		} else {
			textToSpeech.setPitch(this.pitch);
			this.speak(140);
			this.actionContext = ACTION_CONTEXT_CHANGE_PITCH_INCREASE;
			setSpeechContext_Confirmation();
			this.requestStartListening();
		}
	}

	private boolean hasPitchChanged() {
		// Compares the live pitch with the saved value for the active mode; KITT and KITT_OLD share
		// pitch_kitt. The comparison is exact, so any step away counts as a change. Unknown modes
		// report no change.
		boolean changed = true;
		
		switch(this.voiceModulator.getMode()) {
		case VoiceModulator.MODE_KITT: 
		case VoiceModulator.MODE_KITT_OLD: 
			if (this.pitch_kitt == this.pitch) {
				changed = false;
			}
			break;
		case VoiceModulator.MODE_KARR: 
			if (this.pitch_karr == this.pitch) {
				changed = false;
			}
			break;
		case VoiceModulator.MODE_KITT_AS_KARR: 
			if (this.pitch_kitt_as_karr == this.pitch) {
				changed = false;
			}
			break;
		case VoiceModulator.MODE_KARR_AS_KITT: 
			if (this.pitch_karr_as_kitt == this.pitch) {
				changed = false;
			}
			break;
		default:
			changed = false;
			break;
		} 
		
		return changed;
	}

	/**
	 * Copies the live pitch into the active mode's field; it reaches the preferences at the next
	 * onPause.
	 */
	private void savePitch() {		
		switch(this.voiceModulator.getMode()) {
		case VoiceModulator.MODE_KITT: 
		case VoiceModulator.MODE_KITT_OLD:
			pitch_kitt = pitch;
			break;
		case VoiceModulator.MODE_KARR: 
			pitch_karr = pitch;
			break;
		case VoiceModulator.MODE_KITT_AS_KARR: 
			pitch_kitt_as_karr = pitch;
			break;
		case VoiceModulator.MODE_KARR_AS_KITT: 
			pitch_karr_as_kitt = pitch;
			break;
		}

		this.speak(161);
	}

	/**
	 * Restores and applies the saved pitch of the active mode.
	 */
	private void resetPitch() {		
		switch(this.voiceModulator.getMode()) {
		case VoiceModulator.MODE_KITT: 
		case VoiceModulator.MODE_KITT_OLD:
			pitch = pitch_kitt;
			break;
		case VoiceModulator.MODE_KARR: 
			pitch = pitch_karr;
			break;
		case VoiceModulator.MODE_KITT_AS_KARR: 
			pitch = pitch_kitt_as_karr;
			break;
		case VoiceModulator.MODE_KARR_AS_KITT: 
			pitch = pitch_karr_as_kitt;
			break;
		}

		textToSpeech.setPitch(pitch);
	}

	/**
	 * If the mode is already active, this only sets ACTION_CONTEXT_ALREADY_ACTIVATED and returns
	 * false. Otherwise it queues intro strings 4 to 6, applies the new pitch at once and stores
	 * modeChange. The modulator switches only when onUtteranceCompleted sees string 4 finish.
	 * OFFER_ASSISTANCE later becomes COMMAND, so the next phrase is a command.
	 */
	private boolean activateKITT() {
		boolean activated = false;
		if (voiceModulator.isModeKITT()) {
			actionContext = ACTION_CONTEXT_ALREADY_ACTIVATED;
		} else {
			speak(4);
			textToSpeech.setPitch(pitch_kitt);
			modeChange = VoiceModulator.MODE_KITT;
			playSilence(5000);
			speak(5);
			playSilence(1000);
			speak(6);
			speechContext = SPEECH_CONTEXT_COMMAND_OFFER_ASSISTANCE;
			actionContext =0;
			activated = true;
			this.requestStartListening();
		}
		return activated;
	}

	/**
	 * Same sequence for KITT_OLD, using intro strings 4 to 6 and pitch_kitt.
	 */
	private boolean activateKITT_OLD() {
		boolean activated = false;
		if (voiceModulator.isModeKITT_OLD()) {
			actionContext = ACTION_CONTEXT_ALREADY_ACTIVATED;
		} else {
			speak(4);			
			textToSpeech.setPitch(pitch_kitt);
			modeChange = VoiceModulator.MODE_KITT_OLD;
			playSilence(5000);
			speak(5);
			playSilence(1000);
			speak(6);		
			speechContext = SPEECH_CONTEXT_COMMAND_OFFER_ASSISTANCE;
			actionContext = 0;
			activated = true;
			this.requestStartListening();
		}
		return activated;
	}

	/**
	 * Same sequence for KARR, with intro strings 1 to 3 and pitch_karr; completion of string 1
	 * triggers the switch.
	 */
	private boolean activateKARR() {
		boolean activated = false;
		if (voiceModulator.isModeKARR()) {
			actionContext = ACTION_CONTEXT_ALREADY_ACTIVATED;
		} else {
			speak(1);		
			textToSpeech.setPitch(pitch_karr);
			modeChange = VoiceModulator.MODE_KARR;
			playSilence(5000);
			speak(2);
			playSilence(1000);
			speak(3);		
			speechContext = SPEECH_CONTEXT_COMMAND_OFFER_ASSISTANCE;
			actionContext =0;
			activated = true;
			this.requestStartListening();
		}
		return activated;
	}

	/**
	 * KITT_AS_KARR: intro strings 4 to 6 with pitch_kitt_as_karr.
	 */
	private boolean activateKITT_AS_KARR() {
		boolean activated = false;
		if (voiceModulator.isModeKITT_AS_KARR()) {
			actionContext = ACTION_CONTEXT_ALREADY_ACTIVATED;
		} else {
			speak(4);
			textToSpeech.setPitch(pitch_kitt_as_karr);
			modeChange = VoiceModulator.MODE_KITT_AS_KARR;
			playSilence(5000);
			speak(5);
			playSilence(1000);
			speak(6);		
			speechContext = SPEECH_CONTEXT_COMMAND_OFFER_ASSISTANCE;
			actionContext =0;
			activated = true;
			this.requestStartListening();
		}
		return activated;
	}

	/**
	 * KARR_AS_KITT: intro strings 1 to 3 with pitch_karr_as_kitt.
	 */
	private boolean activateKARR_AS_KITT() {
		boolean activated = false;
		if (voiceModulator.isModeKARR_AS_KITT()) {
			actionContext = ACTION_CONTEXT_ALREADY_ACTIVATED;
		} else {
			speak(1);
			textToSpeech.setPitch(pitch_karr_as_kitt);
			modeChange = VoiceModulator.MODE_KARR_AS_KITT;
			playSilence(5000);
			speak(2);
			playSilence(1000);
			speak(3);		
			speechContext = SPEECH_CONTEXT_COMMAND_OFFER_ASSISTANCE;
			actionContext =0;
			activated = true;
			this.requestStartListening();
		}

		return activated; 
	}

	/**
	 * Records the mode and applies its saved pitch and modulator mode; any unknown value selects
	 * KITT.
	 */
	private void setMode(byte mode) {
		this.voiceMode = mode;
		switch (mode) {
		case VoiceModulator.MODE_KARR:
			setMode_KARR(); break;
		case VoiceModulator.MODE_KITT_AS_KARR:
			setMode_KITT_AS_KARR(); break;
		case VoiceModulator.MODE_KARR_AS_KITT:
			setMode_KARR_AS_KITT(); break;
		case VoiceModulator.MODE_KITT_OLD:
			setMode_KITT_OLD(); break;
		default: setMode_KITT(); break;
		}
	}

	/**
	 * Each setter keeps pitch, the engine and the modulator in step for one mode.
	 */
	private void setMode_KITT() {
		this.pitch = pitch_kitt;
		textToSpeech.setPitch(this.pitch);
		this.voiceModulator.setMode(VoiceModulator.MODE_KITT);
	}

	private void setMode_KITT_OLD() {
		this.pitch = pitch_kitt;
		textToSpeech.setPitch(this.pitch);
		this.voiceModulator.setMode(VoiceModulator.MODE_KITT_OLD);
	}

	private void setMode_KARR() {
		this.pitch = pitch_karr;
		textToSpeech.setPitch(this.pitch);
		this.voiceModulator.setMode(VoiceModulator.MODE_KARR);
	}	

	private void setMode_KITT_AS_KARR() {
		this.pitch = pitch_kitt_as_karr;
		textToSpeech.setPitch(this.pitch);
		this.voiceModulator.setMode(VoiceModulator.MODE_KITT_AS_KARR);
	}

	private void setMode_KARR_AS_KITT() {
		this.pitch = pitch_karr_as_kitt;
		textToSpeech.setPitch(this.pitch);
		this.voiceModulator.setMode(VoiceModulator.MODE_KARR_AS_KITT);
	}

	public void setSpeechContext_Confirmation (){
		speechContext = SPEECH_CONTEXT_CONFIRMATION;
	}

	/**
	 * Returns null for criteria shorter than two characters after trimming; otherwise [0] holds
	 * definite matches and [1] sound-alike matches. An exact upper-case key is returned alone.
	 * Otherwise every name is checked: a substring in either direction, or a matching custom
	 * alias, goes to [0], while a Soundex match of the alias, then of the name, goes to [1].
	 * Example: criteria "ab" becomes "AB", which key "ABC" contains, so that entry is definite.
	 */
	public ArrayList<Contact>[] getContactByName(String criteria) {
		ArrayList<Contact>[] contacList;

		if (criteria.trim().isEmpty() || criteria.trim().length()< 2) {
			contacList = null;
		} else {
			String criteriaUpper = criteria.toUpperCase();
			ArrayList<Contact> contact, contactSoundingLike;

			contactSoundingLike = new ArrayList<Contact>();
			contact = contacts.get(criteriaUpper);
			if (contact != null) {
				contacList = new ArrayList[2];
				contacList[0] = contact;
				contacList[1] = contactSoundingLike;
			} else {
				contact = new ArrayList<Contact>();
				String sndxCriteria;
				ArrayList<Contact> theContactsList;
				Contact theContact;
				for(String aContact : contacts.keySet()) {
					if (aContact.contains(criteriaUpper) ||
							criteriaUpper.contains(aContact)) {
						contact.addAll(this.contacts.get(aContact));
					} else {
						sndxCriteria = Soundex.soundex(criteria);

						theContactsList = contacts.get(aContact);
						if ((theContactsList != null) && !theContactsList.isEmpty()) {
							theContact = theContactsList.get(0);
							if (theContact != null) {
								if (theContact.isCustomName(criteriaUpper)) {
									contact.addAll(theContactsList);
								} else if (theContact.isSoundingLikeCustomName(sndxCriteria)) {
									contactSoundingLike.addAll(contacts.get(aContact));
								} else if (theContact.isSoundingLikeName(sndxCriteria)) {
									contactSoundingLike.addAll(contacts.get(aContact));
								} 
							} 
						}						
					}
				}
				contacList = new ArrayList[2];
				contacList[0] = contact;
				contacList[1] = contactSoundingLike;
			}
		}		

		return contacList;
	}

	/**
	 * Picks the first two numbers in the phrase; the pattern accepts forms such as "7", "7.", ".5"
	 * and "7.5". Whole values are spoken without ".0": 6 and 7.5 give 45.0, which is printed as
	 * "45". Fewer than two numbers returns "".
	 */
	private String multiply(String result) {
		String output = "";

		double theResult, value1, value2;

		value1=0;
		value2=0;
		try {
			Pattern pat = Pattern.compile("([0-9]+\\.[0-9]*)|([0-9]*\\.[0-9]+)|([0-9]+)");
			Matcher match = pat.matcher(result);

			if (!match.find()) {
				return "";
			}

			value1= Double.parseDouble(match.group());
			if (!match.find()) {
				return "";
			}
			value2= Double.parseDouble(match.group());

		}
		catch (Exception e) {
			return output;
		}

		theResult = value1 * value2;
		String value1String, value2String, resultText;

		if (value1 == ((int)value1)) {
			value1String = String.valueOf((int)value1);
		} else {
			value1String = String.valueOf(value1);
		}

		if (value2 == ((int)value2)) {
			value2String = String.valueOf((int)value2);
		} else {
			value2String = String.valueOf(value2);
		}

		if (theResult == ((int)theResult)) {
			resultText = String.valueOf((int)theResult);
		} else {
			resultText = String.valueOf(theResult);
		}

		output = this.getStringResources().getString(146, new String[]{value1String, value2String, resultText});
		return output;
	}

	/**
	 * Works like multiply, but a zero divisor speaks string 150 and returns "", which leaves the
	 * phrase unhandled. Example: 7 and 2 give 3.5, spoken as "3.5".
	 */
	private String divide(String result) {
		String output = "";

		double theResult, value1, value2;

		value1=0;
		value2=0;
		try {
			Pattern pat = Pattern.compile("([0-9]+\\.[0-9]*)|([0-9]*\\.[0-9]+)|([0-9]+)");
			Matcher match = pat.matcher(result);

			if (!match.find()) {
				return "";
			}

			value1= Double.parseDouble(match.group());
			if (!match.find()) {
				return "";
			}
			value2= Double.parseDouble(match.group());

		}
		catch (Exception e) {
			return output;
		}

		if (value2 == 0) {
			this.speak(150);
			output = "";
		} else {
			theResult = value1 / value2;
			String value1String, value2String, resultText;

			if (value1 == ((int)value1)) {
				value1String = String.valueOf((int)value1);
			} else {
				value1String = String.valueOf(value1);
			}

			if (value2 == ((int)value2)) {
				value2String = String.valueOf((int)value2);
			} else {
				value2String = String.valueOf(value2);
			}

			if (theResult == ((int)theResult)) {
				resultText = String.valueOf((int)theResult);
			} else {
				resultText = String.valueOf(theResult);
			}

			output = this.getStringResources().getString(147, new String[]{value1String, value2String, resultText});
		}

		return output;
	}

	/**
	 * Works like multiply with addition: 2.5 and 1.5 give 4.0, spoken as "4".
	 */
	private String add(String result) {
		String output = "";

		double theResult, value1, value2;

		value1=0;
		value2=0;
		try {
			Pattern pat = Pattern.compile("([0-9]+\\.[0-9]*)|([0-9]*\\.[0-9]+)|([0-9]+)");
			Matcher match = pat.matcher(result);

			if (!match.find()) {
				return "";
			}

			value1= Double.parseDouble(match.group());
			if (!match.find()) {
				return "";
			}
			value2= Double.parseDouble(match.group());

		}
		catch (Exception e) {
			return output;
		}

		theResult = value1 + value2;
		String value1String, value2String, resultText;

		if (value1 == ((int)value1)) {
			value1String = String.valueOf((int)value1);
		} else {
			value1String = String.valueOf(value1);
		}

		if (value2 == ((int)value2)) {
			value2String = String.valueOf((int)value2);
		} else {
			value2String = String.valueOf(value2);
		}

		if (theResult == ((int)theResult)) {
			resultText = String.valueOf((int)theResult);
		} else {
			resultText = String.valueOf(theResult);
		}

		output = this.getStringResources().getString(148, new String[]{value1String, value2String, resultText});
		return output;
	}

	/**
	 * Works like multiply with subtraction; a negative difference such as 3 minus 5 is spoken as
	 * "-2".
	 */
	private String subtract(String result) {
		String output = "";

		double theResult, value1, value2;

		value1=0;
		value2=0;
		try {
			Pattern pat = Pattern.compile("([0-9]+\\.[0-9]*)|([0-9]*\\.[0-9]+)|([0-9]+)");
			Matcher match = pat.matcher(result);

			if (!match.find()) {
				return "";
			}

			value1= Double.parseDouble(match.group());
			if (!match.find()) {
				return "";
			}
			value2= Double.parseDouble(match.group());

		}
		catch (Exception e) {
			return output;
		}

		theResult = value1 - value2;

		String value1String, value2String, resultText;

		if (value1 == ((int)value1)) {
			value1String = String.valueOf((int)value1);
		} else {
			value1String = String.valueOf(value1);
		}

		if (value2 == ((int)value2)) {
			value2String = String.valueOf((int)value2);
		} else {
			value2String = String.valueOf(value2);
		}

		if (theResult == ((int)theResult)) {
			resultText = String.valueOf((int)theResult);
		} else {
			resultText = String.valueOf(theResult);
		}
		output = this.getStringResources().getString(149, new String[]{value1String, value2String, resultText});
		return output;
	}

	/**
	 * Strips the command prefix from each alternative that starts with it; e.g. "<prefix> NAME"
	 * splits into "" and " NAME". Alternatives without the prefix are passed on whole and trimmed
	 * later in handleCallCommand.
	 */
	private boolean handleContactListSearch(String splitResourceID,
			int theActionContext) {
		ArrayList<String> resultNames = new ArrayList<String>();
		for (String resultName: resultList) {
			if (resultName.startsWith(splitResourceID)) {
				String[] contacts = resultName.split(splitResourceID);
				if (contacts.length > 0) {
					resultNames.add(contacts[1]);
				}
			} else {
				resultNames.add(resultName);
			}
		}

		return handleCallCommand(resultNames, theActionContext);
	}

	/**
	 * Collects definite matches for all names first and sound-alike matches after them, without
	 * duplicates; Contact has no equals, so identity is compared. It then resets callListIndex and
	 * offers the first candidate. With no candidate, the reply depends on the context. Returns
	 * true whenever there was at least one name, even if nothing matched.
	 */
	private boolean handleCallCommand(ArrayList<String> names, int theActionContext) {
		boolean handled = false;
		if (!names.isEmpty()) {
			callList = new ArrayList<Contact>();
			ArrayList<Contact> callListSoundsLike = new ArrayList<Contact>();
			callListIndex = 0;
			ArrayList<Contact> contact, contactsSoundsLike;
			ArrayList<Contact>[] contactMatches;
			for (String name : names) {
				contactMatches = this.getContactByName(name.trim());
				if (contactMatches != null) {
					contact = contactMatches[0];
					if (contact != null) {
						for (Contact contact1 : contact) {
							if (!callList.contains(contact1)) {
								this.callList.add(contact1);
							}
						}
					}

					contactsSoundsLike = contactMatches[1];
					if (contactsSoundsLike != null) {
						for (Contact contact1 : contactsSoundsLike) {
							if (!callListSoundsLike.contains(contact1)) {
								callListSoundsLike.add(contact1);
							}
						}
					}
				}
			}

			//we add the just sounding-like contacts at the end
			for (Contact contact1 : callListSoundsLike) {
				if (!callList.contains(contact1)) {
					this.callList.add(contact1);
				}
			}

			if (callList.isEmpty()) {
				switch(theActionContext) {
				case 0:
				case ACTION_CONTEXT_CALL: {
					speak(162);
					requestStartListening();
					speechContext = 0;
					actionContext = 0;
					break;
				}
				// A call command that matched nothing asks for a contact name and retries with
				// ACTION_CONTEXT_CALL.
				case ACTION_CONTEXT_CALL_CONFIRM: {
					actionContext = ACTION_CONTEXT_CALL;
					speak(58);
					speechContext = SPEECH_CONTEXT_CONTACT_NAME;
					this.requestStartListening();
					break;
				}
				case ACTION_CONTEXT_SMS_PHONE_NUMBER_CONFIRMATION: {
					actionContext = ACTION_CONTEXT_SMS_PHONE_NUMBER_CONFIRMATION;
					speak(159);
					speechContext = SPEECH_CONTEXT_CONTACT_NAME;
					this.requestStartListening();
					break;
				}
				default:
					break;
				}
			} else {
				handleCallCommandList(theActionContext);
			}
			handled = true;
		}
		return handled;
	}

	/**
	 * Sets phoneNumber before speaking, because Contact.getContactConfirmation reads that field
	 * rather than the contact's own number. An index past the end does nothing.
	 */
	private void handleCallCommandList(int theActionContext) {
		if (callListIndex < callList.size()) {
			setSpeechContext_Confirmation();
			this.actionContext = theActionContext;
			Contact c = callList.get(callListIndex);
			phoneNumber = c.number;

			if (theActionContext == ACTION_CONTEXT_CALL_CONFIRM ||
					theActionContext == ACTION_CONTEXT_CALL) {
				speak(this.getStringResources().getString(8, new String[]{c.getContactConfirmation()}));
				requestStartListening();
			} else if (theActionContext == ACTION_CONTEXT_SMS_PHONE_NUMBER_CONFIRMATION) {
				speak(this.getStringResources().getString(158, new String[]{c.getContactConfirmation()}));
				requestStartListening();
			} else {
				requestStartListening();
			}
		}
	}

	/**
	 * Formats the time in 12-hour "hh:mm" without AM/PM, e.g. 15:05 becomes "03:05"; returns "" if
	 * formatting fails.
	 */
	private String getCurrentTime() {
		String formatted = "";
		try {
			GregorianCalendar calander = new GregorianCalendar();
			SimpleDateFormat c = new SimpleDateFormat("hh:mm");
			formatted = c.format(calander.getTime());
		} catch (Exception err) {
		}
		return formatted;
	}

	/**
	 * Runs on the main thread: 0 requests listening, -1 stops it, and any other value is ignored.
	 * The message is always consumed.
	 */
	@Override
	public boolean handleMessage(Message message) {
		if (message.what == 0) {
			requestStartListening();
		} else if (message.what == -1) {
			requestStopListening();
		}	
		return true;
	}

	/**
	 * Creates a Reminder for the current reminder text with the delay in milliseconds and keeps it
	 * in reminderList, which is persisted.
	 */
	private void startReminderTimer(long duration) {
		Reminder theReminder = new Reminder(this.reminder, duration, this);
		reminderList.add(theReminder);
	}

	/**
	 * Called for every utterance, not on the main thread. When the last queued text ends, speaking
	 * is over; a finished dialogue (0) or quiet mode becomes quiet mode, and listening restarts
	 * through the handler. A pending voice switch is applied when intro text 1 or 4 completes,
	 * matched by its id.
	 */
	@Override
	public void onUtteranceCompleted(String utteranceId) {
		if (utteranceId.equalsIgnoreCase(lastSpoke)) {
			this.isSpeaking  = false;
			if (speechContext == 0 || speechContext == -99) {
				speechContext = -99;
				requestStartListening_ExternalThread();
			}	
		}

		if (modeChange != -1) {
			if (utteranceId.equalsIgnoreCase(this.getStringResources().getString(1)) ||
					utteranceId.equalsIgnoreCase(this.getStringResources().getString(4))) {
				setMode(modeChange);
				modeChange = -1;
			} 
		}
	}

	//PHONEBOOK

	private void loadContacts(Context context) {
		// Rebuilds the table from the Data table, excluding rows of the com.google account type
		// unless includeGoogleContacts is set. Rows whose number is not a plain integer, such as
		// "555-0100", are skipped, while "5550100" is kept. An empty cursor makes isAfterLast true
		// at once, so the loop is skipped.
		contacts = new Hashtable<String,ArrayList<Contact>>();		
		Cursor result = context.getContentResolver().query(
				ContactsContract.Data.CONTENT_URI, 
				new String[]{ContactsContract.Data.DISPLAY_NAME, 
						ContactsContract.CommonDataKinds.Phone.NUMBER,
						ContactsContract.CommonDataKinds.Phone.TYPE}, 
						!includeGoogleContacts? "account_type <> 'com.google' " : null, null, null);

		result.moveToFirst();

		while (!result.isAfterLast()) {
			String name = result.getString(
					result.getColumnIndex(
							ContactsContract.Data.DISPLAY_NAME));
			String number = result.getString(
					result.getColumnIndex(
							ContactsContract.CommonDataKinds.Phone.NUMBER));


			String phoneType = result.getString(
					result.getColumnIndex(
							ContactsContract.CommonDataKinds.Phone.TYPE));

			if (name != null && number != null && isValidNumber(number)) {
				ArrayList<Contact> numbers = contacts.get(name.toUpperCase());
				if (numbers == null) {
					numbers = new ArrayList<Contact>();
					contacts.put(name.toUpperCase(), numbers);
				}

				numbers.add(new Contact(name, number, phoneType));
			}
			// Breaks on the last row so moveToNext is not called past it.
			if (result.isLast()) {
				break;
			}
			result.moveToNext();
		}
		result.close();
	}

	/**
	 * Returns "" for an empty number, null when no contact has it, or else the display name. The
	 * call listener reads the number aloud in the null case.
	 */
	public String getContactNameByNumber(Context context, String searchCriteria) {
		String name;
		if (searchCriteria.isEmpty()) {
			name = "";
		} else {
			name = null;
			Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(searchCriteria));
			Cursor result = context.getContentResolver().query(uri, new String[] {ContactsContract.Contacts.DISPLAY_NAME}, null, null,null);

			if (result.moveToFirst()) {
				name = result.getString(
						result.getColumnIndex(
								ContactsContract.Contacts.DISPLAY_NAME));
			}
			result.close();
		}
		return name;
	}

	/**
	 * True only for text Long.parseLong accepts: an optionally signed run of digits within the
	 * long range.
	 */
	public boolean isValidNumber(String input) {
		boolean valid = false;
		try {
			Long.parseLong(input);
			valid = true;
		} catch (Exception e){}
		return valid;
	}

	/**
	 * One phone number of a named contact. type holds the Phone.TYPE code, and customName holds
	 * the user's recorded alias in upper case, or "" when there is none.
	 */
	class Contact {
		public String name;
		public String customName;
		public byte type;
		public String number;

		public Contact(String name, String number, String type) {
			this.name = name;
			this.number = number;
			this.type = getType(type);
			this.customName = "";
		}

		/**
		 * Parses the TYPE column; missing or non-numeric values give 0, which falls through to the
		 * generic confirmation text.
		 */
		private byte getType(String value) {
			byte result  = 0;

			try {
				result = Byte.parseByte(value);
			} catch (Exception e){}

			return result;
		}

		public boolean hasCustomName() {
			return (this.customName != null && !this.customName.isEmpty()); 
		}

		/**
		 * Builds the text read back before calling or texting. It uses the activity's phoneNumber,
		 * which handleCallCommandList sets to this contact's number just before.
		 */
		public String getContactConfirmation() {
			switch (this.type) {
			case ContactsContract.CommonDataKinds.Phone.TYPE_HOME: return this.name + "'s home on " + phoneNumber;
			case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE: return this.name + "'s mobile on " + phoneNumber;
			case ContactsContract.CommonDataKinds.Phone.TYPE_WORK: return this.name + "'s office on " + phoneNumber;
			}

			return name + " on " + phoneNumber;
		}

		/**
		 * Matches by substring in either direction; a null or empty criterion never matches.
		 */
		public boolean isName(String criteria) {
			return (criteria != null && criteria.length() >= 1) &&
					(name.contains(criteria) || criteria.contains(name));
		}

		public boolean isCustomName(String criteria) {
			return (hasCustomName() && (criteria != null) && (customName.contains(criteria) || criteria.contains(customName)));
		}

		/**
		 * Compares Soundex codes without their first letter, and only when both are longer than
		 * three characters, so names differing in the initial letter still match; e.g. codes
		 * "R163" and "B163" match.
		 */
		public boolean isSoundingLikeCustomName(String sndxCriteria) {
			String sndxCustomCriteria;
			if ((sndxCriteria.length() > 3) && (this.hasCustomName())) {
				sndxCustomCriteria = Soundex.soundex(customName);
				return ((sndxCustomCriteria.length() > 3) && sndxCustomCriteria.substring(1).equalsIgnoreCase(sndxCriteria.substring(1)));
			} else {
				return false;
			}
		}

		/**
		 * Same comparison, against the display name.
		 */
		public boolean isSoundingLikeName(String sndxCriteria) {
			String	sndxContact = Soundex.soundex(name);
			return ((sndxContact.length() > 3) && (sndxCriteria.length() > 3) && sndxContact.substring(1).equalsIgnoreCase(sndxCriteria.substring(1)));
		}
	}

	/**
	 * Announces an incoming call by the caller's contact name or, when unknown, by the number. It
	 * is registered only when recognition is available.
	 */
	class PhoneStateListner extends android.telephony.PhoneStateListener {
		Context context;
		public PhoneStateListner(Context context) {
			super();
			this.context = context;
		}

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			 if (!speechRecognitionNotPossible) {
				if(state==TelephonyManager.CALL_STATE_RINGING){					 
					 String callerName = getContactNameByNumber(context, incomingNumber);
					 if (callerName != null) {
						 speak(getStringResources().getString(65, new String[]{callerName}));
					 } else {
						 speak(getStringResources().getString(66, new String[]{incomingNumber}));
					 }
				 }
			 }
		}
	}

	/**
	 * Feeds the modulator as fast as it can while appRunning is true, re-reading the latest
	 * capture on each pass.
	 */
	class ThreadDraw extends Thread {
		public void run() {
			while(appRunning) {
				updateVisualizer(theVisualiserWave);
			}
		}

		// turns the captured wave form into a volume level for the voice modulator
		private void updateVisualizer(byte[] bytes) {
			// Bytes equal to Byte.MIN_VALUE count as silent; once the count passes 127 the level
			// drops to 0 and the count restarts. Each other byte maps to 0..9 through (b + 128) /
			// 256 * 9.5, so 0 gives 4.75, which truncates to 4. The level then moves toward that
			// target one step at a time while it is more than 2 away: from lastPlayed 0, a target
			// of 4 gives 1 and a level of 2. The first audible byte also turns a pending speak
			// request into isSpeaking.
			if (bytes != null) {

				int count = 1;
				int lastPlayed = 0, theVal, newVal;

				for (byte theVolume : bytes) {
					// deal with each one in your bytes
					if (theVolume == Byte.MIN_VALUE) {
						count++;
						if (count > 127) {
							voiceModulator.setVolumeLevel(0);
							count = 0;
						}
					} else {

						if (isRequestForSpeak) {
							isSpeaking = true;
							isRequestForSpeak = false;
						}
						float vol = ((float)(theVolume  + 128) / 256f) * 9.5f;
						theVal = (int) vol;

						newVal = (theVal - lastPlayed);
						if (newVal > 2) {
							theVal = lastPlayed + 1;
						} else if (newVal < -2) {
							theVal = lastPlayed - 1;
						}

						if (theVal > 0) {
							voiceModulator.setVolumeLevel(theVal + 1);
							lastPlayed = theVal;
						}
					}
				}
			}
		}
	}

	/**
	 * Speaks idle chatter. After a first 250 s sleep, each round checks that music is off and
	 * 250000 ms have passed since the last speech. Rounds where count is a multiple of 5 may ask
	 * for feedback, multiples of 8 may offer the referral, round 4 of a trial repeats the
	 * countdown, and otherwise one of five random remarks is spoken. If the silence is too short
	 * it sleeps only the remainder, e.g. 150 s when speech ended 100 s ago; while music plays it
	 * sleeps a whole round.
	 */
	class ThreadIdle extends Thread {
		private Random random = new Random();
		private int count;
		/**
		 * String indices of the idle remarks. Remark 0 is followed by a scan question, and remark
		 * 2 plays the scanner sound.
		 */
		private int[] randomChats = {75, 76, 77, 78, 79};

		public void run() {
			try {
				//initial sleep
				sleep(250000);
				while(Krider.this.appRunning) {
					long timeLapsed = System.currentTimeMillis() - lastSpokeTime;

					if ((!audioManager.isMusicActive()) && timeLapsed > 250000) {
						int value;

						if ((count%5) == 0 && requestForPositiveFeedBack()) {
							speak(170);
						} else {
							if ((count%8) == 0 && offerReferralToSVOX()) {
								// Stops listening through the handler and waits until the
								// modulator reports it idle, so the yes or no answer is heard in a
								// new session.
								requestStopListening_ExternalThread();
								speak(172);														
								actionContext = ACTION_CONTEXT_REFER_SVOX;
								setSpeechContext_Confirmation();
								while(voiceModulator.isListening) {}
								requestStartListeningAfterAWait(1000);
							} else if (trialVersion && count == 4) {
								//remind here
								remindTrialVersion();
							} else {
								value = -1;
								while (value < 0 || value > 4) {
									value = random.nextInt(5);
								}

								if (value == 2) {
									requestStartListening_ExternalThread();
								}

								speak(randomChats[value]);

								if (value == 0) {
									actionContext = ACTION_CONTEXT_SCAN;
									setSpeechContext_Confirmation();
									while(voiceModulator.isListening) {}
									requestStartListeningAfterAWait(1000);
								} else if (value == 2) {
									mp_scanner.start();
								}
							}							
						} 
						count++;

						sleep(250000);
					} else {
						sleep(timeLapsed <= 250000 ? 250000 - timeLapsed : 250000);
					}
				}
			} catch (InterruptedException ie) {
				
			}
		}
	}
	
	
	
	
	/*****Custom Recognition*****************/





	public ArrayList<ListAdapterItem> getContactList(Bitmap back, Bitmap on, Bitmap off) {
		// Rows for the contact customisation list. Row 0 is the back entry, then one row per name
		// (its first Contact stands for all its numbers) with an on or off icon, and a final row
		// with id -99 toggles com.google accounts. The click handler finds that row at position
		// contacts.size() + 1, which holds because every stored list is non-empty.
		ArrayList<ListAdapterItem> commands = new ArrayList<ListAdapterItem>();
		int index = 0;
		commands.add(new ListAdapterItem(index++, "BACK", back, false));
		
		Contact theContact;
		for(ArrayList<Contact> theContacts: this.contacts.values()) {
			theContact = theContacts.get(0);
			if (theContact != null) {
				commands.add(new ListAdapterItem(index++, theContact.name, theContact.hasCustomName() ? on : off, theContact.hasCustomName()));
			}
		}
		
		commands.add(new ListAdapterItem(-99, includeGoogleContacts ? "Exclude google contacts" : "Include google contacts",
				includeGoogleContacts ? this.getButtonOn_1() : this.getButtonOff_1(), includeGoogleContacts));
		
		return commands;
	}

	
	/**
	 * Sets the upper-cased phrase as the alias of every number under the selected name. Returns
	 * false when no row is armed or the name is not in the table.
	 */
	public boolean addCustomRecognitionContacts(ListAdapterItem customCommand, String theResult) {
		boolean added = false;

		if (customCommand != null) {
			ArrayList<Contact> theContacts = this.contacts.get(customCommand.name.toUpperCase());
			if ((theContacts != null) && (!theContacts.isEmpty())) {
				for(Contact theContact: theContacts) {
					theContact.customName = theResult.toUpperCase();
				}				
				added = true;
			}
		}

		return added;
	}
	
	/**
	 * A name counts as aliased when its first Contact has a non-empty alias.
	 */
	public boolean hasCustomName(String name) {
		boolean hasName = false;
		ArrayList<Contact> theContacts = this.contacts.get(name.toUpperCase());
		if ((theContacts != null) && (!theContacts.isEmpty())) {
			Contact theContact = theContacts.get(0);
			hasName = theContact.hasCustomName();
		}
		return hasName;
	}
	
	/**
	 * Clears the alias of all numbers under the name. It returns false at the first number without
	 * an alias, so an unaliased row is armed for recording instead.
	 */
	public boolean removeCustomRecognitionContacts(ListAdapterItem customCommand) {
		boolean removed = false;

		if (customCommand != null) {
			ArrayList<Contact> theContacts = this.contacts.get(customCommand.name.toUpperCase());
			if ((theContacts != null) && (!theContacts.isEmpty())) {
				for(Contact theContact: theContacts) {
					if (theContact.hasCustomName()) {
						theContact.customName = "";
					} else {
						return removed;
					}
				}				
				removed = true;
			}
		}

		return removed;
	}

	/**
	 * Rebuilds the contact table with the new includeGoogleContacts filter, keeping the recorded
	 * aliases, and reopens the contact screen. The view is replaced first, so a fresh list is built.
	 */
	private void relaunchCustomizedCommandsMode() {
		//reload the contacts
		String aliases = this.getContactCommandList();
		this.loadContacts(this);
		this.setContactCommandList(aliases);
		this.setViewVoiceModulator();
		this.setCustomizeContactsMode();
	}

	
	
	/**
	 * Replaces the main view with a list of the recognisable commands. Tapping row 0 returns to
	 * quiet listening; tapping a row with a phrase removes it; tapping one without arms it and
	 * listens, and processVoiceResult stores the next result. The previously armed row's icon is
	 * reset first, so only one row shows the record state.
	 */
	private void setCustomizeCommandsMode() {
		this.requestStopListening();
		speechContext = SPEECH_CONTEXT_COMMAND_CUSTOM_RECOGNITION;
		
		this.setContentView(R.layout.customizerecongnitioncommands);	
		final ListView commandsListView = new ListView(this);
		commandsListView.setBackgroundColor(Color.BLACK);
		commandsListView.setDivider(null);
		commandsListView.setDividerHeight(0);

		commandsListView.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		arrayAdapter = new ListAdapter(this,
				customRecognition.getCommandList(this.getButtonReturn(), this.getButtonOn(), this.getButtonOff()));

		commandsListView.setAdapter(arrayAdapter); 

		commandsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {

				if (position == 0) {
					setViewVoiceModulator();
					speechContext = -99;
					requestStartListening();	
				} else {
					if (voiceModulator.isListening) {
						requestStopListening();
					}

					if (customCommand != null) {
						customCommand.image = customRecognition.isCustomCommandSet(customCommand.id)? getButtonOn() : getButtonOff();
						customCommand.filled = customRecognition.isCustomCommandSet(customCommand.id);
					}

					customCommand = (ListAdapterItem)commandsListView.getItemAtPosition(position);
					if (customRecognition.isCustomCommandSet(customCommand.id)) {
						customRecognition.removeCustomRecognition(customCommand.id);
						customCommand.image = getButtonOff();
						customCommand.filled = false;
						speak(179);
						redrawCustomCommandLayout();
					} else {
						speechContext = SPEECH_CONTEXT_COMMAND_CUSTOM_RECOGNITION;
						speak(176);
						requestStartListening();	
					}
				}
			}
		});
		layoutCustomCommand = this.findViewById(R.id.customizeVoiceCommand);
		layoutCustomCommand.addView(commandsListView);
		commandsListView.setCacheColorHint(0);
		commandsListView.setBackgroundResource(R.drawable.frame);
		commandsListView.setPadding(5,25,5,25);
		this.redrawCustomCommandLayout();
	}

	
	
	
	/**
	 * Same screen for contacts, filling the parent. The last row flips includeGoogleContacts and
	 * rebuilds the list; other rows clear or record a spoken alias.
	 */
	private void setCustomizeContactsMode() {
		this.requestStopListening();
		speechContext = SPEECH_CONTEXT_CONTACT_CUSTOM_RECOGNITION;
		
		this.setContentView(R.layout.customizerecongnitioncommands);	
		final ListView commandsListView = new ListView(this);
		commandsListView.setBackgroundColor(Color.BLACK);
		commandsListView.setDivider(null);
		commandsListView.setDividerHeight(0);

		commandsListView.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT));
		arrayAdapter = new ListAdapter(this,
				getContactList(this.getButtonReturn(), this.getButtonOn(), this.getButtonOff()));

		commandsListView.setAdapter(arrayAdapter); 

		commandsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {

				if (position == 0) {
					setViewVoiceModulator();
					speechContext = -99;
					requestStartListening();
				}  else if (position == (contacts.size() + 1)) {
					//google contacts
					includeGoogleContacts = !includeGoogleContacts;
					speak(180);
					relaunchCustomizedCommandsMode();
			
				} else {
					if (customCommand != null) {
						customCommand.image = hasCustomName(customCommand.name.toUpperCase()) ? getButtonOn() : getButtonOff();
						customCommand.filled = hasCustomName(customCommand.name.toUpperCase());
					}

					customCommand = (ListAdapterItem)commandsListView.getItemAtPosition(position);
					if (removeCustomRecognitionContacts(customCommand)) {
						customCommand.image = getButtonOff();
						customCommand.filled = false;
						speak(179);
						redrawCustomCommandLayout();
					} else {
						speechContext = SPEECH_CONTEXT_CONTACT_CUSTOM_RECOGNITION;
						speak(176);
						requestStartListening();	
					}
				}
			}
		});
		layoutCustomCommand = this.findViewById(R.id.customizeVoiceCommand);
		layoutCustomCommand.addView(commandsListView);
		commandsListView.setCacheColorHint(0);
		commandsListView.setBackgroundResource(R.drawable.frame);
		commandsListView.setPadding(5,25,5,25);
		this.redrawCustomCommandLayout();
	}

	/**
	 * Refreshes icons after a row's image or filled state changed.
	 */
	private void redrawCustomCommandLayout() {
		if (arrayAdapter != null) {
			arrayAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Each call decodes a new bitmap from resources.
	 */
	public Bitmap getButtonOn() {
		return BitmapFactory.decodeResource(getResources(), R.drawable.button_on, null);
	}

	public Bitmap getButtonOff() {
		return BitmapFactory.decodeResource(getResources(), R.drawable.button_off, null);
	}

	public Bitmap getButtonOn_1() {
		return BitmapFactory.decodeResource(getResources(), R.drawable.button_on1, null);
	}

	public Bitmap getButtonOff_1() {
		return BitmapFactory.decodeResource(getResources(), R.drawable.button_off1, null);
	}

	public Bitmap getButtonReturn() {
		return BitmapFactory.decodeResource(getResources(), R.drawable.button_return, null);
	}

	public Bitmap getButtonRecord() {
		return BitmapFactory.decodeResource(getResources(), R.drawable.button_rec, null);
	}

	/**SMS reply flow:
	 * asks the user if they want to reply, listens for the message body,
	 * reads it back for confirmation and then sends it.
	 */

	private void getSMS_BODY() {
		// Prompts for the message text; the next phrase becomes sms_body.
		speak(152);
		speechContext = SPEECH_CONTEXT_SMS_BODY;
		this.requestStartListening();
	}

	/**
	 * Entry point when a message arrives from phoneNumber. It stops listening via the handler,
	 * asks whether to reply and listens after 3000 ms; yes leads to getSMS_BODY.
	 */
	public void checkNeedReplyForSMS(String phoneNumber) {
		this.phoneNumber = phoneNumber;
		requestStopListening_ExternalThread();
		speak(153);
		setSpeechContext_Confirmation();
		this.actionContext = ACTION_CONTEXT_SMS_REPLY_CONFIRMATION;
		this.requestStartListeningAfterAWait(3000);
	}

	/**
	 * Reads the captured text back and asks for confirmation: no asks for the body again, yes asks
	 * whether to send.
	 */
	private void getSMSBodyConfirmation() {
		speak(sms_body);
		speak(7);
		setSpeechContext_Confirmation();
		this.actionContext = ACTION_CONTEXT_SMS_BODY_CONFIRMATION;
		this.requestStartListening();
	}

	/**
	 * A yes to this question sends sms_body to phoneNumber through SMSApp and returns to quiet
	 * mode.
	 */
	public void getConfirmationSendSMS() {
		speak(154);
		this.actionContext = ACTION_CONTEXT_SMS_SEND_CONFIRMATION;
		setSpeechContext_Confirmation();
		this.requestStartListening();
	}

	
	/**
	 * Applies stored aliases: each record's data[1] is an upper-case name key and data[2] the
	 * alias, which is set on every number under that name. Names no longer in the table are
	 * skipped.
	 */
	public void setContactCommandList(String commandString) {
		if (commandString != null && !commandString.isEmpty()) {
			String []commandsArray = commandString.split(COMMAND);
			ArrayList<Contact> theContacts;
			String[] data;
			
			for(String theCommand: commandsArray) {
				if (!theCommand.isEmpty()) {
					data = theCommand.split(DATA);
					theContacts = this.contacts.get(data[1]);
					if ((theContacts != null) && (!theContacts.isEmpty())) {
						for(Contact theContact: theContacts) {
							theContact.customName = data[2];
						}							
					}
				}
			}
		}		
	}
	
	/**
	 * Writes one record per aliased name, built from the first Contact of each list; names without
	 * an alias are left out, and no aliases at all gives "".
	 */
	public String getContactCommandList() {
		StringBuilder commandBuilder = new StringBuilder();
		
		Contact theContact;
		for(ArrayList<Contact> theContacts: this.contacts.values()) {
			theContact = theContacts.get(0);
			if (theContact != null && theContact.hasCustomName()) {
				commandBuilder.append(COMMAND);
				commandBuilder.append(DATA);
				commandBuilder.append(theContact.name.toUpperCase());
				commandBuilder.append(DATA);
				commandBuilder.append(theContact.customName);
			}
		}
				
		
		return commandBuilder.toString();
	}

}
