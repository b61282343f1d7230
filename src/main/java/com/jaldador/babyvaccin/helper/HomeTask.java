/*
 * Runs one home request on a background thread and acts on the result on the UI thread.
 * doInBackground fetches the URL and passes the body to HomeHelper.parseHome, which yields SUCCEED
 * or FAILED. On success, onPostExecute clears existing notifications and posts status-bar
 * notifications for urgent doses when the first dose's summary has changed. The callback gets
 * onStart before the request and then onSuccess or onError.
 */
package com.jaldador.babyvaccin.helper;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.RemoteViews;

import com.jaldador.babyvaccin.R;
import com.jaldador.babyvaccin.activity.VaccinDetailActivity;
import com.jaldador.babyvaccin.model.VaccineDose;
import com.jaldador.babyvaccin.model.VaccineItem;
import com.jaldador.babyvaccin.update.HttpUtil;

final class HomeTask extends AsyncTask<String, Void, String> {

	final HomeHelper helper;
	private final TaskCallback callback;

	HomeTask(HomeHelper helper, TaskCallback l) {
		this.helper = helper;
		this.callback = l;
	}

	private String requestHome(String... url) {
		String result = "FAILED";
		try {
			String response = HttpUtil.get(url[0]);
			// A non-zero ret leaves the result FAILED; parseHome has already set errorMessage from
			// the server's desc.
			if (this.helper.parseHome(response) == 0) {
				result = "SUCCEED";
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Network, JSON and date errors all map to the same fixed message passed to onError.
			this.helper.errorMessage = "网络繁忙，请稍候再试。";
		}
		return result;
	}

	@Override
	protected String doInBackground(String... url) {
		return requestHome(url);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		if (this.callback != null) {
			this.callback.onStart();
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (result.equals("SUCCEED")) {
			this.helper.notificationManager.cancelAll();

			if (this.helper.vaccins.size() > 0) {
				VaccineDose vc = (VaccineDose) this.helper.vaccins.get(0);
				// The key joins the name, the day count and the unit; for availDays 3 it is the
				// name, then "3", then availType. A change in any of the three counts as a new
				// notice.
				String notice = vc.getVaccineName() + vc.getAvailDays() + vc.getAvailType();
				// Notify only when the first upcoming vaccine changed since the last notice
				if (!notice.equals(this.helper.getSavedNotice())) {

					Context context = this.helper.context;
					SharedPreferences sp = context.getSharedPreferences("data", Context.MODE_PRIVATE);
					// The key is saved before posting, so an unchanged first dose is not notified
					// again on the next successful load.
					sp.edit().putString("notice", notice).commit();

					for (int i = 0; i < this.helper.vaccins.size(); i++) {
						vc = (VaccineDose) this.helper.vaccins.get(i);
						// Due within a week, due today or overdue
						if ((vc.getAvailDays() < 8 && vc.getAvailType().equals("天"))
								|| vc.getAvailDays() <= 0) {
							// For example, availDays 3 with unit 天 qualifies, and so does
							// availDays 0 or -2 with any unit; 10 with 天 does not.
							RemoteViews views = new RemoteViews(context.getPackageName(),
									R.layout.layout_statusbar);
							views.setTextViewText(R.id.tv_name, vc.describe());
							String injectDate = null;
							// A positive count shows the time remaining, zero shows the due-today
							// text, and a negative count shows the formatted inject date marked as
							// expired. injectDate is reused below for the ticker.
							if (vc.getAvailDays() > 0) {
								injectDate = "距离接种时间还有" + vc.getAvailDays() + vc.getAvailType();
								views.setTextViewText(R.id.tv_injectdate, injectDate);
							} else if (vc.getAvailDays() == 0) {
								injectDate = "今天接种";
								views.setTextViewText(R.id.tv_injectdate, "今天接种");
							} else {
								injectDate = "接种时间："
										+ VaccineItem.formatDate(vc.getDate()) + "，已过期";
								views.setTextViewText(R.id.tv_injectdate, injectDate);
							}
							// Types other than 1 and 2 keep the layout's default image.
							if (vc.getType() == 1) {
								views.setImageViewResource(R.id.image_type, R.drawable.ic_num_1);
							} else if (vc.getType() == 2) {
								views.setImageViewResource(R.id.image_type, R.drawable.ic_num_2);
							}

							Intent intent = new Intent(context, VaccinDetailActivity.class);
							intent.putExtra("VaccinInfo", vc);

							Notification n = new Notification();
							n.when = System.currentTimeMillis();
							n.tickerText = vc.describe() + injectDate;
							// Using i as the request code gives each notification its own
							// PendingIntent. With a shared code, FLAG_UPDATE_CURRENT would
							// overwrite the extras of the others.
							n.contentIntent = PendingIntent
									.getActivity(context, i, intent,
											PendingIntent.FLAG_UPDATE_CURRENT);
							n.icon = R.drawable.ic_notice;
							n.defaults = Notification.DEFAULT_SOUND;
							// Ongoing notifications cannot be swiped away by the user; the
							// cancelAll above removes them on a later successful load.
							n.flags |= Notification.FLAG_ONGOING_EVENT;
							n.contentView = views;

							this.helper.notificationManager.notify(i, n);
						}
					}
				}
			}
			if (this.callback != null)
				this.callback.onSuccess();
		}
		if (result.equals("FAILED") && this.callback != null) {
			this.callback.onError(this.helper.errorMessage);
		}
		super.onPostExecute(result);
	}
}
