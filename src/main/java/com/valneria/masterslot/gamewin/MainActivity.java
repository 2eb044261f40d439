/*
 * Runs a three-reel slot machine screen. The buttons place bets and start spins, and the third
 * wheel's scroll callbacks drive result evaluation. Winnings and Item credit the win, and four
 * MediaPlayer instances play the spin and win sounds. Session holds the persisted bet, credits,
 * winnings, high score and sign-in state read throughout. The static resultCount and the Dialog
 * flags decide when the watch-video offer appears, and after a video startcounter sets multiplier
 * to 2 for three minutes. GameHelper handles the sign-in that gates the leaderboard.
 */
package com.valneria.masterslot.gamewin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valneria.masterslot.gamewin.adapters.SlotAdapter;
import com.valneria.masterslot.gamewin.gold.Credits;
import com.valneria.masterslot.gamewin.gold.GoldType;
import com.valneria.masterslot.gamewin.gold.Item;
import com.valneria.masterslot.gamewin.gold.Winnings;
import com.valneria.masterslot.gamewin.sync.NetworkManager;
import com.valneria.masterslot.gamewin.sync.RestoreAsync;
import com.valneria.masterslot.gamewin.utils.Constants;
import com.valneria.masterslot.gamewin.utils.CustomAsyncTask;
import com.valneria.masterslot.gamewin.utils.Dialog;
import com.valneria.masterslot.gamewin.utils.GameHelper;
import com.valneria.masterslot.gamewin.utils.Reinitsounds;
import com.valneria.masterslot.gamewin.utils.ServiceHandler;
import com.valneria.masterslot.gamewin.utils.Session;
import com.valneria.masterslot.gamewin.utils.loadAds;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import videoad.VideoAdActivity;

/**
 * Acts as the listener for button clicks, wheel scroll events, ad loading, sound reinitialisation,
 * the async request and GameHelper sign-in results.
 */
