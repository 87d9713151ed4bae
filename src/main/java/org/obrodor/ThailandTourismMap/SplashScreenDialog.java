/*
 * Shows a full-screen, portrait, title-less splash dialog built from the splashscreen_dialog
 * layout. It replaces the layout's background and logo with PNG files from the app cache directory
 * when those files exist. The single-argument constructor does this setup inline. The other two
 * constructors store the context and then call setScreen, which also adds the lock-screen and wake
 * flags.
 */
package org.obrodor.ThailandTourismMap;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;

public class SplashScreenDialog extends Dialog {

	/**
	 * These names are resolved under getCacheDir(), so anything that saves the splash images must
	 * use exactly these file names.
	 */
	public static final String BACKGROUND_IMAGE="tat_splashScreen_background.png";
	public static final String LOGO_IMAGE="tat_splashScreen_logo.png";
	private ImageView imvLogo;
	private RelativeLayout relSplashScreen;
	private Context mContext;
	public SplashScreenDialog(Context context) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		// The context must be stored before the cache directory is looked up below; setScreen
		// depends on the same order.
		mContext=context;// for using anywhere.
		// Android requires window features to be requested before setContentView; requesting one
		// after the content is added throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.splashscreen_dialog);
	    Window window = getWindow();
	    WindowManager.LayoutParams wlp = new WindowManager.LayoutParams(
	            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
	    
	    // copyFrom brings in the window's current attributes, and the lines after it override only
	    // gravity, width and orientation.
	    wlp.copyFrom(window.getAttributes());
	    wlp.gravity=Gravity.CENTER;
	    wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
	    
	    wlp.screenOrientation =ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	    window.setAttributes(wlp);
	    imvLogo=findViewById(R.id.imvLogo);
	    relSplashScreen=findViewById(R.id.relSplashScreen);
		File fileBG= new File(mContext.getCacheDir(), BACKGROUND_IMAGE);
		File fileLG= new File(mContext.getCacheDir(), LOGO_IMAGE);
		// If a file is missing, the layout's own drawable stays in place; if it exists but cannot
		// be decoded, createFromPath returns null and the view is left blank.
		if(fileBG.exists()){
			Drawable d=Drawable.createFromPath(fileBG.getPath());
			relSplashScreen.setBackground(d);
		}
		if(fileLG.exists()){
			Drawable d=Drawable.createFromPath(fileLG.getPath());
			imvLogo.setImageDrawable(d);
		}
	}
	public SplashScreenDialog(Context context, int themeResId) {
		super(context,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		mContext=context;
	  
		setScreen();
	}
	/**
	 * Unlike the other two constructors, this one uses the base Dialog theme and cancel behaviour
	 * passed in by the caller.
	 */
	protected SplashScreenDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		mContext=context;
		
        setScreen();
	}
	/**
	 * Expects mContext to be set already, because the cache files are located through it.
	 */
	public void setScreen(){
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.splashscreen_dialog);
	    Window window = getWindow();
	    WindowManager.LayoutParams wlp = new WindowManager.LayoutParams(
	            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
	    
	    wlp.copyFrom(window.getAttributes());
	    wlp.gravity=Gravity.CENTER;
	    wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
	   
	    wlp.screenOrientation =ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	    // show over the lock screen, wake the device and keep it awake
	  	window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD|WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON|WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    
	    
	    window.setAttributes(wlp);
	    imvLogo=findViewById(R.id.imvLogo);
	    relSplashScreen=findViewById(R.id.relSplashScreen);
		File fileBG= new File(mContext.getCacheDir(), BACKGROUND_IMAGE);
		File fileLG= new File(mContext.getCacheDir(), LOGO_IMAGE);
		if(fileBG.exists()){
			Drawable d=Drawable.createFromPath(fileBG.getPath());
			relSplashScreen.setBackground(d);
		}
		if(fileLG.exists()){
			Drawable d=Drawable.createFromPath(fileLG.getPath());
			imvLogo.setImageDrawable(d);
		}
	}
}
