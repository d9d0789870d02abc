/*
 * Android entry activity that starts the libGDX game and handles events the game publishes.
 * MainGame publishes through the BushEvent field, whose notify posts each EventListener to a
 * Handler. The Handler's handleMessage then acts on the main thread: it exits on a double back
 * press, or shows an ad chain for TIP and SHOW_MORE. onCreate also registers lifecycle callbacks
 * that track the started activity. It starts the mobile ads SDK and loads the splash ad, which
 * onResume then shows.
 */
package com.minelix.game.chengyu;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.minelix.game.chengyu.ads.GlobalAdsManager;
import com.minelix.game.chengyu.ads.InterstitialAdManager;
import com.minelix.game.chengyu.ads.InterstitialRewardAdManager;
import com.minelix.game.chengyu.ads.SplashAdManager;
import com.minelix.game.chengyu.ads.VideoAdManager;
import com.minelix.game.chengyu.helper.DevHelper;
import com.minelix.game.chengyu.model.EventEnum;
import com.minelix.game.chengyu.model.EventListener;

import java.lang.reflect.Method;

public class AndroidLauncher extends AndroidApplication implements Application.ActivityLifecycleCallbacks {
	/**
	 * Static, assigned in onCreate and used as the Toast context inside handler callbacks; it
	 * holds the last created launcher instance.
	 */
	static Context mContext;
	private SharedPreferences configPreferences;
	/**
	 * Created during construction on the main thread, so messages posted from the game thread by
	 * event are handled on the UI thread, where toasts and ads may run.
	 */
	private final Handler handler = new Handler() {
		// Time of the last back press that showed the toast. It starts at 0, so the first press
		// always shows the toast.
		private long mExitTime;
		@Override
		public void handleMessage(Message msg) {
			final EventListener eventListener = (EventListener) msg.obj;
			if (eventListener.getEvent() == EventEnum.EXIST) {
				// Presses at 1000 ms and 2500 ms are 1500 apart, so the app exits. At 1000 ms and
				// 3500 ms they are 2500 apart, so the toast shows again and the window restarts.
				if (System.currentTimeMillis() - mExitTime > 2000) {
					Toast.makeText(mContext, "再按一次退出游戏", Toast.LENGTH_SHORT).show();
					mExitTime = System.currentTimeMillis();
				} else {
					System.exit(0);
				}
			} else if (eventListener.getEvent() == EventEnum.TIP) {
				// The fallback order is rewarded video, then rewarded interstitial, then a plain
				// interstitial. In the first two cases the callback fires only when a reward is
				// earned. In the last case it fires at once.
				boolean showAds = VideoAdManager.showAds(AndroidLauncher.this, new OnUserEarnedRewardListener() {
					@Override
					public void onUserEarnedReward(RewardItem rewardItem) {
						Toast.makeText(mContext, "提示成功", Toast.LENGTH_SHORT).show();
						// Records when a rewarded ad paid out; GlobalAdsManager presumably uses it
						// for spacing ads, not shown here.
						GlobalAdsManager.updateShowTime(System.currentTimeMillis());
						if (eventListener.getCallback() != null) {
							eventListener.getCallback().callback(true);
						}
					}
				});
				if (!showAds) {
					showAds = InterstitialRewardAdManager.showAds(AndroidLauncher.this, new OnUserEarnedRewardListener() {
						@Override
						public void onUserEarnedReward(RewardItem rewardItem) {
							Toast.makeText(mContext, "提示成功", Toast.LENGTH_SHORT).show();
							GlobalAdsManager.updateShowTime(System.currentTimeMillis());
							if (eventListener.getCallback() != null) {
								eventListener.getCallback().callback(true);
							}
						}
					});
					if (!showAds) {
						Toast.makeText(mContext, "提示成功", Toast.LENGTH_SHORT).show();
						InterstitialAdManager.showAds(AndroidLauncher.this);
						if (eventListener.getCallback() != null) {
							eventListener.getCallback().callback(true);
						}
					}
				}
			} else if (eventListener.getEvent() == EventEnum.SHOW_MORE) {
				// Same three-step ad chain as TIP, differing only in the toast text.
				boolean showAds = VideoAdManager.showAds(AndroidLauncher.this, new OnUserEarnedRewardListener() {
					@Override
					public void onUserEarnedReward(RewardItem rewardItem) {
						Toast.makeText(mContext, "您的支持是我们更新的动力", Toast.LENGTH_SHORT).show();
						GlobalAdsManager.updateShowTime(System.currentTimeMillis());
						if (eventListener.getCallback() != null) {
							eventListener.getCallback().callback(true);
						}
					}
				});
				if (!showAds) {
					showAds = InterstitialRewardAdManager.showAds(AndroidLauncher.this, new OnUserEarnedRewardListener() {
						@Override
						public void onUserEarnedReward(RewardItem rewardItem) {
							Toast.makeText(mContext, "您的支持是我们更新的动力", Toast.LENGTH_SHORT).show();
							GlobalAdsManager.updateShowTime(System.currentTimeMillis());
							if (eventListener.getCallback() != null) {
								eventListener.getCallback().callback(true);
							}
						}
					});
					if (!showAds) {
						Toast.makeText(mContext, "您的支持是我们更新的动力", Toast.LENGTH_SHORT).show();
						InterstitialAdManager.showAds(AndroidLauncher.this);
						if (eventListener.getCallback() != null) {
							eventListener.getCallback().callback(true);
						}
					}
				}
			}
		}
	};