public class MainActivity extends Activity implements View.OnClickListener,
		OnWheelChangedListener, OnWheelScrollListener,
		loadAds, Reinitsounds, CustomAsyncTask.MyAsyncTaskListener, GameHelper.GameHelperListener {

	private TextView txtBet, txtCredit, txtWinning;
	private ImageButton ibtnBetOne, ibtnBetMax, ibtnSpin, ibtnHighScore;
	private MediaPlayer mSpinSound, mWinSound, mBigWinSound, mJackpotSound;
	private Winnings mWinnings;
	private Credits mCredits;
	private Animation mAnimation;
	/**
	 * Passed to every Item setter in getResult. It is 2 while the post-video countdown runs and 1
	 * otherwise, and onDestroy and onFinish reset it to 1.
	 */
	public int multiplier=1;
	private Dialog mDialog;
	private LinearLayout layout;
	private ImageView imgWin;
	/**
	 * Static so it can be set outside this activity; populateUI reads it and clears it on the next
	 * resume.
	 */
	public static boolean isWatchVideoButtonPressed = false;
	private Item mItem;
	/**
	 * Cleared when a spin starts and at the end of getResult; the watch-video offer in getResult
	 * requires it to be false.
	 */
	private boolean gotWin = false;
	/**
	 * handleWinnings clears each pause flag when it recreates the matching player; getResult
	 * offers the video only while all four are false.
	 */
	private boolean mWinPause = false, mBigWinPause = false,
			mJackpotPause = false, mSpinPause = false, isTrueApi;
	private boolean AgainSignIn;
	private boolean isAppFirstTime;
	private boolean isPaused;
	private boolean isScrolling; // scrolling flag
	/**
	 * Counts evaluated spins, losses included. The first video offer fires at exactly 5, and later
	 * offers fire at 26 and reset it to 6. reinitialisesound sets it to 0 or 6, and onDestroy
	 * resets it to 0.
	 */
	public static int resultCount = 0;
	private boolean isFirstTime = true; // first scrolling flag
	public static String name, email;
	private String mApiIdentity = "";
	public static String AccountNameHolder;
	public static Account account;

	/**
	 * Grows by one per big-win splash but holds at 1 or 5 until spinSlots consumes it and sets it
	 * to 2. Trace: the first big win gives 1, and the next spin press only finalises the win and
	 * sets 2. Later big wins give 3, 4 and 5, and at 5 another spin press is consumed.
	 */
	private int bigwincount = 0;
	private ProgressDialog mProgressDialog;
	private TextView mProgTitle;
	/**
	 * Set when the jackpot splash is shown, so the next spin press clears the splash instead of
	 * spinning.
	 */
	private boolean jackpotwin = false;
	/**
	 * Set by a JACKPOT result; it picks the jackpot splash over the big-win splash for the listed
	 * high amounts.
	 */
	private boolean isjackpot = false;
	public static int countVideo;
	private CustomAsyncTask mCustomAsyncTask;
	private GameHelper gameHelper;
	private boolean isSignedIn;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Builds GameHelper without starting sign-in.
		initGame(false);
		
		mProgressDialog = new ProgressDialog(MainActivity.this);
		mProgTitle = mProgressDialog
				.findViewById(R.id.tv_progressbar_loading);

		// Session is initialised before its first read, getAppCount below.
		Session.init(this);
		mCredits = new Credits(this);
		mWinnings = new Winnings(this);
		mItem = new Item(this);
		mDialog = new Dialog(this);

		mAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);

		 Constants.shuffleItems();

		initUI();

		// getEmail also stores the first Google account in the static account field.
		email = getEmail(this);
		int appCount = Session.getAppCount();
		// When Session reports a count of 1, credits start at 250 and RestoreAsync runs.
		if (appCount == 1) {
		    Session.setCredits(250);
			new RestoreAsync(MainActivity.this).execute();

		}

	}

	// Lifecycle callback
	@Override
	protected void onResume() {
		super.onResume();

		// Reloads bet, credits and winnings from Session on every resume, so values changed while
		// away are shown.
		populateUI();

		isPaused = false;
		isAppFirstTime = false;

	}

	@Override
	protected void onPause() {

		// While true, getResult skips credit updates and win sounds, and reinitialisesound does
		// nothing.
		isPaused = true;

		// Stops and releases only players that are playing. initSounds then releases the rest and
		// recreates all four, so the isPlaying checks elsewhere never hit a null player.
		if (mSpinSound.isPlaying()) {
			mSpinSound.stop();
			mSpinSound.release();
			mSpinSound = null;
		}
		if (mWinSound.isPlaying()) {
			mWinSound.stop();
			mWinSound.release();
			mWinSound = null;
		}
		if (mBigWinSound.isPlaying()) {
			mBigWinSound.stop();
			mBigWinSound.release();
			mBigWinSound = null;
		}
		if (mJackpotSound.isPlaying()) {
			mJackpotSound.stop();
			mJackpotSound.release();
			mJackpotSound = null;
		}

		initSounds();

		super.onPause();
	}

	private void initUI() {

		txtBet = findViewById(R.id.txt_bet);
		txtCredit = findViewById(R.id.txt_credits);
		txtWinning = findViewById(R.id.txt_winnings);

		ibtnBetOne = findViewById(R.id.btn_betone);
		ibtnBetMax = findViewById(R.id.btn_betmax);
		ibtnSpin = findViewById(R.id.btn_spin);
		ibtnHighScore = findViewById(R.id.btn_highscore);
		// Sets the high-score button clickable 5000 ms after initUI runs.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				ibtnHighScore.setClickable(true);
			}
		}, 5000);

		// init splash win image
		imgWin = findViewById(R.id.img_splash);

		// get slotmachine
		layout = findViewById(R.id.layout_slot);
		// Wheels get ids 1 to 3. Only the third gets listeners, and it spins longest, so results
		// are evaluated once, after all reels stop.
		addSlot(1, false);
		addSlot(2, false);
		addSlot(3, true);

		// initListeners also creates the four sound players through initSounds.
		initListeners();

	}

	private void populateUI() {

		getAds();

		// Starts the three-minute multiplier countdown once after a video; clearing the flag stops
		// later resumes from restarting it.
		if (isWatchVideoButtonPressed) {
			isWatchVideoButtonPressed = false;
			startcounter();
		}

		// Set bet
		txtBet.setText(Session.getBet() + "");

		// Set credits
		txtCredit.setText(Session.getCredits() + "");

		// Set winnings
		int winning = Session.getWinnings();

		if (isAppFirstTime) {

			winning *=  multiplier;
			Session.setWinnings(winning);

			
		}
		txtWinning.setText(winning + "");

	}

	private void initListeners() {

		ibtnBetOne.setOnClickListener(this);
		ibtnBetMax.setOnClickListener(this);
		ibtnSpin.setOnClickListener(this);
		ibtnHighScore.setOnClickListener(this);
		initSounds();
	}

	private void initSounds() {
		// Releases any existing players first, so repeated calls from onPause and
		// reinitialisesound replace them.
		releaseSounds();
		mSpinSound = MediaPlayer.create(this, R.raw.spinning);
		mWinSound = MediaPlayer.create(this, R.raw.winning);
		mBigWinSound = MediaPlayer.create(this, R.raw.bigwin);
		mJackpotSound = MediaPlayer.create(this, R.raw.jackpot);

		// The win sounds loop until something stops them; the spin sound plays once.
		mWinSound.setLooping(true);
		mBigWinSound.setLooping(true);
		mJackpotSound.setLooping(true);
	}

	// Releases the players before they are replaced or the activity ends
	private void releaseSounds() {
		// Null entries, such as players nulled in onPause, are skipped.
		for (MediaPlayer sound : new MediaPlayer[] { mSpinSound, mWinSound, mBigWinSound, mJackpotSound }) {
			if (sound != null) {
				sound.release();
			}
		}
	}

	private void getAds() {
	}

	/**
	 * Shows the leaderboard when Session says signed in; otherwise it shows the sign-in prompt.
	 */
	public void playAds() {
		if (Session.getSignedIn()) {
			showLeaderBoard();
		} else {
			SignInDialog();
		}
	}

	private void addSlot(int id, boolean setListener) {

		WheelView wheel = addWheel(id);
		wheel.setViewAdapter(new SlotAdapter(this));
		// Math.random() * 10 truncated gives a start position from 0 to 9.
		wheel.setCurrentItem((int) (Math.random() * 10));
		if (setListener) {

			wheel.addChangingListener(this);
			wheel.addScrollingListener(this);
		}

		wheel.setCyclic(true);
		wheel.setEnabled(false);
		// Each wheel gets weight 1.0, so the three share the layout equally.
		layout.addView(wheel, new TableLayout.LayoutParams(
				TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT, 1.0f));

	}

	private void spinSlot(int id, int time) {
		gotWin = false;
		WheelView wheel = getWheel(id);
		// The scroll distance is -350 plus 0 to 49, that is -350 to -301. For example, a random
		// value of 0.5 gives -325, so each reel stops at a different offset.
		wheel.scroll(-350 + (int) (Math.random() * 50), time);

	}

	/**
	 * Wheels are looked up by the ids 1 to 3 that addWheel assigned.
	 */
	private WheelView getWheel(int id) {
		return findViewById(id);
	}

	private WheelView addWheel(int id) {

		WheelView wheelView = new WheelView(this);
		wheelView.setId(id);
		return wheelView;

	}

	// spin slots
	private void spinSlots() {
		gotWin = false;
		// A pending big-win count of 1 or 5 makes this press only finalise the shown win, with no
		// spin and no credit cost.
		if (bigwincount == 1 || bigwincount == 5) {
			handleWinnings();
			if (imgWin != null) {
				imgWin.setImageResource(0);
				imgWin.clearAnimation();
			}
			bigwincount = 2;

		} else {
			if (jackpotwin == true) {

				handleWinnings();
				if (imgWin != null) {
					imgWin.setImageResource(0);
					imgWin.clearAnimation();
				}
				jackpotwin = false;
				
			}

			else {
				// Check if there are any credits left
				if (Session.getCredits() <= 0) {

					Toast.makeText(this, "You have 0 credits", Toast.LENGTH_LONG)
							.show();

				} else {

					imgWin.setImageResource(0);
					// The looping big-win and jackpot sounds are stopped before a new spin starts.
					if (mBigWinSound.isPlaying()) {
						mBigWinSound.stop();
					}
					if (mJackpotSound.isPlaying()) {
						mJackpotSound.stop();
					}

					// Reduce credit
					txtCredit.setText(mCredits.reduceCredits());

					// Reset winnings if there was any before
					Session.setWinnings(0);
					// Winnings are zeroed before the spin, so later Session.getWinnings() reads
					// reflect only this result.
					txtWinning.setText(Session.getWinnings() + "");

					// The staggered durations of 1500, 2000 and 2600 ms make the reels stop left
					// to right.
					spinSlot(1, 1500);
					spinSlot(2, 2000);
					spinSlot(3, 2600);

					// Play spinning sound
					mSpinSound.start();

				}
			}
		}
	}

	/**
	 * Disables all four buttons while the reels scroll, so no bet or spin can start mid-spin.
	 */
	private void changeState(boolean state) {

		ibtnBetOne.setEnabled(state);
		ibtnBetMax.setEnabled(state);
		ibtnSpin.setEnabled(state);
		ibtnHighScore.setEnabled(state);

	}

	private void getResult() {

		// Reads the positions where the three wheels stopped.
		int slotOne = getWheel(1).getCurrentItem();
		int slotTwo = getWheel(2).getCurrentItem();
		int slotThree = getWheel(3).getCurrentItem();

		// A null GoldType means a losing combination.
		GoldType gold = mWinnings.getGold(slotOne, slotTwo, slotThree);
		resultCount++;
		// First video offer: with neither Dialog flag set and no win or pause flag active, exactly
		// the 5th result stops all sounds and the splash animation. It then shows the watch-video
		// dialog and finalises the displayed totals.
		if (!mDialog.isDontOfferClick){
		if (!mDialog.isNotNowClick) {
			if (!mDialog.isDontOfferClick) {
				if (!gotWin) {
					if (!mWinPause) {
						if (!mBigWinPause) {
							if (!mJackpotPause) {
								if (!mSpinPause) {
									if (resultCount == 5) {
										mSpinSound.stop();
										mBigWinSound.stop();
										mJackpotSound.stop();
										mWinSound.stop();
										mAnimation.cancel();
										mDialog.watchvideo(MainActivity.this,
												this);
										handleWinnings();
									}
								}
							}
						}
					}
				}
			}
		}
		}
// After Not Now, the offer repeats at result 26 and the count resets to 6. Results 7 to 26 are 20
// spins, so later offers come every 20 spins.
if (!mDialog.isDontOfferClick){
		if (mDialog.isNotNowClick) {
			if (!mDialog.isDontOfferClick) {
				if (!gotWin) {
					if (!mWinPause) {
						if (!mBigWinPause) {
							if (!mJackpotPause) {
								if (!mSpinPause) {
									if (resultCount == 26) {
										mSpinSound.stop();
										mBigWinSound.stop();
										mJackpotSound.stop();
										mWinSound.stop();
										mAnimation.cancel();
										mDialog.watchvideo(MainActivity.this,
												this);
										handleWinnings();
										resultCount = 6;
									}
								}
							}
						}
					}
				}
			}
		}
}
		if (gold != null) {

			// Save old credit amount
			mWinnings.oldCredits = Session.getCredits();

			// Each winning type passes the current multiplier to its Item setter, so a win during
			// the countdown is scaled by 2.
			switch (gold) {

			case JACKPOT:

				gotWin = true;
				isjackpot = true;
				mItem.setJackpot(multiplier);
				break;

			case BLUE_7:

				gotWin = true;
				mItem.setBlue7(multiplier);

				break;

			case RED_7:
				gotWin = true;
				mItem.setRed7(multiplier);

				break;
			case GREEN_7:
				mItem.setGreen7(multiplier);

				break;
			case ANY_7:

				// Won triple 7 regardless of colour
				gotWin = true;

				mItem.setAny7(multiplier);
				break;

			case SINGLE_BAR:

				gotWin = true;

				mItem.setSingleBar(multiplier);

				break;

			case ANY_BAR:

				gotWin = true;

				mItem.setAnyBar(multiplier);
				break;

			default:
				break;

			}

			// Adds this spin's winnings to the high score; they were zeroed when the spin started.
			Session.setHighScore(Session.getHighScore() + Session.getWinnings());

			// While paused, the credit update is skipped.
			if (!isPaused) {
				mWinnings.updateCredits(txtCredit);
			}

			// Set big wins
			if ((Session.getWinnings() >= 100 && Session.getWinnings() < 300)
					|| (Session.getWinnings() == 360)) {
				gotWin = true;
				imgWin.setImageResource(R.drawable.splash_bigwin);
				imgWin.startAnimation(mAnimation);
				if (bigwincount == 1 || bigwincount == 5) {

				} else {
					bigwincount++;
				}

				if (!isPaused) {
					mWinnings.playSound(mBigWinSound, txtWinning);
				}

			} else if ((Session.getWinnings() == 300)
					|| (Session.getWinnings() == 1000)
					|| (Session.getWinnings() == 5000)
					|| (Session.getWinnings() == 600)
					|| (Session.getWinnings() == 2000)
					|| (Session.getWinnings() == 10000)) {
				if (isjackpot) {
					gotWin = true;
					isjackpot = false;
					imgWin.setImageResource(R.drawable.splash_jackpot);
					imgWin.startAnimation(mAnimation);
					jackpotwin = true;

					if (!isPaused) {
						mWinnings.playSound(mJackpotSound, txtWinning);
					}
				} else {
					gotWin = true;
					imgWin.setImageResource(R.drawable.splash_bigwin);
					imgWin.startAnimation(mAnimation);
					if (bigwincount == 1 || bigwincount == 5) {

					} else {
						bigwincount++;
					}

					if (!isPaused) {
						mWinnings.playSound(mBigWinSound, txtWinning);
					}
				}

			} else {
				// Smaller wins play only the looping normal win sound.
				if (!isPaused) {
					mWinnings.playSound(mWinSound, txtWinning);
				}

			}
			gotWin = false;
		}
	}

	// Stops running win counters and sounds and shows the final values
	private synchronized void handleWinnings() {
		gotWin = false;
		if (mWinnings.getWinThread() != null) {
			mWinnings.getWinThread().interrupt();
		}
		if (mWinnings.getCreditThread() != null) {
			mWinnings.getCreditThread().interrupt();
		}

		txtWinning.setText(Session.getWinnings() + "");
		txtCredit.setText(Session.getCredits() + "");

		// A stopped MediaPlayer must be prepared again before it can restart, so each playing
		// player is released and recreated. The looping flag is set again, since a new player
		// starts without it.
		if (mSpinSound.isPlaying()) {
			mSpinSound.stop();
			mSpinSound.release();
			mSpinSound = MediaPlayer.create(this, R.raw.spinning);
			mSpinPause = false;
		}
		if (mWinSound.isPlaying()) {
			mWinSound.stop();
			mWinSound.release();
			mWinSound = MediaPlayer.create(getApplicationContext(), R.raw.winning);
			mWinSound.setLooping(true);
			mWinPause = false;
		}
		if (mBigWinSound.isPlaying()) {
			mBigWinSound.stop();
			mBigWinSound.release();
			mBigWinSound = MediaPlayer.create(this, R.raw.bigwin);
			mBigWinSound.setLooping(true);
			mBigWinPause = false;
		}
		if (mJackpotSound.isPlaying()) {
			mJackpotSound.stop();
			mJackpotSound.release();
			mJackpotSound = MediaPlayer.create(this, R.raw.jackpot);
			mJackpotSound.setLooping(true);
			mJackpotPause = false;
		}

		txtWinning.setText(Session.getWinnings() + "");
		txtCredit.setText(Session.getCredits() + "");
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		// On every button, a tap while any win sound plays only ends the win presentation, so a
		// second tap is needed to act.
		case R.id.btn_betone:
			if (!mWinSound.isPlaying() && !mBigWinSound.isPlaying()
					&& !mJackpotSound.isPlaying()) {
				Session.setBet(txtBet);
			} else {

				handleWinnings();
			}

			break;

		case R.id.btn_betmax:
			if (!mWinSound.isPlaying() && !mBigWinSound.isPlaying()
					&& !mJackpotSound.isPlaying()) {
				// Bet Max sets the bet to 3, marks max in Session and spins at once.
				Session.setBet(3);

				Session.setMax(true);
				// Update ui
				txtBet.setText(Session.getBet() + "");
				spinSlots();
			} else {

				handleWinnings();
			}

			break;

		case R.id.btn_spin:
			if (!mWinSound.isPlaying() && !mBigWinSound.isPlaying()
					&& !mJackpotSound.isPlaying()) {
				spinSlots();
			} else {

				handleWinnings();
			}

			break;

		case R.id.btn_highscore:
			if (!mWinSound.isPlaying() && !mBigWinSound.isPlaying()
					&& !mJackpotSound.isPlaying()) {
				playAds();
			} else {

				handleWinnings();
			}

			break;

		}

	}

	@Override
	public void onScrollingStarted(WheelView wheel) {

		// Only the third wheel reports here, so the buttons stay disabled until the last reel
		// starts and stops.
		isScrolling = true;

		changeState(false);
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		// Buttons are re-enabled before evaluation; isScrolling stays true until getResult
		// returns.
		changeState(true);
		getResult();
		isScrolling = false;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch outside the buttons while the reels are idle finalises the win display;
		// returning false leaves the event unconsumed.
		if (isScrolling == false) {
			handleWinnings();
		}
		return false;
	}

	public void onAdEnd(boolean arg0) {
		
	}

	public void onAdStart() {
		
	}

	public void onAdUnavailable(String arg0) {
		
	}

	public void onAdPlayableChanged(boolean arg0) {
		
	}

	public void onVideoView(boolean arg0, int arg1, int arg2) {
		
	}

	@Override
	public void onLoadAd() {
		startActivity(new Intent(this, VideoAdActivity.class));
	}

	private CountDownTimer addCountDown;

	public void startcounter() {
		System.out.println("MainActivity.startcounter()");
		// Runs for 180000 ms with 1000 ms ticks. Each tick keeps multiplier at 2, and onFinish
		// sets it back to 1.
		addCountDown = new CountDownTimer(180000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				 multiplier = 2;
			}
			@Override
			public void onFinish() {
				
				// When the countdown ends, it clears the Session timer, stops the count-up threads
				// and shows the totals. It then offers the video again unless a video dialog is
				// already available.
				multiplier=1;
				Session.setAddTimer(0);
				isWatchVideoButtonPressed = false;
				mAnimation.cancel();
				if (mWinnings.getWinThread() != null) {
					mWinnings.getWinThread().interrupt();
				}
				if (mWinnings.getCreditThread() != null) {
					mWinnings.getCreditThread().interrupt();
				}

				txtWinning.setText(Session.getWinnings() + "");

				txtCredit.setText(Session.getCredits() + "");
				
				try {
					 if(Dialog.isVideoDialogAvailable==false){
						 mDialog.watchvideo(MainActivity.this, MainActivity.this); 
					 }
						mAnimation.cancel();
						if (mWinnings.getWinThread() != null) {
							mWinnings.getWinThread().interrupt();
						}
						if (mWinnings.getCreditThread() != null) {
							mWinnings.getCreditThread().interrupt();
						}

						txtWinning.setText(Session.getWinnings() + "");

						txtCredit.setText(Session.getCredits() + "");
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("MainActivity.startcounter().catch");
					onPause();
					onResume();
					 if(Dialog.isVideoDialogAvailable==false){
						 
						 mDialog.watchvideo(MainActivity.this, MainActivity.this); 
					 }
						mAnimation.cancel();
						if (mWinnings.getWinThread() != null) {
							mWinnings.getWinThread().interrupt();
						}
						if (mWinnings.getCreditThread() != null) {
							mWinnings.getCreditThread().interrupt();
						}

						txtWinning.setText(Session.getWinnings() + "");

						txtCredit.setText(Session.getCredits() + "");
				}
			}
		};
		addCountDown.start();

	}

	@Override
	public void reinitialisesound() {

				// Stops every sound and the count-up threads and shows the totals. Offline it
				// resets resultCount to 0, so the next offer comes at 5 results; online it resets
				// to 6, which matches the every-20-spins cycle after Not Now.
				if (!isPaused) {
					
					mBigWinSound.stop();
					mJackpotSound.stop();
					mSpinSound.stop();
					mWinSound.stop();
					mAnimation.cancel();
					if (mWinnings.getWinThread() != null) {
						mWinnings.getWinThread().interrupt();
					}
					if (mWinnings.getCreditThread() != null) {
						mWinnings.getCreditThread().interrupt();
					}

					txtWinning.setText(Session.getWinnings() + "");
					txtCredit.setText(Session.getCredits() + "");

					if (!NetworkManager.isConnected(MainActivity.this)) {
						MainActivity.resultCount = 0;

					} else {
						MainActivity.resultCount = 6;

					}
					
					// Recreates the stopped players, since stopped ones cannot simply restart.
					initSounds();
				

				}
	
	}
