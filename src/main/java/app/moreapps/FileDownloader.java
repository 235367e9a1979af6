/*
 * Streams a URL's body into a file in 1 KB chunks on whatever thread runs it. Only after a 200
 * response and a finished write does it record the URL through MoreAppsCache.markDownloaded, when
 * overwrite is set and a context exists, and then run the callback. Any other status or any
 * exception sets MoreAppsCache.downloadFailed instead and skips the callback.
 */
package app.moreapps;

import android.content.Context;
import android.util.Log;

import d.o_2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import javax.net.ssl.HttpsURLConnection;

public final class FileDownloader implements Runnable {
	public final URL url;

	public final File file;

	public final Context context;
	public final Runnable callback;
	public final boolean overwrite;

	public FileDownloader(final Context context, final File path, final o_2 callback,
						  final URL url, final boolean overwrite) {
		this.url = url;
		this.file = path;
		this.overwrite = overwrite;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public final void run() {
		HttpsURLConnection connection = null;
		try {
			// A non-HTTPS URL fails this cast; the ClassCastException is caught below and counted
			// as a failed download.
			connection = (HttpsURLConnection) this.url.openConnection();

			// 连接到URL
			connection.connect();

			// 检查响应代码
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				Log.e("MoreAppsUtils", "Server returned HTTP " + connection.getResponseCode()
						+ " " + connection.getResponseMessage());
				MoreAppsCache.downloadFailed = true;
				// The failure path returns before the callback, so a caller waiting on the
				// callback gets no signal from it.
				return;
			}

			// 创建输入流
			try (InputStream in = new BufferedInputStream(connection.getInputStream())) {
				// 创建文件输出流
				try (OutputStream out = Files.newOutputStream(file.toPath())) {
					byte[] buffer = new byte[1024];
					int length;

					// 从输入流读取数据并写入文件输出流
					while ((length = in.read(buffer)) != -1) {
						// Only the bytes read in this pass are written, so a short last chunk
						// leaves no stale bytes in the file.
						out.write(buffer, 0, length);
					}
				}
			}

			// The stored URL string is the key that downloadIfNeeded checks to skip later
			// downloads.
			if (this.overwrite && context != null)
				MoreAppsCache.markDownloaded(context, this.url.toString());
			if (this.callback != null) {
				this.callback.run();
			}
		} catch (Exception e) {
			Log.e("MoreAppsUtils", "downloadAndSave: ", e);
			MoreAppsCache.downloadFailed = true;
		} finally {
			if (connection != null) connection.disconnect();
		}
	}
}
