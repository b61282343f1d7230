/*
 * Reads the poster list as JSON from the poster file, keeps only entries whose image file exists
 * in the poster directory with more than 10 bytes, and fills the shared ads list that
 * GalleryAdapter reads by position. A Timer thread fires AutoScrollTask, which posts message 1 to
 * GalleryHandler so each advance runs on the handler's thread as a right key press. Flings are
 * reduced to single left or right key steps.
 */
package com.jaldador.babyvaccin.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import com.jaldador.babyvaccin.R;
import com.jaldador.babyvaccin.VaccinApp;
import com.jaldador.babyvaccin.update.FileUtils;
import com.jaldador.babyvaccin.update.Placeholder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Banner gallery of poster ads listed in poster.xml under the app's data directory. It advances
 * one poster every 5 seconds until it leaves the window and falls back to two built-in drawables
 * when no poster file is usable.
 */
public class AdGallery extends Gallery {

	private Context context;
	private GalleryAdapter adapter;
	private Timer timer;
	private VaccinApp app;
	private Placeholder prefs = new Placeholder();
	/**
	 * Poster directory under the app data path; posterFilePath resolves image file names against
	 * it.
	 */
	private String posterDir;
	private String posterXmlPath;
	/**
	 * Shared with GalleryAdapter, which indexes it modulo its size; a loadAds run that completes
	 * leaves at least one item here.
	 */
	List ads = new ArrayList();
	/**
	 * Created in the field initializer, before any constructor body runs, with the no-argument
	 * Handler constructor, so it binds to the looper of the thread constructing the view.
	 */
	final Handler handler = new GalleryHandler(this);

	public AdGallery(Context context) {
		super(context);
		this.context = context;
		initialize();
	}

	public AdGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initialize();
	}

	public AdGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initialize();
	}

	/**
	 * Maps a poster URL to its local file by the name FileUtils extracts from it; loadAds and
	 * GalleryAdapter both use it, so an image is shown only if it sits there under that name.
	 */
	final String posterFilePath(String url) {
		return posterDir + File.separator
				+ FileUtils.fileNameOf(url);
	}

	/**
	 * Order matters: posterDir must be set before loadAds resolves poster files, and the adapter
	 * must be attached before loadAds notifies it.
	 */
	private void initialize() {
		if (timer != null) {
			timer.cancel();
		}
		this.app = (VaccinApp) this.context.getApplicationContext();
		String appDir = app.getDataPath();
		posterDir = appDir + File.separator + "poster";
		FileUtils.ensureDirectory(posterDir);
		posterXmlPath = posterDir + File.separator + "poster.xml";
		adapter = new GalleryAdapter(this, this.context);
		setAdapter(adapter);
		timer = new Timer();
		// First tick after 5000 ms, then every 5000 ms, on the Timer's own thread.
		timer.schedule(new AutoScrollTask(this), 5 * 1000, 5 * 1000);
		loadAds();
	}

	/**
	 * Clears first, so a reload replaces the list rather than appending; any exception is only
	 * printed, and the list keeps whatever was added before it.
	 */
	private void loadAds() {
		ads.clear();
		try {
			List ads = null;
			File file = new File(posterXmlPath);
			if (file.exists()) {
				FileInputStream fin = new FileInputStream(posterXmlPath);
				InputStreamReader ir = new InputStreamReader(fin, "UTF-8");
				BufferedReader br = new BufferedReader(ir);
				String content = "";
				String line = "";
				while ((line = br.readLine()) != null) {
					content += line;
				}
				br.close();
				ir.close();
				fin.close();
				// Expected shape is an object with a poster array whose entries carry id, name,
				// imageURL and fileSize; a missing key throws and ends the load.
				JSONObject jobj = new JSONObject(content);
				JSONArray array = jobj.getJSONArray("poster");
				ads = new ArrayList(array.length());
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = (JSONObject) array.get(i);
					AdItem ad = new AdItem(this);
					ad.setId(obj.getString("id"));
					ad.setName(obj.getString("name"));
					ad.setImageUrl(obj.getString("imageURL"));
					ad.setFileSize(obj.getInt("fileSize"));
					ads.add(ad);
				}
			}
			if (ads == null || ads.size() == 0) {
			} else {
				for (Object object : ads) {
					AdItem ad = (AdItem) object;
					String pfile = posterFilePath(ad.getImageUrl());
					file = new File(pfile);
					// skip posters that are missing or not fully downloaded
					if (!file.exists() || file.length() <= 10) {
						continue;
					}
					this.ads.add(ad);
				}
			}
			if (this.ads.size() == 0) {
				// Built-in items get the id "0", which GalleryAdapter uses to load a resource
				// instead of a file.
				this.ads.add(new AdItem(this, R.drawable.default_ad_1));
				this.ads.add(new AdItem(this, R.drawable.default_ad_2));
			}
			// Makes the gallery rebuild its views from the refilled list.
			adapter.notifyDataSetChanged();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops the Timer thread so no further advance messages are posted.
		timer.cancel();
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Swiping right (end x greater than start x) moves to the previous poster, swiping left to
		// the next; velocity is ignored, so each fling moves one item, and returning true marks it
		// consumed.
		onKeyDown((e2.getX() > e1.getX()) ? KeyEvent.KEYCODE_DPAD_LEFT
				: KeyEvent.KEYCODE_DPAD_RIGHT, null);
		return true;
	}
}