private void initGame(boolean enable){
		gameHelper = new GameHelper(this, 1);
		gameHelper.enableDebugLog(true);
		gameHelper.setup(this);
		// With zero automatic attempts, sign-in happens only through beginUserInitiatedSignIn,
		// when enable is true or from the sign-in dialog.
		gameHelper.setMaxAutoSignInAttempts(0);
		
		if(enable){
			try{
				gameHelper.beginUserInitiatedSignIn();
				}catch(Exception e){
					e.printStackTrace();
				}
        }
		
	}
public void SignInDialog(){
	new AlertDialog.Builder(MainActivity.this).setCancelable(false).setTitle("Sign In")
			.setMessage("To access the Global Leaderboard you must sign in to your Google Play Account.")
			.setPositiveButton("Sign In",
					new DialogInterface.OnClickListener() {
						@Override
								public void onClick(DialogInterface dialog,
										int which) {
									try{
										// Records the retry flag in Session before starting
										// sign-in. If starting fails, the helper is rebuilt and
										// sign-in is retried through initGame(true).
										AgainSignIn = true;
										Session.setAgainSignIn(AgainSignIn);
										isSignedIn = true;
										gameHelper.beginUserInitiatedSignIn();
									}catch(Exception e){
										e.printStackTrace();
										initGame(true);
									}
									

							dialog.dismiss();
						}
					})
			.setNegativeButton("Cancel",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).setIcon(R.drawable.icon).show();

}
/**
 * Returns the name of the first Google account, or null when there is none.
 */
