/*
 * Gives each installation a stable id. The first call writes a random UUID to an INSTALLATION file
 * in the app's files directory, and every call reads the id back from that file. The value is
 * cached in a static field, and the method is synchronized so concurrent first calls within the
 * process don't both create it.
 */
package com.jaldador.babyvaccin.update;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.UUID;

public final class InstallationId {
	private static String installationId = null;

	public synchronized static String getInstallationId(Context context) {
		if (installationId == null) {
			File installation = new File(context.getFilesDir(), "INSTALLATION");
			try {
				if (!installation.exists()) {
					FileOutputStream out = new FileOutputStream(installation);
					String id = UUID.randomUUID().toString();
					out.write(id.getBytes());
					out.close();
				}

				RandomAccessFile f = new RandomAccessFile(installation, "r");
				byte[] bytes = new byte[(int) f.length()];
				f.readFully(bytes);
				f.close();
				installationId = new String(bytes);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		return installationId;
	}
}
