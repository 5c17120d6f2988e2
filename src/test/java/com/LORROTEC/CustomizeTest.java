/*
 * Drives Krider's two customisation screens from the options menu and draws the voice meter into a
 * bitmap. The list helpers find the ListView as the first child of the customizeVoiceCommand
 * group, look rows up by their ListAdapterItem name, tap them and then settle the main looper, so
 * the replies can be read with heard(). For the meter, the BitmapSurface shadow replaces
 * SurfaceView's holder, so every canvas the draw thread locks paints into one shared static
 * bitmap. The test then reads pixels at the centres of the meter's private Rect fields.
 */
package com.LORROTEC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** Jobs 23 to 25: the two customisation screens from the menu, and the voice meter. */
@Config(shadows = CustomizeTest.BitmapSurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomizeTest extends KriderHost {

	/**
	 * The list is looked up again on every call rather than cached, so each helper reads whichever
	 * list the screen shows at that moment.
	 */
	private ListView list() {
		return (ListView) ((ViewGroup) krider.findViewById(R.id.customizeVoiceCommand)).getChildAt(0);
	}

	/**
	 * Scans the rows in order and returns the first whose name matches; a missing row throws an
	 * AssertionError that names it, instead of handing back an index that would fail later in a
	 * less clear way.
	 */
	private int position(String name) {
		for (int i = 0; i < list().getCount(); i++) {
			if (((ListAdapterItem) list().getItemAtPosition(i)).name.equals(name)) {
				return i;
			}
		}
		throw new AssertionError("no row " + name);
	}

	private ListAdapterItem row(String name) {
		return (ListAdapterItem) list().getItemAtPosition(position(name));
	}

	/**
	 * Clicks the row with no view and uses its position as the id. The settle that follows runs
	 * the looper, so the spoken reply and any restart of the recognizer happen before the caller
	 * asserts.
	 */
	private void tap(String name) {
		int position = position(name);
		list().performItemClick(null, position, position);
		settle();
	}

	/**
	 * Builds a fresh row through the adapter with no recycled view. The text is what the adapter
	 * would bind, whether or not the ListView has laid that row out.
	 */
	private String rowText(int position) {
		return ((TextView) list().getAdapter().getView(position, null, list()).findViewById(R.id.name)).getText().toString();
	}

	@Test
	public void customCommandsAreRecordedUsedAndRemoved() {
		startKnown();
		shadowOf(krider).clickMenuItem(R.id.customize_commands);
		// The commands screen has 37 rows, and BACK and KITT are the first two.
		assertEquals(37, list().getCount());
		assertEquals("BACK", rowText(0));
		assertEquals("KITT", rowText(1));
		// A row with no recorded phrase shows the off button image; after a phrase is recorded it
		// shows the on image.
		assertTrue(row("TIME PLEASE").image.sameAs(krider.getButtonOff()));
		tap("TIME PLEASE");
		assertEquals(Arrays.asList("Go ahead"), heard());
		assertTrue(listening());
		say("what o'clock");
		assertEquals(Arrays.asList("Custom command successfully added"), heard());
		assertTrue(row("TIME PLEASE").filled);
		assertTrue(row("TIME PLEASE").image.sameAs(krider.getButtonOn()));
		// Offering KITT the phrase already recorded for TIME PLEASE is refused, and the recording
		// stays open, so the next phrase is taken in its place.
		tap("KITT");
		say("what o'clock");
		assertEquals(Arrays.asList("Go ahead",
				"There is already another command with a similar word, lets try again"), heard());
		say("hey buddy");
		assertEquals(Arrays.asList("Custom command successfully added"), heard());
		// After BACK, the phrase recorded for KITT opens an exchange, and the phrase for TIME
		// PLEASE then gets the time.
		tap("BACK");
		assertTrue(listening());
		say("hey buddy");
		// Drops the reply that opened the exchange, since that reply is picked from several.
		heard();
		say("what o'clock");
		assertTrue(heard().get(0).startsWith("The current time is "));

		shadowOf(krider).clickMenuItem(R.id.customize_commands);
		assertTrue(row("KITT").filled);
		// Tapping a filled row removes its phrase rather than recording a new one.
		tap("KITT");
		assertEquals(Arrays.asList("Custom command successfully removed"), heard());
		assertFalse(row("KITT").filled);
		krider.onBackPressed();
		settle();
		assertTrue(listening());
		say("hey buddy");
		// Once its phrase is removed, "hey buddy" no longer opens an exchange, so nothing is
		// spoken.
		assertEquals(Arrays.asList(), heard());
	}

	@Test
	public void contactAliasesAreRecordedAndFound() {
		startKnown();
		shadowOf(krider).clickMenuItem(R.id.customize_contacts);
		// The host's phone book has four rows, but Gina Cloud's account type is com.google, and
		// the host provider drops any row whose account type is quoted in the selection. BACK,
		// David Smith, Robert Jones and the Google toggle make four rows, so David Smith's two
		// numbers share one row.
		assertEquals(4, list().getCount());
		assertEquals("Include google contacts", rowText(3));
		tap("Robert Jones");
		assertEquals(Arrays.asList("Go ahead"), heard());
		say("bob");
		assertEquals(Arrays.asList("Custom command successfully added"), heard());
		assertTrue(row("Robert Jones").filled);
		tap("BACK");
		wake();
		say("call bob");
		// The alias resolves to the contact. Type 3 is read out as office, together with that
		// row's number.
		assertEquals(Arrays.asList("Do you want me to call Robert Jones's office on 5550103 ?"), heard());
		say("no");
		heard();
		shadowOf(krider).clickMenuItem(R.id.customize_contacts);
		// The toggle says "Please wait", reloads the list with Gina Cloud added and relabels
		// itself Exclude. Robert Jones keeps his alias across the reload.
		tap("Include google contacts");
		assertEquals(Arrays.asList("Please wait"), heard());
		assertEquals(5, list().getCount());
		assertEquals("Exclude google contacts", rowText(4));
		assertTrue(row("Robert Jones").filled);
		tap("Robert Jones");
		assertEquals(Arrays.asList("Custom command successfully removed"), heard());
		tap("BACK");
		wake();
		say("call gina");
		assertEquals(Arrays.asList("Do you want me to call Gina Cloud's mobile on 5550104 ?"), heard());
	}

	@Test
	public void phrasesAliasesAndTheGoogleChoiceAreKeptAcrossARestart() {
		startKnown();
		shadowOf(krider).clickMenuItem(R.id.customize_commands);
		tap("TELL A JOKE");
		say("be funny");
		tap("BACK");
		shadowOf(krider).clickMenuItem(R.id.customize_contacts);
		tap("David Smith");
		say("dad");
		tap("Include google contacts");
		tap("BACK");
		// start() writes no name, so the greeting has to come from what the earlier run saved in
		// the same preferences.
		controller.pause().stop().destroy();
		start();
		settle();
		heard();
		wake();
		say("be funny");
		assertEquals("knock knock", heard().get(0));
		wake();
		say("call dad");
		// "dad" reaches the type 2 row, 5550101, which is read out as mobile.
		assertEquals(Arrays.asList("Do you want me to call David Smith's mobile on 5550101 ?"), heard());
		say("forget it");
		wake();
		say("call gina");
		// Gina Cloud is still found, which shows the Google choice survived the restart.
		assertEquals(Arrays.asList("Do you want me to call Gina Cloud's mobile on 5550104 ?"), heard());
	}

	/**
	 * Reads one of the meter's private Rect fields by its name and samples the bitmap at the
	 * centre of that rect.
	 */
	private int pixel(VoiceModulator meter, String rect) {
		Rect r = ReflectionHelpers.getField(meter, rect);
		return BitmapSurface.bitmap.getPixel(r.centerX(), r.centerY());
	}

	/**
	 * surfaceCreated on every registered callback is how the meter's draw thread is expected to
	 * start. volumeLevelDrawn is cleared first, and the loop spins for up to 5 s until the draw
	 * thread sets it again, so at least one full frame is in the bitmap. After surfaceDestroyed
	 * the thread field must be null, so the next call starts a fresh thread.
	 */
	private void draw(VoiceModulator meter) {
		for (SurfaceHolder.Callback callback : ((BitmapSurface.Holder) meter.getHolder()).getCallbacks()) {
			callback.surfaceCreated(meter.getHolder());
		}
		meter.volumeLevelDrawn = false;
		long until = System.currentTimeMillis() + 5000;
		while (!meter.volumeLevelDrawn && System.currentTimeMillis() < until) {
			Thread.yield();
		}
		assertTrue(meter.volumeLevelDrawn);
		for (SurfaceHolder.Callback callback : ((BitmapSurface.Holder) meter.getHolder()).getCallbacks()) {
			callback.surfaceDestroyed(meter.getHolder());
		}
		assertNull(ReflectionHelpers.getField(meter, "thread"));
	}

	@Test
	public void theMeterIsDrawnByModeWithScannerAndListeningStrip() {
		startKnown();
		// The bitmap must exist before any draw, because every locked canvas wraps it; it takes
		// the display's size so that the meter's rects fall inside it.
		BitmapSurface.bitmap = Bitmap.createBitmap(krider.getResources().getDisplayMetrics().widthPixels,
				krider.getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888);
		VoiceModulator meter = voiceModulator();
		int width = BitmapSurface.bitmap.getWidth();
		// The scanner strip is sampled 70 pixels above the bottom edge.
		int bottom = BitmapSurface.bitmap.getHeight() - 70;
		// For each mode 0 to 3: the colour at the centre of c10, then the colour at the top
		// centre, two pixels down.
		int[][] expected = {
				{Color.rgb(255, 0, 0), Color.rgb(255, 0, 0)},
				{Color.rgb(253, 234, 62), Color.rgb(253, 234, 62)},
				{Color.rgb(180, 179, 0), Color.rgb(253, 234, 62)},
				{Color.rgb(255, 15, 0), Color.rgb(255, 0, 0)}};
		for (byte mode = 0; mode < 4; mode++) {
			meter.setMode(mode);
			draw(meter);
			assertEquals("mode " + mode, expected[mode][0], pixel(meter, "c10"));
			assertEquals("mode " + mode, expected[mode][1], BitmapSurface.bitmap.getPixel(width / 2, 2));
			int scanner = BitmapSurface.bitmap.getPixel(width / 2, bottom);
			// The scanner pixel is strongly green only in modes 1 and 2, and strongly red in all
			// four modes.
			assertEquals(mode == 1 || mode == 2, Color.green(scanner) > 100);
			assertTrue(Color.red(scanner) > 100);
		}
		meter.setMode((byte) 4);
		meter.isListening = false;
		int block = Color.BLACK;
		// A single frame may leave c1 black, so the loop redraws up to 50 times until it is not.
		// That first lit sample must be red-dominant, and the strip at the top stays black while
		// not listening.
		for (int i = 0; i < 50 && block == Color.BLACK; i++) {
			draw(meter);
			block = pixel(meter, "c1");
		}
		assertTrue(Color.red(block) > 50 && Color.green(block) < 30);
		assertEquals(Color.BLACK, BitmapSurface.bitmap.getPixel(width / 2, 2));
	}

	/** A surface whose canvas draws into a bitmap of the display's size. */
	@Implements(SurfaceView.class)
	public static class BitmapSurface extends ShadowSurfaceView {
		/**
		 * Shared by every shadow instance and set by the test before drawing; it stays null until
		 * then.
		 */
		static Bitmap bitmap;
		private final Holder holder = new Holder();

		@Implementation
		protected SurfaceHolder getHolder() {
			return holder;
		}

		/**
		 * Extends the fake holder so that its callback list is available to draw().
		 */
		static class Holder extends ShadowSurfaceView.FakeSurfaceHolder {
			@Override
			public Canvas lockCanvas() {
				// Never returns null, so the draw loop paints a frame on every pass.
				return new Canvas(bitmap);
			}
		}
	}
}