	/**
	 * super.notify is BushEvent's empty default. The real work is handing e to the handler, so the
	 * game thread never touches Android UI directly.
	 */
	BushEvent event = new BushEvent() {
		@Override
		public void notify(Object source, EventListener e) {
			super.notify(source, e);
			Message message = handler.obtainMessage();
			message.obj = e;
			handler.sendMessage(message);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate and the game start, so any event arriving later finds a
		// context.
		mContext = this;
		configPreferences = getSharedPreferences("CONFIG", Activity.MODE_PRIVATE);
		DevHelper.getOrInitUuid(this, configPreferences);
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration configuration = new AndroidApplicationConfiguration();
		MainGame mainGame = new MainGame(event);
		// Starts the libGDX game; MainGame.create runs later on the GL thread, not here.
		initialize(mainGame, configuration);
		try {
			registerActivityLifecycleCallbacks(this);
		} catch (Exception e) {}
		// The rewarded interstitial and the video ad load only after SDK initialization completes.
		// The splash ad loads right away, independent of that callback.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				InterstitialRewardAdManager.loadAd(AndroidLauncher.this);
				VideoAdManager.load(AndroidLauncher.this);
			}
		});
		SplashAdManager.loadAds(AndroidLauncher.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Lifecycle callbacks are registered in onCreate, so onActivityStarted normally sets
		// currentActivity before this runs, unless a splash ad was already showing.
		SplashAdManager.showAds(currentActivity);
	}

	@Override
	public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
		// 检测当前系统是否含有名为registerActivityLifecycleCallbacks的方法
		try {
			Method[] methods = Activity.class.getMethods();
			for (Method m : methods) {
				if (m.getName().contains("registerActivityLifecycleCallbacks")) {
					super.registerActivityLifecycleCallbacks(callback);
					return;
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The last activity seen in onActivityStarted. It is left unchanged while SplashAdManager
	 * reports a splash ad showing.
	 */
	private Activity currentActivity;
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

	}

	@Override
	public void onActivityStarted(Activity activity) {
		if (!SplashAdManager.isShowAds()) {
			currentActivity = activity;
		}
	}

	@Override
	public void onActivityResumed(Activity activity) {

	}

	@Override
	public void onActivityPaused(Activity activity) {

	}

	@Override
	public void onActivityStopped(Activity activity) {

	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public void onActivityDestroyed(Activity activity) {

	}
}