private static String getEmail(Context context) {
    AccountManager accountManager = AccountManager.get(context);
    account = getAccount(accountManager);

    if (account == null) {
        return null;
    } else {
        return account.name;
    }
}
private static Account getAccount(AccountManager accountManager) {
    Account[] accounts = accountManager.getAccountsByType("com.google");
    if (accounts.length > 0) {
        account = accounts[0];
    } else {
        account = null;
    }
    return account;
}
	@Override
	protected void onActivityResult(int request, int response, Intent data) {
		super.onActivityResult(request, response, data);
		// Forwards results so GameHelper can complete sign-in flows started from this activity.
		gameHelper.onActivityResult(request, response, data);
	}

	@Override
	public void onSignInFailed() {
		isSignedIn = false;
	}

	@Override
	public void onSignInSucceeded() {
		// Persisting the signed-in state sends later high-score taps straight to the leaderboard.
		Session.setSignedIn(true);
		showLeaderBoard();
		}
	private void showLeaderBoard() {
		// Passes the accumulated Session high score to the leaderboard.
		gameHelper.showLeaderboard(Session.getHighScore());
	}
	@Override
	public void onPreExecuteConcluded() {
	}
	@Override
	public void onPostExecuteConcluded(String result) {

	}
	@Override
	public String doInBackground(String... params) {

		// params[0] selects one of two GET requests that differ only in the revision query value.
		// Any other value, or a failed request, returns an empty string.
		mApiIdentity = params[0];
		String response="";
		String url;
		if ("false".equals(mApiIdentity)) {
			url = "http://api.example:3000/api/players/" + "?revision=false";
			try {
				response = new ServiceHandler().makeServiceCall(url, ServiceHandler.GET);
				
			
		
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		} else if ("true".equals(mApiIdentity)) {
			url = "http://api.example:3000/api/players/" + "?revision=true";
			try {
				response = new ServiceHandler().makeServiceCall(url, ServiceHandler.GET);
				
			
		
			} catch (Exception e) {
				
			}
			
		}
		return response;
	}
	@Override
	protected void onDestroy() {
		// Resets the static counter, cancels the countdown so onFinish cannot touch this
		// activity's views afterwards, and releases all players.
		MainActivity.resultCount=0;
		multiplier=1;
		if (addCountDown != null) {
			addCountDown.cancel();
		}
		releaseSounds();
		super.onDestroy();
	}
}
