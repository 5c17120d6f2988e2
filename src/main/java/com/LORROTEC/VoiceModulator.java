/*
 * Renders a voice-level meter onto a SurfaceView. Each frame has three layers: bars whose lit
 * segments track volumeLevel, a looping scanner animation along the bottom, and a thin listening
 * strip along the top. The owner calls initRects with the surface size first, then setMode, which
 * builds the rectangle layout for the chosen mode. setVolumeLevel and isListening then feed
 * onDraw, which paints the whole frame from those fields. Surface creation and destruction start
 * and stop a GameThread bound to this view. The five modes choose among three layouts, three
 * bar-drawing routines and two scanner animations.
 */
package com.LORROTEC;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Acts as its own SurfaceHolder callback to follow the surface lifecycle. It is also the Drawable
 * callback for both scanner animations, so their frame changes are scheduled on this view's
 * handler.
 */
public class VoiceModulator extends SurfaceView
  implements SurfaceHolder.Callback, Drawable.Callback
{
  /**
   * Mode codes stored in mode. MODE_KITT_AS_KARR keeps the KITT layout and drawing routine but
   * uses the KARR scanner and strip. MODE_KARR_AS_KITT does the reverse, as set out in setMode and
   * onDraw.
   */
  public static final byte MODE_KITT = 0;
  public static final byte MODE_KARR = 1;
  public static final byte MODE_KITT_AS_KARR = 2;
  public static final byte MODE_KARR_AS_KITT = 3;
  public static final byte MODE_KITT_OLD = 4;
  /**
   * Defaults to MODE_KITT, but no bar rectangles exist until setMode runs, even for the default.
   */
  private byte mode = MODE_KITT;
  /**
   * Null whenever no thread is held; startThread and stopThread test this so that startThread
   * creates a new GameThread only when none is held.
   */
  private GameThread thread;
  /**
   * Volatile so that a write from one thread is seen by the thread that draws. It only chooses the
   * colour of the five-pixel strip at the top.
   */
  public volatile boolean isListening;
  /**
   * Meter level. draw_KITT lights bars for levels 1 to 10, draw_KARR for 2 to 11 and draw_KITT_OLD
   * for 3 to 12. Any other value, including 0, leaves only the black background.
   */
  public int volumeLevel;
  /**
   * False from a setVolumeLevel call until the next onDraw call, which sets it back to true.
   */
  public boolean volumeLevelDrawn;
  /**
   * Surface size passed to initRects; every layout and both scanner bounds are computed from these
   * two values.
   */
  private int totalWidth;
  private int totalHeight;
  /**
   * Center column of twenty bar rows, c1 at the top and c20 at the bottom, rebuilt by
   * initRects_KITT and initRects_KARR. initRects_KITT_OLD instead turns c1 alone into one large
   * block.
   */
  private Rect c1;
  private Rect c2;
  private Rect c3;
  private Rect c4;
  private Rect c5;
  private Rect c6;
  private Rect c7;
  private Rect c8;
  private Rect c9;
  private Rect c10;
  private Rect c11;
  private Rect c12;
  private Rect c13;
  private Rect c14;
  private Rect c15;
  private Rect c16;
  private Rect c17;
  private Rect c18;
  private Rect c19;
  private Rect c20;
  /**
   * Left column, whose origin lies 65 pixels left of the center column's origin, with rows
   * matching c1 to c20.
   */
  private Rect l1;
  private Rect l2;
  private Rect l3;
  private Rect l4;
  private Rect l5;
  private Rect l6;
  private Rect l7;
  private Rect l8;
  private Rect l9;
  private Rect l10;
  private Rect l11;
  private Rect l12;
  private Rect l13;
  private Rect l14;
  private Rect l15;
  private Rect l16;
  private Rect l17;
  private Rect l18;
  private Rect l19;
  private Rect l20;
  /**
   * Right column, mirroring the left one with its origin 65 pixels right of the center origin.
   */
  private Rect r1;
  private Rect r2;
  private Rect r3;
  private Rect r4;
  private Rect r5;
  private Rect r6;
  private Rect r7;
  private Rect r8;
  private Rect r9;
  private Rect r10;
  private Rect r11;
  private Rect r12;
  private Rect r13;
  private Rect r14;
  private Rect r15;
  private Rect r16;
  private Rect r17;
  private Rect r18;
  private Rect r19;
  private Rect r20;
  /**
   * Paints created once in the constructor and reused by every frame, so drawing allocates no
   * Paint objects.
   */
  private Paint paintBlack;
  private Paint paintRed;
  private Paint paintOrange;
  private Paint paintGreen;
  private Paint paintYellow;
  private Paint paintBlue;
  /**
   * Ten reds used only by draw_KITT_OLD. The red channel rises by 20 from 57 to 237, and green and
   * blue rise by 3 each, so paintRed_1 is the darkest and paintRed_10 the brightest.
   */
  private Paint paintRed_1;
  private Paint paintRed_2;
  private Paint paintRed_3;
  private Paint paintRed_4;
  private Paint paintRed_5;
  private Paint paintRed_6;
  private Paint paintRed_7;
  private Paint paintRed_8;
  private Paint paintRed_9;
  private Paint paintRed_10;
  /**
   * Built lazily on the first frame that needs them. Their bounds use totalWidth and totalHeight
   * as they are at that moment and are not recomputed afterwards.
   */
  private AnimationDrawable scanner;
  private AnimationDrawable scanner_karr;

  public VoiceModulator(Context context, AttributeSet attr) {
    super(context, attr);

    ((Krider)context).setVoiceModulator(this);

    this.paintBlack = new Paint();
    // Used both to clear the whole view and to blank the listening strip.
    this.paintBlack.setColor(Color.BLACK);
    this.paintRed = new Paint();
    this.paintRed.setColor(Color.rgb(255, 0, 0));
    this.paintOrange = new Paint();
    this.paintOrange.setColor(Color.rgb(255, 15, 0));
    this.paintGreen = new Paint();
    this.paintGreen.setColor(Color.rgb(253, 234, 62));
    this.paintYellow = new Paint();
    this.paintYellow.setColor(Color.rgb(180, 179, 0));
    this.paintBlue = new Paint();
    this.paintBlue.setColor(Color.BLUE);

    this.paintRed_1 = new Paint();
    this.paintRed_1.setColor(Color.rgb(57, 1, 9));

    this.paintRed_2 = new Paint();
    this.paintRed_2.setColor(Color.rgb(77, 4, 12));

    this.paintRed_3 = new Paint();
    this.paintRed_3.setColor(Color.rgb(97, 7, 15));

    this.paintRed_4 = new Paint();
    this.paintRed_4.setColor(Color.rgb(117, 10, 18));

    this.paintRed_5 = new Paint();
    this.paintRed_5.setColor(Color.rgb(137, 13, 21));

    this.paintRed_6 = new Paint();
    this.paintRed_6.setColor(Color.rgb(157, 16, 24));

    this.paintRed_7 = new Paint();
    this.paintRed_7.setColor(Color.rgb(177, 19, 27));

    this.paintRed_8 = new Paint();
    this.paintRed_8.setColor(Color.rgb(197, 22, 30));

    this.paintRed_9 = new Paint();
    this.paintRed_9.setColor(Color.rgb(217, 25, 33));

    this.paintRed_10 = new Paint();
    this.paintRed_10.setColor(Color.rgb(237, 28, 36));

    // Without this registration surfaceCreated and surfaceDestroyed would never be called, so no
    // GameThread would be started or stopped.
    getHolder().addCallback(this);
  }

  /**
   * Stores the new level and marks it as not yet painted. Nothing is drawn here; the next onDraw
   * call picks the level up.
   */
  public void setVolumeLevel(int level)
  {
    this.volumeLevel = level;
    this.volumeLevelDrawn = false;
  }

  /**
   * Called from surfaceCreated. The null guard means a second call while a thread is held does
   * nothing.
   */
  public void startThread() {
    if (this.thread == null) {
      this.thread = new GameThread(this);
      this.thread.startThread();
    }
  }

  /**
   * Clearing the reference after stopping lets a later surfaceCreated build a fresh GameThread
   * instead of keeping the stopped one.
   */
  public void stopThread() {
    if (this.thread != null) {
      this.thread.stopThread();
      this.thread = null;
    }
  }

  /**
   * Rebuilds the rectangle layout from totalWidth and totalHeight, so initRects must have run
   * first. MODE_KARR and MODE_KARR_AS_KITT get the KARR layout and MODE_KITT_OLD the single block.
   * Every other code, MODE_KITT_AS_KARR included, falls to the KITT layout.
   */
  public void setMode(byte theMode) {
    this.mode = theMode;
    if ((isModeKARR()) || (isModeKARR_AS_KITT()))
      initRects_KARR();
    else if (isModeKITT_OLD())
      initRects_KITT_OLD();
    else
      initRects_KITT();
  }

  public byte getMode()
  {
    return this.mode;
  }

  public boolean isModeKITT() {
    return this.mode == MODE_KITT;
  }

  /**
   * Overload that tests a given code against MODE_KITT and ignores the stored mode.
   */
  public boolean isModeKITT(byte theMode) {
    return theMode == MODE_KITT;
  }

  public boolean isModeKARR() {
    return this.mode == MODE_KARR;
  }

  public boolean isModeKARR_AS_KITT() {
    return this.mode == MODE_KARR_AS_KITT;
  }

  public boolean isModeKITT_AS_KARR() {
    return this.mode == MODE_KITT_AS_KARR;
  }

  public boolean isModeKITT_OLD() {
    return this.mode == MODE_KITT_OLD;
  }

  /**
   * Like the other byte overload, it checks the passed code and leaves mode untouched.
   */
  public boolean isModeKITT_OLD(byte theMode) {
    return theMode == MODE_KITT_OLD;
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
  {
  }

  /**
   * Drawing starts once the surface exists; surfaceDestroyed calls stopThread to end it.
   */
  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    startThread();
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    stopThread();
  }

  /**
   * Paints a complete frame. It clears the view and draws the bars for the current mode, then
   * draws the scanner along the bottom, then draws the listening strip across the top five pixels.
   * Because the full area is cleared first, bars from the previous level never remain.
   */
  @Override
  protected void onDraw(Canvas canvas)
  {
    // Set at the start of painting, so setVolumeLevel followed by this call always leaves the flag
    // true.
    this.volumeLevelDrawn = true;
    // At level 0 only the background is cleared; the scanner and the strip below are still drawn.
    if (this.volumeLevel == 0) {
      canvas.drawRect(new Rect(0, 0, this.totalWidth, this.totalHeight), this.paintBlack);
    } else {
      canvas.drawRect(new Rect(0, 0, this.totalWidth, this.totalHeight), this.paintBlack);
      // MODE_KITT_AS_KARR draws the KITT bars entirely in paintYellow, while MODE_KARR_AS_KITT
      // draws the KARR bars with paintOrange and paintRed.
      switch (this.mode) {
      case MODE_KITT:
        draw_KITT(canvas, this.paintOrange, this.paintRed);
        break;

      case MODE_KARR:
        draw_KARR(canvas, this.paintGreen, this.paintYellow);

        break;
      case MODE_KITT_AS_KARR:
        draw_KITT(canvas, this.paintYellow, this.paintYellow);
        break;
      case MODE_KARR_AS_KITT:
        draw_KARR(canvas, this.paintOrange, this.paintRed);
        break;

      case MODE_KITT_OLD:
        draw_KITT_OLD(canvas);
      }
    }

    // Scanner and strip follow the colour family, not the layout. MODE_KARR_AS_KITT shows the KITT
    // scanner with a paintRed strip, and MODE_KITT_AS_KARR shows the KARR scanner with a
    // paintGreen strip.
    switch (this.mode) {
    case MODE_KITT:
    case MODE_KARR_AS_KITT:
    case MODE_KITT_OLD:
      // Created here rather than in the constructor because its bounds need totalHeight from
      // initRects.
      if (this.scanner == null) {
        this.scanner = getScanner();
      }
      // Draws whatever frame the animation currently holds; frames advance through the runnables
      // posted in scheduleDrawable.
      this.scanner.draw(canvas);
      // The strip is painted on every frame in one of two colours, so turning isListening off
      // blanks it on the next frame.
      if (this.isListening)
        canvas.drawRect(new Rect(0, 0, this.totalWidth, 5), this.paintRed);
      else
        canvas.drawRect(new Rect(0, 0, this.totalWidth, 5), this.paintBlack);
      break;
    case MODE_KARR:
    case MODE_KITT_AS_KARR:
      if (this.scanner_karr == null) {
        this.scanner_karr = getScannerKarr();
      }
      this.scanner_karr.draw(canvas);
      if (this.isListening)
        canvas.drawRect(new Rect(0, 0, this.totalWidth, 5), this.paintGreen);
      else
        canvas.drawRect(new Rect(0, 0, this.totalWidth, 5), this.paintBlack);
    }
  }

  // Cases fall through: a higher level also lights every segment of the lower levels.
  private void draw_KITT(Canvas canvas, Paint color1, Paint color2) {
    // Counts the upper levels passed on the way down; once it exceeds a row's threshold, that row
    // switches from color1 to color2. At level 7, case 7 makes it 1, so c17 and c4 use color1.
    // Case 5 makes it 3, so l13 turns color2 while c15 stays color1. From case 4 on, with the
    // count at 4, every remaining segment uses color2. At level 10 the count already reaches 4 at
    // case 7, so c17 and c4 take color2 too.
    int noOfSameColors = 0;

    // Levels outside 1 to 10 match no case and draw no bars. Each level adds a pair of center rows
    // growing outward from c11 and c10, which are always color2. Side rows start at level 3 with
    // rows 10 and 11 and reach rows 5 and 16 at level 9; levels 1, 2, 8 and 10 add no side rows.
    switch (this.volumeLevel) {
    case 10:
      noOfSameColors++;
      canvas.drawRect(this.c20 , color1);
      canvas.drawRect(this.c1 , color1);
    case 9:
      noOfSameColors++;
      canvas.drawRect(this.c19 , color1);
      canvas.drawRect(this.c2 , color1);
      canvas.drawRect(this.l16 , color1);
      canvas.drawRect(this.l5 , color1);
      canvas.drawRect(this.r16 , color1);
      canvas.drawRect(this.r5 , color1);
    case 8:
      noOfSameColors++;
      canvas.drawRect(this.c18 , color1);
      canvas.drawRect(this.c3 , color1);
    case 7:
      noOfSameColors++;
      canvas.drawRect(this.c17 , (noOfSameColors > 3) ? color2 : color1);
      canvas.drawRect(this.c4 , (noOfSameColors > 3) ? color2 : color1);
      canvas.drawRect(this.l15 , color1);
      canvas.drawRect(this.l6 , color1);
      canvas.drawRect(this.r15 , color1);
      canvas.drawRect(this.r6 , color1);
    case 6:
      noOfSameColors++;
      canvas.drawRect(this.c16 , (noOfSameColors > 3) ? color2 : color1);
      canvas.drawRect(this.c5 , (noOfSameColors > 3) ? color2 : color1);
      canvas.drawRect(this.l14 , (noOfSameColors > 3) ? color2 : color1);
      canvas.drawRect(this.l7 , (noOfSameColors > 3) ? color2 : color1);
      canvas.drawRect(this.r14 , (noOfSameColors > 3) ? color2 : color1);
      canvas.drawRect(this.r7 , (noOfSameColors > 3) ? color2 : color1);
    case 5:
      noOfSameColors++;
      canvas.drawRect(this.c15 , (noOfSameColors > 3) ? color2 : color1);
      canvas.drawRect(this.c6 , (noOfSameColors > 3) ? color2 : color1);
      canvas.drawRect(this.l13 , (noOfSameColors > 2) ? color2 : color1);
      canvas.drawRect(this.l8 , (noOfSameColors > 2) ? color2 : color1);
      canvas.drawRect(this.r13 , (noOfSameColors > 2) ? color2 : color1);
      canvas.drawRect(this.r8 , (noOfSameColors > 2) ? color2 : color1);
    case 4:
      noOfSameColors++;
      canvas.drawRect(this.c14 , (noOfSameColors > 3) ? color2 : color1);
      canvas.drawRect(this.c7 , (noOfSameColors > 3) ? color2 : color1);
      canvas.drawRect(this.l12 , (noOfSameColors > 1) ? color2 : color1);
      canvas.drawRect(this.l9 , (noOfSameColors > 1) ? color2 : color1);
      canvas.drawRect(this.r12 , (noOfSameColors > 1) ? color2 : color1);
      canvas.drawRect(this.r9 , (noOfSameColors > 1) ? color2 : color1);
    case 3:
      canvas.drawRect(this.c13 , (noOfSameColors > 2) ? color2 : color1);
      canvas.drawRect(this.c8 , (noOfSameColors > 2) ? color2 : color1);
      canvas.drawRect(this.l11 , (noOfSameColors > 1) ? color2 : color1);
      canvas.drawRect(this.l10 , (noOfSameColors > 1) ? color2 : color1);
      canvas.drawRect(this.r11 , (noOfSameColors > 1) ? color2 : color1);
      canvas.drawRect(this.r10 , (noOfSameColors > 1) ? color2 : color1);
    case 2:
      canvas.drawRect(this.c12 , (noOfSameColors > 1) ? color2 : color1);
      canvas.drawRect(this.c9 , (noOfSameColors > 1) ? color2 : color1);
    case 1:
      canvas.drawRect(this.c11 , color2);
      canvas.drawRect(this.c10 , color2);
    }
  }

  /**
   * Switches on volumeLevel - 1, so level 2 lights only c11 and c10 and level 11 runs every case;
   * levels 1 or below and 12 or above draw nothing. The center column grows one pair per level, as
   * in draw_KITT. The side columns instead grow from their ends inward: level 3 adds l20, l1, r20
   * and r1, and each further level adds the next pair toward rows 10 and 11.
   */
  private void draw_KARR(Canvas canvas, Paint color1, Paint color2)
  {
    // Neighbouring cases paint some side segments twice. Fall-through runs the higher case first,
    // so the lower case's paint is what remains. At level 8, case 7 paints l16 and l5 with color2,
    // then case 6 repaints them with color1.
    switch (this.volumeLevel - 1) {
    case 10:
      canvas.drawRect(this.c20, color2);
      canvas.drawRect(this.c1, color2);
      canvas.drawRect(this.l12, color2);
      canvas.drawRect(this.l9, color2);
      canvas.drawRect(this.r12, color2);
      canvas.drawRect(this.r9, color2);
      canvas.drawRect(this.l11, color2);
      canvas.drawRect(this.l10, color2);
      canvas.drawRect(this.r11, color2);
      canvas.drawRect(this.r10, color2);
    case 9:
      canvas.drawRect(this.c19, color2);
      canvas.drawRect(this.c2, color2);
      canvas.drawRect(this.l14, color2);
      canvas.drawRect(this.l7, color2);
      canvas.drawRect(this.r14, color2);
      canvas.drawRect(this.r7, color2);
      canvas.drawRect(this.l13, color2);
      canvas.drawRect(this.l8, color2);
      canvas.drawRect(this.r13, color2);
      canvas.drawRect(this.r8, color2);
    case 8:
      canvas.drawRect(this.c18, color2);
      canvas.drawRect(this.c3, color2);
      canvas.drawRect(this.l15, color2);
      canvas.drawRect(this.l6, color2);
      canvas.drawRect(this.r15, color2);
      canvas.drawRect(this.r6, color2);
      canvas.drawRect(this.l14, color2);
      canvas.drawRect(this.l7, color2);
      canvas.drawRect(this.r14, color2);
      canvas.drawRect(this.r7, color2);
    // From this case down the center bars use color1; in cases 8 to 10, which run at levels 9 to
    // 11, every segment is painted with color2.
    case 7:
      canvas.drawRect(this.c17, color1);
      canvas.drawRect(this.c4, color1);
      canvas.drawRect(this.l16, color2);
      canvas.drawRect(this.l5, color2);
      canvas.drawRect(this.r16, color2);
      canvas.drawRect(this.r5, color2);
      canvas.drawRect(this.l15, color2);
      canvas.drawRect(this.l6, color2);
      canvas.drawRect(this.r15, color2);
      canvas.drawRect(this.r6, color2);
    case 6:
      canvas.drawRect(this.c16, color1);
      canvas.drawRect(this.c5, color1);
      canvas.drawRect(this.l17, color1);
      canvas.drawRect(this.l4, color1);
      canvas.drawRect(this.r17, color1);
      canvas.drawRect(this.r4, color1);
      canvas.drawRect(this.l16, color1);
      canvas.drawRect(this.l5, color1);
      canvas.drawRect(this.r16, color1);
      canvas.drawRect(this.r5, color1);
    case 5:
      canvas.drawRect(this.c15, color1);
      canvas.drawRect(this.c6, color1);
      canvas.drawRect(this.l18, color1);
      canvas.drawRect(this.l3, color1);
      canvas.drawRect(this.r18, color1);
      canvas.drawRect(this.r3, color1);
      canvas.drawRect(this.l17, color1);
      canvas.drawRect(this.l4, color1);
      canvas.drawRect(this.r17, color1);
      canvas.drawRect(this.r4, color1);
    case 4:
      canvas.drawRect(this.c14, color1);
      canvas.drawRect(this.c7, color1);
      canvas.drawRect(this.l19, color1);
      canvas.drawRect(this.l2, color1);
      canvas.drawRect(this.r19, color1);
      canvas.drawRect(this.r2, color1);
      canvas.drawRect(this.l18, color1);
      canvas.drawRect(this.l3, color1);
      canvas.drawRect(this.r18, color1);
      canvas.drawRect(this.r3, color1);
    case 3:
      canvas.drawRect(this.c13, color1);
      canvas.drawRect(this.c8, color1);
      canvas.drawRect(this.l20, color1);
      canvas.drawRect(this.l1, color1);
      canvas.drawRect(this.r20, color1);
      canvas.drawRect(this.r1, color1);
      canvas.drawRect(this.l19, color1);
      canvas.drawRect(this.l2, color1);
      canvas.drawRect(this.r19, color1);
      canvas.drawRect(this.r2, color1);
    case 2:
      canvas.drawRect(this.c12, color1);
      canvas.drawRect(this.c9, color1);
      canvas.drawRect(this.l20, color1);
      canvas.drawRect(this.l1, color1);
      canvas.drawRect(this.r20, color1);
      canvas.drawRect(this.r1, color1);
    case 1:
      canvas.drawRect(this.c11, color1);
      canvas.drawRect(this.c10, color1);
    }
  }

  /**
   * Fills the single block c1 with one red chosen by volumeLevel - 2, so level 3 uses paintRed_1
   * and level 12 uses paintRed_10. Levels 2 or below and 13 or above leave the block black. Each
   * case breaks, so at most one shade is painted.
   */
  private void draw_KITT_OLD(Canvas canvas) {
    switch (this.volumeLevel - 2) {
    case 1:
      canvas.drawRect(this.c1, this.paintRed_1);
      break;
    case 2:
      canvas.drawRect(this.c1, this.paintRed_2);
      break;
    case 3:
      canvas.drawRect(this.c1, this.paintRed_3);
      break;
    case 4:
      canvas.drawRect(this.c1, this.paintRed_4);
      break;
    case 5:
      canvas.drawRect(this.c1, this.paintRed_5);
      break;
    case 6:
      canvas.drawRect(this.c1, this.paintRed_6);
      break;
    case 7:
      canvas.drawRect(this.c1, this.paintRed_7);
      break;
    case 8:
      canvas.drawRect(this.c1, this.paintRed_8);
      break;
    case 9:
      canvas.drawRect(this.c1, this.paintRed_9);
      break;
    case 10:
      canvas.drawRect(this.c1, this.paintRed_10);
    }
  }

  private void drawOuter(Canvas canvas) {
    switch (this.volumeLevel) {
    case 1:
      canvas.drawRect(this.c12, this.paintBlack);
      canvas.drawRect(this.c9, this.paintBlack);
      canvas.drawRect(this.l12, this.paintBlack);
      canvas.drawRect(this.l9, this.paintBlack);
      canvas.drawRect(this.r12, this.paintBlack);
      canvas.drawRect(this.r9, this.paintBlack);
    case 2:
      canvas.drawRect(this.c13, this.paintBlack);
      canvas.drawRect(this.c8, this.paintBlack);
      canvas.drawRect(this.l13, this.paintBlack);
      canvas.drawRect(this.l8, this.paintBlack);
      canvas.drawRect(this.r13, this.paintBlack);
      canvas.drawRect(this.r8, this.paintBlack);
    case 3:
      canvas.drawRect(this.c14, this.paintBlack);
      canvas.drawRect(this.c7, this.paintBlack);
      canvas.drawRect(this.l14, this.paintBlack);
      canvas.drawRect(this.l7, this.paintBlack);
      canvas.drawRect(this.r14, this.paintBlack);
      canvas.drawRect(this.r7, this.paintBlack);
    case 4:
      canvas.drawRect(this.c15, this.paintBlack);
      canvas.drawRect(this.c6, this.paintBlack);
      canvas.drawRect(this.l15, this.paintBlack);
      canvas.drawRect(this.l6, this.paintBlack);
      canvas.drawRect(this.r15, this.paintBlack);
      canvas.drawRect(this.r6, this.paintBlack);
    case 5:
      canvas.drawRect(this.c16, this.paintBlack);
      canvas.drawRect(this.c5, this.paintBlack);
      canvas.drawRect(this.l16, this.paintBlack);
      canvas.drawRect(this.l5, this.paintBlack);
      canvas.drawRect(this.r16, this.paintBlack);
      canvas.drawRect(this.r5, this.paintBlack);
    case 6:
      canvas.drawRect(this.c17, this.paintBlack);
      canvas.drawRect(this.c4, this.paintBlack);
      canvas.drawRect(this.l17, this.paintBlack);
      canvas.drawRect(this.l4, this.paintBlack);
      canvas.drawRect(this.r17, this.paintBlack);
      canvas.drawRect(this.r4, this.paintBlack);
    case 7:
      canvas.drawRect(this.c18, this.paintBlack);
      canvas.drawRect(this.c3, this.paintBlack);
    case 8:
      canvas.drawRect(this.c2, this.paintBlack);
      canvas.drawRect(this.c19, this.paintBlack);
    case 9:
      canvas.drawRect(this.c1, this.paintBlack);
      canvas.drawRect(this.c20, this.paintBlack);
    }
  }

  /**
   * Loads the R.drawable.scanner animation and pins it to a strip 20 pixels high across the bottom
   * of the view. It registers this view as the callback so frame timing goes through
   * scheduleDrawable, then starts the animation. The cast throws if the resource is not an
   * AnimationDrawable.
   */
  public AnimationDrawable getScanner() {
    AnimationDrawable scanner = (AnimationDrawable)getResources().getDrawable(R.drawable.scanner);

    scanner.setBounds(0, this.totalHeight - 20, this.totalWidth, this.totalHeight);
    scanner.setCallback(this);
    scanner.start();

    return scanner;
  }

  /**
   * Same steps as getScanner, but for the R.drawable.scannerkaar animation used by the KARR colour
   * family.
   */
  public AnimationDrawable getScannerKarr() {
    AnimationDrawable scanner = (AnimationDrawable)getResources().getDrawable(R.drawable.scannerkaar);
    scanner.setBounds(0, this.totalHeight - 20, this.totalWidth, this.totalHeight);
    scanner.setCallback(this);
    scanner.start();

    return scanner;
  }

  /**
   * Posts the animation's next-frame runnable for uptime when, using the drawable as the token. If
   * the view has no handler, as happens when it is detached from a window, the request is dropped
   * and the animation stops advancing.
   */
  @Override
  public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
    if ((drawable != null) && (runnable != null) && (getHandler() != null)) {
      getHandler().postAtTime(runnable, drawable, when);
    }
  }

  /**
   * Only records the surface size; no rectangle is rebuilt until setMode or one of the initRects_
   * methods runs.
   */
  public void initRects(int totalWidth, int totalHeight) {
    this.totalWidth = totalWidth;
    this.totalHeight = totalHeight;
  }

  /**
   * Builds three columns of twenty bars, each 10 pixels high. Rows sit every 15 pixels from y 35,
   * so row 20 spans y 320 to 330 whatever totalHeight is. Each column is 50 pixels wide and the
   * column origins are 65 apart, leaving a 15 pixel gap. For totalWidth 480, cX is (480 - 50) / 2
   * = 215, lX is 150 and rX is 280.
   */
  public void initRects_KITT() {
    int uppMargin = 0;
    int squareSize = 50;
    uppMargin += 35;

    int bottom = uppMargin + 10;
    int cX = this.totalWidth - squareSize;
    cX /= 2;
    int lX = cX - 65;
    int rX = cX + 65;

    // Insets trim each bar equally on both sides. Center insets run from 6 at rows 1 and 20 down
    // to 0 at rows 9 to 12, so with cX 215, c1 spans x 221 to 259. Side insets run from 9 at the
    // ends down to 1 at rows 10 and 11.
    this.c1 = new Rect(cX + 6, uppMargin, cX + squareSize - 6, bottom);
    this.l1 = new Rect(lX + 9, uppMargin, lX + squareSize - 9, bottom);
    this.r1 = new Rect(rX + 9, uppMargin, rX + squareSize - 9, bottom);
    // Each step moves down 15 pixels for a bar 10 pixels high, leaving a 5 pixel gap between rows.
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c2 = new Rect(cX + 5, uppMargin, cX + squareSize - 5, bottom);
    this.l2 = new Rect(lX + 8, uppMargin, lX + squareSize - 8, bottom);
    this.r2 = new Rect(rX + 8, uppMargin, rX + squareSize - 8, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c3 = new Rect(cX + 4, uppMargin, cX + squareSize - 4, bottom);
    this.l3 = new Rect(lX + 7, uppMargin, lX + squareSize - 7, bottom);
    this.r3 = new Rect(rX + 7, uppMargin, rX + squareSize - 7, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c4 = new Rect(cX + 3, uppMargin, cX + squareSize - 3, bottom);
    this.l4 = new Rect(lX + 6, uppMargin, lX + squareSize - 6, bottom);
    this.r4 = new Rect(rX + 6, uppMargin, rX + squareSize - 6, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c5 = new Rect(cX + 2, uppMargin, cX + squareSize - 2, bottom);
    this.l5 = new Rect(lX + 5, uppMargin, lX + squareSize - 5, bottom);
    this.r5 = new Rect(rX + 5, uppMargin, rX + squareSize - 5, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c6 = new Rect(cX + 2, uppMargin, cX + squareSize - 2, bottom);
    this.l6 = new Rect(lX + 4, uppMargin, lX + squareSize - 4, bottom);
    this.r6 = new Rect(rX + 4, uppMargin, rX + squareSize - 4, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c7 = new Rect(cX + 1, uppMargin, cX + squareSize - 1, bottom);
    this.l7 = new Rect(lX + 3, uppMargin, lX + squareSize - 3, bottom);
    this.r7 = new Rect(rX + 3, uppMargin, rX + squareSize - 3, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c8 = new Rect(cX + 1, uppMargin, cX + squareSize - 1, bottom);
    this.l8 = new Rect(lX + 2, uppMargin, lX + squareSize - 2, bottom);
    this.r8 = new Rect(rX + 2, uppMargin, rX + squareSize - 2, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c9 = new Rect(cX, uppMargin, cX + squareSize, bottom);
    this.l9 = new Rect(lX + 2, uppMargin, lX + squareSize - 2, bottom);
    this.r9 = new Rect(rX + 2, uppMargin, rX + squareSize - 2, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c10 = new Rect(cX, uppMargin, cX + squareSize, bottom);
    this.l10 = new Rect(lX + 1, uppMargin, lX + squareSize - 1, bottom);
    this.r10 = new Rect(rX + 1, uppMargin, rX + squareSize - 1, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c11 = new Rect(cX, uppMargin, cX + squareSize, bottom);
    this.l11 = new Rect(lX + 1, uppMargin, lX + squareSize - 1, bottom);
    this.r11 = new Rect(rX + 1, uppMargin, rX + squareSize - 1, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c12 = new Rect(cX, uppMargin, cX + squareSize, bottom);
    this.l12 = new Rect(lX + 2, uppMargin, lX + squareSize - 2, bottom);
    this.r12 = new Rect(rX + 2, uppMargin, rX + squareSize - 2, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c13 = new Rect(cX + 1, uppMargin, cX + squareSize - 1, bottom);
    this.l13 = new Rect(lX + 2, uppMargin, lX + squareSize - 2, bottom);
    this.r13 = new Rect(rX + 2, uppMargin, rX + squareSize - 2, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c14 = new Rect(cX + 1, uppMargin, cX + squareSize - 1, bottom);
    this.l14 = new Rect(lX + 3, uppMargin, lX + squareSize - 3, bottom);
    this.r14 = new Rect(rX + 3, uppMargin, rX + squareSize - 3, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c15 = new Rect(cX + 2, uppMargin, cX + squareSize - 2, bottom);
    this.l15 = new Rect(lX + 4, uppMargin, lX + squareSize - 4, bottom);
    this.r15 = new Rect(rX + 4, uppMargin, rX + squareSize - 4, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c16 = new Rect(cX + 2, uppMargin, cX + squareSize - 2, bottom);
    this.l16 = new Rect(lX + 5, uppMargin, lX + squareSize - 5, bottom);
    this.r16 = new Rect(rX + 5, uppMargin, rX + squareSize - 5, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c17 = new Rect(cX + 3, uppMargin, cX + squareSize - 3, bottom);
    this.l17 = new Rect(lX + 6, uppMargin, lX + squareSize - 6, bottom);
    this.r17 = new Rect(rX + 6, uppMargin, rX + squareSize - 6, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c18 = new Rect(cX + 4, uppMargin, cX + squareSize - 4, bottom);
    this.l18 = new Rect(lX + 7, uppMargin, lX + squareSize - 7, bottom);
    this.r18 = new Rect(rX + 7, uppMargin, rX + squareSize - 7, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c19 = new Rect(cX + 5, uppMargin, cX + squareSize - 5, bottom);
    this.l19 = new Rect(lX + 8, uppMargin, lX + squareSize - 8, bottom);
    this.r19 = new Rect(rX + 8, uppMargin, rX + squareSize - 8, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c20 = new Rect(cX + 6, uppMargin, cX + squareSize - 6, bottom);
    this.l20 = new Rect(lX + 9, uppMargin, lX + squareSize - 9, bottom);
    this.r20 = new Rect(rX + 9, uppMargin, rX + squareSize - 9, bottom);
  }

  /**
   * Uses the same row grid and column spacing as initRects_KITT. It centers with (totalWidth - 30)
   * / 2 while bars stay 50 wide, so every column sits 10 pixels right of the KITT layout; for
   * width 480, cX is 225.
   */
  public void initRects_KARR() {
    int uppMargin = 0;
    int squareSize = 50;
    uppMargin += 35;

    int bottom = uppMargin + 10;
    int cX = this.totalWidth - 30;
    cX /= 2;
    int lX = cX - 65;
    int rX = cX + 65;

    // Center insets run from 8 at rows 1 and 20 down to 1 at rows 9 to 12. Side insets run the
    // opposite way from the KITT layout: 1 at the ends, widening the outer bars, and 8 at rows 10
    // and 11, narrowing the middle.
    this.c1 = new Rect(cX + 8, uppMargin, cX + squareSize - 8, bottom);
    this.l1 = new Rect(lX + 1, uppMargin, lX + squareSize - 1, bottom);
    this.r1 = new Rect(rX + 1, uppMargin, rX + squareSize - 1, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c2 = new Rect(cX + 7, uppMargin, cX + squareSize - 7, bottom);
    this.l2 = new Rect(lX + 1, uppMargin, lX + squareSize - 1, bottom);
    this.r2 = new Rect(rX + 1, uppMargin, rX + squareSize - 1, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c3 = new Rect(cX + 6, uppMargin, cX + squareSize - 6, bottom);
    this.l3 = new Rect(lX + 2, uppMargin, lX + squareSize - 2, bottom);
    this.r3 = new Rect(rX + 2, uppMargin, rX + squareSize - 2, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c4 = new Rect(cX + 5, uppMargin, cX + squareSize - 5, bottom);
    this.l4 = new Rect(lX + 2, uppMargin, lX + squareSize - 2, bottom);
    this.r4 = new Rect(rX + 2, uppMargin, rX + squareSize - 2, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c5 = new Rect(cX + 4, uppMargin, cX + squareSize - 4, bottom);
    this.l5 = new Rect(lX + 3, uppMargin, lX + squareSize - 3, bottom);
    this.r5 = new Rect(rX + 3, uppMargin, rX + squareSize - 3, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c6 = new Rect(cX + 3, uppMargin, cX + squareSize - 3, bottom);
    this.l6 = new Rect(lX + 4, uppMargin, lX + squareSize - 4, bottom);
    this.r6 = new Rect(rX + 4, uppMargin, rX + squareSize - 4, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c7 = new Rect(cX + 2, uppMargin, cX + squareSize - 2, bottom);
    this.l7 = new Rect(lX + 5, uppMargin, lX + squareSize - 5, bottom);
    this.r7 = new Rect(rX + 5, uppMargin, rX + squareSize - 5, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c8 = new Rect(cX + 2, uppMargin, cX + squareSize - 2, bottom);
    this.l8 = new Rect(lX + 6, uppMargin, lX + squareSize - 6, bottom);
    this.r8 = new Rect(rX + 6, uppMargin, rX + squareSize - 6, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c9 = new Rect(cX + 1, uppMargin, cX + squareSize - 1, bottom);
    this.l9 = new Rect(lX + 7, uppMargin, lX + squareSize - 7, bottom);
    this.r9 = new Rect(rX + 7, uppMargin, rX + squareSize - 7, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c10 = new Rect(cX + 1, uppMargin, cX + squareSize - 1, bottom);
    this.l10 = new Rect(lX + 8, uppMargin, lX + squareSize - 8, bottom);
    this.r10 = new Rect(rX + 8, uppMargin, rX + squareSize - 8, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c11 = new Rect(cX + 1, uppMargin, cX + squareSize - 1, bottom);
    this.l11 = new Rect(lX + 8, uppMargin, lX + squareSize - 8, bottom);
    this.r11 = new Rect(rX + 8, uppMargin, rX + squareSize - 8, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c12 = new Rect(cX + 1, uppMargin, cX + squareSize - 1, bottom);
    this.l12 = new Rect(lX + 7, uppMargin, lX + squareSize - 7, bottom);
    this.r12 = new Rect(rX + 7, uppMargin, rX + squareSize - 7, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c13 = new Rect(cX + 2, uppMargin, cX + squareSize - 2, bottom);
    this.l13 = new Rect(lX + 6, uppMargin, lX + squareSize - 6, bottom);
    this.r13 = new Rect(rX + 6, uppMargin, rX + squareSize - 6, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c14 = new Rect(cX + 2, uppMargin, cX + squareSize - 2, bottom);
    this.l14 = new Rect(lX + 5, uppMargin, lX + squareSize - 5, bottom);
    this.r14 = new Rect(rX + 5, uppMargin, rX + squareSize - 5, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c15 = new Rect(cX + 3, uppMargin, cX + squareSize - 3, bottom);
    this.l15 = new Rect(lX + 4, uppMargin, lX + squareSize - 4, bottom);
    this.r15 = new Rect(rX + 4, uppMargin, rX + squareSize - 4, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c16 = new Rect(cX + 4, uppMargin, cX + squareSize - 4, bottom);
    this.l16 = new Rect(lX + 3, uppMargin, lX + squareSize - 3, bottom);
    this.r16 = new Rect(rX + 3, uppMargin, rX + squareSize - 3, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c17 = new Rect(cX + 5, uppMargin, cX + squareSize - 5, bottom);
    this.l17 = new Rect(lX + 2, uppMargin, lX + squareSize - 2, bottom);
    this.r17 = new Rect(rX + 2, uppMargin, rX + squareSize - 2, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c18 = new Rect(cX + 6, uppMargin, cX + squareSize - 6, bottom);
    this.l18 = new Rect(lX + 2, uppMargin, lX + squareSize - 2, bottom);
    this.r18 = new Rect(rX + 2, uppMargin, rX + squareSize - 2, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c19 = new Rect(cX + 7, uppMargin, cX + squareSize - 7, bottom);
    this.l19 = new Rect(lX + 1, uppMargin, lX + squareSize - 1, bottom);
    this.r19 = new Rect(rX + 1, uppMargin, rX + squareSize - 1, bottom);
    uppMargin += 15;
    bottom = uppMargin + 10;
    this.c20 = new Rect(cX + 8, uppMargin, cX + squareSize - 8, bottom);
    this.l20 = new Rect(lX + 1, uppMargin, lX + squareSize - 1, bottom);
    this.r20 = new Rect(rX + 1, uppMargin, rX + squareSize - 1, bottom);
  }

  /**
   * Sets only c1: a block 200 pixels wide and 300 high, centered horizontally and around
   * (totalHeight - 60) / 2 vertically. For 480 by 800 it spans x 140 to 340 and y 220 to 520. The
   * other rectangles keep any earlier values, since draw_KITT_OLD reads only c1.
   */
  public void initRects_KITT_OLD() {
    int cX = this.totalWidth / 2;
    int lX = cX - 100;
    int rX = cX + 100;
    int cY = (this.totalHeight - 60) / 2;
    int topM = cY - 150; int bottomM = cY + 150;
    this.c1 = new Rect(lX, topM, rX, bottomM);
  }
}
