/*
 * Holds shared state for fetching and reading a list of App entries: a three-thread pool that runs
 * FileDownloader tasks, the last loaded list, and a failure flag that downloaders set.
 * downloadIfNeeded skips a download when overwrite is set and the URL is already in the
 * "downloaded urls" preference set, which FileDownloader fills through markDownloaded after a
 * success. loadApps parses be-apps.json from the files directory into apps. isReady reads IS_READY
 * and clears it once LAST_DOWNLOAD_TIME2 is more than a day old.
 */
package app.moreapps;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.beautifulessentials.bebase.App;

import d.o_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import z6.n_2;

public abstract class MoreAppsCache {
	/**
	 * A fixed pool runs at most three downloads at once; further tasks wait in its queue.
	 */
	public final static ExecutorService executor = Executors.newFixedThreadPool(3); // 限定3个线程
	public static List<App> apps = new ArrayList<>();
	/**
	 * Only set to true by downloaders; nothing in this class resets it.
	 */
	public static boolean downloadFailed = false;

	public static void downloadIfNeeded(final Context context, final File path, final o_2 callback,
										final URL url, final boolean overwrite) {
		// The skip applies only with overwrite set; without it every call downloads again, and
		// FileDownloader does not record the URL either.
		if (overwrite &&
				context.getSharedPreferences("MoreAppsUtils", Context.MODE_PRIVATE)
						.getStringSet("downloaded urls", new HashSet<>()).contains(url.toString())) {
			Log.d("MoreAppsUtils", "downloadAndSave: skip download " + url);
			if (callback != null)
				callback.run();
			return;
		}


		Log.d("MoreAppsUtils", "downloadAndSave: " + url);
		Runnable task = new FileDownloader(context, path, callback, url, overwrite);
		executor.execute(task);
	}

	/**
	 * 获取App示例图的文件
	 *
	 * @param context Context
	 * @param app     App对象
	 * @return File
	 */
	public static File getBannerFile(final Context context, final App app) {
		// Named after the last dot-separated part of the package name: "com.example.gallery" gives
		// "gallerybanner", so two packages ending in the same part share a file.
		String[] groups = app.getPackageName().split("\\.");
		return new File(context.getFilesDir(), groups[groups.length - 1] + "banner");
	}

	/**
	 * 获取App的文件
	 *
	 * @param context Context
	 * @param app     App对象
	 * @return File
	 */
	public static File getAppFolder(final Context context, final App app) {
		String[] groups = app.getPackageName().split("\\.");
		// Uses the same last part with no suffix, so "com.example.gallery" gives "gallery".
		return new File(context.getFilesDir(), groups[groups.length - 1]);
	}

	public static List<App> loadApps(Context context) {
		App[] data = null;
		if (new File(context.getFilesDir(), "be-apps.json").exists()) {
			File jsonFile = new File(context.getFilesDir(), "be-apps.json");
			String jsonString = null;

			try (FileInputStream fileInputStream = new FileInputStream(jsonFile)) {
				BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
				StringBuilder stringBuilder = new StringBuilder();
				String line;
				while ((line = bufferedReader.readLine()) != null) {
					// readLine drops line breaks, so the lines are joined into one string with no
					// separators.
					stringBuilder.append(line);
				}
				jsonString = stringBuilder.toString();
			} catch (IOException e) {
				Log.e("MoreAppsUtils", "Error reading JSON file: " + e.getMessage());
			}

			n_2 gson = new n_2();
			try {
				// After a read error jsonString is still null here; whatever the parser throws is
				// logged and data stays null.
				data = (App[]) gson.a(jsonString);
			} catch (Exception e) {
				Log.e("MoreAppsUtils", "getData: ", e);
			}
		}
		// A missing or unreadable file returns an immutable empty list and leaves apps holding its
		// earlier contents.
		if (data == null) return Collections.emptyList();
		apps.clear();
		Collections.addAll(apps, data);
		// The shared list itself is returned, so the caller sees any later reload.
		return apps;
	}

	public static boolean isReady(Context context) {
		long lastTime = context.getSharedPreferences("MoreAppsUtils", Context.MODE_PRIVATE)
				.getLong("LAST_DOWNLOAD_TIME2", 0L);
		long currentTime = System.currentTimeMillis();
		// LAST_DOWNLOAD_TIME2 defaults to 0, so when it was never stored the gap is always over a
		// day and IS_READY is cleared.
		if (currentTime - lastTime > TimeUnit.DAYS.toMillis(1L)) {
			context.getSharedPreferences("MoreAppsUtils", Context.MODE_PRIVATE)
					.edit().putBoolean("IS_READY", false).apply();
			return false;
		}
		return context.getSharedPreferences("MoreAppsUtils", Context.MODE_PRIVATE)
				.getBoolean("IS_READY", false);
	}

	/**
	 * Synchronized so that pool threads finishing at once do not overwrite each other's additions;
	 * the set is copied because the one getStringSet returns must not be modified.
	 */
	public static synchronized void markDownloaded(Context context, String url) {
		SharedPreferences prefs = context.getSharedPreferences("MoreAppsUtils", Context.MODE_PRIVATE);
		Set<String> downloaded = new HashSet<>(prefs.getStringSet("downloaded urls", new HashSet<>()));

		downloaded.add(url);

		context.getSharedPreferences("MoreAppsUtils", Context.MODE_PRIVATE)
				.edit().putStringSet("downloaded urls", downloaded).apply();
	}
}
