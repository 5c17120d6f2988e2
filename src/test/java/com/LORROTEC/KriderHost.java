package com.LORROTEC;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The phone's part for the tests: contacts, a TTS engine, a speech recognizer, the audio output
 * and the sound files, then Krider started the way a phone starts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {KriderHost.HostVisualizer.class, KriderHost.HostTextToSpeech.class})
public abstract class KriderHost {

	/** Rows of the contacts provider: name, number, type, account type. */
	static final List<String[]> CONTACTS = new ArrayList<String[]>();

	protected ActivityController<Krider> controller;
	protected Krider krider;
	protected TextToSpeech tts;
	protected SpeechRecognizer recognizer;
	private int spokenSeen;

	@Before
	public void setUpHost() {
		StringResources.language = StringResources.ENGLISH;
		HostTextToSpeech.engineLocale = null;
		CONTACTS.clear();
		CONTACTS.add(new String[]{"David Smith", "5550101", "2", "com.local"});
		CONTACTS.add(new String[]{"David Smith", "5550102", "1", "com.local"});
		CONTACTS.add(new String[]{"Robert Jones", "5550103", "3", "com.local"});
		CONTACTS.add(new String[]{"Gina Cloud", "5550104", "2", "com.google"});

		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), service("com.host.tts"));
		Settings.Secure.putString(app.getContentResolver(), "tts_default_synth", "com.host.tts");
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(RecognitionService.SERVICE_INTERFACE), service("com.host.recognizer"));
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	@After
	public void tearDownHost() {
		if (controller != null && !krider.isDestroyed()) {
			controller.pause().stop().destroy();
		}
	}

	private static ResolveInfo service(String packageName) {
		ResolveInfo info = new ResolveInfo();
		info.serviceInfo = new ServiceInfo();
		info.serviceInfo.packageName = packageName;
		info.serviceInfo.name = packageName + ".Service";
		info.serviceInfo.applicationInfo = new ApplicationInfo();
		info.serviceInfo.applicationInfo.packageName = packageName;
		info.serviceInfo.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
		return info;
	}

	/** Starts Krider with no saved state. */
	protected void start() {
		startWith(null);
	}

	/**
	 * Starts Krider as a phone does: the data check passes, onResume creates the engine, the
	 * engine connects and the output mix becomes audible. Saved preferences, when given, are
	 * written first.
	 */
	protected void startWith(String savedName) {
		controller = Robolectric.buildActivity(Krider.class);
		krider = controller.get();
		if (savedName != null) {
			prefs().edit().putString("USERNAME", savedName).commit();
		}
		controller.setup();
		Intent check = shadowOf(krider).getNextStartedActivityForResult().intent;
		shadowOf(krider).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent());
		controller.pause().resume();
		connectEngine();
	}

	/** Krider's saved preferences. */
	protected SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("Krider", 0);
	}

	/** Starts Krider for a known user, Sarah, and lets the greeting play. */
	protected void startKnown() {
		startWith("Sarah");
		settle();
		heard();
	}

	/** Connects the engine that onResume created and lets the output mix be heard. */
	protected void connectEngine() {
		tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
		spokenSeen = 0;
		shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		Visualizer visualizer = ReflectionHelpers.getField(krider, "visualizer");
		ShadowVisualizer shadowVisualizer = (ShadowVisualizer) shadowOf(visualizer);
		shadowVisualizer.setSource(new ShadowVisualizer.VisualizerSource() {
			@Override
			public int getWaveForm(byte[] waveform) {
				Arrays.fill(waveform, (byte) 40);
				return Visualizer.SUCCESS;
			}
		});
		shadowVisualizer.triggerDataCapture();
	}

	/**
	 * Runs the main looper for the given time, one task at a time; before each task the draw
	 * thread hears what was queued, as the phone plays it before the utterance completes.
	 */
	protected void settle(long millis) {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		long end = SystemClock.uptimeMillis() + millis;
		while (true) {
			long until = System.currentTimeMillis() + 5000;
			while ((Boolean) ReflectionHelpers.getField(krider, "isRequestForSpeak")
					&& System.currentTimeMillis() < until) {
				Thread.yield();
			}
			long next = looper.getNextScheduledTaskTime().toMillis();
			if (next == 0 || next > end) {
				break;
			}
			if (next > SystemClock.uptimeMillis()) {
				ShadowSystemClock.advanceBy(Duration.ofMillis(next - SystemClock.uptimeMillis()));
			}
			looper.runOneTask();
		}
		ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, end - SystemClock.uptimeMillis())));
	}

	protected void settle() {
		settle(5000);
	}

	/** Says a phrase, or several alternatives of one, to the running recognizer. */
	protected void say(String... alternatives) {
		hear(alternatives);
		settle();
	}

	/** The recognizer's results for a phrase, before anything the app says is played. */
	protected void hear(String... alternatives) {
		Bundle bundle = new Bundle();
		bundle.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION,
				new ArrayList<String>(Arrays.asList(alternatives)));
		shadowOf(recognizer).triggerOnResults(bundle);
	}

	/** Everything spoken since the engine connected. */
	protected List<String> spoken() {
		return shadowOf(tts).getSpokenTextList();
	}

	/** What was spoken since the last call, and marks it read. */
	protected List<String> heard() {
		List<String> all = spoken();
		List<String> fresh = new ArrayList<String>(all.subList(spokenSeen, all.size()));
		spokenSeen = all.size();
		return fresh;
	}

	/** True while the recognizer has a session open. */
	protected boolean listening() {
		return voiceModulator().isListening;
	}

	protected VoiceModulator voiceModulator() {
		return ReflectionHelpers.getField(krider, "voiceModulator");
	}

	protected void assertHeard(String text) {
		List<String> fresh = heard();
		assertTrue("expected \"" + text + "\" in " + fresh, fresh.contains(text));
	}

	/** Opens a command exchange from quiet mode with the wake word. */
	protected void wake() {
		say("kitt");
		heard();
	}

	/** The TTS engine with a locale, which Robolectric's engine never reports. */
	@Implements(TextToSpeech.class)
	public static class HostTextToSpeech extends ShadowTextToSpeech {
		static Locale engineLocale;

		@Implementation
		protected Locale getLanguage() {
			return engineLocale;
		}
	}

	/** The output mix's capture sizes, natives that Robolectric leaves out. */
	@Implements(Visualizer.class)
	public static class HostVisualizer extends ShadowVisualizer {
		@Implementation
		protected static int[] getCaptureSizeRange() {
			return new int[]{128, 1024};
		}

		@Implementation
		protected static int getMaxCaptureRate() {
			return 20000;
		}
	}

	/** The phone book: contact data, number lookup and the owner's profile. */
	public static class Contacts extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
				String sortOrder) {
			String path = uri.getPath();
			if (path.startsWith("/profile")) {
				MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts.DISPLAY_NAME});
				cursor.addRow(new Object[]{"Michael"});
				return cursor;
			} else if (path.startsWith("/phone_lookup")) {
				MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts.DISPLAY_NAME});
				for (String[] row : CONTACTS) {
					if (row[1].equals(uri.getLastPathSegment())) {
						cursor.addRow(new Object[]{row[0]});
						break;
					}
				}
				return cursor;
			}
			MatrixCursor cursor = new MatrixCursor(new String[]{"display_name", "data1", "data2"});
			for (String[] row : CONTACTS) {
				if (selection == null || !selection.contains("'" + row[3] + "'")) {
					cursor.addRow(new Object[]{row[0], row[1], row[2]});
				}
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}
}
