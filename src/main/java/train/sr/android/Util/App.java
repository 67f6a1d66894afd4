/*
 * Keeps process-wide state. Static fields hold the token, server version, ID card number, camera
 * image paths and similar values, and a lazily created singleton holds the login flag and base
 * URLs. Static values are shared by all code in the process and revert to these initial values
 * when the process restarts.
 */
package train.sr.android.Util;

public class App {
	static App sApp;

	public static String mToken="";

	public static String mServerVersion;
	
	public static String mApplicationMarket="";
	public static String mIdCardNum="";

	public static String mCameraPostiveSrc="";
	public static String mCameraNegativeSrc="";

	public static String mCameraResultSrc="";
	public static String mCameraResultType="";
	public static String mCameraResultPath="";

	public static String mAuthenticateAction="3";

	public static String mMoveInterval="";

	/**
	 * Android package names of app-store apps, kept in this order for code that searches or
	 * prefers among them.
	 */
	public static String[] mAppMardet = new String[]{
			"com.tencent.android.qqdownloader",
			"com.qihoo.appstore",
			"com.xiaomi.market",
			"com.huawei.appmarket",
			"com.oppo.market",
			"com.vivo.appstore",
	};


	boolean mLogin = false;

	public static String getmServerVersion() {
		return mServerVersion;
	}

	public static void setmServerVersion(String serverVersion) {
		mServerVersion = serverVersion;
	}

	String mImageBaseUrl="";
	String mBaseUrl="";

	public String getBaseUrl() {
		return mBaseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		// A null argument is ignored and the previous value is kept, so getBaseUrl never returns
		// null. setImageBaseUrl behaves the same way.
		if(baseUrl==null)return;

		mBaseUrl = baseUrl;
	}

	public String getImageBaseUrl() {
		return mImageBaseUrl;
	}

	public void setImageBaseUrl(String imageBaseUrl) {
		if(imageBaseUrl==null)return;

		mImageBaseUrl = imageBaseUrl;
	}

	/**
	 * Package-private, so code in this package could still build extra instances that bypass
	 * getInstance.
	 */
	App() {

	}

	/**
	 * Creates the instance on the first call and returns that same object on every later call, so
	 * login and URL state set through it persist for the process.
	 */
	public static App getInstance() {
		if (null == sApp) {
			sApp = new App();
		}
		return sApp;
	}

	public boolean isLogin() {
		return mLogin;
	}

	public void setLogin(boolean login) {
		mLogin = login;
	}



}
