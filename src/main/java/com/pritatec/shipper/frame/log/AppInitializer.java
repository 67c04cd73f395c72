/*
 * Prepares the app once per process and restores a saved login. `initialize` is guarded by a
 * static flag and runs its steps in a fixed order. It first copies the bundled database out of raw
 * resources when the database file is missing, then creates the storage directories, then starts
 * the map, location, state, push, DAO and API layers. `restoreLoginState` works separately: it
 * loads the saved user id and token from preferences, reads the user from the local database into
 * `AppState` and registers that user's push alias. It then asks the server to check the login
 * whenever `AppState` reports a logged-in session.
 */
package com.pritatec.shipper.frame.log;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.pritatec.shipper.R;
import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.common.util.LocationUtil;
import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.frame.net.ApiClient;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.config.StoragePaths;
import com.pritatec.shipper.frame.db.DaoFactory;
import com.pritatec.shipper.frame.service.PushManager;
import com.pritatec.shipper.user.dao.UserDao;
import com.pritatec.shipper.user.model.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 程序初始化处理
 *
 */
public class AppInitializer {
	/**
	 * Set before any step runs, so a second call returns at once even if an earlier step threw; it
	 * is a plain static field with no synchronization.
	 */
	public static boolean initialized = false; //是否已初始化
	/**
	 * 创建数据目录
	 */
	public static void createDataDirectories() {
		// Each directory is made only when absent; `mkdirs` also creates missing parents, and its
		// result is not checked here.
		if(!new File(StoragePaths.logDir).exists()){
			new File(StoragePaths.logDir).mkdirs(); //日志目录
		}
		
		if(!new File(StoragePaths.crashDir).exists()){
			new File(StoragePaths.crashDir).mkdirs(); //异常日志目录
		}
		
		if(!new File(StoragePaths.soundDir).exists()){
			new File(StoragePaths.soundDir).mkdirs(); //录音目录
		}
		
		if(!new File(StoragePaths.tempDir).exists()){
			new File(StoragePaths.tempDir).mkdirs(); //临时目录
		}
		
		if(!new File(StoragePaths.downloadDir).exists()){
			new File(StoragePaths.downloadDir).mkdirs(); //下载目录
		}
	}
	
	/**
	 * 初始化应用程序一些必要的数据
	 * @param context
	 */
	public static void initialize(Context context) {
		if (!initialized) {
			initialized = true;
			
			// The database copy runs ahead of `DaoFactory.initDatabase` below, so the bundled file
			// is already in place when that call runs.
			checkDatabase(context);
			
			createDataDirectories();
			
			SDKInitializer.initialize(context);
			LocationUtil.init(context);
			AppState.init(context);
			
			//极光推送
			JPushInterface.init(context);
			
			//初始化数据库
			DaoFactory.initDatabase(context);
			//ApiClient
			ApiClient.init(context);
			LogUtil.logInfo("数据初始化完成");
		}
	}
	
	/**
	* <p>标题: 获取设备尺寸</p>
	*/
	public static DisplayMetrics getDisplayMetrics(Context context){
		// A null context falls back to the system resources, which describe the default display
		// rather than this app's configuration.
		Resources resources = (context == null) ? Resources.getSystem() : context.getResources();
		return resources.getDisplayMetrics();
	}
	
	/**
	* <p>标题: 检查数据库</p>
	*/
	public static void checkDatabase(Context context){
		// `pritatec_db` resolves inside the app's private database directory. The copy only
		// happens when that file is absent, so an existing database is kept as is. The parent
		// directory is created first because it may not exist on first run, and opening the output
		// file would then fail.
		File dbFile = context.getDatabasePath("pritatec_db");
		if(!dbFile.exists()){
			//db文件不存在
			dbFile.getParentFile().mkdirs();
			copyDatabase(context);
		}
	}
	
	/**
	* <p>标题: 复制数据库到目标位置</p>
	*/
	public static void copyDatabase(Context context)
	{
		InputStream in = null;
		FileOutputStream out = null;
		File dbFile = context.getDatabasePath("pritatec_db");
		// Called directly, this deletes any existing database and replaces it with the bundled
		// copy, discarding its contents; `checkDatabase` only calls it when the file is missing.
		if(dbFile.exists())
		{
			dbFile.delete();
			dbFile.getParentFile().mkdirs();
		}
		// Any exception during the copy is caught and dropped, so the caller gets no signal and a
		// partly written file can remain.
		try
		{

			in = context.getResources().openRawResource(R.raw.pritatec_db);//存放数据库的资源
			out = new FileOutputStream(dbFile);
			// Copies in 4 KB chunks and writes only `count` bytes each time. For example, a
			// 9,692-byte resource gives two full 4,096-byte writes and then one of 1,500, with no
			// stale bytes from the earlier read.
			byte[] buf = new byte[4 * 1024];
			int count = 0;
			while ((count = in.read(buf)) != -1)
			{
				out.write(buf, 0, count);
			}
			out.flush();
		}
		catch (Exception e)
		{
		}
		finally
		{
			// Each stream is closed in its own try, so an error closing one still lets the other
			// close.
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (IOException e)
				{
				}
			}
			if (out != null)
			{
				try
				{
					out.close();
				}
				catch (IOException e)
				{
				}
			}
		}
	}
	
	/**
	* <p>标题: 恢复登录状态</p>
	 * @param context 
	*/
	public static void restoreLoginState(Context context){
		// -1 marks that no user is saved; only a positive id leads to a restore.
		int userId = PreferenceUtil.getInt(context, "user_id", -1);
		String accessToken = PreferenceUtil.getString(context, "access_token", "");
		if(userId>0){
			AppState.currentUser = new UserDao().findUserById(userId);
			
			UserInfo userInfo = new UserDao().findUserById(userId);
			// If the lookup returned null, `currentUser` has already been set to that null above,
			// and no session fields or alias are set.
			if(userInfo!=null){
				AppState.currentUser = userInfo;
				// as UserSession.login keeps them: the token marks the session, the id keys the cache
				AppState.userId = accessToken;
				AppState.defaultUserIndex = userId;
				AppState.accessToken = accessToken;
				// A null callback selects PushManager's default logging callback; the alias is the
				// user's id as a decimal string.
				PushManager pushService = new PushManager(context);
				pushService.registerAlias(null, userInfo.getUserId()+"");
			}
		}
		// This runs even when no saved id was found, so the outcome rests only on
		// `AppState.isLoggedIn`. `new Handler()` needs a Looper on the calling thread.
		if(AppState.isLoggedIn()){
			new UserApi(context, new Handler()).checkLoginStatus();
		}
	}
}
