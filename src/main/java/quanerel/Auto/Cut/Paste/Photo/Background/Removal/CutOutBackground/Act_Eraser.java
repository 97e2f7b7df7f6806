/*
 * Runs the background-eraser screen: it scales the picture from Act_Slash.sourceBitmap to the
 * editing area, lays a green-tinted copy under an editable MaskImageView, and switches that view
 * between erase modes from the tool buttons. onCreate binds the views, then posts
 * LayoutPostRunnable to the editing area. Helper classes reach loadImage through loadImageFor.
 * onClick then drives selectTool, toggleUpButtons and the undo/redo threads, and it refuses every
 * tool while eraserView is null. Saving stores the finished bitmap in the static resultBitmap,
 * opens Act_Feather and closes this screen.
 */
package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.activity.save.image.AdStateChecker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Act_Eraser extends Activity implements View.OnClickListener {
	private RelativeLayout layoutSave;
	/**
	 * layoutBottom2Rel is made visible by either lasso cut action in onClick, and layoutCut and
	 * layoutBottom3Rel are the two views whose clicks apply that cut.
	 */
	RelativeLayout layoutCut, layoutBottom2Rel;
	private ImageButton btnManual, btnAuto, btnRestore, btnCut, btnZoom, btnColor;
	ImageButton btnUndo, btnRedo;
	
	private ImageButton btnArrow;
	TextView txtManualLabel, txtAutoLabel,  txtCutLabel,
			txtRestoreLabel, txtZoomLabel,txtManualTop, txtAutoTop,
			txtCutTop, txtRestoreTop, txtZoomTop;
	private TextView txtColor,txtSave,txtHeader;

	private LinearLayout layoutErase,layoutBottom1,layoutBottom2,layoutBottom3;
	private RelativeLayout layoutColor,
			layoutEraseSub, layoutDown,
			layoutButton3;
	RelativeLayout layoutBottom3Rel;
	RelativeLayout layoutUpButtons, layoutMain, layoutButton2;

	private ImageView imgSave;
	private Point screenSize;
	 
/**
 * Three offset bars exist because the manual/restore, auto and lasso panels each have their own,
 * and selectTool copies the view's offset into whichever one it shows.
 */
private SeekBar seekOffset1, seekOffset2,seekOffset3, seekRadius, seekThreshold;
	 
private Animation animShow, animHide;
	 
SharedPreferences prefs;
private SharedPreferences sharePrefs;
	
	/**
	 * Parallel arrays indexed 0 manual, 1 auto, 2 cut, 3 restore, 4 zoom. selectTool reads
	 * bottomViews at the same index as topViews, so both arrays must keep the same order and
	 * length.
	 */
	private View[] topViews = new View[5];
	private View[] bottomViews = new View[5];
	private TextView[] topLabels = new TextView[5];
	private TextView[] bottomLabels = new TextView[5];

	/**
	 * Static so the result outlives this activity after finish(). saveAndFinish writes it just
	 * before starting Act_Feather.
	 */
	public static Bitmap resultBitmap;
	/**
	 * Stays null until loadImage succeeds, and onClick checks it before any tool is used.
	 */
	MaskImageView eraserView;
	/**
	 * Sits beneath eraserView with the tinted copy, and is shown only while the restore tool is
	 * selected.
	 */
	private MaskImageView maskView;
	public static String folderName = "apps";

	private Editor editor;
	private AlertDialog.Builder alertDialog;
	Animation fadeInAnimation;

	@SuppressLint("NewApi")
	private static Point getScreenSize(Display display) {
		// Display.getSize is missing on older platforms and throws NoSuchMethodError there, so the
		// deprecated width and height getters act as the fallback.
		Point size = new Point();
		try {
			display.getSize(size);
		} catch (NoSuchMethodError ignore) {
			size.x = display.getWidth();
			size.y = display.getHeight();
		}

		return size;
	}

	private void bindViews() {
		
		layoutBottom2Rel=(RelativeLayout)findViewById(R.id.relativeEraseBotttom2);
		txtHeader=(TextView)findViewById(R.id.txtHeaders);
		layoutEraseSub = (RelativeLayout) findViewById(R.id.relativeEraseSub);
		layoutBottom2 = (LinearLayout) findViewById(R.id.linearEraseBotttom2);
		layoutBottom1 = (LinearLayout) findViewById(R.id.linearEraseBotttom1);
		layoutBottom3 = (LinearLayout) findViewById(R.id.linearEraseBotttom3);
		layoutCut = (RelativeLayout) findViewById(R.id.relativeCut2);
		layoutBottom3Rel=(RelativeLayout)findViewById(R.id.relativeEraseBotttom3);

		btnUndo = (ImageButton) findViewById(R.id.ibEraseUndo);
		btnRedo = (ImageButton) findViewById(R.id.ibEraseRedo);
		btnArrow = (ImageButton) findViewById(R.id.ibEraseArrow);
		layoutUpButtons = (RelativeLayout) findViewById(R.id.rel_up_btns);

		layoutButton2 = (RelativeLayout) findViewById(R.id.relativeEraseButton2);
		layoutDown = (RelativeLayout) findViewById(R.id.relativeDown);
		layoutButton3 = (RelativeLayout) findViewById(R.id.relativeEraseButton3);

		btnAuto = (ImageButton) findViewById(R.id.ibAuto);
		btnManual = (ImageButton) findViewById(R.id.ibManual);
		btnRestore = (ImageButton) findViewById(R.id.ibRestore);
		btnCut = (ImageButton) findViewById(R.id.ibCut);
		btnZoom = (ImageButton) findViewById(R.id.ibZoom);

		layoutColor = (RelativeLayout) findViewById(R.id.relativeColor);
		btnColor = (ImageButton) findViewById(R.id.ibColor);
		txtColor = (TextView) findViewById(R.id.txtColor);
		layoutSave = (RelativeLayout) findViewById(R.id.relativeEraseSave);
		imgSave = (ImageView) findViewById(R.id.ibEraseSave);
		txtSave = (TextView) findViewById(R.id.txtEraseSave);
		
		layoutButton3.setOnClickListener(this);
		btnArrow.setOnClickListener(this);
		layoutDown.setOnClickListener(this);

		layoutColor.setOnClickListener(this);
		btnColor.setOnClickListener(this);
		txtColor.setOnClickListener(this);

		btnUndo.setOnClickListener(this);
		btnRedo.setOnClickListener(this);
		// Undo and redo start disabled, and no code in this class enables them again.
		btnUndo.setEnabled(false);
		btnRedo.setEnabled(false);
		layoutSave.setOnClickListener(this);
		imgSave.setOnClickListener(this);
		txtSave.setOnClickListener(this);
		
		btnManual.setOnClickListener(this);
		btnAuto.setOnClickListener(this);
		btnCut.setOnClickListener(this);
		btnRestore.setOnClickListener(this);
		btnZoom.setOnClickListener(this);
		layoutCut.setOnClickListener(this);
		layoutBottom3Rel.setOnClickListener(this);
		
		// The ids below set the index order that selectTool relies on, matching each top row to
		// its bottom row.
		topViews[0] = findViewById(R.id.relativeManual2);
		topViews[1] = findViewById(R.id.realtiveAuto);
		topViews[2] = findViewById(R.id.relativeCut3);
		topViews[3] = findViewById(R.id.relativeRestore3);
		topViews[4] = findViewById(R.id.relativeZoom3);

		bottomViews[0] = findViewById(R.id.relativeManual);
		bottomViews[1] = findViewById(R.id.relativeAuto);
		bottomViews[2] = findViewById(R.id.relativeCut);
		bottomViews[3] = findViewById(R.id.relativeRestore);
		bottomViews[4] = findViewById(R.id.relativeZoom);

		topLabels[0] = (TextView) findViewById(R.id.txtManual2);
		topLabels[1] = (TextView) findViewById(R.id.txtAuto2);
		topLabels[2] = (TextView) findViewById(R.id.txtCut3);
		topLabels[3] = (TextView) findViewById(R.id.txtRestore3);
		topLabels[4] = (TextView) findViewById(R.id.txtZoom3);

		bottomLabels[0] = (TextView) findViewById(R.id.txtManual);
		bottomLabels[1] = (TextView) findViewById(R.id.txtAuto);
		bottomLabels[2] = (TextView) findViewById(R.id.txtCut);
		bottomLabels[3] = (TextView) findViewById(R.id.txtRestore);
		bottomLabels[4] = (TextView) findViewById(R.id.txtZoom);

		seekOffset1 = (SeekBar) findViewById(R.id.seekBarOffset_1);
		seekOffset2 = (SeekBar) findViewById(R.id.seekbarOffset_2);
		seekOffset3= (SeekBar) findViewById(R.id.seekBarOffset_3);
		
		// One listener instance serves all three offset bars.
		final OffsetSeekListener offsetSeekListener = new OffsetSeekListener(
				this);
		seekOffset1.setOnSeekBarChangeListener(offsetSeekListener);
		seekOffset2.setOnSeekBarChangeListener(offsetSeekListener);
		seekOffset3.setOnSeekBarChangeListener(offsetSeekListener);

		seekRadius = (SeekBar) findViewById(R.id.seekBarRadius_1);
		seekRadius.setOnSeekBarChangeListener(new RadiusSeekListener(this));

		seekThreshold = (SeekBar) findViewById(R.id.seekbarThresold);
		seekThreshold.setOnSeekBarChangeListener(new ThresholdSeekListener(
				this));
	}

	@SuppressLint("NewApi")
	private void loadImage(Uri selectedImage) {
		eraserView = new MaskImageView(this);
		maskView = new MaskImageView(this);
		try {
			// Sizing uses the container's measured width and height, so this has to run after
			// layout has given layoutEraseSub a size.
			Bitmap bitmap = BitmapUtils.resizeBitmap(
					Act_Slash.sourceBitmap,
					layoutEraseSub.getWidth(), layoutEraseSub.getHeight());

			eraserView.setImageBitmap(bitmap);
			// Green-tinted copy shown underneath while restoring
			maskView.setImageBitmap(createOverlay(bitmap));
			eraserView.setTouchEnabled(false);
			eraserView.setMODE(0);
			eraserView.invalidate();
			// Starting values for the first tool. selectTool later overwrites the offset bar with
			// getOffset() + 300.
			seekOffset1.setProgress(500);
			seekRadius.setProgress(18);
			seekThreshold.setProgress(20);
		} catch (Exception e) {

			e.printStackTrace();
			// With no picture, the onClick guard answers every tool with its toast.
			eraserView = null;
			return;
		}
		layoutMain = (RelativeLayout) findViewById(R.id.relativeEraseMain);
		android.widget.RelativeLayout.LayoutParams mainLayoutParams = (android.widget.RelativeLayout.LayoutParams) layoutMain
				.getLayoutParams();
		mainLayoutParams.addRule(RelativeLayout.END_OF);
		// Clears any earlier image and resets scale to 1 so a previous zoom does not carry over.
		// maskView is added first so eraserView, added second, draws on top of it at full size.
		layoutEraseSub.removeAllViews();
		layoutEraseSub.setScaleX(1.0F);
		layoutEraseSub.setScaleY(1.0F);
		layoutEraseSub.addView(maskView);
		layoutEraseSub.addView(eraserView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		layoutMain.setLayoutParams(mainLayoutParams);
		// maskView stays untouchable and hidden here, and selectTool reveals it only for restore.
		maskView.setMODE(5);
		
		maskView.setTouchEnabled(false);
		eraserView.invalidate();
		maskView.setVisibility(View.GONE);
		// Listeners are attached last, only once both views are in place.
		eraserView.setUndoRedoListener(new UndoRedoListener(this));
		eraserView.setActionListener(new ActionListener(this));
	}

	// Lets helper classes in this package start loading the image
	static void loadImageFor(Act_Eraser eraser, Uri uri) {
		eraser.loadImage(uri);
	}

	private void toggleUpButtons(boolean show) {
		if (show) {
			// Acts only when the visibility would actually change, so repeated taps do not restart
			// the animation.
			if (layoutUpButtons.getVisibility() != View.VISIBLE) {
				layoutUpButtons.setVisibility(View.VISIBLE);
				layoutUpButtons.startAnimation(animShow);
				animShow.setAnimationListener(new ShowAnimationListener(this));
			}
		} else {
			// The hide branch only starts the animation. It never sets the visibility here, which
			// leaves that to the code reached through HideAnimationListener.
			if (layoutUpButtons.getVisibility() == View.VISIBLE) {
				layoutUpButtons.startAnimation(animHide);
				animHide.setAnimationListener(new HideAnimationListener(this));
			}
		}
	}

	private void showColorPicker() {
		// Opens the colour dialog starting at red, and its choice is delivered to
		// ColorPickerListener.
		new yuku.ambilwarna.AmbilWarnaDialog(this, Color.RED,
				true, new ColorPickerListener(this)).show();
	}

	private void saveAndFinish() {
		// finish() after the start means the back button does not return to this screen.
		resultBitmap = eraserView.getFinalBitmap();
		startActivity(new Intent(this, Act_Feather.class));
		finish();
	}

	public Bitmap createOverlay(Bitmap bitmap) {
		// The new bitmap matches the source's size and config, so it lines up pixel for pixel
		// under eraserView.
		Bitmap overlayBmp = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), bitmap.getConfig());
		Canvas canvas = new Canvas(overlayBmp);
		Paint paint = new Paint();

		paint.setColor(Color.GREEN);
		// drawPaint covers the whole canvas, transparent pixels included. At alpha 80 of 255
		// (about 31%), a white pixel becomes roughly (175, 255, 175).
		paint.setAlpha(80);

		canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
		canvas.drawPaint(paint);
		return overlayBmp;
	}

	@SuppressLint("NewApi")
	public void selectTool(int id, boolean setColor) {
		// When setColor is true, only the entry whose top view id matches is highlighted. When it
		// is false, or when no id matches, every entry is cleared.
		for (int i = 0; i < topViews.length; i++) {
			if (topViews[i].getId() != id) {
				topViews[i].setBackgroundColor(Color.TRANSPARENT);
				bottomViews[i].setBackgroundColor(Color.TRANSPARENT);
			} else {
				if (setColor) {
					topViews[i]
							.setBackgroundColor(getResources().getColor(
									R.color.select_color));
					bottomViews[i].setBackgroundColor(getResources().getColor(
							R.color.select_color));
				} else {
					topViews[i].setBackgroundColor(Color.TRANSPARENT);
					bottomViews[i].setBackgroundColor(Color.TRANSPARENT);
				}
			}
		}
		// Manual and restore share layoutBottom1 and seekOffset1. Progress is offset + 300, so an
		// offset of 0 shows as 300 and an offset of -100 shows as 200.
		if (id == R.id.relativeManual2) {
			seekOffset1.setProgress(eraserView.getOffset() + 300);
			layoutBottom1.setVisibility(View.VISIBLE);
			layoutBottom2.setVisibility(View.GONE);
			layoutBottom3.setVisibility(View.GONE);
			txtHeader.setText(getResources().getString(R.string.btn_erase));	
		}
		if (id == R.id.realtiveAuto) {
			seekOffset2.setProgress(eraserView.getOffset() + 300);
			layoutBottom1.setVisibility(View.GONE);
			layoutBottom2.setVisibility(View.VISIBLE);
			layoutBottom3.setVisibility(View.GONE);
			txtHeader.setText(getResources().getString(R.string.btn_auto));
		}
		if (id == R.id.relativeCut3) {
			seekOffset3.setProgress(eraserView.getOffset() + 300);
			layoutBottom1.setVisibility(View.GONE);
			layoutBottom2.setVisibility(View.GONE);
			layoutBottom3.setVisibility(View.VISIBLE);
			txtHeader.setText(getResources().getString(R.string.btn_lasso));	
		}
		if (id == R.id.relativeRestore3) {
			seekOffset1.setProgress(eraserView.getOffset() + 300);
			layoutBottom1.setVisibility(View.VISIBLE);
			layoutBottom2.setVisibility(View.GONE);
			layoutBottom3.setVisibility(View.GONE);
			txtHeader.setText(getResources().getString(R.string.btn_restore));	
		}
		// Zoom shows no settings panel.
		if (id == R.id.relativeZoom3) {
			layoutBottom1.setVisibility(View.GONE);
			layoutBottom2.setVisibility(View.GONE);
			layoutBottom3.setVisibility(View.GONE);
			txtHeader.setText(getResources().getString(R.string.btn_zoom));	
		}
		
		if (id == R.id.relativeRestore3) {
			maskView.setVisibility(View.VISIBLE);
		} else {
			maskView.setVisibility(View.GONE);
		}
		// Every tool except zoom passes the container's current zoom scale to eraserView. Zoom is
		// left out because its gestures are still changing that scale.
		if (id != R.id.relativeZoom3) {
			eraserView.setCurrentScale(layoutEraseSub.getScaleX());
		}
		
	}

	public void postImageUpdate(final ImageView imageView, final int requestCode,
			final boolean isVisible) {
		// runOnUiThread runs the runnable at once when called on the main thread, and otherwise
		// queues it there.
		runOnUiThread(new ImageUpdateRunnable(this, imageView,
				requestCode, isVisible));
	}

	@Override
	public void onBackPressed() {
		alertDialog = new AlertDialog.Builder(this);
		alertDialog.setMessage("Are you sure want to go home?");
		// Cancelable, so back or an outside tap dismisses the dialog without choosing either
		// button.
		alertDialog.setCancelable(true);
		alertDialog.setPositiveButton("Yes",new YesClickListener(this) );
		
		
		alertDialog.setNegativeButton("No", new NoClickListener(this));
		alertDialog.create().show();
		
	}
	
	@SuppressLint("ShowToast")
	@Override
	public void onClick(View view) {
		// Every registered control hits this guard while no image is loaded, because none of them
		// uses the ibBack id.
		if (eraserView == null && view.getId() != R.id.ibBack) {
			Toast.makeText(this, "Please import image!!!",
					Toast.LENGTH_SHORT).show();
			return;
		}
		switch (view.getId()) {
		case R.id.ibEraseUndo:
			// The dialog is indeterminate and cannot be cancelled, which blocks input while
			// UndoThread runs on its own thread.
			ProgressDialog undoProgressDialog = ProgressDialog
					.show(this, "", getString(R.string.btn_undoing) + "...",
							true);
			undoProgressDialog.setCancelable(false);
			new Thread(new UndoThread(this, undoProgressDialog)).start();
			return;
		case R.id.ibEraseRedo:
			ProgressDialog redoProgressDialog = ProgressDialog
					.show(this, "", getString(R.string.btn_redoing) + "...",
							true);
			redoProgressDialog.setCancelable(false);
			new Thread(new RedoThread(this, redoProgressDialog)).start();
			return;
		// The button area and the arrow both open the top buttons, and relativeDown closes them.
		case R.id.relativeEraseButton3:
			toggleUpButtons(true);
			return;
		case R.id.ibEraseArrow:
			toggleUpButtons(true);
			return;
		case R.id.relativeDown:
			toggleUpButtons(false);
			return;
		case R.id.ibManual:
			selectTool(R.id.relativeManual2, true);
			// Touch goes to eraserView and the container's zoom listener is removed, so drags edit
			// the image instead of zooming. Mode 1 goes with the manual button, 2 auto, 3 cut and
			// 4 restore.
			eraserView.setTouchEnabled(true);
			layoutEraseSub.setOnTouchListener(null);
			eraserView.setMODE(1);
			eraserView.invalidate();
			toggleUpButtons(false);
			return;
		case R.id.ibAuto:
			selectTool(R.id.realtiveAuto, true);
			eraserView.setTouchEnabled(true);
			layoutEraseSub.setOnTouchListener(null);
			eraserView.setMODE(2);
			eraserView.invalidate();
			toggleUpButtons(false);
			return;
		case R.id.ibCut:
			selectTool(R.id.relativeCut3, true);
			eraserView.setTouchEnabled(true);
			layoutEraseSub.setOnTouchListener(null);
			eraserView
					.setMODE(3);
			eraserView.invalidate();
			toggleUpButtons(false);
			return;
		case R.id.ibRestore:
			selectTool(R.id.relativeRestore3, true);
			eraserView.setTouchEnabled(true);
			layoutEraseSub.setOnTouchListener(null);
			eraserView.setMODE(4);
			eraserView.invalidate();
			toggleUpButtons(false);
			return;
		case R.id.ibZoom:
			// The zoom tool reverses this: eraserView ignores touch, and gestures go to
			// ZoomTouchListener on the container.
			eraserView.setTouchEnabled(false);
			layoutEraseSub.setOnTouchListener(new ZoomTouchListener());
			selectTool(R.id.relativeZoom3, true);
			eraserView.setMODE(0);
			eraserView.invalidate();
			toggleUpButtons(false);
			return;
		case R.id.relativeColor:
			showColorPicker();
			return;
		case R.id.ibColor:
			showColorPicker();
			return;
		case R.id.txtColor:
			showColorPicker();
			return;
		// The container, the icon and the label all save, so a tap anywhere on the save area
		// works.
		case R.id.relativeEraseSave:
			saveAndFinish();
			return;
		case R.id.ibEraseSave:
			saveAndFinish();
			return;
		case R.id.txtEraseSave:
			saveAndFinish();
			return;
		// The two cut actions differ only in the flag passed to applyLassoCut, and both stop the
		// animations on the two cut views.
		case R.id.relativeCut2:
			layoutBottom2Rel.setVisibility(View.VISIBLE);
			eraserView.applyLassoCut(true);
			layoutCut.clearAnimation();
			layoutBottom3Rel.clearAnimation();
			return;
		case R.id.relativeEraseBotttom3:
			layoutBottom2Rel.setVisibility(View.VISIBLE);
			eraserView.applyLassoCut(false);
			layoutCut.clearAnimation();
			layoutBottom3Rel.clearAnimation();
			return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.act_erasor);
				// Any failure while setting up the banner is swallowed, and adView may then remain
				// null, which the lifecycle methods check for.
				try {
				TextView header = (TextView) findViewById(R.id.txtHeaders);
				
				// With ads on, the banner takes the header's place. With ads off, the banner is
				// hidden and its height set to 0 so it takes no room.
				if (AdStateChecker.isAdEnabled(getApplicationContext())) {
					adView = (AdView) findViewById(R.id.bannerAds);
					header.setVisibility(View.GONE);
					adView.setVisibility(View.VISIBLE);
					AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("YOUR_TEST_DEVICE_ID")
					.tagForChildDirectedTreatment(true).build();
					adView.loadAd(adRequest);
				} else {
					adView = (AdView) findViewById(R.id.bannerAds);
					header.setVisibility(View.VISIBLE);
					adView.setVisibility(View.GONE);
					adView.getLayoutParams().height = 0;
				}
			} catch (Exception e) {
			}
		
		screenSize = getScreenSize(((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay());
		// Two separate preference files are opened, "myshare" through sharePrefs and editor, and
		// "MyPrefs" through prefs.
		sharePrefs = getSharedPreferences("myshare", Context.MODE_PRIVATE);
		editor = sharePrefs.edit();

		animShow = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.anim4);
		animHide = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.anim3);
		fadeInAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.anim2);
		// bindViews must run before anything below that uses the bound fields, such as
		// layoutEraseSub.
		bindViews();

	      layoutErase = (LinearLayout) findViewById(R.id.linearErase);
	     
		// These reuse the ids already stored in topLabels and bottomLabels, so both references
		// point to the same TextViews.
		txtManualTop = (TextView) findViewById(R.id.txtManual2);
		txtAutoTop = (TextView) findViewById(R.id.txtAuto2);
		txtCutTop = (TextView) findViewById(R.id.txtCut3);
		txtRestoreTop = (TextView) findViewById(R.id.txtRestore3);
		txtZoomTop = (TextView) findViewById(R.id.txtZoom3);
		txtManualLabel = (TextView) findViewById(R.id.txtManual);
		txtAutoLabel = (TextView) findViewById(R.id.txtAuto);
		txtCutLabel = (TextView) findViewById(R.id.txtCut);
		txtRestoreLabel = (TextView) findViewById(R.id.txtRestore);
		txtZoomLabel = (TextView) findViewById(R.id.txtZoom);

		
		prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
		// View.post queues the runnable on the main thread behind the current pass, so it runs
		// after onCreate returns.
		layoutEraseSub.post(new LayoutPostRunnable(this));
	}

	/**
	 * Set in onCreate when the banner exists, and otherwise null.
	 */
	private AdView adView;

	@Override
	public void onDestroy() {
		// The banner is released before the activity itself is torn down.
		if (adView != null) {
            adView.destroy();
        }
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// The banner is paused before the activity pauses, and in onResume it is resumed only
		// after super.onResume().
		if (adView != null) {
            adView.pause();
        }
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
            adView.resume();
        }
	}
}
