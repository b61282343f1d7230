/*
 * fileNameOf returns the part of a URL path after its last slash, or null for a malformed URL.
 * ensureDirectory creates a single missing directory level but no parent directories.
 */
package com.jaldador.babyvaccin.update;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public final class FileUtils {
	public static String fileNameOf(String url) {
		String fileName = null;
		try {
			URL downloadUrl = new URL(url);
			String file = downloadUrl.getFile();
			fileName = file.substring(file.lastIndexOf('/') + 1);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		return fileName;
	}

	public static void ensureDirectory(String dir) {
		File d = new File(dir);

		if (!d.exists()) {
			d.mkdir();
		}
	}
}
